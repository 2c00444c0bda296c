/*
 * Hosts the video rendering surface inside an inner FrameLayout and reports that surface's
 * lifecycle to registered callbacks. initSurfaceView must run before setPlayer or getSurfaceView
 * give anything; with the fixed SURFACE_VIEW type it builds an ExoPlayer PlayerView whose
 * SurfaceView is marked secure and set to RGBA_8888. The holder callback sets isAvailable and
 * notifies every callback of creation, size change and destruction while holding the list's lock,
 * so adding or removing callbacks cannot interleave with a notification. The controller flag is
 * stored so it carries over when the PlayerView is rebuilt.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

/**
 * 試合観戦画面のプレーヤービュー
 */
public class MatchViewerPlayerView extends FrameLayout {

    /**
     * viewType picks which branch of initSurfaceView builds the rendering view.
     */
    private enum VIEW_TYPE {
        SURFACE_VIEW,
        TEXTURE_VIEW,
    }

    private static final String TAG = MatchViewerPlayerView.class.getSimpleName();
    private static final VIEW_TYPE viewType = VIEW_TYPE.SURFACE_VIEW;

    private FrameLayout baseLayout;
    /**
     * The raw rendering view, not the PlayerView; setVisibility forwards to it and getSurfaceView
     * hands it out.
     */
    private View surfaceView;
    private PlayerView playerView;
    /**
     * Every read and write synchronizes on this list itself.
     */
    private ArrayList<Callback> callbacks = new ArrayList<>();
    /**
     * True between surface creation and destruction; initSurfaceView resets it because the new
     * surface does not exist yet.
     */
    private boolean isAvailable = false;
    /**
     * Stored so a PlayerView built later by initSurfaceView gets the same setting.
     */
    private boolean isUseController = false;

    /**
     * コールバック
     */
    public interface Callback {
        public void onViewCreated(MatchViewerPlayerView view);
        public void onViewChanged(MatchViewerPlayerView view);
        public void onViewDestroyed(MatchViewerPlayerView view);
    }

    public MatchViewerPlayerView(Context context) {
        super(context);
        init();
    }

    public MatchViewerPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchViewerPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // An inner layout lets initSurfaceView replace its content with removeAllViews without
        // touching other children of this view.
        baseLayout = new FrameLayout(getContext());
        baseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(baseLayout);
    }

    /**
     * サーフェスビューを初期化する
     */
    public void initSurfaceView() {
        // Drops any earlier PlayerView so only one rendering view is attached.
        baseLayout.removeAllViews();
        isAvailable = false;
        switch (viewType) {
            case TEXTURE_VIEW:
                TextureView textureView = new TextureView(getContext());
                textureView.setSurfaceTextureListener(new TextureViewSurfaceListener());
                surfaceView = textureView;
                break;
            default:
                PlayerView pv = new PlayerView(getContext());
                pv.setUseController(isUseController);
                // The cast relies on PlayerView using its default SurfaceView surface type.
                SurfaceView surfaceView = (SurfaceView) pv.getVideoSurfaceView();
                // A secure surface keeps its content out of screenshots and off non-secure
                // displays.
                surfaceView.setSecure(true);
                surfaceView.getHolder().addCallback(new SurfaceHolderCallback());
                surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
                this.surfaceView = surfaceView;
                playerView = pv;
                break;
        }

        // Fills the inner layout.
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseLayout.addView(playerView);
    }

    /**
     * プレイヤーを設定する
     *
     * @param player プレイヤー
     */
    public void setPlayer(SimpleExoPlayer player) {
        // Does nothing until initSurfaceView has built a PlayerView.
        if (playerView == null) return;
        playerView.setPlayer(player);
    }

    /**
     * コントローラの使用可否を設定する
     *
     * @param isUse 使用可否
     */
    public void setUseController(boolean isUse) {
        isUseController = isUse;
        if (playerView == null) return;
        playerView.setUseController(isUse);
    }

    /**
     * サーフェスビューを取得する
     *
     * @return サーフェスビュー
     */
    public View getSurfaceView() {
        return surfaceView;
    }

    /**
     * 表示領域の使用可否を取得する
     *
     * @return 使用可否
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * コールバックを追加する
     *
     * @param callback コールバック
     */
    public void addCallback(Callback callback) {
        synchronized (callbacks) {
            // Duplicates are ignored, so each callback is notified once per event.
            if (!callbacks.contains(callback)) callbacks.add(callback);
        }
    }

    /**
     * コールバックを削除する
     *
     * @param callback コールバック
     */
    public void removeCallback(Callback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    /**
     * Forwards the same visibility straight to the rendering view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (surfaceView != null) surfaceView.setVisibility(visibility);
    }

    /**
     * TextureViewのリスナー
     */
    private class TextureViewSurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Set before notifying, so callbacks see the view as available.
            isAvailable = true;
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    callback.onViewCreated(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    callback.onViewChanged(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            isAvailable = false;
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    callback.onViewDestroyed(MatchViewerPlayerView.this);
                }
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
    }

    /**
     * SurfaceHolderのコールバック
     */
    private class SurfaceHolderCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Set before notifying, so callbacks can query isAvailable and get true.
            isAvailable = true;
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    callback.onViewCreated(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    callback.onViewChanged(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Cleared before notifying, so callbacks see the view as unavailable.
            isAvailable = false;
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    callback.onViewDestroyed(MatchViewerPlayerView.this);
                }
            }
        }
    }
}
