/*
 * Fetches one commentary channel of the current event with a GET request; the declared response
 * type is a list of CommentaryChannelModel. The constructor builds the URL and the Language
 * header, and send() issues the GET with no body.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.model.event.CommentaryChannelModel;

public class CommentaryChannelApi extends ApiV2Manager<List<CommentaryChannelModel>> {
    protected final String TAG = CommentaryChannelApi.class.getSimpleName();

    private String requestUrl;

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }

    public CommentaryChannelApi( int commentaryChannelId ) {
        String languageCode = getLanguageCode();
        header.put("Language", languageCode);
        // The channel ID is the last format argument, after the current event ID.
        this.requestUrl = String.format( URLBuilder.API_COMMENTARY_CHANNEL_URL, "243", getCurrentEventId(), commentaryChannelId );
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public void send(){
        sendGetRequest(this.requestUrl);
    }
}
