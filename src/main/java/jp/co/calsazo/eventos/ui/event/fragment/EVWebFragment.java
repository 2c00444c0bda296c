/*
 * Shows a web page in a WebView and lets that page call back into native code. The URL and title
 * come from the fragment arguments, and the page loads when the view is created. Links are sorted
 * in shouldOverrideUrlLoading. A native-scheme link becomes a native call, but only while the
 * shown page is on the starting URL's host. A link to that same host loads in place, and a link to
 * any other host is sent to the activity to open outside the app. The page-load callbacks share
 * the pageLoadError flag, which decides whether the error view or the spinner is shown. Native
 * calls are dispatched on the URI host, and the token reply goes back to the page as a javascript:
 * URL.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class EVWebFragment extends ContentsBaseFragment {

    private static String TAG = EVWebFragment.class.getSimpleName();
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    /**
     * The match uses String.equals on the URI scheme, so only this exact letter case is treated as
     * a native call; other spellings fall through to the host checks.
     */
    private static final String NATIVE_SCHEME = "eventos-application";	// case sensitive

    // 引数定義
    public static final String ARGS_KEY_URL	 = "ARGS_KEY_URL";
    public static final String ARGS_KEY_TITLE  = "ARGS_KEY_TITLE";

    // Model
    private WebView webView;
    /**
     * Holds the argument URL, or "about:blank" when that key is missing; it stays null when no
     * arguments bundle was set.
     */
    private String url;
    private String title;
    /**
     * The starting URL, parsed; its host decides which links stay in the WebView and which pages
     * may make native calls, and pull-to-refresh reloads this URI rather than the page currently
     * shown.
     */
    private Uri uri;
    /**
     * Set by onReceivedError for main-frame failures and cleared in each onPageStarted, so when
     * onPageFinished reads it, it describes only the latest load.
     */
    private boolean pageLoadError = false;
    private Handler handler = new Handler();

    // View
    private SwipeRefreshLayout swipeRefreshLayout; // 引っ張ってリロード
    private RelativeLayout webViewProgress;			// ロード中のくるくる
    private View errorView; // ネットワーク接続エラー


    /**
     * Packs the URL and title into the arguments bundle, which onCreate reads back.
     */
    public static EVWebFragment newInstance(String url, String title) {
        EVWebFragment fragment = new EVWebFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_KEY_URL, url);
        args.putString(ARGS_KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The defaults apply only to missing keys; an explicitly stored null is returned as
            // null.
            url = bundle.getString(ARGS_KEY_URL, "about:blank");
            title = bundle.getString(ARGS_KEY_TITLE, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with contentsArea as the root attaches the layout to it and returns
        // contentsArea itself, so the background below covers the whole contents area.
        View view = inflater.inflate(R.layout.content_ev_web, contentsArea);
        view.setBackgroundColor(getThemeColor().window.base);
        getTitleBar().setTitle(title);

        // Must run before loadUrl, because it assigns webView. Views are looked up in ret, the
        // base view that contains contentsArea.
        initView(ret);

        uri = Uri.parse(url);
        webView.loadUrl(uri.toString());

        return ret;
    }

    @Override
    protected int getModuleId() {
        return 47;
    }

    protected void initView(final View v) {

        // ローディングアニメーション
        webViewProgress = (RelativeLayout) v.findViewById(R.id.ev_progress);

        // ネットワークエラー
        errorView = v.findViewById(R.id.errorView);
        Button retryButton = (Button) v.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the page currently shown; onPageStarted then clears the error flag, and
                // on success onPageFinished hides the error view after its delay.
                webView.reload();
            }
        });

        // 引き下げてリロード
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.ticket_web_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Loads the starting URI, not the current page. The swipe indicator is cleared at
                // once, and load progress is shown by webViewProgress from onPageStarted instead.
                webView.loadUrl(uri.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        webView = (WebView) v.findViewById(R.id.ticket_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
		// With the app cache off and LOAD_NO_CACHE set, each load, refresh or retry asks the
		// network again instead of showing stored copies.
		webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				webViewProgress.setVisibility(View.VISIBLE);
				// Cleared at the start of each load, so an error from an earlier attempt does not
				// keep the error view up after a later load succeeds.
				pageLoadError = false;
			}


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // エラーが発生していることを示す View をロード中のくるくる上に乗せる
                if (pageLoadError) {
                    // A main-frame error on this load: the error view is shown on top of the
                    // spinner area and the spinner is hidden.
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);

                } else if (errorView.getVisibility() == View.VISIBLE) {
                    // This load succeeded after an earlier error view was shown. For example, a
                    // failed load followed by a successful retry leaves the error view and spinner
                    // visible for 3000 ms, and then both are hidden together.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.GONE);
                            webViewProgress.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);

                } else
                    webViewProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // エラー発生
                if (request.isForMainFrame()) {
                    // Only main-frame failures count; a failed image or script inside an otherwise
                    // loaded page does not bring up the error view.
                    pageLoadError = true;
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both callback overloads convert their argument to a Uri and share the single
                // decision below.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                // Native-scheme links are always consumed by returning true, even when the call is
                // refused, so the WebView never tries to load them.
                if (NATIVE_SCHEME.equals(uri.getScheme())) {
                    // 表示中のページが同一ホストの場合のみネイティブ呼び出しを受け付ける
                    if (isPageOnBaseHost(view)) {
                        nativeCall(uri);
                    }
                    return true;
                }
				// 同一ホスト onPageStarted()が呼ばれる
				if (uri.getHost() != null && uri.getHost().equals(EVWebFragment.this.uri.getHost())) {
					// The hosts must match exactly, so a subdomain counts as another host.
					// Returning false lets the WebView load the link itself, which fires
					// onPageStarted; a link with no host skips this branch.
					return false;
				}

				// 別ホスト、 外部ブラウザを開く
				BaseActivity baseActivity = (BaseActivity) getActivity();
				baseActivity.openUrlExternal(uri.toString());
				return true;
            }
        });
    }


    // 表示中のページが初期表示 URL と同一ホストかどうか
    private boolean isPageOnBaseHost(WebView view) {
        // Checks the host of the page being shown (view.getUrl), not the link target; it returns
        // false when either URL is missing or the current URL has no host.
        if (view == null || uri == null) return false;
        String currentUrl = view.getUrl();
        if (currentUrl == null) return false;
        String currentHost = Uri.parse(currentUrl).getHost();
        return currentHost != null && currentHost.equals(uri.getHost());
    }

	// JavaScript からネイティブコード呼び出し
	private void nativeCall(Uri uri) {
        // Dispatches on the URI host. For example, a native-scheme link with host set_token and
        // the query accessToken=a&refreshToken=b calls updateToken("a", "b"). A missing query
        // parameter is passed on as null, and unknown hosts are ignored. Nothing runs while the
        // fragment has no context.
        String host = uri.getHost();
        if (host == null) return;
        if(getContext() == null) return;
        switch(host) {
            case "get_token":
                fromJavascriptGetToken();
                break;
            case "set_token":
                fromJavascriptSetToken(uri.getQueryParameter("accessToken"), uri.getQueryParameter("refreshToken"));
                break;
            case "token_error":
                fromJavascriptTokenError();
                break;
            case "set_progress_visible":
                // Android's getBooleanQueryParameter gives false for "false" or "0", true for any
                // other value present, and the false default when the parameter is absent.
                fromJavascriptSetProgressVisible(uri.getBooleanQueryParameter("visible", false));
                break;
            case "show_dialog":
                fromJavascriptShowDialog(uri.getQueryParameter("title"), uri.getQueryParameter("message"));
                break;
        }

	}

    private void fromJavascriptGetToken() {
        toJavascriptSetToken();
    }

    private void fromJavascriptSetToken(String accessToken, String refreshToken) {
        LoginAccount.getInstance(getContext(), false).updateToken(accessToken, refreshToken);
    }

    private void fromJavascriptTokenError() {
        // Deletes the stored account before starting the re-login flow.
        LoginAccount.getInstance(getContext(), false).deleteAccount();
        reLogin();
    }

    private void fromJavascriptSetProgressVisible(boolean visible) {
        this.setFullScreenProgressVisible(visible);
    }

    private void fromJavascriptShowDialog(String title, String message) {
        displaySimpleDialog(title, message);
    }

    private void toJavascriptSetToken() {
        // Builds a call such as javascript:setToken('access', 'refresh', '[...]'), where the third
        // argument is the Gson JSON array of all ticket profiles. Each value is escaped for single
        // quotes. A null token reaches String.format as null, so the page receives the text
        // 'null'.
        if(getContext() == null) return;
        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), false);
        List<PersonalTicketProfileEntity> personalTicketProfileEntities = new PersonalTicketWorker().getAllProfiles();
        String profiles = new Gson().toJson(personalTicketProfileEntities);
        webView.loadUrl(String.format("javascript:setToken('%s', '%s', '%s');", escapeJavascriptString(loginAccount.getAccessToken()),escapeJavascriptString(loginAccount.getRefreshToken()), escapeJavascriptString(profiles)));
    }

    // JavaScript のシングルクォート文字列リテラル用にエスケープ
    private static String escapeJavascriptString(String value) {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again: it's becomes it\'s, and a\b becomes a\\b. A null input is returned unchanged as
        // null.
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
