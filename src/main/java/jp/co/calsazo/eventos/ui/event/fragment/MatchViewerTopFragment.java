/*
 * Drives a match-viewer screen that puts a live stream area above a tabbed pager of replay,
 * progress, statistics and chant pages, and swaps in a banner image whenever the stream may not be
 * shown. onCreateView loads the base and widget records for contentId and calls check5G(true),
 * which may ask once for the phone-state permission and refresh a 5G flag. Only then does setUpUI
 * load the video list, register an optional location zone and build the tabs 300 ms later. While
 * resumed, a 15-second Timer posts update() to the handler, which re-evaluates
 * updateStreamDisplay, refreshes the stream child on each tick and refreshes the replay child on
 * every fourth tick. Child fragments are captured as they attach and wired back, so fullscreen
 * requests, replay badges and location checks flow through this class, while initDelay and
 * isInitializedStreamView decide when the stream fragment is first added.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.EVNetwork5G;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.CircleView;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.pager.MatchViewerTopPagerAdapter;

public class MatchViewerTopFragment extends ContentsBaseFragment implements BaseActivity.BackKeyListener {

    private static final String TAG = MatchViewerTopFragment.class.getSimpleName();

    /**
     * 更新タイマー(Stream画面向け)
     */
    private static final int UPDATE_TIMER = 15000; // 15秒

    /**
     * リプレイ画面更新間隔(Stream画面での更新回数)
     */
    private static final int REPLAY_UPDATE_COUNT = 4;

    /**
     * onResume 時に 5G 判定を行うか
     * - false の場合は一度だけ判定をスキップし、true に戻す
     */
    public static boolean NEED_CHECK_5G = true;

    // ****************************************
    // Member Views
    // ****************************************
    @Nullable private ConstraintLayout constraintLayout;
    /**
     * Assigned only when initTab runs after the 300 ms delay in setUpUI; setBadgeVisibility reads
     * its current item to skip badges on the open tab.
     */
    private ViewPager viewPager;
    /**
     * Its click behaviour and resting visibility depend on defaultBackButtonVisibility, and
     * setFullscreen forces it visible while fullscreen.
     */
    private ImageButton backButton;
    /**
     * Shown by updateStreamDisplay whenever the stream cannot be shown, and hidden while the
     * stream area is live or tab setup is still pending.
     */
    private ImageView bannerImageView;
    /**
     * Visible only on the path of updateStreamDisplay that actually presents the stream.
     */
    private View subStreamArea;
    /**
     * Made visible only on the first landscape fullscreen, per a stored preference, and dismissed
     * by a tap, the back key or leaving landscape.
     */
    private ImageView tutorialView;
    /**
     * Root of the inflated content layout; initTab and initStreamView look up the pager, tabs and
     * stream layout inside it.
     */
    @NonNull private View contentView;

    // debug flag
    @NonNull private LinearLayout containerDebug5G;
    @NonNull private TextView tv5GDebugFlag;
    @NonNull private TextView tv5GNetwork;
    /**
     * Written by the location callback with the coordinates of each zone check.
     */
    @NonNull private TextView tvGpsDebugFlag;
    @NonNull private TextView tvTimeDebugFlag;

    // ****************************************
    // Field
    // ****************************************
    /**
     * 戻るボタンの初期状態
     */
    private int defaultBackButtonVisibility;

    /**
     * リプレイ画面更新カウンタ
     */
    private int replayUpdateCounter = 0;

    /**
     * 各TabのIconに表示するbadge
     */
    private List<View> badgeList = new ArrayList<>();

    // ****************************************
    // Flag
    // ****************************************
    /**
     * ViewのInitが完了しているか
     */
    private boolean isInitializedStreamView = false;

    /**
     * Viewの初期化が遅延しているか
     */
    private boolean initDelay = true;

    /**
     * 更新タイマー
     */
    private Timer timer = null;

    /**
     * Created with the looper of the thread that builds the fragment; Timer ticks and deferred
     * work are posted here so they run on that thread instead of on the Timer's own thread.
     */
    private Handler handler = new Handler();

    /**
     * False until the first onResume, which only sets it, because onCreateView has already run
     * check5G(true); every later resume may run check5G(false).
     */
    private boolean isDataInit = false;

    // ****************************************
    // Data
    // ****************************************
    MatchViewerWorker matchViewerWorker = new MatchViewerWorker();

    /**
     * Null means the stream is never shown, since updateStreamDisplay then always takes its banner
     * branch, and it also means no location zone is registered.
     */
    private MatchViewerBaseEntity baseEntity;

    /**
     * Matchのplay video list
     */
    private List<MatchViewerStreamingVideosEntity> streamingVideosEntityList;

    /**
     * Non-null only when initLocation registers a zone; both playability checks treat null as
     * inside the zone.
     */
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;

    /**
     * Limits the phone-state permission request to one per fragment instance; later checks without
     * the permission fall back to setUpUI on init, or do nothing on refresh.
     */
    private boolean isPermissionChecked = false;

    // ****************************************
    // Listener
    // ****************************************
    private BaseActivity.BackKeyListener backKeyListener;

    /**
     * Stream 画面
     */
    @Nullable
    private MatchViewerStreamFragment matchViewerStreamFragment;

    /**
     * Stream Web 画面
     */
    @Nullable
    private MatchViewerStreamWebViewFragment matchViewerStreamWebViewFragment;

    /**
     * Replay 画面
     */
    @Nullable
    private MatchViewerReplayFragment matchViewerReplayFragment;

    /**
     * Chant 画面
     */
    @Nullable
    private MatchViewerChantFragment matchViewerChantFragment;

    // ****************************************
    // Constructor
    // ****************************************
    @NonNull
    public static MatchViewerTopFragment newInstance(int contentId) {
        // Packs the id into the arguments bundle, which the framework keeps when it re-creates the
        // fragment.
        MatchViewerTopFragment fragment = new MatchViewerTopFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    // ****************************************
    // Override Method
    // ****************************************
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view holds contentsArea; inflating with it as root attaches the match layout
        // inside, so later findViewById calls on view reach ids from both layouts.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Loaded once per view; a null result keeps the screen on the banner for the whole view
        // lifetime.
        baseEntity = matchViewerWorker.getBaseByContentId(contentId);

        contentView = inflater.inflate(R.layout.content_match_viewer_top, contentsArea);
        contentView.setBackgroundColor(Color.BLACK);

        // Stream画面の上部暗幕
        bannerImageView = view.findViewById(R.id.match_viewer_stream_banner);
        MatchViewerWidgetEntity widgetEntity = matchViewerWorker.getWidgetByContentId(contentId);
        // Falls back to the empty placeholder when there is no widget record or the record carries
        // no banner image.
        if (widgetEntity == null || widgetEntity.banner_image == null) {
            bannerImageView.setImageResource(R.drawable.place_holder_empty);
        } else {
            EventFileLoader fileLoader = new EventFileLoader();
            fileLoader.loadServiceImage(widgetEntity.banner_image.file, bannerImageView);
        }

        subStreamArea = view.findViewById(R.id.match_viewer_sub_dummy);

        // 戻るボタン押下イベント
        backButton = view.findViewById(R.id.match_viewer_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resting visibility tells the two modes apart. When the button stands in for
                // the hidden title bar, a click leaves the screen. Otherwise the button only
                // appears in fullscreen, so a click acts like the back key and lets the stream
                // child step back.
                if (defaultBackButtonVisibility == View.VISIBLE) {
                    goBack();
                } else {
                    onBackKeyPressed();
                }
            }
        });

        // 共通
        TitleBar titleBar = getTitleBar();
        // If the host already hides the title bar, this button stays hidden too; otherwise the
        // title bar is hidden and this button takes its place. That choice is what setFullscreen
        // restores on leaving fullscreen.
        if (titleBar.getVisibility() == View.GONE) {
            backButton.setVisibility(View.GONE);
            defaultBackButtonVisibility = View.GONE;
        } else {
            titleBar.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            defaultBackButtonVisibility = View.VISIBLE;
        }

        // チュートリアル画面押下イベント
        tutorialView = view.findViewById(R.id.match_viewer_stream_tutorial);
        // Starts hidden; setFullscreen shows it at most once, and a tap takes the same goBack path
        // as the back button in its default mode.
        tutorialView.setVisibility(View.GONE);
        tutorialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        containerDebug5G = view.findViewById(R.id.container_debug_5g);
        tv5GDebugFlag = view.findViewById(R.id.tv_5g_flag);
        tv5GNetwork = view.findViewById(R.id.tv_5g_network);
        tvGpsDebugFlag = view.findViewById(R.id.tv_gps_info);
        tvTimeDebugFlag = view.findViewById(R.id.tv_5g_limit);
        // View's init UI
        check5G(true);

        return view;
    }

    /**
     * Decides whether a 5G check is needed, which applies only on Android 11 and later when the
     * content has 5G videos. A granted phone-state permission leads to check5GStatus and a missing
     * one is requested once; a denied or already-asked case still calls setUpUI when isInit is
     * true. With isInit false nothing is rebuilt, and the result only refreshes the flag shown by
     * the stream and replay children.
     */
    private void check5G(boolean isInit) {
        Context context = getContext();
        // Without a context, for example when detached, even the initial setUpUI is skipped.
        if (context == null) return;

        // Android 11 以降の5G判定追加
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                matchViewerWorker.exist5GContents(contentId)) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                check5GStatus(isInit);
            } else {
                // Permission request on this session
                if (isPermissionChecked) {
                    // The permission was already asked for in this instance: the init path must
                    // still build the screen, while a refresh simply gives up.
                    if (isInit) {
                        setUpUI();
                    }
                    return;
                }

                // Set before the request, so a call arriving while the dialog is open lands in the
                // branch above instead of asking again.
                isPermissionChecked = true;
                final String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                PermissionRequestManager.getInstance().requestPermissions(getActivity(), permissions,
                        new PermissionRequestManager.OnRequestPermissionsResultListener() {
                            @Override
                            public void onRequestPermissionsResult(@NonNull PermissionRequestManager.PermissionsResult permissionsResult) {
                                if (permissionsResult.isGrantedPermissions(permissions)) {
                                    // 権限があった場合のみ 5G 判定を進める
                                    check5GStatus(isInit);
                                } else {
                                    if (isInit) {
                                        // 初回のみ、拒否されても UI を表示
                                        setUpUI();
                                    }
                                }
                            }
                        });
            }
            // Keeps the shared setUpUI below from running again after the permission or status
            // path has handled it.
            return;
        }

        if (isInit) {
            // 5G 判定不要の場合はそのまま続行
            setUpUI();
        }
    }

    /**
     * Queries the live 5G state only when isTimeExpired() is true; otherwise the previous state
     * stands. status5G becomes true only when the status check and the second network check both
     * succeed, and in that case the current time in milliseconds is stored as the start of 5G use.
     * setUpUI derives its own flag as !isTimeExpired() rather than using status5G.
     */
    private void check5GStatus(boolean isInit) {
        EVNetwork5G mNetwork5G = new EVNetwork5G(getContext());
        if (mNetwork5G.isTimeExpired()) {
            // The callback runs later; on init it is what eventually calls setUpUI, so the screen
            // stays unbuilt until the status arrives.
            mNetwork5G.get5GStatus(is5GStatus -> {
                boolean status5G = false;
                if (is5GStatus && mNetwork5G.isKDDINetwork()) {
                    status5G = true;
                    // Save 5G network time使用開始時刻　起点登録
                    EVPreference.putTimeConnect5G(getActivity(), Calendar.getInstance().getTime().getTime());
                }

                showInfo5GDebug();

                // On refresh only the flag is pushed to the stream and replay children; neither
                // list nor tabs are rebuilt.
                if (isInit) {
                    setUpUI();
                } else {
                    // 画面表示を更新 (Flag only)
                    if (matchViewerStreamFragment != null) {
                        matchViewerStreamFragment.checkFlagLocalRefresh(status5G);
                    }
                    if (matchViewerReplayFragment != null) {
                        matchViewerReplayFragment.checkFlagLocalRefresh(status5G);
                    }
                }
            });
        } else {
            // No query was made: the init path still builds the screen, but a refresh leaves the
            // children's flags as they are.
            showInfo5GDebug();
            if (isInit) {
                setUpUI();
            }
        }
    }

    /**
     * Debug 5G Info
     */
    private void showInfo5GDebug() {
    }

    private void updateDebug5GInfo(Boolean connect5G) {
        tv5GNetwork.setText(String.format("Network 5G: %s", connect5G));
        containerDebug5G.setVisibility(View.VISIBLE);
        tv5GDebugFlag.setText(String.format("Flag 5G : %s", !new EVNetwork5G(getContext()).isTimeExpired()));
        long limit5G = EVPreference.getTimeConnect5G(getContext());
        if (limit5G > 0) {
            tvTimeDebugFlag.setText(String.format("5G Limit: %s",
                    EVDate.timeStampToTimeString(limit5G + 300000L)));
        } else {
            tvTimeDebugFlag.setText(String.format("5G Limit: %s", ""));
        }
    }


    /**
     * Builds the screen after the 5G decision. The video list is filtered by the current 5G flag,
     * location tracking is registered, and updateStreamDisplay runs at once. Because initDelay is
     * still true, that first call shows neither banner nor stream unless the banner conditions
     * already hold. 300 ms later the tabs are built, initDelay is cleared and, if resumed, a
     * second updateStreamDisplay adds the stream fragment.
     */
    private void setUpUI() {
        // 動画リスト取得
        boolean status5G = !new EVNetwork5G(getContext()).isTimeExpired();
        // Fetched only here; until then isStreamingPublic sees null and reports no stream.
        streamingVideosEntityList =
                matchViewerWorker.getStreamingVideosByContentId(contentId, status5G);

        // タブの初期化を遅延させる
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAdded is required because initTab uses getLayoutInflater and the child
                // fragment manager, which need an attached fragment.
                if (isRemoving()) return;
                if (isAdded()) {
                    initTab(contentView, getLayoutInflater());
                    // Cleared only after the tabs exist, so updateStreamDisplay cannot add the
                    // stream fragment before the pager is set up.
                    initDelay = false;

                    if (isResumed()) {
                        // 遅延後に Fragment が表示されている場合のみ再反映
                        updateStreamDisplay();
                    }
                }
            }
        }, 300);

        // 位置情報セットアップ
        initLocation();

        // 画面反映
        updateStreamDisplay();

        showInfo5GDebug();
    }

    /**
     * Keeps a reference to each child as it attaches and wires its callbacks back into this
     * fragment. The stream and web-view children share setFullscreen, and the chant child is only
     * stored for updateChantDisplay.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        if (childFragment instanceof MatchViewerStreamFragment) {
            matchViewerStreamFragment = (MatchViewerStreamFragment) childFragment;
            matchViewerStreamFragment.setOnFullscreenSelectListener(new MatchViewerStreamFragment.OnFullscreenSelectListener() {
                @Override
                public void onFullscreenSelect(boolean isFullscreen, boolean isLandscapeBase) {
                    setFullscreen(isFullscreen, isLandscapeBase);
                }
            });

            matchViewerStreamFragment.setOnUpdateListener(new MatchViewerStreamFragment.OnUpdateListener() {
                @Override
                public boolean isPlayableAtCurrentLocation(MatchViewerStreamingVideosEntity streamingVideosEntity) {
                    // A video is playable when the screen-wide location check passes, when the
                    // video has no location restriction, when no zone is registered, or when the
                    // device is inside the zone. For example, a restricted video with a registered
                    // zone reporting outside fails every term and returns false.
                    return MatchViewerTopFragment.this.isPlayableAtCurrentLocation() || !streamingVideosEntity.location_restrictions
                            || locationInfo == null || locationInfo.isEnter;
                }
            });
        }

        if (childFragment instanceof MatchViewerStreamWebViewFragment) {
            matchViewerStreamWebViewFragment = (MatchViewerStreamWebViewFragment) childFragment;
            matchViewerStreamWebViewFragment.setOnScreenSelectListener(new MatchViewerStreamWebViewFragment.OnScreenSelectListener() {
                @Override
                public void onFullscreenSelect(boolean isFullscreen, boolean isLandscapeBase) {
                    setFullscreen(isFullscreen, isLandscapeBase);
                }
            });
        }

        if (childFragment instanceof MatchViewerReplayFragment) {
            matchViewerReplayFragment = (MatchViewerReplayFragment) childFragment;
            matchViewerReplayFragment.setOnUpdateListener(new MatchViewerReplayFragment.OnUpdateListener() {
                @Override
                public void onUpdated() {
                    // リプレイ動画更新完了で該当TabにBadgeを表示
                    setBadgeVisibility(View.VISIBLE, MatchViewerTopPagerAdapter.MATCH_VIEWER_REPLAY_PAGE);

                    // Each replay refresh also reruns the 5G check in refresh mode, so a newly
                    // acquired or expired 5G state reaches the stream and replay children.
                    check5G(false);
                }
            });
        }

        if (childFragment instanceof MatchViewerChantFragment) {
            matchViewerChantFragment = (MatchViewerChantFragment) childFragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        DebugLog.d("onResume", "MatchViewer");

        // The first resume follows onCreateView, which already checked 5G, so only later resumes
        // recheck. Clearing the static NEED_CHECK_5G skips exactly one recheck, and it is set back
        // to true here.
        if (isDataInit) {
            if (!NEED_CHECK_5G) {
                NEED_CHECK_5G = true;
            } else {
                check5G(false);
            }

        } else {
            isDataInit = true;
        }

        // Restarting the timer fires update() immediately, then every 15 s.
        startUpdateTimer();
        updateStreamDisplay();
        updateChantDisplay();

        // Posted, so registration happens after the current resume pass; backKeyListener is this
        // fragment only while fullscreen.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBackkeyListener();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels future ticks and resets the replay counter, so the next resume begins a fresh
        // count before the replay child refreshes.
        stopUpdateTimer();
        updateStreamDisplay();
        updateChantDisplay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-evaluates stream and chant when this fragment is shown or hidden through a
        // transaction, since that does not pass through onPause or onResume.
        updateStreamDisplay();
        updateChantDisplay();
    }

    /**
     * Switches the stream container between fullscreen and its normal slot, and the activity
     * between landscape immersive and portrait. The constraint change, tab bar, back-key routing
     * and back button follow isFullscreen, while orientation, system UI flags and the tutorial
     * follow isLandscapeBase, so the two can differ. Tab bar, orientation and system UI belong to
     * the activity, which is why onDestroyView calls this with false, false.
     */
    private void setFullscreen(boolean isFullscreen, boolean isLandscapeBase) {
        // constraintLayout is set only in initStreamView, so before the stream is first
        // initialized this does nothing, including the reset in onDestroyView.
        if (constraintLayout == null) return;

        Context context = getContext();
        if (!(context instanceof Activity)) return;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        if (isFullscreen) {
            // Pinning the container's bottom to the parent lets it cover the pager; the other
            // branch pins it back to the bottom of match_viewer_stream_layout_dummy.
            constraintSet.connect(R.id.match_viewer_stream_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            if (context instanceof EventRootActivity) {
                // TabBar非表示
                EventRootActivity.tabbarView.setVisibility(View.GONE);
            }

            // While fullscreen this fragment handles the back key, and onBackKeyPressed lets the
            // stream child step back.
            backKeyListener = this;
            setBackkeyListener();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    backButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            constraintSet.connect(R.id.match_viewer_stream_container, ConstraintSet.BOTTOM, R.id.match_viewer_stream_layout_dummy, ConstraintSet.BOTTOM);

            if (context instanceof EventRootActivity) {
                EventRootActivity.tabbarView.setVisibility(View.VISIBLE);
            }

            backKeyListener = null;
            setBackkeyListener();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    backButton.setVisibility(defaultBackButtonVisibility);
                }
            });
        }
        constraintSet.applyTo(constraintLayout);

        Activity activity = (Activity) context;
        View decorView = activity.getWindow().getDecorView();
        if (isLandscapeBase) {
            // チュートリアル初動のみ
            if (EVPreference.isMatchViewerTutorialVisible(context)) {
                EVPreference.putMatchViewerTutorialVisible(getContext(), false);
                tutorialView.setVisibility(View.VISIBLE);
            }

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // Hides the status bar and lays the content out behind it; sticky immersive lets the
            // bars reappear briefly on a swipe and then hide again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // 全画面状態から元に戻したタイミングで非表示にする
            tutorialView.setVisibility(View.GONE);

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Zero clears every flag set in the landscape branch.
            decorView.setSystemUiVisibility(0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        DebugLog.d("onDestroyView", "MatchTop");
        // Unregisters the zone added by initLocation, using the same reference.
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        // Restores orientation, system UI and the tab bar on the activity, which outlives this
        // view.
        setFullscreen(false, false);
        // Lets a re-created view add or re-find the stream fragment.
        isInitializedStreamView = false;
        super.onDestroyView();
    }

    @Override
    protected int getModuleId() {
        return 51;
    }

    // ****************************************
    // Private Method
    // ****************************************
    private void initLocation() {
        // A zone is registered only when location checks are enabled and apply to streaming;
        // otherwise locationInfo stays null and every video counts as playable.
        if (baseEntity != null && baseEntity.location_enable &&
                baseEntity.location_contents.streaming) {
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {
                @Override
                public void onEnter() {
                    // Callbacks that arrive while not resumed are ignored; onResume runs
                    // updateStreamDisplay anyway.
                    if (isResumed()) {
                        if (matchViewerStreamFragment != null) {
                            matchViewerStreamFragment.update();
                        }
                        updateStreamDisplay();
                    }
                }

                @Override
                public void onExit() {
                    if (isResumed()) {
                        if (matchViewerStreamFragment != null) {
                            matchViewerStreamFragment.update();
                        }
                        updateStreamDisplay();
                    }
                }

                @Override
                public void onDisplayLatLong(boolean isEnter, Location location) {
                    if (isEnter) {
                        // Coordinates are written with three decimals, so a latitude of 12.34567
                        // appears as 12.346.
                        tvGpsDebugFlag.setText("GPS : enter (lat: " + String.format("%.3f", location.getLatitude()) + " long: " + String.format("%.3f", location.getLongitude()) + ")");
                    } else {
                        tvGpsDebugFlag.setText("GPS : leave (lat: " + String.format("%.3f", location.getLatitude()) + " long: " + String.format("%.3f", location.getLongitude()) + ")");
                    }
                }


                @Override
                public void onSendSlackBot(boolean isEnter, Location location) {
                    sendMessageToSlack(locationInfo, location);
                }
            }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);
            // Registered with the shared manager and removed in onDestroyView; each setUpUI call
            // creates a new instance.
            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        }
    }

    /**
     * This runs at most once per view lifetime. onDestroyView clears the flag so a recreated view
     * adds the stream fragment again, unless the child manager still holds one.
     */
    private boolean initStreamView(View view) {
        if (isInitializedStreamView) return false;

        isInitializedStreamView = true;

        // Captured before the child check, so setFullscreen can work even when the stream fragment
        // already exists.
        constraintLayout = view.findViewById(R.id.match_viewer_base_layout);

        // After a restore the child manager re-creates its fragments, so adding another here would
        // stack a second stream fragment in the container.
        if (getChildFragmentManager().findFragmentById(R.id.match_viewer_stream_container) != null) {
            return false;
        }

        // Streamタブ画面表示
        MatchViewerStreamFragment fragment = MatchViewerStreamFragment.newInstance(contentId);
        getChildFragmentManager().beginTransaction()
                .add(R.id.match_viewer_stream_container, fragment)
                .commit();

        // True tells updateStreamDisplay that a fresh fragment was just added, so it skips the
        // show step.
        return true;
    }

    private void initTab(View view, @NonNull LayoutInflater inflater) {

        // Built with the child fragment manager, so the pages become children and reach this class
        // through onAttachFragment.
        MatchViewerTopPagerAdapter pagerAdapter = new MatchViewerTopPagerAdapter(getContext(), getChildFragmentManager(), contentId);

        viewPager = view.findViewById(R.id.view_pager);
        // Keeps every page alive: with n pages the limit is n - 1, so the replay and chant
        // children stay attached for timed refreshes and badges.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // The indicator is removed; selection is shown only through icon tint and text color.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setBackgroundColor(themeColor.tab.base);
        tabLayout.setupWithViewPager(viewPager, true);

        // Order matters: ColorStateList picks the first matching state set, and the empty set
        // matches anything, so selected tabs get subColor and all others get the text color.
        int[][] states = {
                new int[]{android.R.attr.state_selected},
                new int[]{},
        };
        int[] colors = {
                themeColor.tab.subColor,
                themeColor.tab.text,
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = inflater.inflate(R.layout.view_match_viewer_tab, null);
            tab.setCustomView(tabView);
            TextView tabName = tabView.findViewById(android.R.id.text1);
            tabName.setTextColor(colorStateList);
            View tabSeparator = tabView.findViewById(R.id.match_viewer_tab_separator);
            tabSeparator.setBackgroundColor(themeColor.tab.text);
            CircleView badge = tabView.findViewById(R.id.match_viewer_badge);
            badge.setColor(Color.RED);
            // Badges are added in tab order, so the badgeList index equals the tab position, which
            // setBadgeVisibility relies on.
            badgeList.add(badge);

            switch (i) {
                // The replay tab starts with the selected tint and no separator; the other tabs
                // start with the normal tint and a visible separator, and every badge starts
                // invisible.
                case MatchViewerTopPagerAdapter.MATCH_VIEWER_REPLAY_PAGE:
                    tab.setIcon(R.drawable.icon_live);
                    tab.getIcon().setColorFilter(themeColor.tab.subColor, PorterDuff.Mode.SRC_IN);
                    tabSeparator.setVisibility(View.INVISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
                case MatchViewerTopPagerAdapter.MATCH_VIEWER_PROGRESS_PAGE:
                    tab.setIcon(R.drawable.icon_progress);
                    tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
                    tabSeparator.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
                case MatchViewerTopPagerAdapter.MATCH_VIEWER_STATISTICS_PAGE:
                    tab.setIcon(R.drawable.icon_stats);
                    tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
                    tabSeparator.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
                case MatchViewerTopPagerAdapter.MATCH_VIEWER_CHANT_PAGE:
                    tab.setIcon(R.drawable.icon_chant);
                    tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
                    tabSeparator.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        // Selecting or reselecting a tab tints its icon and clears its badge; leaving a tab
        // restores the normal tint.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(themeColor.tab.subColor, PorterDuff.Mode.SRC_IN);

                // 選択されたタブのBadgeは消す
                setBadgeVisibility(View.GONE, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(themeColor.tab.subColor, PorterDuff.Mode.SRC_IN);

                setBadgeVisibility(View.GONE, tab.getPosition());
            }
        });
    }

    /**
     * Shows or hides the badge of one tab. A show request for the tab being viewed is dropped, and
     * an index without a badge is ignored. For example, a replay refresh while the statistics page
     * is open shows the replay badge, and selecting the replay tab clears it.
     */
    private void setBadgeVisibility(int visibility, int index) {
        // 選択中のタブでオン時はスキップ
        if (visibility == View.VISIBLE && viewPager.getCurrentItem() == index) return;

        if (index < badgeList.size()) {
            badgeList.get(index).setVisibility(visibility);
        }
    }

    /**
     * BackKeyListener登録
     */
    private void setBackkeyListener() {
        // Hands backKeyListener to the base class; it is this fragment while fullscreen and null
        // otherwise.
        setBackkeyListener(backKeyListener);
    }

    @Override
    public void onBackKeyPressed() {
        // Checks in order: the tutorial overlay first, then the stream child, then the web-view
        // child; only the first that applies handles the key.
        if (tutorialView.getVisibility() == View.VISIBLE) {
            tutorialView.setVisibility(View.GONE);
        } else if (matchViewerStreamFragment != null) {
            matchViewerStreamFragment.back();
        } else if (matchViewerStreamWebViewFragment != null) {
            matchViewerStreamWebViewFragment.back();
        }
    }

    /**
     * Stream Fragment 停止・看板表示が必要か判定し、対応する
     */
    private void updateStreamDisplay() {
        // Any failing condition shows the banner: no base record, not resumed, hidden, no public
        // playable video, or no network. For example, losing the network mid-stream switches to
        // the banner on the next tick, and the first tick after reconnecting shows the stream
        // again.
        if (baseEntity == null || !isResumed() || isRootFragmentHidden() || !isStreamingPublic() ||
                !NetUtils.isConnected(getActivity())) {
            bannerImageView.setVisibility(View.VISIBLE);
            subStreamArea.setVisibility(View.GONE);

            keepScreen(false);

            // Each visible child is stepped back until back() returns false and then hidden, so it
            // is hidden only from its base state.
            if (matchViewerStreamFragment != null && !matchViewerStreamFragment.isHidden()) {
                // 戻れなくなるまで戻してから非表示にする
                while (matchViewerStreamFragment.back()) ;
                getChildFragmentManager().beginTransaction().hide(matchViewerStreamFragment).commit();
            }
            if (matchViewerStreamWebViewFragment != null && !matchViewerStreamWebViewFragment.isHidden()) {
                // 戻れなくなるまで戻してから非表示にする
                while (matchViewerStreamWebViewFragment.back()) ;
                getChildFragmentManager().beginTransaction().hide(matchViewerStreamWebViewFragment).commit();
            }
            return;
        }

        // 初期化の遅延中は表示しない
        if (initDelay) {
            // While the tabs are pending, both the banner and the stream area stay hidden.
            bannerImageView.setVisibility(View.GONE);
            subStreamArea.setVisibility(View.GONE);

            return;
        }

        bannerImageView.setVisibility(View.GONE);
        subStreamArea.setVisibility(View.VISIBLE);

        keepScreen(true);
        // The first call adds the stream fragment and returns; later calls only re-show children
        // that the banner branch hid.
        if (initStreamView(contentView)) {
            // 初回のみ
            return;
        }

        if (matchViewerStreamFragment != null && matchViewerStreamFragment.isHidden()) {
            getChildFragmentManager().beginTransaction()
                    .show(matchViewerStreamFragment)
                    .commit();
        }
        if (matchViewerStreamWebViewFragment != null && matchViewerStreamWebViewFragment.isHidden()) {
            getChildFragmentManager().beginTransaction()
                    .show(matchViewerStreamWebViewFragment)
                    .commit();
        }
    }

    /**
     * Chant Fragment 停止・表示が必要か判定し、対応する
     */
    private void updateChantDisplay() {
        // The chant child is stopped whenever this screen is not resumed or is hidden, and
        // restarted otherwise.
        if (matchViewerChantFragment != null) {
            if (!isResumed() || isRootFragmentHidden()) {
                matchViewerChantFragment.stop();
            } else {
                matchViewerChantFragment.restart();
            }
        }
    }

    /**
     * Streamingを行っているか
     * 位置情報の要件を満たしているかチェック
     */
    private boolean isStreamingPublic() {
        // Returns true at the first public video that is not blocked by location. With a
        // restricted public video and an unrestricted public video while outside the zone, the
        // first is skipped and the second gives true; with only the restricted one, it gives false
        // and the banner shows.
        if (streamingVideosEntityList == null) return false;

        for (MatchViewerStreamingVideosEntity streamingVideosEntity : streamingVideosEntityList) {
            // 放送中なら true
            if (streamingVideosEntity.isPublic()) {
                // 位置情報制限があり、範囲外の場合は除外
                if (!isPlayableAtCurrentLocation() && streamingVideosEntity.location_restrictions) {
                    if (locationInfo != null && !locationInfo.isEnter) continue;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * 定期更新処理
     */
    private void update() {
        // Ticks already queued on the handler can arrive after pausing, so this guard drops them.
        if (!isResumed()) return;

        updateStreamDisplay();
        if (matchViewerStreamFragment != null) {
            matchViewerStreamFragment.update();
        }

        // The immediate first tick counts as one, so the replay child refreshes on the fourth
        // tick, 45 s after resume, and then every 60 s.
        replayUpdateCounter++;
        if (replayUpdateCounter >= REPLAY_UPDATE_COUNT) {
            replayUpdateCounter = 0;

            if (matchViewerReplayFragment != null) {
                matchViewerReplayFragment.update();
            }
        }
    }

    private void startUpdateTimer() {
        // Cancelling first keeps two timers from running after repeated resumes.
        stopUpdateTimer();

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the work is posted to the
                // handler before any view is touched.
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
            timer.cancel();
            timer = null;
        }

        replayUpdateCounter = 0;
    }

    /**
     * 位置情報で再生可能か
     */
    private boolean isPlayableAtCurrentLocation() {
        // False only when location checks are enabled for streaming and a registered zone reports
        // outside; a missing base record or zone counts as playable.
        return !(baseEntity != null && baseEntity.location_enable &&
                baseEntity.location_contents.streaming && (locationInfo != null && !locationInfo.isEnter));
    }

    private void sendMessageToSlack(MatchViewerLocationManager.MatchViewerLocationInfo locationInfo, Location
            location) {
    }
}
