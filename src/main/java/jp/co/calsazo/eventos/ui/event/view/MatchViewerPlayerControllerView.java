/*
 * Renders the playback controls over the match player, namely play/pause, fullscreen, quality and
 * a seek bar with elapsed and total time labels, all bound to the main player of the public
 * manager field. A Timer, started in init and again by onResume and stopped by onPause, fires
 * every 200 ms and posts updateSeekBar through the Handler, so widgets are only touched on the
 * thread that built the view. While the user drags the thumb, isSeeking suppresses those
 * refreshes; dragging only updates the time label, and releasing applies the position through
 * manager.setPosition. When the player reports no positive duration, positions are shifted by its
 * minimum position so the bar starts at zero.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayer;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

/**
 * 試合観戦画面の操作ボタンビュー
 */
public class MatchViewerPlayerControllerView extends FrameLayout{

    /**
     * Period in milliseconds passed to Timer.schedule; the first refresh runs with no delay.
     */
    private final static int UPDATE_SEEK_TIME = 200; // ms
    /**
     * While this constant is false, play and pause drive the manager directly as well as swapping
     * the buttons.
     */
    private final static boolean STREAM_CONTROL = false;

    /**
     * Assigned by the owner after construction; each method that needs the player returns early
     * while it is null, so the refresh timer can already be ticking before it is set.
     */
    public MatchViewerPlayerManager manager;

    private FrameLayout playFrame;
    private SeekBar seekBar;
    private ImageButton playButton;
    private ImageButton pauseButton;
    private ImageButton fullscreenButton;
    private RoundButton qualityButton;
    private TextView currentTimeTextView;
    private TextView maxTimeTextView;

    /**
     * Built during construction, so it posts to the Looper of the constructing thread; the timer
     * callbacks depend on this to reach the widgets.
     */
    private Handler handler = new Handler();
    /**
     * Non-null exactly while refresh is running; start and stop both test it, so at most one Timer
     * exists at a time.
     */
    private Timer timer = null;
    private OnEventListener onEventListener;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; updateSeekBar skips its work
     * meanwhile so the thumb is not pulled from under the finger.
     */
    private boolean isSeeking = false;
    /**
     * Remembered so that setType keeps the quality button hidden when it switches between types.
     */
    private boolean qualityButtonHidden = false;

    /**
     * Only PLAYER_FULLSCREEN shows the play frame, seek bar and time labels; the LOCAL types hide
     * them.
     */
    public enum ControlType
    {
        /** ローカル再生・トップ表示 */
        LOCAL_TOP,
        /** ローカル再生・マルチビュー表示 */
        LOCAL_MULTI,
        /** ローカル再生・フルスクリーン（プレーヤーView表示） */
        LOCAL_FULLSCREEN,
        /** プレーヤー再生・フルスクリーン（プレーヤーView非表示） */
        PLAYER_FULLSCREEN
    }

    public MatchViewerPlayerControllerView(Context context) {
        super(context);
        init();
    }

