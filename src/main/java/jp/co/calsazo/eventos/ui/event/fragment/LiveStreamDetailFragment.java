/*
 * Shows the detail screen of one live stream. It looks up contents data by the stream id from the
 * arguments, inflates the layout into contentsArea, adds video, description and comment child
 * fragments, and subscribes to a LiveStreamFireBaseDB. Each stream change from that listener is
 * parked in liveStreamEntity and applied by updateStream only while the fragment is resumed and
 * not hidden; otherwise it waits for onResume or onHiddenChanged. The stream status then drives
 * the status view, the viewer count, the comment panel, and whether the video or a message overlay
 * shows. Fullscreen, the comment panel and the soft keyboard all rewrite baseLayout's constraints
 * through ConstraintSet.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.text.NumberFormat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamFireBaseDB;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamStatusView;

/**
 * リストTOP - ライブ(詳細)
 */
public class LiveStreamDetailFragment extends ContentsBaseFragment implements BaseActivity.BackKeyListener {
    /**
     * Argument key for the stream id read back in onCreate; newInstance stores the content id
     * under a separate literal key.
     */
    public static final String ARGS_KEY_LIVE_STREAM_ID = "live_stream_id";

    private static final String TAG = LiveStreamDetailFragment.class.getSimpleName();

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int liveStreamId;
    /**
     * Null when no contents match liveStreamId, in which case onCreateView builds no layout and
     * every view field below stays null.
     */
    private LiveStreamContentsEntity contentsEntity;
    private LiveStreamFireBaseDB fireBaseDB;
    /**
     * Latest stream snapshot not yet applied: the Firebase listener sets it and updateStream
     * clears it, so only the newest change is kept while the screen is hidden.
     */
    private LiveStreamEntity liveStreamEntity;

    private KeyboardUtil keyboardUtil = new KeyboardUtil();

    /**
     * True while the comment container is anchored below the info view; toggled by the comment
     * button and set on each stream update.
     */
    private boolean commentVisible = false;
    /**
     * Mirrors the fullscreen state last applied; setFullScreen compares against it and skips calls
     * that change nothing.
     */
    private boolean fullscreen = false;
    /**
     * Becomes true after the first stream update; from then on, comment changes animate and the
     * panel no longer opens automatically for a live stream.
     */
    private boolean initializedStream = false;

    // Layout
    private ConstraintLayout infoView;

    private ConstraintLayout baseLayout;
    private FrameLayout videoContainer;
    private FrameLayout commentContainer;
    private FrameLayout detailContainer;
    private FrameLayout messageLayout;
    private TextView messageTextView;
    private ImageView messageImageView;
    private View messageCover;

    // Info
    private LiveStreamStatusView statusView;
    private ImageView commentButton;
    private ImageView countImageView;
    private TextView countTextView;

    /**
     * Captured at the end of initView and restored when leaving fullscreen, which hides the title
     * bar.
     */
    private int defaultTitleBarVisibility;

    // Fragment
    private LiveStreamCommentFragment commentFragment;
    /**
     * Set only in onAttachFragment, so it stays null until the child transaction from initVideo
     * has run.
     */
    private LiveStreamVideoFragment videoFragment;

