/*
 * Full-screen landscape version of the video player. It reuses the parent's playback and only
 * changes the window setup and the source of the URL, which it reads from a stored match viewer
 * record by id.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

/**
 * マッチビューアのリプレイ動画を全画面・横向きで再生する。
 * "ARGS_KEY_MATCH_VIEWER_ID" の動画を、"ARGS_KEY_PLAY_TYPE" に応じて選ぶ。
 * 0: ハイライト（ハイライト表示が無効ならリプレイ）、1: 自由視点、2: 編集版。
 */
public class EventFullscreenPlayerActivity extends EventPlayerActivity {

    private static final String TAG = EventFullscreenPlayerActivity.class.getSimpleName();

    public static final String ARGS_KEY_PLAY_TYPE = "ARGS_KEY_PLAY_TYPE";
    public static final String ARGS_KEY_MATCH_VIEWER_ID = "ARGS_KEY_MATCH_VIEWER_ID";

    public static final int PLAY_TYPE_REPLAY = 0;
    public static final int PLAY_TYPE_FREE = 1;
    public static final int PLAY_TYPE_EDIT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and window flags are set before super.onCreate, so they are already in place
        // when the parent sets the content view and builds the player.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are cleared when the bars are brought up or another window takes focus,
        // so they are applied again each time focus returns.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    /**
     * Sticky immersive mode lets a swipe show the bars briefly without leaving full screen; the
     * LAYOUT flags lay content out as if the bars were absent, so it does not shift.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 保存済みのマッチビューアから再生する URL を選ぶ。存在しない ID なら null（閉じる）。
     */
    @Override
    protected String getVideoUrl(Intent intent) {
        // A missing extra gives -1, which is passed to the worker unchanged; when no record is
        // found, the null return makes the parent's onCreate finish.
        int id = intent.getIntExtra(ARGS_KEY_MATCH_VIEWER_ID, -1);
        MatchViewerContentsEntity entity = new MatchViewerWorker().getContentsByMatchViewerId(id);
        if (entity == null) {
            return null;
        }
        // An unknown play type falls through to the replay branch; for example, 5 behaves like 0.
        switch (intent.getIntExtra(ARGS_KEY_PLAY_TYPE, PLAY_TYPE_REPLAY)) {
            case PLAY_TYPE_FREE:
                return entity.free_play_video_url;
            case PLAY_TYPE_EDIT:
                return entity.edit_play_video_url;
            case PLAY_TYPE_REPLAY:
            default:
                return entity.highlight_video_display ? entity.highlight_video_url : entity.replay_video_url;
        }
    }
}