    public MatchViewerPlayerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerPlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchViewerPlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here: it inflates the layout into this view, wires the listeners and
     * starts the refresh timer at once, so refresh runs even before onResume is called.
     */
    private void init() {
        View.inflate(getContext(), R.layout.view_player_control, this);

        playFrame = findViewById(R.id.match_viewer_play_frame);
        playButton = findViewById(R.id.match_viewer_play_button);
        pauseButton = findViewById(R.id.match_viewer_pause_button);
        fullscreenButton = findViewById(R.id.match_viewer_fullscreen_button);
        qualityButton = findViewById(R.id.match_viewer_quality_button);
        currentTimeTextView = findViewById(R.id.match_viewer_current_time_text_view);
        maxTimeTextView = findViewById(R.id.match_viewer_max_time_text_view);
        seekBar = findViewById(R.id.match_viewer_seek_bar);

        seekBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
        seekBar.setThumbTintList(ColorStateList.valueOf(Color.RED));
        qualityButton.setColor(Color.WHITE, ColorUtil.addAlpha(Color.BLACK, 0.5f), ColorUtil.addAlpha(Color.BLACK, 0.5f));

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });

        qualityButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) onEventListener.OnQualityClick();
            }
        });

        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) onEventListener.OnFullscreenClick();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from updateSeekBar also lands here with fromUser false; ignoring
                // those calls keeps the timer from re-entering onSeekChanged.
                if (fromUser) onSeekChanged(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The dropped position is applied to the player before refresh is re-enabled.
                onSeekChanged(true);
                isSeeking = false;
            }
        });

        startUpdateSeekBar();
    }

    /**
     * アクティビティでonResumeが実行された時の処理
     *
     */
    public void onResume() {
        // startUpdateSeekBar returns early when a timer already exists, so resuming right after
        // init does not start a second one.
        startUpdateSeekBar();
    }

    /**
     * アクティビティでonPauseが実行された時の処理
     *
     */
    public void onPause() {
        // The timer is cancelled and cleared; a cancelled Timer cannot be reused, so the next
        // onResume creates a new one.
        stopUpdateSeekBar();
    }

    /**
     * リスナーを設定する
     *
     * @param listener
     */
    public void setOnEventListener(OnEventListener listener) {
        onEventListener = listener;
    }

    /**
     * 操作タイプを設定する
     *
     * @param type 操作タイプ
     */
    public void setType(ControlType type) {
        // LOCAL_TOP and LOCAL_MULTI differ from LOCAL_FULLSCREEN only in the fullscreen button,
        // which is INVISIBLE (keeps its space) rather than GONE; the play and pause buttons are
        // left as they are.
        switch (type) {
            case LOCAL_TOP:
            case LOCAL_MULTI:
                playFrame.setVisibility(View.GONE);
                fullscreenButton.setVisibility(View.INVISIBLE);
                qualityButton.setVisibility(qualityButtonHidden ? View.GONE : View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                currentTimeTextView.setVisibility(View.INVISIBLE);
                maxTimeTextView.setVisibility(View.INVISIBLE);
                break;
            case LOCAL_FULLSCREEN:
                playFrame.setVisibility(View.GONE);
                fullscreenButton.setVisibility(View.GONE);
                qualityButton.setVisibility(qualityButtonHidden ? View.GONE : View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                currentTimeTextView.setVisibility(View.INVISIBLE);
                maxTimeTextView.setVisibility(View.INVISIBLE);
                break;
            case PLAYER_FULLSCREEN:
                playFrame.setVisibility(View.VISIBLE);
                fullscreenButton.setVisibility(View.GONE);
                // Hidden in PLAYER_FULLSCREEN whatever the hidden flag says.
                qualityButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
                currentTimeTextView.setVisibility(View.VISIBLE);
                maxTimeTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 再生を開始する
     *
     */
    public void play() {
        // With no manager, neither the player nor the buttons change.
        if (manager == null) return;
        if (!STREAM_CONTROL) manager.start();
        setPlayState(true);
    }

    /**
     * 再生を一時停止する
     *
     */
    public void pause() {
        if (manager == null) return;
        if (!STREAM_CONTROL) manager.pause();
        setPlayState(false);
    }

    /**
     * 再生をする/一時停止をするボタンを設定する
     *
     * @param isPlaying true = 再生する / false = 一時停止する
     */
    public void setPlayState(boolean isPlaying) {
        if (isPlaying) {
            // 再生中は「一時停止」ボタンを表示
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.INVISIBLE);
        } else {
            // 非再生中は「再生」ボタンを表示
            pauseButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 画質ボタンを隠す
     *
     * @param isHidden true = 隠す / false = 隠さない
     */
    public void setQualityButtonHidden(boolean isHidden) {
        qualityButtonHidden = isHidden;
        // Passing false only clears the flag; the button reappears at the next setType call for a
        // LOCAL type.
        if (isHidden) qualityButton.setVisibility(View.GONE);
    }

    /**
     * シークバーの自動更新を開始する
     *
     */
    private void startUpdateSeekBar() {
        if (timer != null) return;
        timer = new Timer();
        // The TimerTask runs on the Timer's own thread, so it only posts the update to the
        // Handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateSeekBar();
                    }
                });
            }
        }, 0, UPDATE_SEEK_TIME);
    }

    /**
     * シークバーの自動更新を停止する
     *
     */
    private void stopUpdateSeekBar() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * シークバーの再生位置を現在の再生位置に更新する
     *
     */
    private void updateSeekBar() {
        if (manager == null) return;
        MatchViewerPlayer mainPlayer = manager.getMainPlayer();
        // Returns while dragging so the user's thumb position is kept.
        if (mainPlayer == null || isSeeking) return;

        // シークバーの最大地点を更新
        updateMaxPosition();

        // シークバーの現在位置を更新
        long position = mainPlayer.getPosition();
        // For a stream without duration, e.g. minPosition 60000 and position 90000, the bar shows
        // 30000.
        if (mainPlayer.getDuration() <= 0) position = position - mainPlayer.getMinPosition();
        seekBar.setProgress((int)position);
        // The label uses the unshifted position, so the example above reads 01:30.
        currentTimeTextView.setText(getDisplayTime(mainPlayer.getPosition()));
    }

    /**
     * シークバーの再生位置が変更された時の処理
     *
     * @param apply シークバーの再生位置を実際の再生位置に反映するか
     */
    private void onSeekChanged(boolean apply) {
        if (manager == null) return;
        MatchViewerPlayer mainPlayer = manager.getMainPlayer();
        if (mainPlayer == null) return;

        // シークバーの最大地点を更新
        updateMaxPosition();

        // 再生位置を取得
        long position = seekBar.getProgress();
        // Reverses the shift of updateSeekBar: progress 30000 with minPosition 60000 gives 90000,
        // which is what setPosition receives on release.
        if (mainPlayer.getDuration() <= 0) position += mainPlayer.getMinPosition();

        // 実際の再生位置を変更
        if (apply) manager.setPosition(position);

        // 現在時間表示を更新
        currentTimeTextView.setText(getDisplayTime(position));
    }

    /**
     * シークバーの最大地点を現在の再生時間のものに更新する
     *
     */
    private void updateMaxPosition() {
        if (manager == null) return;
        MatchViewerPlayer mainPlayer = manager.getMainPlayer();

        // 再生最大の設定
        long position = mainPlayer.getDuration();
        long offset = 0;
        // A positive duration sets the range 0 to duration; otherwise the range is minPosition to
        // maxPosition.
        if (position <= 0) {
            position = mainPlayer.getMaxPosition();
            offset = mainPlayer.getMinPosition();
        }
        // With minPosition 60000 and maxPosition 180000 the bar max is 120000, while the label
        // shows 180000 as 03:00.
        seekBar.setMax((int)(position - offset));

        // 最大時間表示を更新
        maxTimeTextView.setText(getDisplayTime(position));
    }

    /**
     * 時間文字列を作成する
     *
     * @param time 時間 (ms)
     * @return 表示用の文字列（00:00 or 00:00:00）
     */
    private String getDisplayTime(long time) {
        // Integer division truncates: 3723500 ms gives 3723 s, 62 min, 1 h, then 2 min and 3 s
        // after the remainders, so "1:02:03"; 83000 ms gives "01:23" with no hour part.
        long second = time / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        minute = minute % 60;
        second = second % 60;

        StringBuilder builder = new StringBuilder();
        if (hour != 0) builder.append(String.format("%d:", hour));
        builder.append(String.format("%02d:%02d", minute, second));

        return builder.toString();
    }

    /**
     * リスナーインターフェース
     */
    public interface OnEventListener {
        /** フルスクリーンボタンがクリックされた時 */
        void OnFullscreenClick();
        /** 画質ボタンがクリックされた時 */
        void OnQualityClick();
    }
}
