/*
 * Prepares a GET request for the match viewer content entities of one match in the current event.
 * The constructor fixes the Language header and the URL, so both are set before send runs. The
 * response type comes from the ApiV2Manager type parameter.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;

public class MatchViewerDataApi extends ApiV2Manager<List<MatchViewerContentsEntity>> {
    protected final String TAG = MatchViewerDataApi.class.getSimpleName();
    private String requestUrl;

    public MatchViewerDataApi(int matchId) {
        header.put("Language", getLanguageCode());

        // The format string receives three values in this order: the literal "243", the current
        // event id and the given matchId.
        requestUrl = String.format(URLBuilder.API_EVENT_MATCH_VIEWER_DATA_URL, "243", getCurrentEventId(), matchId);
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return gsonBuilder.create();
    }

    @Override
    public void send() {
        sendGetRequest(requestUrl);
    }
}