    /**
     * 生成処理
     *
     * @param contentId  コンテンツID
     * @param liveStreamId ライブ配信ID
     * @return LiveStreamDetailFragment
     */
    public static LiveStreamDetailFragment newInstance(int contentId, int liveStreamId) {
        LiveStreamDetailFragment fragment = new LiveStreamDetailFragment();
        Bundle args = new Bundle();
        // Reads of the content id are not in this class; only the stream id key is read back in
        // onCreate.
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_LIVE_STREAM_ID, liveStreamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent.
            liveStreamId = args.getInt(ARGS_KEY_LIVE_STREAM_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class builds the root view; the stream layout is inflated into its contentsArea
        // below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 配信データ取得
        LiveStreamWorker streamWorker = new LiveStreamWorker();
        // The contents lookup runs synchronously on the calling thread.
        contentsEntity = streamWorker.getContentsByLiveStreamId(liveStreamId);
        // With no contents the base view is returned bare; onDestroyView's null checks on
        // detailContainer and fireBaseDB cover this case.
        if (contentsEntity == null) {
            // 存在しない場合なにもせずに終了
            return view;
        }

        // レイアウトの生成
        View contentView = inflater.inflate(R.layout.content_live_stream, contentsArea);
        // Views are bound before the Firebase listener is created, because that listener writes
        // into detailContainer and the other views.
        initView(contentView);
        initFireBaseDB();

        // Resets both flags each time the view is rebuilt, since the fragment instance can outlive
        // its view.
        commentVisible = false;
        fullscreen = false;

        // Keeps the comment container's height equal to the description container's height;
        // removed again in onDestroyView.
        detailContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared with the view; initComment or onAttachFragment assigns it again when the view is
        // rebuilt.
        commentFragment = null;
        if (detailContainer != null) {
            detailContainer.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // Stops the Firebase subscription together with the view, since its listener touches
        // views.
        destroyFireBaseDB();
        super.onDestroyView();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Called for each child fragment attached, including the ones added by initVideo and
        // initComment, so their references are captured here.
        if (fragment instanceof LiveStreamCommentFragment) {
            commentFragment = (LiveStreamCommentFragment) fragment;
        } else if (fragment instanceof LiveStreamVideoFragment) {
            videoFragment = (LiveStreamVideoFragment) fragment;
            // The video fragment's fullscreen button drives this fragment's layout, orientation
            // and bars through toggleFullScreen.
            videoFragment.setOnFullscreenClickListener(new LiveStreamVideoFragment.OnFullscreenClickListener() {
                @Override
                public void onFullscreenClick() {
                    LiveStreamDetailFragment.this.toggleFullScreen();
                }
            });
        }
    }

    private void initView(@NonNull View view) {

        // タイトル
        if (StringUtil.nullOrEmpty(contentsEntity.title)) {
            // コンテンツに設定されたタイトルを表示
            attachEventContentInfoTitle(contentId);
        } else {
            // こちらのタイトルを表示
            getTitleBar().setTitle(contentsEntity.title);
        }

        // レイアウト
        baseLayout = view.findViewById(R.id.live_stream_base_layout);
        infoView = view.findViewById(R.id.live_stream_info_view);
        // themeColor comes from the base fragment.
        infoView.setBackgroundColor(themeColor.background.base);

        // ステータス
        statusView = view.findViewById(R.id.live_stream_status_view);
        statusView.setVisibility(View.GONE);

        // 人数
        countImageView = view.findViewById(R.id.live_stream_count_icon);
        // The icon and text use the background text color at 70% alpha, the same neutral look
        // updateCount restores for non-live statuses.
        countImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
        // INVISIBLE keeps the count's space in the layout when viewer counts are off, unlike the
        // comment button, which uses GONE.
        countImageView.setVisibility(contentsEntity.is_viewers ? View.VISIBLE : View.INVISIBLE);
        countTextView = view.findViewById(R.id.live_stream_count_text_view);
        countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        countTextView.setVisibility(contentsEntity.is_viewers ? View.VISIBLE : View.INVISIBLE);

        // コメント開閉ボタン
        commentButton = view.findViewById(R.id.live_stream_comment_button);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCommentVisible();
            }
        });
        // A non-commentable stream also never shows the panel, because updateComment requires
        // is_commentable.
        commentButton.setVisibility(contentsEntity.is_commentable ? View.VISIBLE : View.GONE);

        // メッセージ
        messageLayout = view.findViewById(R.id.live_stream_message_layout);

        messageTextView = view.findViewById(R.id.live_stream_message_text_view);
        // Rounded background of black at 80% alpha; the radius comes from a dimension resource.
        messageTextView.setBackground(
                LayoutUtil.getRoundDrawable(
                        ColorUtil.addAlpha(Color.BLACK, 0.8f),
                        0,
                        0,
                        getResources().getDimensionPixelSize(R.dimen.live_stream_message_radius)
                )
        );

        messageImageView = view.findViewById(R.id.live_stream_message_image_view);
        messageCover = view.findViewById(R.id.live_stream_message_cover);

        // メインコンテナ
        videoContainer = view.findViewById(R.id.live_stream_video_container);
        commentContainer = view.findViewById(R.id.live_stream_comment_container);
        detailContainer = view.findViewById(R.id.live_stream_description_container);

        // 動画初期化
        initVideo();

        // 詳細初期化
        initDescription();

        // コメント初期化
        initComment();

        // 状態初期化
        commentButton.setEnabled(false);
        // Hidden until the first Firebase update makes it visible.
        detailContainer.setVisibility(View.INVISIBLE);
        // Empty text and no image produce a blank overlay: text and cover invisible, image
        // transparent, layout visible, until the status is known.
        showMessageView("", null);

