/*
 * Single-screen player whose lifecycle owns one player instance. onCreate builds and prepares it,
 * onPause and onResume pause and restart it, onSaveInstanceState keeps the position across
 * recreation, and onDestroy releases it. Subclasses change the source by overriding getVideoUrl,
 * the only place the intent is read.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.calsazo.eventos.R;

/**
 * 動画プレイヤー画面。
 * Intent の "url" で渡された動画（資料の mp4 など）を ExoPlayer で再生する。
 * URL が無ければ何も再生せずに閉じる。
 */
public class EventPlayerActivity extends AppCompatActivity {

    private static final String TAG = EventPlayerActivity.class.getSimpleName();

    public static final String ARGS_KEY_URL = "url";

    protected PlayerView playerView;
    protected SimpleExoPlayer player;
    private TextView errorText;

    /** 一時停止前の再生位置と再生状態 */
    private long resumePosition = 0;
    /**
     * True by default so a fresh start plays at once; it is updated on every pause, so a video the
     * user left paused stays paused on return.
     */
    private boolean resumePlayWhenReady = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getVideoUrl(getIntent());
        if (url == null || url.isEmpty()) {
            // 再生する動画がないので閉じる
            finish();
            // Returning before setContentView leaves player null, which every lifecycle method
            // below checks.
            return;
        }

        setContentView(R.layout.activity_event_player);
        playerView = findViewById(R.id.player_view);
        errorText = findViewById(R.id.player_error_text);
        // Hidden at the start and shown only by the player's error callback.
        errorText.setVisibility(View.GONE);

        ImageButton closeButton = findViewById(R.id.player_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Restored before the player is built, so the seek and play-when-ready calls below
        // continue where the recreated screen stopped.
        if (savedInstanceState != null) {
            resumePosition = savedInstanceState.getLong("position", 0);
            resumePlayWhenReady = savedInstanceState.getBoolean("play_when_ready", true);
        }

        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // 再生できない場合はメッセージを出す
                errorText.setVisibility(View.VISIBLE);
            }
        });
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        // Seeking before prepare makes loading start at the saved position, or at 0 on a fresh
        // start.
        player.seekTo(resumePosition);
        player.setPlayWhenReady(resumePlayWhenReady);
        player.prepare();
    }

    /**
     * 再生する動画の URL
     *
     * @param intent 起動 Intent
     * @return URL。無ければ null
     */
    protected String getVideoUrl(Intent intent) {
        return intent.getStringExtra(ARGS_KEY_URL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captures the state that onResume reads: if the user had paused, onResume does not start
        // playback again.
        if (player != null) {
            resumePosition = player.getCurrentPosition();
            resumePlayWhenReady = player.getPlayWhenReady();
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && resumePlayWhenReady) {
            player.play();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (player != null) {
            // The live position is saved, while the play flag saved is the one captured in
            // onPause.
            outState.putLong("position", player.getCurrentPosition());
            outState.putBoolean("play_when_ready", resumePlayWhenReady);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // The view is detached before release so it no longer holds the released player;
            // setting player to null marks it as gone for the other callbacks.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
