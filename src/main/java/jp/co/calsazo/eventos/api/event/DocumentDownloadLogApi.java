/*
 * Logs a document download by POSTing to a URL built from the current event, a portal URL ID and a
 * document ID. No body is assigned here, and the declared response type is a plain Object.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class DocumentDownloadLogApi extends ApiV2Manager<Object> {
    protected final String TAG = DocumentDownloadLogApi.class.getSimpleName();

    private String requestUrl;

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }

    public DocumentDownloadLogApi( int portalUrlId, int documentId ){
        final String languageCode = getLanguageCode();
        header.put("Language", languageCode);
        this.requestUrl = String.format( URLBuilder.API_DOCUMENT_LOG_URL, "243", getCurrentEventId(), portalUrlId, documentId );
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    @Override
    public void send() {
        // The JSON content type is added at send time rather than in the constructor, so the
        // header is present only once send() runs.
        header.put("content-type", "application/json");
        sendPostRequest( this.requestUrl );
    }
}
