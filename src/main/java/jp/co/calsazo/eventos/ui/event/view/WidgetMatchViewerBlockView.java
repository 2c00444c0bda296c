/*
 * Shows a live-match widget that switches between a banner image, a native stream player and a
 * score web page. setModelContent and createView build the layout, load the banner, start the
 * score page, register an optional location check, run a first displayUpdate and start a repeating
 * timer. displayUpdate is the single place that decides what is visible, from the shared flags
 * isResumed, isHidden and bannerVisibility plus network state, location entry and whether the
 * video is public. The public onResume, onPause, onHiddenChanged and onDestroy methods are the
 * entry points for the host's lifecycle, and onDestroy releases the player, both web views and the
 * location registration. The score page calls back into the app through custom-scheme links, which
 * nativeCall handles.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayer;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.model.event.MatchViewerWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.MatchViewerPageInfo;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

public class WidgetMatchViewerBlockView extends WidgetBlockView {

    private static final String TAG = WidgetMatchViewerBlockView.class.getSimpleName();

    /**
     * Scheme of links the score page uses to call the app; shouldOverrideUrlLoading intercepts
     * them and nativeCall dispatches on their host.
     */
    private static final String NATIVE_SCHEME = "eventos-application";
    /**
     * Refresh period in milliseconds (10 s); the timer's first run has no delay.
     */
    private static final int UPDATE_TIMER = 10000;

    private View contentView;
    private ImageView imageView;
    private MatchViewerPlayerView playerView;
    private MatchViewerPlayerWebView streamWebView;
    private RoundClipFrameLayout scoreBaseLayout;
    private WebView scoreWebView;

    private MatchViewerWidgetBlockModel model;

    private Uri scoreUri;
    /**
     * Set when a main-frame load of the score page fails and cleared when a new load starts; while
     * it is true and the network is up, each displayUpdate reloads the page.
     */
    private boolean scorePageLoadError = false;

    private String videoUrl;
    private MatchViewerPlayerManager playerManager;
    private MatchViewerBaseEntity baseEntity;
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;
    /**
     * Makes initPlayer run the stream setup only once for the life of this view.
     */
    private boolean playerInitialized = false;
    /**
     * Starts true so the first displayUpdate from createView can already show the player before
     * any onResume call.
     */
    private boolean isResumed = true;
    private boolean isHidden = false;
    /**
     * True when the banner must cover the video, e.g. after a player error or when there is no
     * stream URL; it forces displayUpdate into its banner branch.
     */
    private boolean bannerVisibility = false;
    /**
     * Last score-area visibility reported by the page through nativeCall; displayUpdate reapplies
     * it whenever the network is up and the last load did not fail.
     */
    private int scoreVisibility = View.GONE;

    private Timer timer = null;
    /**
     * Bound to the Looper of the thread that constructs the view; timer ticks are posted through
     * it so view work runs on that thread, not on the Timer thread.
     */
    private Handler handler = new Handler();

    public WidgetMatchViewerBlockView(Context context) {
        super(context);
    }

    public WidgetMatchViewerBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetMatchViewerBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        isRepeatMeasure = true;
        // The cast assumes a MatchViewerWidgetBlockModel and throws ClassCastException for any
        // other type; the field must be set before createView, which reads it.
        this.model = (MatchViewerWidgetBlockModel)model;
        contentBaseLayout.setBackgroundColor(Color.TRANSPARENT);
        createView();
        setIsHeaderVisible(false);
        setIsHeaderClick(false);
        setIsHeaderMore(false);
        final Context context = getContext();
        if (context instanceof EventRootActivity) {
            EventRootActivity activity = (EventRootActivity)context;
            // タブに登録されているコンテンツの場合はタブ切替え
            if (activity.isTabItem(model.contentId)) {
                // The listener is set only for content registered as a tab, so a tap changes to
                // that tab; otherwise this method adds no click handling.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.changeTab(model.contentId);
                    }
                });
            }
        }
    }

    protected void createView() {
        // コンテンツビューを作成
        contentView = View.inflate(getContext(), R.layout.block_match_viewer, contentArea);
        imageView = (ImageView)contentView.findViewById(R.id.match_viewer_widget_image_view);
        playerView = (MatchViewerPlayerView)contentView.findViewById(R.id.match_viewer_widget_player_view);
        streamWebView = (MatchViewerPlayerWebView)contentView.findViewById(R.id.match_viewer_widget_stream_web_view);
        scoreBaseLayout = (RoundClipFrameLayout) contentView.findViewById(R.id.match_viewer_widget_score_base);
        scoreWebView = (WebView) contentView.findViewById(R.id.match_viewer_widget_score_web_view);

        // プレイヤーの縦横比
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        layoutParams.width = ComponentSizeUtil.getScreenWidth();
        // 16:9 height from the screen width using integer division, e.g. 1080 × 9 / 16 = 9720 / 16
        // = 607.
        layoutParams.height = layoutParams.width * 9 / 16;
        playerView.setLayoutParams(layoutParams);

        // The overlay forwards taps to this view's performClick, so the listener set in
        // setModelContent fires no matter which child was tapped.
        contentView.findViewById(R.id.match_viewer_widget_clickable_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });

        imageView.setBackgroundColor(themeColor.background.base);

        // バナー画像を読み込み
        EventFileLoader loader = new EventFileLoader();
        if (model.widgetEntity.banner_image != null) {
            loader.loadServiceImage(model.widgetEntity.banner_image.file, imageView);
        } else {
            imageView.setImageResource(R.drawable.place_holder_empty);
        }

        // ScoreWebViewを初期化
        initScoreWebView();

        // Must run before displayUpdate; otherwise the first pass sees baseEntity as null and
        // shows only the banner.
        initLocation();

        displayUpdate();

        // 更新タイマーを開始
        startUpdateTimer();
    }

    /**
     * Returns true only on the first call, so that displayUpdate pass only initializes and the
     * player is shown on a later pass, such as the next timer tick.
     */
    private boolean initPlayer() {
        if (playerInitialized) {
            return false;
        }
        // The flag is set before initStreamView because its hideBanner or showBanner call
        // re-enters displayUpdate; without it the nested pass would initialize a second time.
        playerInitialized = true;

        initStreamView();
        return true;
    }

    private void initStreamView() {
        streamWebView.setVisibility(View.GONE);

        videoUrl = model.widgetEntity.video.line4;
        if (videoUrl != null && !videoUrl.isEmpty()) {
            // プレイヤーを初期化
            hideBanner();
            playerManager = new MatchViewerPlayerManager(getContext().getApplicationContext());
            String mediaUri = videoUrl;
            // addPlayer returns the index that open and setPlayerView use; on error the listener
            // shows the banner, which makes displayUpdate suspend the player.
            int position = playerManager.addPlayer(mediaUri, new MatchViewerPlayer.PlayerEventListener() {
                @Override
                public void onError(MatchViewerPlayer player) {
                    showBanner();
                }
            });
            playerManager.open(position);
            playerManager.setPlayerView(position, playerView);
        } else {
            showBanner();
        }
    }

    private void initStreamWebView() {
        // Shows the banner until the web player reports onLoaded; when is5gEnable is false it
        // returns early and the banner stays.
        playerView.setVisibility(View.GONE);
        showBanner();

        if (!model.widgetEntity.video.is5gEnable()) {
            return;
        }

        streamWebView.setPlayerUrl(model.widgetEntity.player_url);
        streamWebView.setVideo(model.widgetEntity.video.line5, model.widgetEntity.video.sora.signaling_url,
                model.widgetEntity.video.sora.signaling_key, model.widgetEntity.video.sora.channel_id);
        streamWebView.setOnEventListener(new MatchViewerPlayerWebView.onEventListener() {
            @Override
            public void onLoaded() {
                hideBanner();
            }

            @Override
            public void onError() {
                showBanner();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initScoreWebView() {
        // WebViewをセットアップ
        scoreWebView.getSettings().setJavaScriptEnabled(true);
        scoreWebView.getSettings().setAppCacheEnabled(false);
        // No caching, so each load and reload fetches a fresh scoreboard.
        scoreWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        scoreWebView.setWebChromeClient(new WebChromeClient());
        scoreWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset for each load, so an error from an earlier load does not hide a later
                // successful page.
                scorePageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the score area after a failed main-frame load; displayUpdate retries the
                // load on its next pass.
                if (scorePageLoadError) {
                    scoreBaseLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; errors on images or scripts leave the flag
                // unchanged.
                if (request.isForMainFrame()) {
                    scorePageLoadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overrides funnel into the Uri overload, so the request-based and the
                // string-based callbacks behave the same.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrlLoading(webView,  Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView webView, Uri uri) {
                if (NATIVE_SCHEME.equals(uri.getScheme())) {
                    // ネイティブコール
                    nativeCall(uri);
                    return true;
                }
                // Links on the same host as scoreUri load in place; links to any other host return
                // true and the WebView does not load them.
                return !scoreUri.getHost().equals(uri.getHost());
            }
        });

        // Hidden until the page reports success through nativeCall.
        scoreBaseLayout.setVisibility(View.GONE);
        String scoreboardUrl = model.widgetEntity.scoreboard_url;
        if (scoreboardUrl != null && !scoreboardUrl.isEmpty()) {
            try {
                // Any exception while building or loading the URL is swallowed, leaving scoreUri
                // unset and the score area hidden.
                scoreUri = Uri.parse(URLBuilder.getServiceUrl(scoreboardUrl));
                scoreWebView.loadUrl(scoreUri.toString());
            } catch (Exception e) { }
        }
    }

    private void initLocation() {
        MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
        // Settings looked up by content id; a null result keeps displayUpdate in its banner
        // branch.
        baseEntity = matchViewerWorker.getBaseByContentId(model.contentId);

        // Location gating applies only when location is enabled and covers streaming; otherwise
        // locationInfo stays null and displayUpdate ignores location.
        if (baseEntity != null && baseEntity.location_enable && baseEntity.location_contents.streaming) {
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(
                    new MatchViewerLocationManager.OnLocationCheckListener() {
                        @Override
                        public void onEnter() {
                            // Refreshes only while resumed; a change made while paused is picked
                            // up by the displayUpdate in onResume.
                            if (isResumed) {
                                displayUpdate();
                            }
                        }

                        @Override
                        public void onExit() {
                            if (isResumed) {
                                displayUpdate();
                            }
                        }
                    }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);
            // Registered with the shared singleton and removed again in onDestroy.
            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        }
    }

    public void onResume() {
        isResumed = true;
        displayUpdate();
        // 更新タイマーを開始
        startUpdateTimer();
    }

    public void onPause() {
        isResumed = false;
        // With isResumed false, this pass pauses the score WebView, stops the stream and suspends
        // the player.
        displayUpdate();
        // 更新タイマーを停止
        stopUpdateTimer();
    }

    public void onHiddenChanged(boolean hidden) {
        // Hiding takes the same banner branch as pausing, but the timer keeps running and update
        // still refreshes the display each tick.
        isHidden = hidden;
        displayUpdate();
    }

    public void onDestroy() {
        if (playerManager != null) {
            playerManager.destroy();
        }
        if (streamWebView != null) {
            streamWebView.destroy();
        }
        if (scoreWebView != null) {
            scoreWebView.destroy();
        }
        // 場所チェック情報を削除
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
    }

    private void showBanner() {
        bannerVisibility = true;
        displayUpdate();
    }

    private void hideBanner() {
        bannerVisibility = false;
        displayUpdate();
    }

    private void displayUpdate() {
        // The score WebView is paused whenever the widget is hidden or not resumed, and resumed
        // otherwise.
        if (isHidden || !isResumed) {
            if (scoreWebView != null) {
                scoreWebView.onPause();
            }
        } else {
            if (scoreWebView != null) {
                scoreWebView.onResume();
            }
        }

        Context context = getContext();
        boolean networkConnected = context != null && NetUtils.isConnected(context);

        // With no network the score area is hidden; when the network returns after a failed load,
        // the page is reloaded, and a success callback from it shows the area again.
        if (!networkConnected) {
            scoreBaseLayout.setVisibility(View.GONE);
        } else if (scorePageLoadError) {
            scoreWebView.loadUrl(scoreUri.toString());
        } else {
            scoreBaseLayout.setVisibility(scoreVisibility);
        }

        // Any of these conditions selects banner mode; && binds tighter than ||, so the location
        // test is true only when a check is registered and the device is outside the area.
        if (baseEntity == null
                || bannerVisibility
                || isHidden
                || !isResumed
                || locationInfo != null && !locationInfo.isEnter
                || !model.widgetEntity.video.isPublic()
                || !networkConnected) {
            // The stream is stopped and the player only suspended, not destroyed, so a later pass
            // can resume them.
            streamWebView.setVisibility(View.GONE);
            streamWebView.stopLiveStreaming();
            playerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (playerManager != null) {
                playerManager.suspend();
            }
            return;
        }

        imageView.setVisibility(View.GONE);

        // 初回時はプレイヤー初期化のみで終わる
        if (initPlayer()) {
            return;
        }

        playerView.setVisibility(View.VISIBLE);

        // 未初期化の場合は何もしない
        if (playerManager != null) {
            playerManager.resume();
        }
    }

    private void update() {
        // A tick posted just before stopUpdateTimer can still run after a pause, so it is ignored
        // unless resumed.
        if (isResumed) {
            displayUpdate();
        }
    }

    private void startUpdateTimer() {
        stopUpdateTimer();
        timer = new Timer();
        // Runs now and then every UPDATE_TIMER ms on the Timer's background thread; posting to
        // handler moves update to the handler's thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        update();
                    }
                });
            }
        }, 0, UPDATE_TIMER);
    }

    private void stopUpdateTimer() {
        if (timer != null) {
            // Cancelling stops future ticks, but a Runnable already posted may still run; update
            // guards that case.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * ネイティブコールを処理
     *
     * @param uri URI
     */
    private void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return;
        }
        switch (host) {
            case "success":
                // スコア読み込み終了
                scoreVisibility = View.VISIBLE;
                scoreBaseLayout.setVisibility(scoreVisibility);
                break;
            case "error":
                // スコア読み込み失敗
                scoreVisibility = View.GONE;
                scoreBaseLayout.setVisibility(scoreVisibility);
                break;
            case "scoreboard":
                // スコアボードタップ
                if ("playing".equals(uri.getQueryParameter("status"))) {
                    // 視聴中の場合はクリック処理を実行
                    performClick();
                } else {
                    // 視聴中ではない場合は詳細ページに遷移
                    String detailUrl = uri.getQueryParameter("url");
                    // Without a url parameter the tap is ignored.
                    if (detailUrl == null) {
                        return;
                    }
                    // The trailing true and SHOW_TYPE_MODAL are passed unchanged to the page info and link
                    // handler.
                    widgetOnClickLink(new MatchViewerPageInfo(model.contentId, detailUrl, true), ViewInfo.SHOW_TYPE_MODAL);
                }
                break;
        }
    }
}
