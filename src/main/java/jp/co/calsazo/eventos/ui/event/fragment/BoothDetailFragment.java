/*
 * Shows one booth's detail screen: a title bar with a favorite toggle, the booth's HTML body in a
 * WebView, optional interest and contact buttons, and a floating button that leads to the booth's
 * live map spots. onCreate reads the content and booth ids from the arguments and builds the
 * BoothFireBaseDB. onCreateView then loads the model through BoothWorker before initContact and
 * initView use it. Every link tapped in the WebView is intercepted: the custom scheme drives movie
 * play and pause on BoothFireBaseDB, deep links open in-app pages modally, and other URLs open
 * outside the app. Fullscreen web video is hosted on the window's decor view, tracked by the
 * decorView and customView fields, and each resume posts a view-history insert.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.firebase.BoothFireBaseDB;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.ViewHistoryWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapSpotPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

import xyz.hanks.library.bang.SmallBangView;

public class BoothDetailFragment extends ContentsBaseFragment {

    /**
     * Bundle key for the booth id. The content id uses the literal key "content_id", and
     * newInstance and onCreate must agree on both keys.
     */
    public static final String ARGS_KEY_BOOTH_ID = "ARGS_KEY_BOOTH_ID";
    /**
     * URLs with this scheme are not navigated; they are parsed by nativeCall as commands for
     * BoothFireBaseDB.
     */
    private static final String NATIVE_SCHEME = "eventos-application";

    /**
     * Stores the page's content and booth ids as arguments so they survive fragment recreation,
     * and onCreate reads them back.
     */
    public static BoothDetailFragment newInstance(BoothPageInfo pi) {
        BoothDetailFragment fragment = new BoothDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", pi.contentId);
        bundle.putInt(ARGS_KEY_BOOTH_ID, pi.boothId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int boothId;
    private WebView webView;
    private SmallBangView favoriteCheck;
    private BoothDetailModel model;
    /**
     * Index of the checked item in the live map dialog. It starts at 0 and is not reset, so
     * reopening the dialog preselects the previous choice.
     */
    private int liveMapSelected = 0;
    /**
     * Non-null only while a fullscreen web view is attached to decorView. startFullscreen refuses
     * to start while either field is set, and stopFullscreen clears both.
     */
    private View customView = null;
    private FrameLayout decorView = null;
    private BoothFireBaseDB boothFireBaseDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            this.contentId = bundle.getInt("content_id");
            this.boothId = bundle.getInt(ARGS_KEY_BOOTH_ID);
        }
        // Without arguments boothId stays 0, and the Firebase helper is still created for that id,
        // so later null checks on it only matter before onCreate.
        boothFireBaseDB = new BoothFireBaseDB(boothId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root layout, including contentsArea. The root is what gets
        // returned and passed to initContact and initView.
        final View content = super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with contentsArea as root attaches the layout and returns contentsArea itself,
        // so later lookups search the whole area.
        final View view = inflater.inflate(R.layout.content_booth_detail, contentsArea);
        this.webView = view.findViewById(R.id.detail_webview);
        webView.setWebViewClient(new BoothDetailWebViewClient());
        // Routes HTML5 fullscreen requests, such as a video's fullscreen button, to
        // startFullscreen and stopFullscreen.
        webView.setWebChromeClient(new WebChromeClient() {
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
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Passing true also drops cached disk files, so each opening renders the page without
        // stale resources.
        webView.clearCache(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        //ブースマークボタン
        final View rightItemLayout = inflater.inflate(R.layout.view_title_bar_favorite_check, null);
        this.favoriteCheck = rightItemLayout.findViewById(R.id.favorite_check);
        getTitleBar().addRightItem(rightItemLayout);

        // Must run before initView, which reads model.title, model.isFavorite and
        // model.outputHtml.
        loadData();

        ImageView fab = contentsArea.findViewById(R.id.btn_open_live_map);
        fab.setBackgroundColor(themeColor.main.base);
        fab.setColorFilter(themeColor.main.text);

        // Live map spots linked to this booth. With none, the button is hidden and gets no
        // listener.
        final List<LiveMapDrawerContentViewEntity> viewEntities = (new LiveMapWorker()).getAllLiveMapBoothContent(boothId);
        if (viewEntities == null || viewEntities.isEmpty()) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single spot skips the dialog. For example, one entity navigates straight
                    // to its content_id and live_map_spot_id.
                    if (viewEntities.size() == 1) {//一つの時は直接遷移
                        pageChange(new LiveMapSpotPageInfo(viewEntities.get(0).content_id, viewEntities.get(0).live_map_spot_id));
                    } else {
                        String[] titles = new String[viewEntities.size()];
                        // Titles are built in the same order as viewEntities, so the dialog's
                        // index maps directly back to an entity.
                        for (int i = 0; i < viewEntities.size(); i++)
                            titles[i] = (new ContentsInfoWorker()).getTitleById(viewEntities.get(i).content_id);

                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setSingleChoiceItems(titles, liveMapSelected, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int i) {
                                        liveMapSelected = i;
                                    }
                                }).setTitle(R.string.live_map_transition_title)
                                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Uses the last tapped index. With three spots, tapping
                                        // the third and then OK opens viewEntities.get(2);
                                        // pressing OK without tapping uses the preselected index.
                                        pageChange(new LiveMapSpotPageInfo(viewEntities.get(liveMapSelected).content_id, viewEntities.get(liveMapSelected).live_map_spot_id));
                                    }
                                }).setNegativeButton(R.string.common_cancel, null).create();
                        ColorDrawable divider = new ColorDrawable(Color.parseColor("#aaaaaaaa"));
                        dialog.getListView().setDivider(divider);
                        dialog.getListView().setDividerHeight(1);
                        dialog.show();
                    }
                }
            });
        }

        initContact(content);
        initView(content);
        return content;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
        // The history insert is posted to the main looper rather than run inside onResume.
        final Handler handler = new Handler();
        handler.post(new UpdateViewHistoryHandler(contentId, this.boothId));
        // Reapplies the immersive flags if fullscreen survived a pause, since the system bars may
        // have been shown meanwhile.
        setSystemUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses page videos through JavaScript before the WebView itself is paused. The
        // Firebase-side movies are paused separately below.
        pauseVideo();
        if (webView != null)
            webView.onPause();

        if (boothFireBaseDB != null)
            boothFireBaseDB.pauseAllMovies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any fullscreen view and returns the activity to portrait before the fragment
        // goes away.
        stopFullscreen();
    }

    @Override
    protected int getModuleId() {
        // Module id 8, the same value passed to UpdateFavoriteHandler and ViewHistoryWorker.
        return 8;
    }

    protected void initView(View view) {
        getTitleBar().setTitle(this.model.title);
        this.favoriteCheck.setSelected(this.model.isFavorite);
        this.favoriteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selection first, so the handler receives the new state. The animation
                // plays only when the booth becomes a favorite.
                favoriteCheck.setSelected(!favoriteCheck.isSelected());
                UpdateFavoriteHandler updateFavoriteHandler = new UpdateFavoriteHandler(
                        8,
                        contentId,
                        boothId,
                        model.title,
                        favoriteCheck.isSelected()
                );
                new Handler().post(updateFavoriteHandler);
                if (favoriteCheck.isSelected())
                    favoriteCheck.likeAnimation();
            }
        });
        // With no HTML in the model the WebView stays blank.
        if (this.model.outputHtml != null) {
            String meta = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
            final String html = meta + this.model.outputHtml;
            // The page is Base64-encoded and loadData is told the encoding is base64, so
            // characters such as '#' or '%' in the HTML are not read as URL syntax.
            final String encoded = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
            this.webView.loadData(encoded, "text/html; charset=UTF-8", "base64");
        }
    }

    /**
     * Each button is set up from the BoothWorker entity for this content. A button shows only when
     * its entity exists and is_enabled is true; otherwise it is hidden.
     */
    protected void initContact(View view) {
        final BoothWorker boothWorker = new BoothWorker();
        RoundButton interestButton = view.findViewById((R.id.interest_button));
        final BoothDetailEntity interestEntity = boothWorker.getDetailInterestByContentId(contentId);
        if (interestEntity != null && interestEntity.is_enabled) {
            interestButton.setThemeColor(themeColor);
            interestButton.setText(interestEntity.button_title);
            interestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the Interest page for the same content and booth. The contact button
                    // below does the same with the Contact type.
                    final BoothPageInfo pageInfo = new BoothPageInfo(BoothPageInfo.BoothPageType.Interest, contentId, boothId);
                    pageChange(pageInfo);
                }
            });
        } else {
            interestButton.setVisibility(View.GONE);
        }

        RoundButton contactButton = view.findViewById(R.id.contact_button);
        final BoothDetailEntity contactEntity = boothWorker.getDetailContactByContentId(contentId);
        if (contactEntity != null && contactEntity.is_enabled) {
            contactButton.setThemeColor(themeColor);
            contactButton.setText(contactEntity.button_title);
            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BoothPageInfo pageInfo = new BoothPageInfo(BoothPageInfo.BoothPageType.Contact, contentId, boothId);
                    pageChange(pageInfo);
                }
            });
        } else {
            contactButton.setVisibility(View.GONE);
        }

        final View contactLayout = view.findViewById(R.id.contact_layout);
        contactLayout.setBackgroundColor(themeColor.window.base);
        // The whole bar is hidden when neither button is shown, so no empty strip remains.
        if (interestButton.getVisibility() == View.GONE && contactButton.getVisibility() == View.GONE)
            contactLayout.setVisibility(View.GONE);
    }

    private void loadData() {
        final BoothWorker worker = new BoothWorker();
        this.model = worker.getContentsByBoothId(contentId, boothId);
    }

    /*
     * 全画面表示開始.
     */
    private void startFullscreen(View customView) {
        // Returns early with no activity, when already fullscreen, or when the decor view is not a
        // FrameLayout. In those cases the fields stay null and the custom view is never attached.
        Activity a = getActivity();
        if (a == null || this.decorView != null || this.customView != null) {
            return;
        }

        View decor = a.getWindow().getDecorView();
        if (!(decor instanceof FrameLayout)) {
            return;
        }
        this.decorView = (FrameLayout) decor;
        this.customView = customView;
        this.decorView.addView(this.customView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Sensor orientation lets fullscreen video rotate freely. stopFullscreen locks the
        // activity back to portrait.
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // ステータスバーとナビゲーションバーを隠す
        this.decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    /*
     * 全画面表示終了.
     */
    private void stopFullscreen() {
        Activity a = getActivity();
        if (a != null) {
            // Portrait is forced even when fullscreen was never started, for example on every
            // onDestroy.
            a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (decorView != null) {
            // Clears the immersive flags before detaching the custom view and dropping both
            // references.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (customView != null) {
                decorView.removeView(customView);
                customView = null;
            }
            decorView = null;
        }
    }

    /**
     * Called from onResume and only acts while fullscreen is active.
     */
    private void setSystemUi() {
        if (decorView != null) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    private void pauseVideo() {
        // A javascript: URL runs in the current page, calling pause() on every video element it
        // finds.
        String codeToPauseVideos = "javascript:var videos = document.getElementsByTagName('video');for (var i = 0; i < videos.length; i++) {    videos[i].pause()}";
        webView.loadUrl(codeToPauseVideos);
    }

    private void setIsHandleBoothMovie() {
        // Sets a global variable in the loaded page. onPageFinished calls this after each load, so
        // page scripts can read it.
        webView.loadUrl("javascript:isHandleBoothMovie = true;");
    }

    /**
     * Both overloads return true on every path, so the WebView never navigates away from the HTML
     * loaded by initView.
     */
    public class BoothDetailWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setIsHandleBoothMovie();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final Uri uri = Uri.parse(url);
            if (uri.getScheme().equals(NATIVE_SCHEME)) {
                nativeCall(uri);
                return true;
            }

            // Deep-link URLs are turned into in-app pages instead of being loaded in the WebView.
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }

            final BaseActivity activity = (BaseActivity) getActivity();
            // Any other URL is handed to the host activity to open outside the app. The cast
            // assumes the fragment sits in a BaseActivity.
            activity.openUrlExternal(url);

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }

            final Uri uri = Uri.parse(url);
            if (uri.getScheme().equals(NATIVE_SCHEME)) {
                nativeCall(uri);
                return true;
            }

            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }

            final BaseActivity activity = (BaseActivity) getActivity();
            activity.openUrlExternal(url);

            return true;
        }

        private void openDeepLink(String url) {
            // When the URL maps to no page, fromDeepLinkUrl's null result means the tap does
            // nothing. Otherwise the page opens as a modal.
            final PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);
            if (pageInfo != null)
                pageChange(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
        }

    }

    private void nativeCall(Uri uri) {
        final String host = uri.getHost();
        if (host == null) {
            return;
        }
        final Context context = getContext();
        if (context == null) {
            return;
        }

        switch (host) {
            case "pause":
                if (boothFireBaseDB != null) {
                    String movieUUID = uri.getQueryParameter("movie_uuid");
                    boothFireBaseDB.pauseMovie(movieUUID);
                }
                break;
            case "play":
                if (boothFireBaseDB != null) {
                    String movieUUID = uri.getQueryParameter("movie_uuid");
                    String movieFileName = uri.getQueryParameter("movie_file_name");
                    String movieTime = uri.getQueryParameter("movie_time");
                    String playStartTime = uri.getQueryParameter("play_start_time");
                    boothFireBaseDB.playMovie(movieUUID, movieFileName, movieTime, playStartTime);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Copies the ids when posted, so the insert records the values from that onResume.
     */
    private class UpdateViewHistoryHandler implements Runnable {

        private int contentId;
        private int boothId;

        UpdateViewHistoryHandler(int contentId, int boothId) {
            this.contentId = contentId;
            this.boothId = boothId;
        }

        @Override
        public void run() {
            ViewHistoryWorker worker = new ViewHistoryWorker();
            // Records a view of this booth under module id 8.
            worker.insert(8, this.contentId, this.boothId);
        }

    }

}
