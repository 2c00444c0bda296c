/*
 * Provides a WebView screen for one content ID, which subclasses specialise by supplying the URL
 * and hooks. initView builds the views and configures the WebView. It then resolves the subclass
 * URL into uri, loads it and sets up an optional location-range banner. The WebViewClient tracks
 * main-frame errors per load to toggle an error view, calls loadFinish when the start page
 * finishes, and routes links: the custom scheme goes to nativeCall, other hosts open externally
 * and same-host links stay inside. Subclasses talk to the page through callJavaScript, and stop
 * and restart switch between a blank page and uri.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * マッチビューアーWEBビュー
 */
public abstract class MatchViewerWebBaseFragment extends BaseFragment {

    protected static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";

    private final static String NATIVE_SCHEME = "eventos-application";
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    private WebView webView;
    private RelativeLayout webViewProgress;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MatchViewerBaseEntity baseEntity;
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;
    private TextView messageTextView;
    protected int contentId;
    /**
     * Reset when each page starts and set only by main-frame errors, so it reflects the current
     * load alone.
     */
    private boolean pageLoadError = false;
    private View errorView;
    /**
     * The resolved start page. It is set in initView before the first load and reused by
     * pull-to-refresh, restart, the link host check and the loadFinish match.
     */
    private Uri uri;
    /**
     * Posts the delayed hiding of the error view after a successful reload.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Becomes -1 when the key is missing; with no arguments bundle at all, contentId keeps
            // 0.
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_match_viewer_web_base, null);
        view.setBackgroundColor(getThemeColor().window.base);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Pauses and resumes WebView processing together with the fragment.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the location watcher added in initLocation before the WebView is destroyed.
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 表示するURLを子クラスから返却
     * @return URL
     */
    abstract protected String getUrl();

    /**
     * PullToRefresh有効かどうか
     * @return 有効かどうか
     */
    protected boolean isPullToRefreshEnable() {
        return true;
    }

    /**
     * 読み込み完了イベント
     */
    protected void loadFinish() {
    }

    /**
     * ロケーション有効かどうか
     * @param entity マッチビューア・ベースエンティティ
     */
    protected boolean locationEnable(MatchViewerBaseEntity entity) {
        // Defaults to false, so location checking runs only for subclasses that override this, and
        // only when the record's location_enable flag is also set.
        return false;
    }

    /**
     * 画面初期化
     * @param view 画面view
     */
    protected void initView(View view) {
        webViewProgress = view.findViewById(R.id.progress);
        errorView = view.findViewById(R.id.errorView);
        ((Button) view.findViewById(R.id.retryButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads whatever page is current, whereas pull-to-refresh goes back to
                // uri.
                webView.reload();
            }
        });
        swipeRefreshLayout = view.findViewById(R.id.match_viewer_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(uri.toString());
                // The swipe spinner stops at once; the progress overlay shown in onPageStarted
                // covers the load instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Subclasses returning false, such as the streaming screen, get no pull-to-refresh.
        swipeRefreshLayout.setEnabled(isPullToRefreshEnable());

        webView = view.findViewById(R.id.match_viewer_web_view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        // With no cache, every load, including refresh and restart, is fetched from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets media start without a user tap, so script calls such as play() can begin playback.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgress.setVisibility(View.VISIBLE);
                pageLoadError = false;
            }

            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // There are three outcomes. A main-frame error shows the error view. A success
                // after a shown error hides it after 3000 ms. Otherwise the spinner is hidden and
                // loadFinish may run.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);
                } else if (errorView.getVisibility() == View.VISIBLE) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.GONE);
                            webViewProgress.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);
                } else {
                    webViewProgress.setVisibility(View.INVISIBLE);
                    // Only the start page triggers loadFinish; other same-host pages finishing
                    // inside the WebView do not.
                    if (url.equals(uri.toString())) {
                        loadFinish();
                    }
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures are ignored, so a failed image or script does not replace
                // the page with the error view.
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both callback signatures funnel into the Uri version below, so link routing is
                // the same on every API level.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrlLoading(webView, Uri.parse(url));
            }

            // Shared by both callback signatures. getScheme can return null for some
            // URLs, which would throw here.
            public boolean shouldOverrideUrlLoading(WebView webView, Uri uri) {
                // EventOSアプリ呼び出し
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    // Returning true stops the WebView from navigating to the custom-scheme link.
                    nativeCall(uri);
                    return true;
                    // 外部サイト
                } else if (!TextUtils.equals(uri.getHost(), MatchViewerWebBaseFragment.this.uri.getHost())) {
                    ((BaseActivity) getActivity()).openUrlExternal(uri.toString());
                    // Hosts are compared with TextUtils.equals, where two null hosts count as
                    // equal. A different host is opened through the activity and the WebView load
                    // is cancelled.
                    return true;
                    // 内部サイト遷移
                } else {
                    // 表示中のURLと同一ホストの場合、webviewでそのまま表示
                    return false;
                }
            }
        });

        // This runs after the WebViewClient is set, so the first load already gets error handling
        // and link routing.
        String url = getUrl();
        try {
            // If building the service URL or parsing it throws, the screen falls back to
            // about:blank, so uri is set before any use.
            uri = Uri.parse(URLBuilder.getServiceUrl(url));
        } catch (Exception e) {
            uri = Uri.parse("about:blank");
        }
        webView.loadUrl(uri.toString());

        messageTextView = view.findViewById(R.id.match_viewer_message_text_view);
        messageTextView.setBackgroundColor(Color.rgb(44, 40, 34));
        messageTextView.setTextColor(Color.WHITE);
        // The empty listener makes the banner clickable, so taps on it are consumed rather than
        // reaching views beneath.
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This runs after messageTextView is found, because initLocation writes to it in every
        // branch.
        initLocation();
    }

    /**
     * ロケーションの初期化
     */
    private void initLocation() {
        baseEntity = new MatchViewerWorker().getBaseByContentId(contentId);
        // A missing base record shows the failure message, and no location watch is registered.
        if (baseEntity == null) {
            messageTextView.setText(R.string.common_data_acquisition_failed);
            messageTextView.setVisibility(View.VISIBLE);
            return;
        }

        if (baseEntity.location_enable && locationEnable(baseEntity)) {
            messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
            messageTextView.setVisibility(View.VISIBLE);
            // The banner stays until the manager reports entry into the range set by the record's
            // latitude, longitude and distance; leaving the range shows it again.
            locationInfo =
                    new MatchViewerLocationManager.MatchViewerLocationInfo(
                            new MatchViewerLocationManager.OnLocationCheckListener() {
                                @Override
                                public void onEnter() {
                                    messageTextView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onExit() {
                                    messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
                                    messageTextView.setVisibility(View.VISIBLE);
                                }
                            },
                            baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);
            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

    }

    /**
     * native処理
     * @param uri URL
     */
    protected void nativeCall(Uri uri) {

    }

    /**
     * ページ停止
     */
    public void stop() {
        // Loading a blank page unloads the current one; restart brings back uri.
        webView.loadUrl("about:blank");
    }

    /**
     * ページ再読み込み
     */
    public void restart() {
        webView.loadUrl(uri.toString());
    }

    /**
     * JavaScriptを呼び出す.
     */
    protected void callJavaScript(String js) {
        // Runs the script in the current page by loading a javascript: URL. webView is assigned in
        // initView, so this works only after the view is created.
        webView.loadUrl(JAVASCRIPT_SCHEME + js);
    }
}
