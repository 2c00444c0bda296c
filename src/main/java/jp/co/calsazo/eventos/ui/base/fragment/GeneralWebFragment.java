/*
 * Shows web content inside a WebView, either a remote URL or a stored HTML body looked up by
 * content id, with an optional share button, back/forward buttons and an error panel. onCreate
 * reads the argument bundle into fields, onCreateView adds title-bar extras and calls initView,
 * which configures the WebView and starts the first load, possibly after a profile page or a
 * media-permission check. GeneralWebViewClient sends each navigation to a native handler or
 * reloads it with an extra header, and GeneralWebChromeClient handles titles, permissions and
 * fullscreen video. Pages reach back into the app through a custom scheme to receive profile data
 * as JSON. A main-thread handler hides the history buttons three seconds after they were last
 * shown.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.WebLinkAdditionalParameters;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.manager.UseMediaManager;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileDataEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.GeneralWebWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.model.GeneralWebModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * Lifecycle callbacks, the two inner clients and the history controller all share the fields
 * below, so load state such as pageLoadError, needReload and openedProfile is set in one place and
 * read in another.
 */
public class GeneralWebFragment extends ContentsBaseFragment {

    public static final String TAG = GeneralWebFragment.class.getSimpleName();
    /**
     * Keys read in onCreate; newInstance only writes IS_URL, URL, IS_SHARE and MODEL, so the
     * others take their getBoolean/getString defaults unless a caller adds them to the bundle
     * itself.
     */
    public static final String ARGS_KEY_MODEL = "ARGS_KEY_MODEL";
    public static final String ARGS_KEY_IS_URL = "ARGS_KEY_IS_URL";
    public static final String ARGS_KEY_IS_SHARE = "ARGS_KEY_IS_SHARE";
    public static final String ARGS_KEY_URL = "ARGS_KEY_URL";
    public static final String ARGS_KEY_TITLE = "ARGS_KEY_TITLE";
    public static final String ARGS_KEY_IS_HISTORY_BUTTON_ENABLE = "ARGS_KEY_IS_HISTORY_BUTTON_ENABLE";
    public static final String ARGS_KEY_IS_FIXED_TITLE = "ARGS_KEY_IS_FIXED_TITLE";
    public static final String ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY = "ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY";
    public static final String ARGS_KEY_CSS = "ARGS_KEY_CSS";

    /**
     * Runtime permission requested the first time a page asks for geolocation.
     */
    private static final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * A URL instance carries no content id (-1) and no model; the URL is loaded in initView.
     */
    public static GeneralWebFragment newUrlInstance(String url, boolean isShare) {
        return newInstance(true, url, isShare, -1, null);
    }

    /**
     * A content instance never shows the share button; its model is fetched by id in onCreate.
     */
    public static GeneralWebFragment newContentInstance(int content_id) {
        return newInstance(false, null, false, content_id, null);
    }

