/*
 * Wraps one ExoPlayer instance for a single stream path. The constructor builds the player with
 * its own track selector and an event listener. Callers then set a path, call open to prepare a
 * media source for it and call start to play, and attach a MatchViewerPlayerView through
 * setPlayerView so frames are rendered. A fall-behind-live-window error is recovered by preparing
 * again, and other errors go to the PlayerEventListener. The isPlaying flag changes only through
 * its setter, and isError only through its setter and open.
 */
package jp.co.calsazo.eventos.common.voosmp;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerView;

public class MatchViewerPlayer {

    /**
     * Receives this wrapper for every player error that is not a fall-behind-live-window source
     * error.
     */
    public interface PlayerEventListener {
        void onError(MatchViewerPlayer player);
    }

    private static final String TAG = MatchViewerPlayer.class.getSimpleName();

    private Context context = null;
    private MatchViewerPlayerView playerView = null;
    private String path;
    /**
     * Not tied to ExoPlayer's own playing state; MatchViewerPlayerManager sets it in open and
     * clears it in close.
     */
    private boolean isPlaying = false;
    private boolean isError = false;

    private com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = null;
    private com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = null;
    private PlayerEventListener eventListener = null;

    public MatchViewerPlayer(Context context,PlayerEventListener eventListener)
    {
        this.context = context;
        this.eventListener = eventListener;

        // Kept as a field so changeBitrate can replace its parameters after the player is built.
        this.trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this.context);
        this.exoPlayer = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(context)
                            .setTrackSelector(this.trackSelector)
                            .build();
        // Every callback except onPlayerError only logs under the tag exo.
        this.exoPlayer.addListener(new com.google.android.exoplayer2.Player.EventListener() {
            @Override
            public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
                DebugLog.d("exo", "onTimelineChanged timeline: " + timeline + ", reason: " + reason);
            }

            @Override
            public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
                DebugLog.d("exo", "onTracksChanged trackGroups: "+ trackGroups + ", trackSelections: " + trackSelections);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                DebugLog.d("exo", "onLoadingChanged isLoading: " + isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                DebugLog.d("exo", "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                DebugLog.d("exo", "onPlaybackSuppressionReasonChanged playbackSuppressionReason: " + playbackSuppressionReason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                DebugLog.d("exo", "onIsPlayingChanged isPlaying: " + isPlaying);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                DebugLog.d("exo", "onRepeatModeChanged repeatMode: " + repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                DebugLog.d("exo", "onShuffleModeEnabledChanged shuffleModeEnabled: " + shuffleModeEnabled);
            }

            @Override
            public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
                DebugLog.d("exo", "onPlayerError error: " + error + ", url: " + path);
                // ライブウィンドウから外れた場合は再準備する
                if (error.type == ExoPlaybackException.TYPE_SOURCE &&
                        error.getSourceException() instanceof BehindLiveWindowException) {
                    open();
                }
                else if (eventListener != null) {
                    eventListener.onError(MatchViewerPlayer.this);
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                DebugLog.d("exo", "onPositionDiscontinuity reason: " + reason);
            }

            @Override
            public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
                DebugLog.d("exo", "onPlaybackParametersChanged playbackParameters: " + playbackParameters);
            }

            @Override
            public void onSeekProcessed() {
                DebugLog.d("exo", "onSeekProcessed");
            }
        });
    }

    /**
     * Does nothing until setPath has been called. Each call builds a new media source, so it also
     * restarts a stopped or failed player. Playback begins once playWhenReady is true.
     */
    public void open()
    {
        if (this.path == null) return;

        this.isError = false;
        if (this.exoPlayer != null) {
            this.exoPlayer.prepare(this.mediaSourceFromUrl(this.path));
        }
    }

    public void enableLowLatencyMode(boolean is) {
    }

    public void setInitialBitrate(int bps) {
    }

    public void changeBitrate(int bps) {
        // Caps which video tracks the selector may pick. For example, 400000 limits adaptive
        // selection to tracks at or below 400 kbit/s, and the cap stays in place for later
        // prepares.
        this.trackSelector.setParameters(this.trackSelector.buildUponParameters().setMaxVideoBitrate(bps));
    }

    public void start() {
        if (this.exoPlayer == null) return;
        this.exoPlayer.setPlayWhenReady(true);
    }

    public void setPosition(long position) {
    }

    public void pause() {
        if (this.exoPlayer == null) return;
        this.exoPlayer.setPlayWhenReady(false);
    }

    public void stop() {
        if (this.exoPlayer == null) return;
        // Stops loading but keeps the instance, so open can prepare it again; only destroy
        // releases it.
        this.exoPlayer.stop();
    }

    public void resume(View receiverView) {
        if (this.exoPlayer == null) return;

        this.exoPlayer.setPlayWhenReady(true);
    }

    public void suspend(boolean is) {
        if (this.exoPlayer == null) return;

        this.exoPlayer.setPlayWhenReady(false);
    }

    public void close() {
        this.setView(null);
    }

    /**
     * Once released, the player is nulled, so every null-guarded method here becomes a no-op and
     * open prepares nothing; nothing recreates it.
     */
    public void destroy()
    {
        if (this.exoPlayer == null) return;
        this.exoPlayer.release();
        this.exoPlayer = null;
    }

    public void mute() {
        if (this.exoPlayer == null) return;
        this.exoPlayer.setVolume(0.0f);
    }

    public void unmute() {
        if (this.exoPlayer == null) return;
        this.exoPlayer.setVolume( 1.0f );
    }

    public long getMaxPosition() {
        return 0;
    }

    public long getMinPosition() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public boolean isLiveStreaming() {
        return true;
    }

    public void setSurfaceChangeFinished() {
    }

    public long getDuration()
    {
        // Returns 0 after destroy; otherwise returns ExoPlayer's duration, which is C.TIME_UNSET
        // while unknown.
        if (this.exoPlayer == null) return 0;

        return this.exoPlayer.getDuration();
    }

    public void setPlayerView(MatchViewerPlayerView playerView)
    {
        // The same non-null view again is only rebound to exoPlayer.
        if (this.playerView == playerView && playerView != null) {
            this.setView(playerView.getSurfaceView());
            return;
        }

        this.playerView = playerView;
        // A null view is stored, and nothing is bound.
        if (this.playerView == null) {
            this.setView(null);
            return;
        }

        // For a new view, playback is paused, the view is bound, and then playWhenReady is set
        // true, so the player plays after a view change even if it was paused before.
        this.suspend(false);
        this.setView(playerView.getSurfaceView());
        this.resume(playerView.getSurfaceView());
    }

    public void setView(View receiver)
    {
        // Binds the stored playerView. Setting null first makes the view drop any old binding
        // before it takes exoPlayer again.
        if (this.playerView == null) return;

        playerView.setPlayer(null);
        playerView.setPlayer(exoPlayer);
    }

    private com.google.android.exoplayer2.source.MediaSource mediaSourceFromUrl(String url) {
        // The data source sends UserAgentUtil.get() as its user agent, and that call builds the
        // string on first use.
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this.context, UserAgentUtil.get());

        // HLS is chosen only by the .m3u8 suffix, so a URL such as live.m3u8?t=1, which has a
        // query, goes to the progressive source.
        if (url.endsWith(".m3u8")) {
            return new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }

        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
    }

    public MatchViewerPlayerView getPlayerView() {
        return playerView;
    }

    public String getPath() {
        return path;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * Takes effect on the next open; the source already prepared is not changed.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public boolean isError()
    {
        return this.isError;
    }

    public void setError(boolean isError)
    {
        this.isError = isError;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
