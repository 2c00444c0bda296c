/*
 * Plays one live stream in a WebView by filling an HTML player template. onCreateView reads the
 * template for contentId, and setStreamEntity, called from outside, turns it into a page when the
 * stream is Live or Archive and forces a restart. onResume, onPause, onHiddenChanged and
 * setStreamEntity all go through updateDisplay, which starts the video while resumed and visible
 * and stops it otherwise. Starting requests a playback token, fills it into the page and loads it.
 * The page can reach the app through eventos-application links, where full_screen fires the
 * fullscreen listener.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.LiveStreamPlaybackRequestApi;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

public class LiveStreamVideoFragment extends BaseFragment {
    private static final String TAG = LiveStreamVideoFragment.class.getSimpleName();
    /**
     * Page links with this scheme are intercepted and passed to nativeCall instead of being
     * loaded.
     */
    private static final String NATIVE_SCHEME = "eventos-application";

    public interface OnFullscreenClickListener {
        void onFullscreenClick();
    }

    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private static final String ARGS_KEY_LIVE_STREAM_ID = "ARGS_KEY_LIVE_STREAM_ID";

    private OnFullscreenClickListener onFullscreenClickListener;

    private int contentId;
    private int liveStreamId;
    /**
     * Raw template read in onCreateView. createHtml returns null while it is null or empty, so a
     * stream entity set before the view exists yields no page.
     */
    private String videoHtml;
    /**
     * Template with the stream values filled in but still holding _token_; null means there is
     * nothing to play.
     */
    private String loadHtml;
    /**
     * True from a call to startVideo until stopVideo or setStreamEntity resets it. It blocks
     * repeated starts and lets late API callbacks see that playback was stopped.
     */
    private boolean isStarted;
    private LiveStreamEntity entity;

    private WebView webView;

    public static LiveStreamVideoFragment newInstance(int contentId, int liveStreamId) {
        LiveStreamVideoFragment fragment = new LiveStreamVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_LIVE_STREAM_ID, liveStreamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave -1 for both ids.
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            liveStreamId = args.getInt(ARGS_KEY_LIVE_STREAM_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_live_stream_video, null);
        view.setBackgroundColor(Color.BLACK);

        initView(view);

        // Read after initView, so it only affects pages built by later setStreamEntity calls.
        LiveStreamVideoHtmlEntity entity = new LiveStreamWorker().getVideoHtmlByContentId(contentId);
        if (entity != null) {
            videoHtml = entity.video_html;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDisplay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-checks through updateDisplay rather than stopping directly, so the same
        // resumed-and-visible rule decides.
        updateDisplay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateDisplay();
    }

    private void initView(View contentView) {
        webView = contentView.findViewById(R.id.live_stream_video_web_view);
        webView.setBackgroundColor(Color.BLACK);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // JavaScript runs the player template. Caching is off so each load fetches fresh content,
        // and media may start without a user tap.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both framework overloads funnel into the Uri overload below.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                // Returning true cancels the WebView navigation for the app scheme; any other URL
                // loads normally inside the WebView.
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    nativeCall(uri);
                    return true;
                }

                return false;
            }
        });
    }

    protected void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return;
        }

        // Only the full_screen host is acted on; any other host, or a missing listener, does
        // nothing.
        switch (host) {
            case "full_screen":
                if (onFullscreenClickListener != null) {
                    onFullscreenClickListener.onFullscreenClick();
                }
                break;
        }
    }

    public void setOnFullscreenClickListener(OnFullscreenClickListener onFullscreenClickListener) {
        this.onFullscreenClickListener = onFullscreenClickListener;
    }

    /**
     * A null entity is ignored. Example: an update with the same castify_id and Live status as the
     * stored one returns early without reloading, while a change from Live to Archive rebuilds the
     * page and restarts playback.
     */
    public void setStreamEntity(LiveStreamEntity entity) {
        if (entity == null) {
            return;
        }

        if (this.entity != null) {
            if (Objects.equals(this.entity.castify_id, entity.castify_id)
                    && this.entity.getStatus() == entity.getStatus()) {
                // 状態の変更なし.
                return;
            }
        }

        this.entity = entity;

        // Live and Archive get a page; every other status clears loadHtml, so startVideo shows a
        // blank, invisible view.
        switch (entity.getStatus()) {
            case Live:
            case Archive:
                loadHtml = createHtml(entity);
                break;
            default:
                loadHtml = null;
                break;
        }

        // Clearing the flag makes the following updateDisplay run the start path again even if
        // playback was already running.
        this.isStarted = false;

        updateDisplay();
    }

    private String createHtml(LiveStreamEntity entity) {
        if (StringUtil.nullOrEmpty(videoHtml) || StringUtil.nullOrEmpty(entity.castify_id)) {
            return null;
        }

        // Nine colon-separated fields, two left empty. Example: event 10, stream 3, eventos app,
        // user 42, status Live and uuid u give "10:3:eventos:42::Android::Live:u".
        String playbackKey = TrayPreference.getCurrentEventId(getContext())
                + ":" + liveStreamId
                + ":" + (TrayPreference.getIsEventosApp(getContext()) ? "eventos" : "official")
                + ":" + TrayPreference.getUserId(getContext())
                + ":" + ""
                + ":" + "Android"
                + ":" + ""
                + ":" + entity.getStatus().name()
                + ":" + TrayPreference.getUuid(getContext());

        // String.replace substitutes every occurrence; _token_ is left for startVideo because a
        // new token is fetched on each start.
        String html = videoHtml
                .replace("_castifyId_", entity.castify_id)
                .replace("_playbackKey_", playbackKey)
                .replace("_archiveStartTime_", String.valueOf(entity.archive_start_time))
                .replace("_liveStartDate_", entity.live_start_date)
                .replace("_liveEndDate_", entity.live_end_date)
                .replace("_castifyCreateDate_", entity.castify_create_date);

        return html;
    }

    private void updateDisplay() {
        // One rule for all callers: play only while resumed and with the root fragment not hidden.
        if (isResumed() && !isRootFragmentHidden()) {
            startVideo();
        } else {
            stopVideo();
        }
    }

    private void startVideo() {
        if (isStarted) {
            // すでに開始済み.
            return;
        }
        // Set before the request so the callbacks can tell whether a stop happened while it was in
        // flight; later onResume or onHiddenChanged calls send no second request.
        isStarted = true;

        if (loadHtml == null) {
            keepScreen(false);
            // 未開始状態.
            webView.loadUrl("about:blank");
            webView.setVisibility(View.INVISIBLE);
        } else {
            // 開始処理中状態.
            keepScreen(true);

            // A fresh playback token is requested on every start, and the page is loaded only in
            // the success callback.
            LiveStreamPlaybackRequestApi playbackRequestApi =
                    new LiveStreamPlaybackRequestApi(liveStreamId);
            playbackRequestApi.setSuccessListener(new ApiV2Manager.SuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    LiveStreamPlaybackRequestApi.ResponseData res = (LiveStreamPlaybackRequestApi.ResponseData) response;
                    // If the video was stopped while the request was in flight, the response is
                    // dropped so a stale stream does not start; so is one that arrives after the
                    // stream has left Live/Archive (restarted with no page to load).
                    if (!isStarted || loadHtml == null) {
                        return;
                    }

                    // トークンを埋め込み、XML宣言を付けてBase64で読み込む.
                    String html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + loadHtml.replace("_token_", res.live_stream_playback_request_token);
                    // Base64 keeps characters such as # and % from being read as URL syntax by
                    // loadData. getBytes uses the platform default charset, which is UTF-8 on
                    // Android and matches the declared charset.
                    String data = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
                    webView.loadData(data, "text/html; charset=UTF-8", "base64");

                    webView.setVisibility(View.VISIBLE);                }
            }).setOfflineListener(new ApiV2Manager.FailureListener() {
                @Override
                public void onFailure(ApiV2Responce.Error error) {
                    DebugLog.d(TAG, error.toString());
                    // Errors arriving after a stop are ignored; otherwise an offline failure shows
                    // the connection-error dialog.
                    if (!isStarted) {
                        return;
                    }

                    displaySimpleDialog(
                            getContext().getResources().getString(R.string.common_connection_error_subtitle)
                            , getContext().getResources().getString(R.string.common_connection_error_message));
                }
            }).setFailureListener(new ApiV2Manager.FailureListener() {
                @Override
                public void onFailure(ApiV2Responce.Error error) {
                    DebugLog.d(TAG, error.toString());
                    // Other failures show the data-acquisition-failed dialog, again only while
                    // still started.
                    if (!isStarted) {
                        return;
                    }

                    displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed)
                            , getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            });

            playbackRequestApi.send();
        }
    }

    /**
     * Clears the started flag first so pending token callbacks are dropped, then unloads the page
     * and hides the WebView.
     */
    private void stopVideo() {
        isStarted = false;
        keepScreen(false);
        webView.loadUrl("about:blank");
        webView.setVisibility(View.INVISIBLE);
    }
}