        // Read after the title setup above, so it is the visibility fullscreen must restore.
        defaultTitleBarVisibility = getTitleBar().getVisibility();
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // 詳細レイアウトの高さ分を設定
            ViewGroup.LayoutParams lparams = commentContainer.getLayoutParams();
            // Set only on a change: setLayoutParams asks for another layout pass, which would
            // call this listener again on every frame.
            if (lparams.height != detailContainer.getHeight()) {
                lparams.height = detailContainer.getHeight();
                commentContainer.setLayoutParams(lparams);
            }
        }
    };

    private void initVideo() {
        // A restored video fragment is left in place; its reference comes through
        // onAttachFragment.
        if (getChildFragmentManager().findFragmentById(R.id.live_stream_video_container) instanceof LiveStreamVideoFragment) {
            return;
        }
        LiveStreamVideoFragment videoFragment = LiveStreamVideoFragment.newInstance(contentId, liveStreamId);
        // commit is asynchronous, so the videoFragment field is filled later in onAttachFragment,
        // not here.
        getChildFragmentManager().beginTransaction().add(R.id.live_stream_video_container, videoFragment).commit();
    }

    private void initDescription() {
        if (getChildFragmentManager().findFragmentById(R.id.live_stream_description_container) instanceof LiveStreamDescriptionFragment) {
            return;
        }
        // The description shows the contents' output_html.
        LiveStreamDescriptionFragment descriptionFragment = LiveStreamDescriptionFragment.newInstance(contentsEntity.output_html);
        getChildFragmentManager().beginTransaction().add(R.id.live_stream_description_container, descriptionFragment).commit();
    }

    private void initComment() {
        // Unlike the video fragment, an existing comment fragment is assigned here directly,
        // because onDestroyView cleared the field.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.live_stream_comment_container);
        if (existing instanceof LiveStreamCommentFragment) {
            this.commentFragment = (LiveStreamCommentFragment) existing;
            return;
        }
        LiveStreamCommentFragment commentFragment = LiveStreamCommentFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.live_stream_comment_container, commentFragment).commit();
    }

    private void initFireBaseDB() {
        // Created once per view from onCreateView and released in destroyFireBaseDB.
        fireBaseDB = new LiveStreamFireBaseDB(getContext(), contentId, liveStreamId);
        fireBaseDB.setOnChangedStreamListener(new LiveStreamFireBaseDB.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamEntity data) {
                // A null context means the fragment is detached, so the update is dropped.
                if (getContext() == null) {
                    return;
                }
                DebugLog.d(TAG, data.toString());

                // Stored before updateStream, which may defer applying it.
                liveStreamEntity = data;

                updateStream();

                // 詳細表示
                detailContainer.setVisibility(View.VISIBLE);
                // Set after updateStream so the first update's updateComment still sees false: a
                // Live stream opens the comment panel on first load, and setCommentVisibility
                // skips the animation.
                initializedStream = true;
            }
        });
    }

    /**
     * Null before onCreateView has run and after onDestroyView.
     */
    public LiveStreamFireBaseDB getFireBaseDB() {
        return fireBaseDB;
    }

    private void destroyFireBaseDB() {
        if (fireBaseDB != null) {
            fireBaseDB.destroy();
            // Nulled so a second destroy call does nothing.
            fireBaseDB = null;
        }
    }

    private void updateStream() {
        if (liveStreamEntity == null) {
            return;
        }
        // Deferred rather than dropped: liveStreamEntity is kept and applied on onResume or when
        // the fragment is shown again.
        if (!isResumed() || isRootFragmentHidden()) {
            // 非表示中は処理しない
            return;
        }

        // FBから取得した情報
        LiveStreamEntity stream = liveStreamEntity;
        // Consumed so the same snapshot is not applied twice.
        liveStreamEntity = null;

        // ステータス適用
        updateStatus(stream);

        // カウント適用
        updateCount(stream);

        // コメント適用
        updateComment(stream);

        // 動画・メッセージ適用
        updateVideo(stream);
    }

    private void updateStatus(@NonNull LiveStreamEntity stream) {
        statusView.setStatus(stream.getStatus());
    }

    private void updateCount(@NonNull LiveStreamEntity stream) {
        // Uses the default locale's grouping; for example, 12345 viewers shows as "12,345" in an
        // English locale.
        NumberFormat format = NumberFormat.getNumberInstance();
        switch (stream.getStatus()) {
            case Live:
                // ライブ＝同時接続数
                countImageView.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(Color.RED);
                // For a live stream the count is current viewers, shown in red.
                countTextView.setText(format.format(stream.current_play_count));
                break;
            case Archive:
                // アーカイブ＝累計再生回数
                countImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                // For an archive the count is the total play count, in the neutral color.
                countTextView.setText(format.format(stream.total_play_count));
                break;
            default:
                countImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                // Other statuses have no meaningful count and show a dash.
                countTextView.setText("-");
                break;
        }
    }

    private void updateComment(@NonNull LiveStreamEntity stream) {
        switch (stream.getStatus()) {
            case Live:
            case Archive:
            case Stop:
            case End:
                commentButton.setEnabled(true);
                commentButton.setImageResource(R.drawable.icon_chat_on);
                // Example: on the first update with status Live and is_commentable true, isFirst
                // is true, so the panel opens even though commentVisible is false; later updates
                // keep whatever commentVisible holds.
                boolean isFirst = stream.getStatus() == LiveStreamEntity.Status.Live && !initializedStream;
                boolean visible = (contentsEntity.is_commentable && (isFirst || commentVisible));
                setCommentVisibility(visible);
                break;
            // Any other status, Preparation for example, disables the button and closes the panel.
            default:
                commentButton.setEnabled(false);
                commentButton.setImageResource(R.drawable.icon_chat_off);
                setCommentVisibility(false);
                commentButton.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                break;
        }
        // The comment fragment receives every snapshot, whatever the status.
        if (commentFragment != null) {
            commentFragment.setStreamEntity(stream);
        }
    }

    private void updateVideo(@NonNull LiveStreamEntity stream) {
        switch (stream.getStatus()) {
            case Live:
            case Archive:
                // Playable statuses hide the message overlay and show the video fragment.
                showVideoView();
                if (videoFragment != null) {
                    videoFragment.setStreamEntity(stream);
                }
                break;
            default:
                // A non-playable status forces the player out of fullscreen before the overlay is
                // shown.
                setFullScreen(false);
                if (videoFragment != null) {
                    videoFragment.setStreamEntity(stream);
                }

                // メッセージ表示
                String message = "";
                String imageFile = null;
                switch (stream.getStatus()) {
                    // Preparation uses its before-image when one exists; the text message shows
                    // only when there is no image.
                    case Preparation:
                        message = getString(R.string.live_stream_preparation_message);
                        imageFile = contentsEntity.getBeforeImageFile();
                        if (imageFile != null) {
                            message = null;
                        }
                        break;
                    // End works the same way with the after-image.
                    case End:
                        message = getString(R.string.live_stream_end_message);
                        imageFile = contentsEntity.getAfterImageFile();
                        if (imageFile != null) {
                            message = null;
                        }
                        break;
                }
                // Statuses other than Preparation and End, Stop for example, keep an empty message
                // and no image, so a blank overlay covers the video.
                showMessageView(message, imageFile);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies immersive mode on resume so a fullscreen player stays free of system bars.
        if (fullscreen) {
            setSystemUiVisibility(false);
        }

        // キーボード表示監視開始
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Keyboard changes move this layout and are forwarded to the comment fragment when it
        // exists.
        keyboardUtil.setKeyboardVisibilityListener(getActivity(), new KeyboardUtil.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                onKeyboardVisibilityChanged(visible);
                if (commentFragment != null) {
                    commentFragment.onKeyboardVisibilityChanged(visible);
                }
            }
        });
        // Applies any snapshot that arrived while paused.
        updateStream();
    }

    @Override
    public void onPause() {
        super.onPause();

        // キーボード表示監視終了
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        keyboardUtil.removeKeyboardVisibilityListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Applies a snapshot deferred while the fragment was hidden.
        if (!hidden) {
            updateStream();
        }
    }

    /**
     * This fragment is the back key listener only while fullscreen, and leaving fullscreen
     * unregisters it.
     */
    @Override
    public void onBackKeyPressed() {
        // フルスクリーン中のみ適用
        setFullScreen(false);
    }

    private void toggleFullScreen() {
        setFullScreen(!fullscreen);
    }

    private void toggleCommentVisible() {
        setCommentVisibility(!commentVisible);
    }

    private void setFullScreen(boolean fullscreen) {
        // This also makes a first call with false, before anything went fullscreen, a no-op.
        if (this.fullscreen == fullscreen) {
            // 状態が変わらない場合は何もしない
            return;
        }
        // Null when onCreateView found no contents and built no layout.
        if (baseLayout == null) {
            // 生成されていない場合はnull
            return;
        }

        // コンテキスト取得
        Context context = getContext();
        if (context == null) {
            return;
        } else if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the current constraints means only the video container's bottom anchor changes.
        constraintSet.clone(baseLayout);

        int titleBarVisibility;
        int tabbarVisibility;
        int requestOrientation;
        boolean systemBarVisible = true;

        BaseActivity.BackKeyListener fullScreenBackKeyListener = null;
        if (fullscreen) {
            // 動画エリアの最前面へ移動
            videoContainer.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_top_elevation));

            titleBarVisibility = View.GONE;
            tabbarVisibility = View.GONE;
            requestOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            systemBarVisible = false;
            fullScreenBackKeyListener = this;

            // 動画エリアの制約を画面いっぱいに変更
            constraintSet.connect(R.id.live_stream_video_container, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        } else {
            // 動画エリアの最背面へ移動
            videoContainer.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_default_elevation));

            titleBarVisibility = defaultTitleBarVisibility;
            tabbarVisibility = View.VISIBLE;
            requestOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            // 動画エリアの制約をダミー枠に変更
            constraintSet.connect(R.id.live_stream_video_container, ConstraintSet.BOTTOM, R.id.live_stream_video_dummy, ConstraintSet.BOTTOM);
        }

        // Fullscreen locks to sensor landscape; leaving it locks to portrait.
        activity.setRequestedOrientation(requestOrientation);
        constraintSet.applyTo(baseLayout);
        getTitleBar().setVisibility(titleBarVisibility);
        setSystemUiVisibility(systemBarVisible);

        // The tab bar is a static view on EventRootActivity, so it changes only when hosted there.
        if (context instanceof EventRootActivity) {
            // フルスクリーン中はタブバーを非表示
            EventRootActivity.tabbarView.setVisibility(tabbarVisibility);
        }

        // Null clears the listener when leaving fullscreen.
        setBackkeyListener(fullScreenBackKeyListener);

        // Updated last, so an early return leaves the old state and a later call can retry.
        this.fullscreen = fullscreen;
    }

    private void setSystemUiVisibility(boolean visible) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }

        View decorView = ((Activity) context).getWindow().getDecorView();
        if (visible) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            // ステータスバーを非表示
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

    }

    private void setCommentVisibility(boolean visible) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(baseLayout);

        if (visible) {
            // コメント表示
            constraintSet.connect(R.id.live_stream_comment_container, ConstraintSet.TOP, R.id.live_stream_info_view, ConstraintSet.BOTTOM);
            commentButton.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        } else {
            // Closed: its top sits at the parent's bottom, pushing it off screen.
            constraintSet.connect(R.id.live_stream_comment_container, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM);
            commentButton.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
        }

        // Before the first stream update the change is applied without animation.
        if (initializedStream) {
            // アニメーション開始
            AutoTransition transition = new AutoTransition();
            transition.setDuration(100);
            transition.setInterpolator(new LinearInterpolator());
            // Must run before applyTo so the transition records the starting layout.
            TransitionManager.beginDelayedTransition(baseLayout, transition);
        }
        constraintSet.applyTo(baseLayout);

        commentVisible = visible;
    }

    private void onKeyboardVisibilityChanged(boolean visible) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(baseLayout);

        if (visible) {
            // 情報エリアを最前面へ移動
            infoView.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_top_elevation));

            // チャット表示用の位置へ移動
            constraintSet.connect(R.id.live_stream_video_dummy, ConstraintSet.TOP, R.id.live_stream_video_chat_open, ConstraintSet.TOP);
            constraintSet.connect(R.id.live_stream_info_view, ConstraintSet.TOP, R.id.live_stream_info_chat_open, ConstraintSet.TOP);
        } else {
            // 情報エリアを最背面へ移動
            infoView.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_default_elevation));

            // 元の位置へ移動
            constraintSet.connect(R.id.live_stream_video_dummy, ConstraintSet.TOP, 0, ConstraintSet.TOP);
            // The info view goes back under the video dummy, whose top returns to the parent's
            // top.
            constraintSet.connect(R.id.live_stream_info_view, ConstraintSet.TOP, R.id.live_stream_video_dummy, ConstraintSet.BOTTOM);
        }

        constraintSet.applyTo(baseLayout);
    }

    private void showMessageView(@Nullable String message, @Nullable String imageFile) {
        messageTextView.setText(message);
        // Null or empty text hides the text bubble, and the cover follows its visibility.
        messageTextView.setVisibility(StringUtil.nullOrEmpty(message) ? View.INVISIBLE : View.VISIBLE);
        messageCover.setVisibility(messageTextView.getVisibility());

        if (imageFile != null) {
            new EventFileLoader().loadServiceImage(imageFile, messageImageView);
        } else {
            // Clears any image left from an earlier status.
            messageImageView.setImageResource(android.R.color.transparent);
        }

        messageLayout.setVisibility(View.VISIBLE);

        // 動画を非表示
        if (videoFragment != null && !videoFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().hide(videoFragment).commit();
        }
    }

    private void showVideoView() {
        messageLayout.setVisibility(View.GONE);

        // 動画を表示
        if (videoFragment != null && videoFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().show(videoFragment).commit();
        }
    }

    @Override
    protected int getModuleId() {
        return 55;
    }

}
