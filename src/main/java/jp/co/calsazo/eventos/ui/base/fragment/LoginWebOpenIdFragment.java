/*
 * Runs a web-based login inside a WebView and turns a custom-scheme navigation from the page into
 * an app login. onCreateView hides the title bar and loads the stored login entity from the portal
 * or event store, depending on isPortal. initView then configures the WebView and opens the
 * backend entrance page for the method type read from the arguments. The WebViewClient records
 * main-frame load errors in pageLoadError to switch between the progress and error views, and it
 * intercepts URLs whose scheme is "eventos-application". A "set_token" call that carries both
 * tokens verifies the access token with LoginAccountConnectionApi, saves the account, fetches
 * account data and reports success, failure or re-login to the base class.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.DialogInterface;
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

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountConnectionApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;

public class LoginWebOpenIdFragment extends LoginFragment {
    /**
     * The scheme the page navigates to when it hands results to the app; String.equals matches it
     * exactly and case-sensitively.
     */
    private static final String NATIVE_SCHEME = "eventos-application";
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    private static final String ARGS_KEY_METHOD_TYPE = "login_method_type";

    /**
     * The method type is stored as its toString and parsed back in onCreate through
     * LoginEntity.convertStringToAuthMethod.
     */
    public static LoginWebOpenIdFragment newInstance(int contentId, LoginEntity.MethodType methodType) {
        LoginWebOpenIdFragment fragment = new LoginWebOpenIdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putString(ARGS_KEY_METHOD_TYPE, methodType.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any back-key listener every time the screen resumes.
        setBackkeyListener(null);
    }

    /**
     * Set by onReceivedError for main-frame failures, reset at each page start, and read in
     * onPageFinished.
     */
    private boolean pageLoadError = false;
    /**
     * Used when there are no arguments; the same value is the fallback when the method-type key is
     * missing.
     */
    private LoginEntity.MethodType methodType = LoginEntity.MethodType.Eventos;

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
        inflater.inflate(R.layout.content_open_id_web_login, contentsArea);
        getTitleBar().setVisibility(View.GONE);

        if (isPortal) {
            // The inherited entity field is filled before initView runs, from the portal or the
            // event store according to isPortal.
            entity = new PortalLoginWorker().get();
        } else {
            entity = new LoginWorker().get();
        }

        initView(view);
        return view;
    }

    private RelativeLayout webViewProgress;
    private WebView webView;
    private View errorView;

    private void initView(View view) {
        webViewProgress = view.findViewById(R.id.progress);
        webView = view.findViewById(R.id.open_id_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        errorView = view.findViewById(R.id.errorView);
        webView.getSettings().setAppCacheEnabled(false);
        // With caching off, the entrance page is fetched from the network on every load.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        // Appends "/Eventos-App" to the default user agent, so every request from this WebView
        // carries an app marker.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "/" + "Eventos-App");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgress.setVisibility(View.VISIBLE);
                // Reset here so an error from the previous page does not mark this one as failed.
                pageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On error the error view shows and the spinner hides. After an earlier error, a
                // clean load keeps the error view for 3 seconds and then hides both. A normal
                // clean load hides the spinner at once.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);
                } else {
                    if (errorView.getVisibility() == View.VISIBLE) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                errorView.setVisibility(View.GONE);
                                webViewProgress.setVisibility(View.INVISIBLE);
                            }
                        }, 3000);
                    } else {
                        webViewProgress.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failing image or script leaves the page
                // usable.
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads funnel into the Uri version, so newer and older WebView callbacks
                // follow one rule.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, Uri url) {
                String scheme = url.getScheme();
                if (scheme.equals(NATIVE_SCHEME)) {
                    nativeCall(url);
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(jp.co.calsazo.eventos.common.URLBuilder.backendUrl(String.format("https://navi.portal.example/auth/entrance/%s", methodType.toString())));
        visibleTitleBar("");
    }

    /**
     * Created with the fragment and used only for the delayed hiding of the error view.
     */
    private Handler handler = new Handler();

    private void nativeCall(Uri url) {
        String host = url.getHost();
        // A URL without a host, or a call arriving after the fragment has detached, is ignored.
        if (host == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // Only "set_token" is handled; any other host falls through and does nothing.
        switch (host) {
            case "set_token":
                String accessToken = url.getQueryParameter("accessToken");
                String refreshToken = url.getQueryParameter("refreshToken");
                // Both tokens are required; if either is null or empty the screen goes back
                // without logging in.
                if (StringUtil.nullOrEmpty(accessToken) || StringUtil.nullOrEmpty(refreshToken)) {
                    goBack();
                    break;
                }
                LoginAccount la = LoginAccount.getInstance(getActivity(), isPortal);
                // The access token is checked with the server first; the account is stored only if
                // that check succeeds.
                new LoginAccountConnectionApi(accessToken, isPortal).setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Stores both tokens with the method type, then loads account data; the
                        // outcome goes to getPersonalSuccess, getPersonalFailure or reLogin in the
                        // base class.
                        la.setAccount("", accessToken, refreshToken, methodType);
                        la.getAccountData(new LoginAccount.GetAccountDataListener() {
                            @Override
                            public void onSuccess() {
                                setFullScreenProgressVisible(false);
                                getPersonalSuccess();
                            }

                            @Override
                            public void onFailure() {
                                setFullScreenProgressVisible(false);
                                getPersonalFailure();
                            }

                            @Override
                            public void reLogin() {
                                LoginWebOpenIdFragment.this.reLogin();
                            }
                        });
                    }
                }).setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // A failed token check shows the generic failure dialog, and dismissing it
                        // leaves the screen through goBack.
                        displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed),
                                getResources().getString(R.string.common_data_acquisition_failed_message), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        goBack();
                                    }
                                });
                    }
                }).send();
                break;
        }
    }

    @Override
    protected void onCancelClick() {
        goBack();
    }
}
