/*
 * Plays a stream through a player page loaded in a WebView. At construction it asks
 * MatchViewerWorker for a player URL, resolves it with URLBuilder.getServiceUrl into streamUri and
 * enables JavaScript with caching off and playback without a user gesture. setVideo serializes the
 * line5 URL and sora fields to JSON, then restarts: stopLiveStreaming hides the view and loads a
 * blank page, startLiveStreaming loads streamUri. When that page finishes without a main-frame
 * error, the JSON is passed to the page's load function, the view is shown and onLoaded fires; a
 * main-frame error stops playback and fires onError. isWebPlaying makes start and stop each act
 * once.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

/**
 * 試合観戦・ノーマルマルチビュー用のWebView
 */
public class MatchViewerPlayerWebView extends WebView{

    /**
     * Null until setPlayerUrl parses a URL; startLiveStreaming does nothing while it is null.
     */
    private Uri streamUri;
    private MatchViewerPlayerWebView.onEventListener onEventListener;
    /**
     * Cleared when each page starts, set on a main-frame error, read when the page finishes.
     */
    private boolean streamPageLoadError = false;
    /**
     * True from the load in startLiveStreaming until stopLiveStreaming, which prevents a second
     * load of the same page.
     */
    private boolean isWebPlaying = false;
    /**
     * Empty means no video; startLiveStreaming refuses to load while it is empty.
     */
    private String videoJsonString = "";

    /**
     * コンストラクタ
     *
     * @param context
     */
    public MatchViewerPlayerWebView(Context context) {
        super(context);
        init();
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     */
    public MatchViewerPlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public MatchViewerPlayerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    public MatchViewerPlayerWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param privateBrowsing
     */
    public MatchViewerPlayerWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    /**
     * Webビューを初期化する
     *
     */
    private void init() {
        setBackgroundColor(Color.BLACK);
        isWebPlaying = false;
        // Stays hidden until the player page has received its video JSON.
        setVisibility(View.INVISIBLE);

        // 最初にモジュールのURL取得
        MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
        String playerUrl = matchViewerWorker.getDefaultWidgetPlayerUrl();

        // Without a player URL no settings or client are installed and streamUri stays null, so
        // startLiveStreaming never loads anything.
        if (playerUrl == null) return;

        // Webビュー設定
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAppCacheEnabled(false);
        // Caching is off so each load fetches the player page anew.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets the page start media without a tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);

        // 再生ページの取得
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the error flag for each new page load.
                streamPageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // ストリーミングページの取得に失敗した場合はストップする
                if (streamPageLoadError) {
                    // Only an error of the main frame during the load counts as a failure of the
                    // page.
                    stopLiveStreaming();
                    // Stopping hides the view and clears isWebPlaying, so a later
                    // startLiveStreaming can retry.
                    if (onEventListener != null) onEventListener.onError();
                    return;
                }

                // ページの取得に成功したらJSONを読み込む
                if (streamUri.toString().equals(url) && !videoJsonString.isEmpty()) {
                    // 結果が取得できたタイミングでWebViewを表示状態にする
                    setVisibility(View.VISIBLE);
                    // The blank page from stopLiveStreaming never reaches here since its URL
                    // differs. Gson turns the JSON text into a quoted, escaped string literal, so
                    // {"line5":"a"} is passed as "{\"line5\":\"a\"}" and load receives a string.
                    view.evaluateJavascript(String.format("load(%s)", new Gson().toJson(videoJsonString)), null);
                    if (onEventListener != null) onEventListener.onLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Subresource errors are ignored; only the main frame marks the page as failed.
                super.onReceivedError(view, request, error);

                // Webビューの取得エラーをキャッチする
                if (request.isForMainFrame()) streamPageLoadError = true;
            }
        });

        // ノーマルマルチビュー再生APIの設定
        setPlayerUrl(playerUrl);
    }

    /**
     * プレイヤーのURLを登録する
     *
     * @param url プレイヤーのURL
     */
    public void setPlayerUrl(String url) {
        // Null or empty stops playback and keeps the previous streamUri.
        if (url == null || url.isEmpty()) {
            stopLiveStreaming();
            return;
        }

        // ベースとなるURLを設定しておく
        try {
            // Any exception while building or parsing also stops playback and keeps the previous
            // streamUri.
            url = URLBuilder.getServiceUrl(url);
            streamUri = Uri.parse(url);
        } catch (Exception e) {
            stopLiveStreaming();
            return;
        }
    }

    /**
     * ビデオを登録する
     *
     * @param streamingVideoEntity ビデオ用のモデル
     */
    public void setVideo(MatchViewerStreamingVideosEntity streamingVideoEntity) {
        // 登録
        if (streamingVideoEntity == null) {
            stopLiveStreaming();
            return;
        }
        // Only the first URL entry is used; with an empty list line5 is sent as an empty string.
        String link5 = "";
        if (streamingVideoEntity.urls.size() > 0) {
            link5 = streamingVideoEntity.urls.get(0).line5;
        }
        setVideo(link5, streamingVideoEntity.sora.signaling_url, streamingVideoEntity.sora.signaling_key, streamingVideoEntity.sora.channel_id);
    }

    /**
     * ビデオを登録する
     *
     * @param link5 line5ストリーミングURL
     * @param signaling_url シグナリングURL
     * @param signaling_key シグナリングキー
     * @param channel_id チャンネルID
     */
    public void setVideo(String link5, String signaling_url, String signaling_key, String channel_id) {
        // 登録
        Video video = new Video();
        video.line5 = link5;
        video.sora.signaling_url = signaling_url;
        video.sora.signaling_key = signaling_key;
        video.sora.channel_id = channel_id;
        // Gson writes keys line5 and sora with signaling_url, signaling_key and channel_id,
        // leaving out null fields by default.
        videoJsonString = new Gson().toJson(video);

        // 停止→再生
        stopLiveStreaming();
        // Stopping first clears isWebPlaying, so the page is reloaded and picks up the new JSON.
        startLiveStreaming();
    }

    /**
     * ビデオをクリアする
     *
     */
    public void clearVideo() {
        // Cleared before stopping, so startLiveStreaming refuses to load until a new video is set.
        videoJsonString = "";
        stopLiveStreaming();
    }

    /**
     * 再生を開始する
     *
     */
    public void startLiveStreaming() {
        if (isWebPlaying || streamUri == null || videoJsonString.isEmpty()) return;
        isWebPlaying = true;
        loadUrl(streamUri.toString());
    }

    /**
     * 再生を停止する
     *
     */
    public void stopLiveStreaming() {
        if (isWebPlaying) {
            setVisibility(View.INVISIBLE);
            isWebPlaying = false;
            // The blank page replaces the player page, which stops its playback.
            loadUrl("about:blank");
        }
    }

    /**
     * リスナーを登録する
     *
     * @param listener リスナー
     */
    public void setOnEventListener(onEventListener listener) {
        onEventListener = listener;
    }

    /**
     * ウェブ再生時のリスナー
     */
    interface onEventListener {
        /**
         * 読み込みが成功した時の処理
         */
        void onLoaded();

        /**
         * 読み込みが失敗した時の処理
         */
        void onError();
    }

    /**
     * ストリーミングリンクJSON用の構造体
     */
    private class Video {
        /**
         * These field names become the JSON keys the page receives, so renaming them changes the
         * payload.
         */
        public String line5;
        public Sora sora = new Sora();
        public class Sora {
            public String signaling_url;
            public String signaling_key;
            public String channel_id;
        }
    }
}
