/*
 * Hosts a streaming player page in the base web view and drives it through JavaScript. The page
 * URL comes from the stored streaming record. Once the main page has loaded and the fragment is
 * resumed and shown, resume() sends the quality and video lists through load() a single time.
 * After that, only pause() and play() are sent as lifecycle and hidden state change. The page
 * reports its layout mode through eventos-application links, which update displayType, are relayed
 * to the listener and decide whether back() is handled by the page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

/**
 * マッチビューア・Streamモード・Webビュー画面
 */
public class MatchViewerStreamWebViewFragment extends MatchViewerWebBaseFragment {

    /**
     * 画面表示状態
     */
    private enum DisplayType {
        TOP,        // 通常
        MULTI,      // マルチ
        FULLSCREEN, // フルスクリーン
    }

    /**
     * Changed only by nativeCall, so back() returns false until the page reports a mode other than
     * TOP.
     */
    private DisplayType displayType = DisplayType.TOP;
    private OnScreenSelectListener onScreenSelectListener;
    /**
     * Set by pause() and cleared by resume(); it tells a return from a pause, which needs play(),
     * from a resume with nothing paused.
     */
    private boolean isPause = false;
    /**
     * Set once by loadFinish; until then resume() does nothing.
     */
    private boolean isPageLoadFinish = false;
    /**
     * Set after load() is sent, so the lists are injected once per fragment instance.
     */
    private boolean isSetVideo = false;

    /**
     * スクリーンタイプ変更リスナー
     */
    public interface OnScreenSelectListener {
        /**
         * 表示タイプ変更呼び出し
         * @param isScreenNotTop topタイプ以外かどうか
         * @param isScreenFull フルスクリーンタイプかどうか
         */
        void onFullscreenSelect(boolean isScreenNotTop, boolean isScreenFull);
    }

    /**
     * リスナーセット
     * @param listener リスナー
     */
    public void setOnScreenSelectListener(OnScreenSelectListener listener) {
        this.onScreenSelectListener = listener;
    }

    /**
     * コンテンツID指定でインスタンス生成
     */
    public static MatchViewerStreamWebViewFragment newInstance(int contentId) {
        MatchViewerStreamWebViewFragment fragment = new MatchViewerStreamWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getUrl() {
        // Null when no streaming record exists for contentId; the base then loads about:blank if
        // building or parsing the service URL throws.
        MatchViewerStreamingEntity entity = new MatchViewerWorker().getStreamingByContentId(contentId);
        if (entity == null) {
            return null;
        }
        return entity.player_url;
    }

    @Override
    protected boolean isPullToRefreshEnable() {
        return false;
    }

    @Override
    protected void loadFinish() {
        isPageLoadFinish = true;
        // The page can finish loading while the fragment is already resumed, so the first load()
        // is triggered here rather than waiting for the next onResume.
        resume();
    }

    @Override
    protected void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return;
        }
        switch (host) {
            // topモードに変更
            case "setTopMode":
                displayType = DisplayType.TOP;
                screenChange();
                break;
            // multiモードに変更
            case "setMultiMode":
                displayType = DisplayType.MULTI;
                screenChange();
                break;
            // fullscreenモードに変更
            case "setFullscreenMode":
                displayType = DisplayType.FULLSCREEN;
                screenChange();
                break;
        }
    }

    /**
     * 呼び出し元にスクリーンタイプ変更を通知
     */
    private void screenChange() {
        if (onScreenSelectListener != null) {
            // TOP gives (false, false), MULTI gives (true, false) and FULLSCREEN gives (true,
            // true).
            onScreenSelectListener.onFullscreenSelect((displayType != DisplayType.TOP), (displayType == DisplayType.FULLSCREEN));
        }
    }


    /**
     * 動画追加用JS呼び出し
     */
    private void toJavascriptLoad() {
        MatchViewerWorker worker = new MatchViewerWorker();
        List<MatchViewerStreamingVideosEntity> videosEntities = worker.getStreamingVideosByContentId(contentId, true);
        List<MatchViewerStreamingQualitiesEntity> qualitiesEntities = worker.getStreamingQualitiesByContentId(contentId);
        Gson gson = new Gson();
        // Each list is serialized twice, first to JSON text and then that text to a quoted string,
        // so a list [{"a":1}] reaches load() as the string "[{\"a\":1}]" rather than as an object.
        String qualities = gson.toJson(gson.toJson(qualitiesEntities));
        String videos = gson.toJson(gson.toJson(videosEntities));
        // The JSON text is passed as JavaScript string literals written by Gson, so quotes and
        // backslashes in entity fields stay escaped.
        callJavaScript(String.format("load(%s, %s);", qualities, videos));
        isSetVideo = true;
    }

    /**
     * WebViewにバック操作を通知
     * @return 有効かどうか
     */
    public boolean back() {
        // In TOP the caller handles the back press; in other modes the page is asked to step back
        // and the press is consumed.
        if (displayType == DisplayType.TOP) {
            return false;
        } else {
            callJavaScript("back();");
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment without a lifecycle pause still stops playback; showing it again
        // goes through the same checks as onResume.
        if (hidden) {
            pause();
        } else {
            resume();
        }
    }

    /**
     * 一時停止
     */
    private void pause() {
        // Sent even before the page has loaded; isPause is recorded either way, and whichever
        // branch resume() takes clears it.
        callJavaScript("pause();");
        isPause = true;
    }

    /**
     * 再開
     */
    private void resume() {
        // All three must hold: page loaded, fragment resumed and its root not hidden. Otherwise
        // the call is dropped, and a later loadFinish, onResume or unhide tries again.
        if (!isPageLoadFinish || !isResumed() || isRootFragmentHidden()) {
            return;
        }
        if (!isSetVideo) {
            toJavascriptLoad();
        } else {
            if (isPause) {
                callJavaScript("play();");
            }
        }
        // Cleared in both branches, so a repeated resume() with no pause in between sends nothing.
        isPause = false;
    }

}