    /**
     * The content id is stored under the literal key "content_id", which onCreate reads back; a
     * model passed here takes precedence over that lookup.
     */
    protected static GeneralWebFragment newInstance(boolean isUrl, String url, boolean isShare, int content_id, GeneralWebModel model) {
        GeneralWebFragment fragment = new GeneralWebFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_KEY_IS_URL, isUrl);
        if (isUrl) {
            bundle.putString(ARGS_KEY_URL, url);
            bundle.putBoolean(ARGS_KEY_IS_SHARE, isShare);
        } else {
            bundle.putInt("content_id", content_id);
            bundle.putBoolean(ARGS_KEY_IS_SHARE, false);
        }
        if (model != null) {
            bundle.putSerializable(ARGS_KEY_MODEL, model);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    protected MenuItem menuItem;
    protected TextView pageTitle;

    protected boolean isUrl;
    protected boolean isShare;
    protected boolean isPortal;
    protected boolean isUseMedia;
    protected String url;
    /**
     * Set by onStop for media pages and consumed by onResume, which reloads the page only if media
     * permission is still granted.
     */
    protected boolean needReload = false;
    protected String title = null;
    protected GeneralWebModel model;
    protected boolean isFixedTitle = false;
    protected boolean closeButtonVisiblity = true;
    /**
     * Reset in onPageStarted, set by a main-frame error, and read in onPageFinished,
     * onReceivedTitle and the delayed hide check.
     */
    private boolean pageLoadError = false;
    protected boolean historyBtnEnable = true;
    protected String cssOverWrite;

    /**
     * Becomes true once the WebView can go back; from then on a touch on the page brings the
     * history buttons back.
     */
    protected boolean is_visible = false;

    private WebView webView;
    protected RelativeLayout progress;
    private View errorView = null;
    /**
     * True while a profile page opened by initView is in front; onResume clears it and only then
     * loads the URL.
     */
    private boolean openedProfile = false;

    /**
     * Message id and delay in milliseconds for hiding the history buttons.
     */
    private static final int MSG_HISTORY_BUTTON_HIDE = 1000;
    private static final int MSG_HISTORY_BUTTON_HIDE_TIME = 3000;
    /**
     * Holds the fragment only weakly so a pending delayed hide message does not keep it alive.
     */
    private MainHandler handler = new MainHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        isUrl = bundle.getBoolean(ARGS_KEY_IS_URL, false);
        isShare = bundle.getBoolean(ARGS_KEY_IS_SHARE, false);
        historyBtnEnable = bundle.getBoolean(ARGS_KEY_IS_HISTORY_BUTTON_ENABLE, true);
        cssOverWrite = bundle.getString(ARGS_KEY_CSS);
        // Portal mode comes from the hosting activity and stays false when that activity is not a
        // BaseActivity.
        isPortal = getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isPortal;
        title = bundle.getString(ARGS_KEY_TITLE, null);
        model = (GeneralWebModel) bundle.getSerializable(ARGS_KEY_MODEL);
        isFixedTitle = bundle.getBoolean(ARGS_KEY_IS_FIXED_TITLE, false);
        if (isUrl) {
            url = bundle.getString(ARGS_KEY_URL);
            // Media URLs are rewritten by UrlUtil.useMediaUrl before use and later go through the
            // permission check in loadUrl.
            isUseMedia = UrlUtil.isUseMediaUrl(url);
            if (isUseMedia) {
                url = UrlUtil.useMediaUrl(url);
            }
        } else if (model == null) {
            int content_id = bundle.getInt("content_id");
            if (isPortal) {
                model = new GeneralWebWorker().getById(content_id);
            } else {
                model = new GeneralWebWorker().getById(content_id);
            }
        }
        // getBoolean without a default yields false, so the close button is hidden unless a caller
        // sets this key to true.
        closeButtonVisiblity = bundle.getBoolean(ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view holds the title bar, contentsArea, the error view, the permission
        // panel and the buttons looked up below; the web layout is inflated separately and
        // appended into contentsArea.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (!closeButtonVisiblity) {
            getTitleBar().setCloseButtonVisible(false);
        }

        final View contentView = inflater.inflate(R.layout.content_general_web, null);
        progress = (RelativeLayout) contentView.findViewById(R.id.progress);
        contentsArea.addView(contentView);

        errorView = view.findViewById(R.id.errorView);

        // The settings button does nothing until checkMediaPermission has created useMediaManager.
        requestPermissionView = view.findViewById(R.id.request_permission_view);
        Button appSettingButton = (Button) view.findViewById(R.id.app_setting_button);
        appSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (useMediaManager != null) {
                    useMediaManager.showAppSetting();
                }
            }
        });

        // The share icon uses a portal or event layout and is tinted with the theme's header text
        // color.
        if (isShare) {
            int shareViewId = isPortal ? R.layout.view_portal_title_bar_share : R.layout.view_title_bar_share;
            View shareBtnView =
                    inflater.inflate(shareViewId, null);

            ImageButton btnShare = (ImageButton) shareBtnView.findViewById(R.id.share_icon);
            btnShare.setColorFilter(getThemeColor().header.text);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share();
                }
            });
            getTitleBar().addRightItem(shareBtnView);
        }

        // Must run after progress and errorView are assigned, because the clients installed in
        // initView use both.
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the immersive flags when a fullscreen video view is still attached.
        setSystemUi();
        if (webView == null) {
            return;
        }
        webView.onResume();
        // Returning from the profile page opened first by initView; the real page is loaded now.
        if (openedProfile) {
            openedProfile = false;
            loadUrl();
        }
        // The media page was blanked in onStop; it is reloaded only if permission is still held,
        // otherwise the permission panel stays up over a blank page.
        if (needReload && useMediaManager != null) {
            if (useMediaManager.checkPermission()) {
                needReload = false;
                requestPermissionView.setVisibility(View.GONE);
                loadUrlImpl();
                keepScreen(true);
            } else {
                requestPermissionView.setVisibility(View.VISIBLE);
                webView.loadUrl("about:blank");
                keepScreen(false);
            }
        }
        // Runs on every resume; pages that define eventos.enterForeground are told the app is in
        // front again.
        toJavascriptEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unloading a media page ends whatever capture or playback it was running and lets the
        // screen turn off; needReload makes onResume load it again.
        if (isUseMedia && webView != null) {
            needReload = true;
            webView.loadUrl("about:blank");
            keepScreen(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any fullscreen video view and restores orientation before the WebView is
        // destroyed.
        stopFullscreen();
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Shares the page URL as plain text; only URL instances can show the share button, so url is
     * set whenever it is reachable.
     */
    protected void share() {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getActivity());
        builder.setChooserTitle("");
        builder.setText(url);
        builder.setType("text/plain");
        builder.startChooser();
    }

    /**
     * Configures the WebView, installs both clients, then starts the first load depending on the
     * instance type, and finally wires up the touch, history and retry controls.
     */
    protected void initView(View view) {
        webView = (WebView) view.findViewById(R.id.webview);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The cache is cleared each time the view is built, so pages are always fetched fresh.
        webView.clearCache(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Lets media autoplay without a tap, which media pages rely on.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setUserAgentString(UserAgentUtil.get());
        webView.setWebViewClient(new GeneralWebViewClient());
        webView.setWebChromeClient(new GeneralWebChromeClient());
        if (isUrl) {
            // When the link needs a profile, the profile page opens first as a modal, and loading
            // waits until onResume sees openedProfile.
            if (WebLinkAdditionalParameters.needProfile(url, isPortal)) {
                openedProfile = true;
                if (isPortal) {
                    portalPageChange(new PortalProfilePageInfo(true), ViewInfo.SHOW_TYPE_MODAL);
                } else {
                    pageChange(new ProfilePageInfo(true), ViewInfo.SHOW_TYPE_MODAL);
                }
            } else {
                loadUrl();
            }
        } else if (model != null) {
            // A title passed in the arguments wins over the content's own title.
            if (title == null) {
                title = model.contentTitle;
            }
            if (model.htmlBody != null) {
                Log.d(TAG, model.htmlBody);
                // An XML declaration is prepended, and base64 encoding means characters such as
                // '#' and '%' in the body need no URL escaping.
                String data = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + model.htmlBody;
                String b64encoded = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
                webView.loadData(b64encoded, "text/html; charset=UTF-8", "base64");
            }
        }

        if (title != null) {
            getTitleBar().setTitle(title);
        }
        // Returns false so the WebView still receives the touch for scrolling and links.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (is_visible && historyBtnEnable) {
                    showHistoryButton();
                }
                return false;
            }
        });
        // The back and next buttons map straight onto the WebView's own history.
        historyBtnCtl = new HistoryButtonController((RelativeLayout) view.findViewById(R.id.arrow_base), new HistoryButtonListener() {
            @Override
            public void onClickHistoryBack() {
                webView.goBack();
            }

            @Override
            public void onClickHistoryNext() {
                webView.goForward();
            }
        });
        // Starts hidden with both buttons disabled until updateHistoryButton sees some history.
        historyBtnCtl.init();

        Button retryButton = (Button) view.findViewById(R.id.retryButton);
        // The error view is not hidden here; onPageFinished hides it three seconds after a load
        // that ended without error.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });

    }

    /**
     * Media URLs wait for the permission result; others load at once.
     */
    private void loadUrl() {
        if (isUseMedia) {
            checkMediaPermission();
        } else {
            loadUrlImpl();
        }
    }

    /**
     * Parameters from WebLinkAdditionalParameters are added to the URL and the app-id header goes
     * with the request.
     */
    private void loadUrlImpl() {
        String webUrl = WebLinkAdditionalParameters.addParameter(url, isPortal);
        webView.loadUrl(webUrl, getRequestHeaders());
    }

    private View requestPermissionView;
    private UseMediaManager useMediaManager;

    /**
     * A new manager is created on every call and kept for onResume and the settings button;
     * granted loads the page and keeps the screen on, denied only shows the panel.
     */
    private void checkMediaPermission() {
        useMediaManager = new UseMediaManager(getActivity(), new UseMediaManager.PermissionResult() {
            @Override
            public void granted() {
                requestPermissionView.setVisibility(View.GONE);
                loadUrlImpl();
                keepScreen(true);
            }

            @Override
            public void denied() {
                requestPermissionView.setVisibility(View.VISIBLE);
            }
        });
        useMediaManager.requestPermission();
    }

    /**
     * Called on page start, page finish and each progress step. After moving A to B, canGoBack is
     * true, so the buttons show with back enabled and next enabled only if B has a forward entry;
     * after going back to A only forward is possible, so next is enabled and back disabled. With
     * no history at all nothing changes, and the hide timer removes the buttons.
     */
    private void updateHistoryButton(WebView view) {
        if (view.canGoBack() && historyBtnEnable) {
            is_visible = true;
            showHistoryButton();
            historyBtnCtl.setBackEnabled(true);
            historyBtnCtl.setNextEnabled(view.canGoForward());
        } else if (view.canGoForward() && historyBtnEnable) {
            showHistoryButton();
            historyBtnCtl.setNextEnabled(true);
            historyBtnCtl.setBackEnabled(view.canGoBack());
        }
    }

    /**
     * Each call drops the pending hide message and posts a new one, so the buttons stay visible
     * until 3000 ms after the last call.
     */
    public void showHistoryButton() {
        historyBtnCtl.setVisible(true);
        handler.removeMessages(MSG_HISTORY_BUTTON_HIDE);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_HISTORY_BUTTON_HIDE), MSG_HISTORY_BUTTON_HIDE_TIME);
    }

    public void hideHistoryButton() {
        historyBtnCtl.setVisible(false);
    }

    /**
     * Tracks load progress and errors, and decides where each link tapped in the page goes.
     */
    public class GeneralWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The error flag is reset here so a failure from an earlier load does not carry over.
            progress.setVisibility(View.VISIBLE);
            updateHistoryButton(view);
            pageLoadError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Writes cookies to persistent storage so they survive the app being killed.
            CookieManager.getInstance().flush();
            progress.setVisibility(View.INVISIBLE);
            updateHistoryButton(view);
            // Adds 20px bottom padding to every page, then applies the custom CSS if one was
            // passed.
            view.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '20px'})();");
            String script = injectCustomCss();
            if (script != null) {
                view.loadUrl(script);
            }
            // The check runs 3000 ms later and reads pageLoadError at that moment, so the error
            // view is hidden only if no new main-frame error has arrived in between.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!pageLoadError) {
                        hideErrorView();
                    }
                }
            }, 3000);
            // A failed load shows the error view at once; the retry button then reloads.
            if (pageLoadError) {
                showErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Failures of images, scripts or frames are ignored; only the top-level document marks
            // the load as failed.
            if (request.isForMainFrame()) {
                pageLoadError = true;
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals(NATIVE_SCHEME)) {
                nativeCall(uri);
                return true;
            }

            if (UrlUtil.isMailAddress(url)) {
                openMailer(url);
                return true;
            }
            if (UrlUtil.isPhoneNumber(url)) {
                callPhone(url);
                return true;
            }
            if (UrlUtil.isGoogleMap(url)) {
                if (openGoogleMap(url)) {
                    return true;
                }
            }
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }
            if (UrlUtil.isUrlScheme(url)) {
                ((BaseActivity) getActivity()).openUrlExternal(url);
                return true;
            }

            view.loadUrl(url, getRequestHeaders());
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if (uri.getScheme().equals(NATIVE_SCHEME)) {
                nativeCall(uri);
                return true;
            }

            String url = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }
            if (UrlUtil.isMailAddress(url)) {
                openMailer(url);
                return true;
            }
            if (UrlUtil.isPhoneNumber(url)) {
                callPhone(url);
                return true;
            }
            if (UrlUtil.isGoogleMap(url)) {
                if (openGoogleMap(url)) {
                    return true;
                }
            }
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }
            if (UrlUtil.isUrlScheme(url)) {
                ((BaseActivity) getActivity()).openUrlExternal(url);
                return true;
            }

            view.loadUrl(url, getRequestHeaders());
            return true;
        }

        /**
         * Builds a javascript: URL that appends a style element holding cssOverWrite, placed
         * inside a single-quoted string; returns null when no CSS argument was given.
         */
        private String injectCustomCss() {
            if (cssOverWrite != null) {
                String script = "var node =document.createElement(\"style\");" +
                        "node.type='text/css';" +
                        "node.innerHTML ='" + cssOverWrite + "';" +
                        "document.head.appendChild(node);";
                return "javascript:(function extra(){" + script + "})();";
            }
            return null;
        }
        /**
         * A deep link that PageInfo cannot parse is dropped, but the caller still reports it as
         * handled.
         */
        private void openDeepLink(String url) {
            PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);
            if (pageInfo != null) {
                pageChange(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
            }
        }

        /**
         * ACTION_SENDTO with the mailto URI opens a mail app with the address filled in.
         */
        private void openMailer(String url) {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                // 対応するアプリがない場合は何もしない
            }
        }

        /**
         * ACTION_VIEW on a tel URI opens the dialer with the number rather than placing the call.
         */
        private void callPhone(String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 対応するアプリがない場合は何もしない
            }
        }

        /**
         * Tries the maps app first, then its store page; returns false only when neither resolves,
         * letting the caller continue down the chain.
         */
        private boolean openGoogleMap(String url) {
            Uri gmmIntentUri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            i.setPackage("com.google.android.apps.maps");
            if (i.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(i);
                return true;
            } else { // if google map app is not installed, try to open google map on google play
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
                i.setPackage("com.android.vending");
                if (i.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(i);
                    return true;
                }
            }
            return false;
        }
    }

    private static final String JAVASCRIPT_SCHEME = "javascript:";
    /**
     * Links with this scheme are calls from the page into the app and go to nativeCall instead of
     * being loaded.
     */
    private static final String NATIVE_SCHEME = "eventos-application";

    /**
     * After the first request the answer is cached for the fragment's lifetime, and later prompts
     * are answered without asking again.
     */
    private boolean geolocationPermissionChecked = false;
    private boolean geolocationPermission = false;

    public class GeneralWebChromeClient extends WebChromeClient {

        /**
         * The title bar follows the page title unless the title is fixed by the arguments or the
         * current load failed.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!isFixedTitle && !pageLoadError) {
                getTitleBar().setTitle(view.getTitle());
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress updates also refresh the history buttons, since history can change before
            // onPageFinished.
            updateHistoryButton(view);
        }

        /**
         * For media pages every resource the page asks for, such as camera or microphone, is
         * granted.
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (isUseMedia) {
                request.grant(request.getResources());
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The last argument false tells the WebView not to keep the decision itself; the
            // fields here do that instead.
            if (geolocationPermissionChecked) {
                callback.invoke(origin, geolocationPermission, false);
                return;
            }
            PermissionRequestManager.getInstance().requestPermissions(
                GeneralWebFragment.this.getActivity(),
                permissions,
                new PermissionRequestManager.OnRequestPermissionsResultListener() {
                    @Override
                    public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                        geolocationPermissionChecked = true;
                        geolocationPermission = result.isGrantedPermissions(permissions);
                        callback.invoke(origin, geolocationPermission, false);
                    }
                }
            );
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            startFullscreen(view);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            stopFullscreen();
        }
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    private void nativeCall(Uri uri) {
        String command = uri.getHost();
        if (command == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        switch (command) {
            case "get_profile":
                fromJavascriptGetProfile(uri.getQueryParameter("key"));
                return;
            default:
                return;
        }
    }

    /**
     * A null key fails; otherwise the key must equal what StringUtil.getSha256 returns for a fixed
     * string.
     */
    private boolean isValidKey(String key) {
        if (key == null) {
            return false;
        }
        return key.equals(StringUtil.getSha256("PROFILE_KEY_PLACEHOLDER"));
    }

    /**
     * A wrong key still gets a reply, an empty array, so the page's setProfile always runs.
     */
    private void fromJavascriptGetProfile(String key) {
        if (!isValidKey(key)) {
            webView.loadUrl("javascript:setProfile('[]');");
            return;
        }
        toJavascriptSetProfile();
    }

    /**
     * Builds the list sent to setProfile: first an entry for the stored user id, then one entry
     * per enabled share setting, paired with the personal profile of the same entry_form_key, or
     * null when none matches.
     */
    private void toJavascriptSetProfile() {
        List<ProfileShareEntity> userDataShareProfiles = loadUserDataShareProfile();
        List<PersonalProfileEntity> personalProfiles = loadPersonalProfile();

        List<ProfileDataEntity> profileDataEntities = new ArrayList<ProfileDataEntity>();
        int userId = TrayPreference.getUserId(getContext());
        profileDataEntities.add(new ProfileDataEntity().createUserIdEntity(userId));

        for (ProfileShareEntity userDataShareProfile : userDataShareProfiles) {
            if (!userDataShareProfile.is_enabled) {
                continue;
            }
            PersonalProfileEntity personalProfile = findPersonalProfileEntityByEntryFormKey(
                personalProfiles, userDataShareProfile.entry_form_key
            );
            ProfileDataEntity profileDataEntity = new ProfileDataEntity(userDataShareProfile, personalProfile);
            profileDataEntities.add(profileDataEntity);
        }

        Gson gson = new Gson();
        String json = gson.toJson(profileDataEntities);
        // to keep every JSON escape ('\n', '\"', '\\') through the JavaScript string literal
        json = json.replace("\\", "\\\\");
        // For example, a value "a\nb" comes out of Gson as a\nb with one backslash and is doubled
        // to a\\nb, so the JavaScript string decodes back to a\nb and setProfile parses valid
        // JSON.
        webView.loadUrl(String.format("javascript:setProfile('%s');", json));
    }

    /**
     * The guard lets pages without an eventos.enterForeground function ignore the call.
     */
    private void toJavascriptEnterForeground() {
        String jsCode = "javascript:if ('eventos' in this && 'enterForeground' in eventos) {\n" +
                "  eventos.enterForeground()\n" +
                "}";
        webView.loadUrl(jsCode);
    }

    /**
     * Linear search returning the first profile whose key matches, or null when none does.
     */
    private PersonalProfileEntity findPersonalProfileEntityByEntryFormKey(
            List<PersonalProfileEntity> personalProfiles,
            String entryFormKey
    ) {
        for (PersonalProfileEntity personalProfile : personalProfiles) {
            if (personalProfile.entry_form_key.equals(entryFormKey)) {
                return personalProfile;
            }
        }
        return null;
    }

    /**
     * Portal and event builds keep their share settings in separate stores.
     */
    private List<ProfileShareEntity> loadUserDataShareProfile() {
        if (isPortal) {
            return new PortalProfileShareWorker().getAll();
        } else {
            return new ProfileShareWorker().getAll();
        }
    }

    /**
     * Personal profiles likewise come from the portal or event worker.
     */
    private List<PersonalProfileEntity> loadPersonalProfile() {
        if (isPortal) {
            return new PortalPersonalProfileWorker().getAll(true);
        } else {
            return new PersonalProfileWorker().getAll(true);
        }
    }

    /**
     * Both are non-null only while a fullscreen video view is attached to the window.
     */
    private View customView = null;
    private FrameLayout decorView = null;

    /**
     * Ignored when the fragment is detached, fullscreen is already active, or the window's decor
     * view is not a FrameLayout; otherwise the video view covers the window, rotation follows the
     * sensor and the system bars are hidden in sticky immersive mode.
     */
    private void startFullscreen(View customView) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (decorView != null || this.customView != null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (!(decor instanceof FrameLayout)) {
            return;
        }
        decorView = (FrameLayout) decor;
        this.customView = customView;
        decorView.addView(this.customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Always forces portrait, even when no fullscreen was active, since onDestroy calls it too;
     * clearing both fields lets startFullscreen run again.
     */
    private void stopFullscreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (customView != null) {
                decorView.removeView(customView);
                customView = null;
            }
            decorView = null;
        }
    }

    /**
     * Re-applies the immersive flags from startFullscreen, which the system may have cleared while
     * the fragment was in the background.
     */
    private void setSystemUi() {
        if (decorView != null) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Created in initView; showHistoryButton and updateHistoryButton must not run before that.
     */
    protected HistoryButtonController historyBtnCtl;

    /**
     * Receives back and next taps from HistoryButtonController.
     */
    protected interface HistoryButtonListener {
        void onClickHistoryBack();

        void onClickHistoryNext();
    }

    /**
     * Every top-level load done here carries the app-id header with the stored Firebase id;
     * sub-resources the page loads itself do not get it.
     */
    protected Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        String firebaseId = EVPreference.getFirebaseId(ApplicationController.getInstance());
        headers.put("eventos-app-id", firebaseId);
        return headers;
    }

    /**
     * Owns the back/next button bar. If the base layout is null, every field stays null and all
     * setters do nothing.
     */
    protected class HistoryButtonController {

        RelativeLayout base;
        ImageButton backBtn;
        ImageButton nextBtn;
        HistoryButtonListener listener;
        /**
         * One listener serves both buttons and tells them apart by view identity.
         */
        View.OnClickListener btnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backBtn) {
                    if (GeneralWebFragment.HistoryButtonController.this.listener != null) {
                        GeneralWebFragment.HistoryButtonController.this.listener.onClickHistoryBack();
                    }
                } else if (v == nextBtn) {
                    if (GeneralWebFragment.HistoryButtonController.this.listener != null) {
                        GeneralWebFragment.HistoryButtonController.this.listener.onClickHistoryNext();
                    }
                }
            }
        };

        public HistoryButtonController(RelativeLayout base, HistoryButtonListener listener) {
            if (base == null) {
                return;
            }
            this.base = base;
            this.backBtn = (ImageButton) base.findViewById(R.id.to_back);
            this.nextBtn = (ImageButton) base.findViewById(R.id.to_next);
            this.listener = listener;

            backBtn.setOnClickListener(btnClickListener);
            nextBtn.setOnClickListener(btnClickListener);
        }

        public void init() {
            setVisible(false);
            setBackEnabled(false);
            setNextEnabled(false);
        }

        /**
         * The 600 ms fade starts only when visibility actually changes, so repeated calls from
         * updateHistoryButton do not restart the animation.
         */
        public void setVisible(boolean visible) {
            int visible_value = visible ? View.VISIBLE : View.GONE;
            if (base != null && base.getVisibility() != visible_value) {
                Transition transition = new Fade();
                transition.setDuration(600);
                transition.addTarget(base);
                TransitionManager.beginDelayedTransition(base, transition);
                base.setVisibility(visible_value);
            }
        }

        public void setBackEnabled(boolean back_enabled) {
            if (backBtn != null) {
                backBtn.setEnabled(back_enabled);
            }
        }

        public void setNextEnabled(boolean next_enabled) {
            if (nextBtn != null) {
                nextBtn.setEnabled(next_enabled);
            }
        }
    }

    @Override
    protected int getModuleId() {
        return 25;
    }

    /**
     * A static class with a weak reference, so a hide message still queued after the fragment is
     * gone finds null and is dropped.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<GeneralWebFragment> generalWebFragmentWeakReference;

        public MainHandler(GeneralWebFragment generalWebfragment) {
            this.generalWebFragmentWeakReference = new WeakReference<>(generalWebfragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GeneralWebFragment fragment = generalWebFragmentWeakReference.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case MSG_HISTORY_BUTTON_HIDE:
                    fragment.hideHistoryButton();
                    break;
                default:
                    break;
            }
        }
    }

}
