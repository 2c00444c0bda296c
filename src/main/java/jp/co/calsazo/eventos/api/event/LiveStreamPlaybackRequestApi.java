/*
 * Requests a playback token for one live stream by POSTing, with no body, to a URL built from the
 * current event and the live stream ID. The response is declared as a single ResponseData object
 * rather than a list.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LiveStreamPlaybackRequestApi extends ApiV2Manager<LiveStreamPlaybackRequestApi.ResponseData> {
    protected final String TAG = LiveStreamPlaybackRequestApi.class.getSimpleName();

    private String requestUrl;

    public class ResponseData {
        /**
         * Named exactly as the JSON key, because the plain Gson from createGson applies no field
         * naming policy.
         */
        public String live_stream_playback_request_token;
    }

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }

    public LiveStreamPlaybackRequestApi(int liveStreamId) {
        String languageCode = getLanguageCode();
        header.put("Language", languageCode);
        this.requestUrl = String.format(URLBuilder.API_LIVE_STREAM_PLAYBACK_REQUEST_URL, "243", getCurrentEventId(), liveStreamId);
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public void send() {
        sendPostRequest(this.requestUrl);
    }
}
