/*
 * Asks the server when the current event's content was last updated and tells the listener whether
 * that time differs from the one held locally. send() issues a GET, and the inherited callbacks
 * route each handled outcome to one listener method when a listener is set. A changed time goes to
 * onSuccessWithUpdate together with the new value, an unchanged one to onSuccessWithoutUpdate, and
 * a non-JSON reply, parse failure or request error to onFailed.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EventContentsUpdatedApi extends ApiManager {
    protected final String TAG = EventContentsUpdatedApi.class.getSimpleName();

    public interface EventContentsUpdatedApiListener{
        void onSuccessWithoutUpdate();
        void onSuccessWithUpdate(String contentUpdatedAt);
        void onFailed();
    }

    private String requestUrl;
    private EventContentsUpdatedApiListener listener;

    /**
     * The caller supplies the language code, instead of it being read with getLanguageCode.
     */
    public EventContentsUpdatedApi( String languageCode, EventContentsUpdatedApiListener listener ){
        header.put("Language", languageCode);
        this.requestUrl = String.format( URLBuilder.API_EVENT_CONTENTS_UPDATED_URL, "243", getCurrentEventId() );
        this.listener = listener;
    }

    @Override
    public void send(){
        sendGetRequest(this.requestUrl);
    }

    protected void processRequestFinish( HttpRequest request, HttpResponse response ) {

        // Any content type containing "json" passes, so "application/json; charset=utf-8" is
        // accepted. Anything else counts as a failure: the listener is told, and the body text is
        // wrapped in ApiResponseIllegalFormatException for notifyToBugsnag, with no error intent
        // started.
        if ( !response.getContentType().contains("json") ) {
            DebugLog.d(TAG, "processRequestError:" + request);

            if ( this.listener != null ) {
                this.listener.onFailed();
            }

            ApplicationController appController = ApplicationController.getInstance();
            appController.notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String str = response.parseTextBody();

        try {
            JSONObject jsonObject = new JSONObject( str );
            // getString throws JSONException when content_updated_at is absent; that lands in the
            // catch below and becomes onFailed.
            String newContentUpdatedAt = jsonObject.getString( "content_updated_at" );
            ContentUpdatedAtWorker contentUpdatedAtWorker = new ContentUpdatedAtWorker();
            // The worker compares the server value with the local one; true selects
            // onSuccessWithUpdate, false selects onSuccessWithoutUpdate.
            boolean isDifference = contentUpdatedAtWorker.isDifference( newContentUpdatedAt );

            if ( this.listener != null ) {
                if ( isDifference ) {
                    this.listener.onSuccessWithUpdate(newContentUpdatedAt);

                } else {
                    this.listener.onSuccessWithoutUpdate();
                }
            }

        } catch (JSONException e) {
            DebugLog.d(TAG, "processRequestError:" + request);

            if ( this.listener != null ) {
                this.listener.onFailed();
            }
        }
    }

    protected void processRequestError( HttpRequest request ) {
        DebugLog.d(TAG, "processRequestError:" + request);

        if ( this.listener != null ) {
            this.listener.onFailed();
        }
    }
}
