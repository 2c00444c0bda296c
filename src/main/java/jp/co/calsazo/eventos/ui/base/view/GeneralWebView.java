/*
 * Wraps a WebView in a RelativeLayout with a progress overlay, an error panel with a retry button,
 * and a pair of fading back/forward buttons. init inflates the layout and sets up cookies,
 * JavaScript, zoom and the user agent. Callers then load content through setUrl or setHtml.
 * GeneralWebViewClient drives each page load: it shows progress when a load starts, records
 * main-frame errors in pageLoadError, and when the load finishes it either shows the error panel
 * or hides it after a delay. Mail, phone, map, deep-link and scheme URLs are handed to other apps
 * or to the hosting BaseActivity. History buttons appear on touch or navigation, and MainHandler
 * hides them three seconds later.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class GeneralWebView extends RelativeLayout {
    /**
     * Message code that MainHandler handles. Any pending message with this code is removed before
     * a new one is queued, so only the latest schedule takes effect.
     */
    private static final int MSG_HISTORY_BUTTON_HIDE = 1000;
    /**
     * Delay in milliseconds between the last showHistoryButton call and the automatic hide.
     */
    private static final int MSG_HISTORY_BUTTON_HIDE_TIME = 3000;

    private View errorView = null; //エラー表示画面
    private RelativeLayout progress;
    private WebView webView;
    /**
     * Set only by main-frame errors in onReceivedError and cleared in onPageStarted. It is read in
     * onPageFinished and again by the delayed runnable queued there.
     */
    private boolean pageLoadError = false; //エラー発生フラグ
    /**
     * updateHistoryButton sets this to true once back navigation is possible. Nothing in this
     * class sets it back to false, so from then on every touch re-shows the buttons.
     */
    protected boolean is_visible = false; //進む/戻るボタンの表示フラグ
    /**
     * When true, any link not caught by the mail, phone, map or deep-link checks goes to
     * BaseActivity.openUrlExternal instead of loading in the WebView.
     */
    private boolean isExternal = false; //外部ブラウザにて起動するかのフラグ
    /**
     * When false, neither touches nor page events show the buttons. A direct call to the public
     * showHistoryButton still does.
     */
    protected boolean historyBtnEnable = true;

    private HistoryButtonController historyBtnCtl;
    /**
     * Created in the field initializer, so it already exists when init runs. The no-argument
     * Handler constructor binds it to the looper of the thread that constructs the view.
     */
    private MainHandler handler = new MainHandler(this);


    /**
     * Holds the view only weakly, so pending hide messages do not keep a detached view alive.
     * Messages that arrive after the view has been collected are dropped.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<GeneralWebView> generalWebViewWeakReference;
        public MainHandler(GeneralWebView generalWebView) {
            generalWebViewWeakReference = new WeakReference<>(generalWebView);
        }

        @Override
        public void handleMessage(Message msg) {
            GeneralWebView generalWebView = generalWebViewWeakReference.get();
            if (generalWebView == null) { return; }

            if (msg.what == MSG_HISTORY_BUTTON_HIDE) {
                generalWebView.hideHistoryButton();
            }
        }
    }

    /**
     * constructor
     *
     */
    public GeneralWebView(Context context) {
        super(context);
        init();
    }
    public GeneralWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public GeneralWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初期化
     *
     */
    private void init() {
        // Inflates into this layout, so the findViewById calls below find the children of
        // content_general_web.
        View.inflate(getContext(), R.layout.content_general_web, this);

        progress = findViewById(R.id.progress);
        errorView = findViewById(R.id.errorView);
        // インスタンス生成
        webView = findViewById(R.id.webview);

        // Cookie を有効化
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie acceptance is a process-wide CookieManager setting, while third-party cookie
        // acceptance is set per WebView.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // 拡張機能を利用するための設定
        WebSettings setting = webView.getSettings();

        // JS の許可
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);

        // Passing true also clears disk files, so each new instance starts without cached
        // responses.
        webView.clearCache(true);

        //Webview の拡大率を Screen と同じにする処理
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        //webviewのズームコントロールを有効にする
        webView.getSettings().setBuiltInZoomControls(true);
        //webviewのズームコントロールの+-ボタンは非表示に
        webView.getSettings().setDisplayZoomControls(false);
        //自動再生するようにする
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // デフォルトの WebViewClient を設定
        webView.getSettings().setUserAgentString(UserAgentUtil.get());
        // The WebViewClient is set here, but the chrome client is installed only in setUrl.
        // Content loaded only through setHtml therefore gets no onProgressChanged updates.
        webView.setWebViewClient(new GeneralWebViewClient());
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (GeneralWebView.this.is_visible && historyBtnEnable) {
                    showHistoryButton();
                }
                // Returning false lets the WebView still scroll, tap and zoom. The listener only
                // re-shows the buttons and restarts the hide timer.
                return false;
            }
        });
        // If arrow_base is missing, the controller keeps null fields and all of its setters become
        // no-ops.
        historyBtnCtl = new HistoryButtonController(findViewById(R.id.arrow_base), new HistoryButtonListener() {
            @Override
            public void onClickHistoryBack() {
                webView.goBack();
            }

            @Override
            public void onClickHistoryNext() {
                webView.goForward();
            }
        });
        // The buttons start hidden and disabled until the first page event calls
        // updateHistoryButton.
        historyBtnCtl.init();
        /**
         * リトライボタンの処理
         */
        Button retryBtn = findViewById(R.id.retryButton);
        retryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading triggers onPageStarted, which clears pageLoadError. The panel
                // disappears through the delayed hide in onPageFinished if the retry succeeds.
                webView.reload();
            }
        });
    }

    /**
     * URLセット
     *
     */
    public void setUrl(String url) {
        // デフォルトの WebChromeClient を設定
        webView.setWebChromeClient(new GeneralWebChromeClient());
        // ページの読み込み
        Map<String, String> headers = new HashMap<>();
        // The header goes with this loadUrl request. A new chrome client is also installed on
        // every call.
        headers.put("eventos-app-id", EVPreference.getFirebaseId(ApplicationController.getInstance()));
        webView.loadUrl(url, headers);
    }

    /**
     * HTMLセット
     *
     */
    public void setHtml(String html) {
        // getBytes uses the platform default charset, which is UTF-8 on Android and matches the
        // declared charset. Base64 encoding keeps loadData from interpreting characters such as
        // '#' and '%' in the raw markup.
        html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + html;
        byte[] b = html.getBytes();
        html = Base64.encodeToString(b, Base64.DEFAULT);
        webView.loadData(html, "text/html; charset=UTF-8", "base64");
    }

    public void setIsExternal(boolean isExternal) {
        this.isExternal = isExternal;
    }

    public void setHistoryBtnEnable(boolean b) {
        this.historyBtnEnable = b;
    }

    /** Webviewのクライアントクラス */
    public class GeneralWebViewClient extends WebViewClient {

        //ページの読み込みが開始された時に呼び出される
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(VISIBLE);
            updateHistoryButton(view);
            // Reset on each new load so that a failure from an earlier page does not carry over.
            pageLoadError = false;
        }

        //ページの読み込みが終了した時に呼び出される
        @Override
        public void onPageFinished(WebView view,String url) {
            super.onPageFinished(view, url);
            // Writes cookies to persistent storage so they survive the app process ending.
            CookieManager.getInstance().flush();
            progress.setVisibility(INVISIBLE);
            updateHistoryButton(view);
            // Loading a javascript: URL runs the snippet in the current page, adding 20px of
            // bottom padding after every finished load.
            view.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '20px'})();");
            // The error panel is hidden 3000 ms later only if no main-frame error is set at that
            // moment. For example, after an error the user taps retry and the reload succeeds:
            // onPageStarted clears the flag, and three seconds after finishing the panel is gone.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    if (!pageLoadError) {
                        hideErrorView();
                    }
                }
            }, 3000);
            // On failure the panel is shown at once, while the hide above waits and then skips
            // because the flag is still set.
            if (pageLoadError) {
                showErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Failures of subresources such as images or scripts are ignored; only the main
            // document counts as a page error.
            if (request.isForMainFrame()) {
                pageLoadError = true;
            }
        }

        //内部Viewにロードする設定します。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The order of checks matters. Mail, phone, map and deep links are handled before
            // isExternal, so they never go to the external browser. Returning true cancels the
            // WebView load. A map URL falls through to the later checks when openGoogleMap returns
            // false.
            if (UrlUtil.isMailAddress(url)) {
                openMailer(url);
                return true;
            }
            else if (UrlUtil.isPhoneNumber(url)) {
                callPhone(url);
                return true;
            }
            else if (UrlUtil.isGoogleMap(url) && openGoogleMap(url)) {
                return true;
            }
            else if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }
            else if (isExternal) { //外部ブラウザで開く設定の場合
                // The hosting context must be a BaseActivity here, otherwise the cast throws.
                BaseActivity act = (BaseActivity) getContext();
                act.openUrlExternal(url);

                return true;
            }
            else if (UrlUtil.isUrlScheme(url)) { //URLスキームの場合
                BaseActivity act = (BaseActivity) getContext();
                act.openUrlExternal(url);

                return true;
            }

            // The default result lets the WebView load ordinary links itself.
            return super.shouldOverrideUrlLoading(view, url);

        }

        //内部Viewにロードする設定します。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Uses the same routing as the String overload, with the URL taken from the request.
            String url = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }

            if (UrlUtil.isMailAddress(url)) {
                openMailer(url);
                return true;
            }
            else if (UrlUtil.isPhoneNumber(url)) {
                callPhone(url);
                return true;
            }
            else if (UrlUtil.isGoogleMap(url) && openGoogleMap(url)) {
                return true;
            }
            else if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }
            else if (isExternal) { //外部ブラウザで開く設定の場合
                BaseActivity act = (BaseActivity) getContext();
                act.openUrlExternal(url);

                return true;
            }
            else if (UrlUtil.isUrlScheme(url)) { //URLスキームの場合
                BaseActivity act = (BaseActivity) getContext();
                act.openUrlExternal(url);

                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);

        }

        /**
         * Opens the page as an added view through BaseActivity.pageChange. If the URL does not
         * parse to a PageInfo, or the context is not a BaseActivity, nothing happens, but the
         * caller still returns true, so the link is not loaded.
         */
        private void openDeepLink(String url) {
            PageInfo info = PageInfo.fromDeepLinkUrl(url);
            if (info != null) {
                Context activity = getContext();
                if (activity instanceof BaseActivity) {
                    BaseActivity act = (BaseActivity) activity;
                    act.pageChange(info, null, ViewInfo.SHOW_TYPE_ADD_VIEW);
                }
            }
        }

        private void openMailer(String url) {
            // ACTION_SENDTO with the mail URI opens a mail composer. If no app handles it, the
            // exception is swallowed and the link is still consumed.
            final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 対応するアプリがない場合は何もしない
            }
        }

        private void callPhone(String url) {
            // Hands the phone URI to whichever app handles ACTION_VIEW for it.
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 対応するアプリがない場合は何もしない
            }
        }

        private boolean openGoogleMap(String url) {
            // ACTION_VIEWのインテントを作成
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits the intent to the maps app. resolveActivity checks that the app is
            // installed before startActivity, so no ActivityNotFoundException is thrown.
            intent.setPackage("com.google.android.apps.maps");
            // インテントを解決するアクティビティがあるかチェック
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                return true;
            } else {
                // Google Play の Google マップのページを開く
                intent = new Intent(Intent.ACTION_VIEW);
                String url1 = "https://play.google.com/store/apps/details?id=com.google.android.apps.maps";
                intent.setData(Uri.parse(url1));
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                    return true;
                }
            }
            // 失敗
            return false;
        }
    }

    /* エラー画面の表示
        -------------------------------------------------- */
    private void showErrorView() {
        errorView.setVisibility(VISIBLE);
    }

    /* エラー画面の非表示
       -------------------------------------------------- */
    private void hideErrorView() {
        errorView.setVisibility(GONE);
    }

    /**
     * 進む/戻るボタンの表示・非表示
     */
    private void updateHistoryButton(WebView view) {
        //戻る
        if (view.canGoBack() && historyBtnEnable) {
            is_visible = true;
            showHistoryButton();
            historyBtnCtl.setBackEnabled(true);
            historyBtnCtl.setNextEnabled(view.canGoForward());
        } else if (view.canGoForward() && historyBtnEnable) {
            //進む
            showHistoryButton();
            historyBtnCtl.setNextEnabled(true);
            historyBtnCtl.setBackEnabled(view.canGoBack());
        }
    }

    public void showHistoryButton() {
        historyBtnCtl.setVisible(true);
        // Removing the pending hide gives each call a full 3000 ms of visibility from that moment.
        handler.removeMessages(MSG_HISTORY_BUTTON_HIDE);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_HISTORY_BUTTON_HIDE), MSG_HISTORY_BUTTON_HIDE_TIME);
    }

    public void hideHistoryButton() {
        historyBtnCtl.setVisible(false);
    }

    private interface HistoryButtonListener {
        void onClickHistoryBack();
        void onClickHistoryNext();
    }
    /**
     * Wraps the arrow_base container and its two buttons. Every method tolerates a missing
     * container because the fields stay null.
     */
    private class HistoryButtonController {
        RelativeLayout base;
        ImageButton backBtn;
        ImageButton nextBtn;
        HistoryButtonListener listener;

        /**
         * One listener serves both buttons and tells them apart by comparing view identity.
         */
        View.OnClickListener btnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backBtn) {
                    if (listener != null) {
                        listener.onClickHistoryBack();
                    }
                } else if (v == nextBtn) {
                    if (listener != null) {
                        listener.onClickHistoryNext();
                    }
                }
            }
        };

        public HistoryButtonController(RelativeLayout base, HistoryButtonListener listener) {
            if (base == null) { return; }
            this.base = base;
            backBtn = base.findViewById(R.id.to_back);
            nextBtn = base.findViewById(R.id.to_next);
            this.listener = listener;

            backBtn.setOnClickListener(btnClickListener);
            nextBtn.setOnClickListener(btnClickListener);
        }

        public void init() {
            setVisible(false);
            setBackEnabled(false);
            setNextEnabled(false);
        }

        public void setVisible(boolean isVisible) {
            int visibility = isVisible ? VISIBLE : GONE;
            // Skips the change when the container already has the target visibility, so repeated
            // calls do not restart the 600 ms fade.
            if (base != null && base.getVisibility() != visibility) {
                Transition transition = new Fade();
                transition.setDuration(600);
                transition.addTarget(base);
                TransitionManager.beginDelayedTransition(base, transition);
                base.setVisibility(visibility);
            }
        }

        public void setBackEnabled(boolean enabled) {
            if (backBtn != null) {
                backBtn.setEnabled(enabled);
            }
        }

        public void setNextEnabled(boolean enabled) {
            if (nextBtn != null) {
                nextBtn.setEnabled(enabled);
            }
        }
    }

    public class GeneralWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress events fire many times per load, and each one refreshes the buttons and
            // restarts the hide timer.
            updateHistoryButton(view);
        }
    }


}
