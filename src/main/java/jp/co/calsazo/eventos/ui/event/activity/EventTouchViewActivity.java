/*
 * Shows the web page for one match-viewer record in a full-screen WebView, with a fixed title bar,
 * an error panel with a retry button, and a message overlay. onCreate looks the record up by the
 * id passed in the intent and closes the activity if nothing is found. Otherwise it builds the
 * page URL by appending an id query parameter and loads it. The WebViewClient records main-frame
 * failures in pageLoadError between onPageStarted and onPageFinished, and that flag decides
 * whether the error panel is shown, kept briefly after a recovery, or skipped. Links with the
 * app's own scheme go to nativeCall instead of loading, and links that leave the page's host are
 * not loaded.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;

public class EventTouchViewActivity extends AppCompatActivity {

    private static final String TAG = EventTouchViewActivity.class.getSimpleName();
    /**
     * Links with this scheme are meant for the app rather than the WebView; their host names the
     * action that nativeCall runs.
     */
    private static final String NATIVE_SCHEME = "eventos-application";

    /**
     * Intent extra key for the int id of the record to show; when the extra is absent the lookup
     * receives -1.
     */
    public static final String ARGS_KEY_MATCH_VIEWER_ID = "ARGS_KEY_MATCH_VIEWER_ID";

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed hide posted from onPageFinished runs on the UI thread.
     */
    private Handler handler = new Handler();

    private MatchViewerContentsEntity entity;
    private ThemeColor themeColor;

    private WebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout messageView;
    private ImageView messageIcon;
    private RelativeLayout webViewProgress;
    private TextView messageTextView;
    private ImageButton backButton;
    private View decorView;
    private View errorView;

    /**
     * Built in onCreate before the first load; pull-to-refresh reloads it and
     * shouldOverrideUrlLoading compares link hosts against its host.
     */
    private Uri uri;

    /**
     * Set by a failed main-frame request and cleared when the next page starts; onPageFinished
     * reads it to choose which views to show.
     */
    private boolean pageLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int id = intent.getIntExtra(ARGS_KEY_MATCH_VIEWER_ID, -1);
        MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
        entity = matchViewerWorker.getContentsByMatchViewerId(id);
        if (entity == null) {
            // 存在しないIDなので閉じる
            finish();
            // Returning right after finish() keeps the view setup below from running with a null
            // entity.
            return;
        }
        ThemeColorWorker themeColorWorker = new ThemeColorWorker();
        themeColor = themeColorWorker.get();

        setContentView(R.layout.activity_event_touch_view);

        decorView = getWindow().getDecorView();

        // タイトルバー
        // バックキー
        backButton = findViewById(R.id.match_viewer_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // タイトルバー
        View titleBar = findViewById(R.id.match_viewer_title_base);
        // タイトルバーアイコン（丸い）
        ImageView iconView = findViewById(R.id.match_viewer_touch_icon);
        iconView.setColorFilter(Color.WHITE);
        GradientDrawable shape = new GradientDrawable();
        // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two right-hand corners are rounded.
        shape.setCornerRadii(new float[]{
                0, 0,
                getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), getResources().getDimensionPixelSize(R.dimen.match_viewer_radius),
                getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), getResources().getDimensionPixelSize(R.dimen.match_viewer_radius),
                0, 0
        });
        shape.setColor(Color.rgb(32, 83, 110));
        iconView.setBackground(shape);
        // タイトルバー色
        titleBar.setBackgroundColor(Color.rgb(19, 53, 70));
        // タイトルバーテキスト
        TextView titleView = findViewById(R.id.match_viewer_title_text);
        titleView.setText("Touch360");

        webViewProgress = findViewById(R.id.progress);

        // エラー表示
        errorView = findViewById(R.id.errorView);
        Button retry = findViewById(R.id.retryButton);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // メッセージ
        messageView = findViewById(R.id.match_viewer_message);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // クリックイベント貫通防止
            }
        });
        messageView.setVisibility(View.GONE);
        messageView.setBackgroundColor(Color.rgb(44, 40, 34));
        messageIcon = findViewById(R.id.match_viewer_message_icon);
        messageTextView = messageView.findViewById(R.id.match_viewer_message_text_view);
        messageTextView.setTextColor(Color.WHITE);
        // pull to refresh
        swipeRefreshLayout = findViewById(R.id.match_viewer_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(themeColor.main.base);
        swipeRefreshLayout.setColorSchemeColors(themeColor.main.text);
        // The listener reloads the built URL and clears the spinner at once instead of waiting for
        // the load; it only fires if the layout is enabled again, because it is disabled below.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        webView.loadUrl(uri.toString());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        // pull to refreshは無効
        swipeRefreshLayout.setEnabled(false);
        // WEBVIEW
        webView = findViewById(R.id.match_viewer_web_view);
        // Media may start without a tap, and the page gets JavaScript and DOM storage. The app
        // cache is off and LOAD_NO_CACHE bypasses the HTTP cache, so every load fetches fresh
        // content.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgress.setVisibility(View.VISIBLE);
                // Reset on each start so that a failure from an earlier load does not mark this
                // page as failed.
                pageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A failed load shows both the error panel with its retry button and the
                // network-error overlay.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);
                    showError();
                } else {
                    // If the panel is still up from an earlier failure, for example after Retry
                    // succeeds, the panel and the progress view are hidden 3000 ms later instead
                    // of at once.
                    if (errorView.getVisibility() == View.VISIBLE) {
                        // 一度エラーを出して回復したとき数秒間だけ表示を残しておく
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                errorView.setVisibility(View.GONE);
                                webViewProgress.setVisibility(View.INVISIBLE);
                            }
                        }, 3000); // ３秒後に消す
                    }else{
                        webViewProgress.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //　エラーが発生したときの処理
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overrides delegate to the Uri overload, so the newer request-based callback
                // and the older String-based callback follow one rule.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            // Returning true stops the WebView from loading the link. A link with the custom
            // scheme is handed to nativeCall. A link without a host, or whose host differs from
            // the loaded page's host, is dropped, so only same-host links load in place.
            public boolean shouldOverrideUrlLoading(WebView view, Uri url) {
                if (NATIVE_SCHEME.equals(url.getScheme())) {
                    nativeCall(url);
                    return true;
                } else {
                    // ホストのないURL（mailto:など）は読み込まない
                    return url.getHost() == null || !url.getHost().equals(uri.getHost());
                }
            }
        });
        String url = entity.free_play_video_url;
        try {
            // The id is appended with "&", so the stored URL is expected to already carry a query
            // string. If building the URI fails, a blank page is loaded and the error overlay is
            // shown.
            uri = Uri.parse(url + "&id=" + EVPreference.getFirebaseId(ApplicationController.getInstance()));
        } catch (Exception e) {
            uri = Uri.parse("about:blank");
            showError();
        }
        webView.loadUrl(uri.toString());

        backButton.setVisibility(View.VISIBLE);

        // Immersive sticky full screen hides the status bar, and a swipe only reveals it for a
        // moment. FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is
        // showing.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The host selects the action. Only "error" is handled, by showing the message overlay; a
     * missing or unknown host is ignored.
     */
    private void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) return;
        switch (host) {
            case "error": // エラーを出す
                showError();
                break;
            default:
                break;
        }
    }

    /**
     * Only the network-error overlay is shown here; errorView and the progress view are left as
     * they are.
     */
    private void showError() {
        messageTextView.setText(R.string.match_viewer_network_error);
        messageView.setVisibility(View.VISIBLE);
    }
}
