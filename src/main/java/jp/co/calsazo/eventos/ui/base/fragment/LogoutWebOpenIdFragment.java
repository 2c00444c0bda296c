/*
 * Signs the user out through a web page in a WebView and then clears the local account.
 * onCreateView hides the title bar and disables the back key. initView sets up the WebView, opens
 * the backend logout entrance for the method type from the arguments, and starts a 10-second timer
 * that calls logout whatever the page does. The page can trigger logout earlier by navigating to
 * the "eventos-application" scheme with host "logout" or "logout_fail". logout deletes the stored
 * account only while one is logged in and then asks a BaseActivity host to re-login, so whichever
 * of the page signal and the timer comes second finds no account and does nothing.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class LogoutWebOpenIdFragment extends LoginFragment {
    private final static String NATIVE_SCHEME = "eventos-application";
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    private static final String ARGS_KEY_METHOD_TYPE = "login_method_type";
    /**
     * Delay in milliseconds (10 × 1000 = 10 s) before logout runs even if the page never signals.
     */
    private static final int FORCE_LOGOUT_TIME = 10 * 1000;

    public static LogoutWebOpenIdFragment newInstance(LoginEntity.MethodType methodType) {
        LogoutWebOpenIdFragment fragment = new LogoutWebOpenIdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_KEY_METHOD_TYPE, methodType.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any back-key listener on every resume, as the login screen does.
        setBackkeyListener(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            methodType = LoginEntity.convertStringToAuthMethod(bundle.getString(ARGS_KEY_METHOD_TYPE, LoginEntity.MethodType.Eventos.toString()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.content_open_id_web_logout, contentsArea);
        getTitleBar().setVisibility(View.GONE);
        // The back key is disabled, so the user cannot leave this screen while the logout page
        // runs.
        setDisableBackKey(true);

        initView(view);
        return view;
    }


    private FragmentActivity activity;
    private RelativeLayout webViewProgress;
    private WebView webView;
    private View errorView;
    /**
     * Same life cycle as on the login screen: set by main-frame errors, reset at each page start.
     */
    private boolean pageLoadError = false;
    private LoginEntity.MethodType methodType = LoginEntity.MethodType.Eventos;

    private void initView(View view) {
        webViewProgress = view.findViewById(R.id.progress);
        webViewProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 処理無し。背面にタップが伝わらないように
            }
        });
        webView = view.findViewById(R.id.open_id_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        errorView = view.findViewById(R.id.errorView);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "/" + "Eventos-App");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the error state is tracked; page events never show or hide the progress
                // view here.
                pageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A main-frame failure shows the error view; a clean load after an earlier error
                // hides it again after 3 seconds.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    if (errorView.getVisibility() == View.VISIBLE) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                errorView.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            // Same routing as the login screen: app-scheme URLs go to nativeCall and are not
            // loaded.
            public boolean shouldOverrideUrlLoading(WebView view, Uri url) {
                String scheme = url.getScheme();
                if (scheme.equals(NATIVE_SCHEME)) {
                    nativeCall(url);
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(jp.co.calsazo.eventos.common.URLBuilder.backendUrl(String.format("https://navi.portal.example/auth/logout/entrance/%s", methodType.toString())));

        // Fallback timer on a new Handler; it fires after 10 s even if the page has already logged
        // out, and then does nothing because logout returns early once the account is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logout();
            }
        }, FORCE_LOGOUT_TIME);
    }

    private Handler handler = new Handler();

    private void nativeCall(Uri url) {
        String host = url.getHost();
        if (host == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // "logout" and "logout_fail" both lead to the same local logout; any other host is
        // ignored.
        switch (host){
            case "logout":
                logout();
                break;
            case "logout_fail":
                logout();
                break;
        }
    }

    /**
     * Synchronized on the fragment, so concurrent callers run one at a time. It returns early when
     * detached or already logged out, which makes repeated calls from the timer and the page do
     * nothing.
     */
    protected synchronized void logout(){
        if (getActivity() == null){
            return;
        }
        LoginAccount la = LoginAccount.getInstance(getContext(), isPortal);
        if (!la.isLoggedIn()) {
            return;
        }
        // The local account is deleted before the host is asked to re-login; a host that is not a
        // BaseActivity only loses the account.
        la.deleteAccount();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).reLogin();
        }
    }

    @Override
    protected void onCancelClick() {
        goBack();
    }
}
