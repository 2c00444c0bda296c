/*
 * Fetches the current event's user data with a GET and hands the raw response text to the listener
 * without parsing it. On failure, the inherited intent is started as a service with an error_code
 * extra (400 for a non-JSON reply, 404 for a request error), and then onFailed is called. A
 * non-JSON reply is also reported through notifyToBugsnag.
 */
package jp.co.calsazo.eventos.api.event;

import android.content.Intent;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

public class EventUserDataApi extends ApiManager {
    protected final String TAG = EventUserDataApi.class.getSimpleName();

    public interface UserDataApiListener {
        void onSuccess( String jsonData );
        void onFailed();
    }

    private String requestUrl;
    private UserDataApiListener listener;

    public EventUserDataApi( UserDataApiListener listener ) {
        String languageCode = getLanguageCode();
        header.put("Language", languageCode);
        this.requestUrl = String.format( URLBuilder.API_EVENT_USERDATA_URL, "243", getCurrentEventId() );
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);

        this.listener = listener;
    }

    @Override
    public void send(){
        sendGetRequest(this.requestUrl);
    }

    protected void processRequestFinish( HttpRequest request, HttpResponse response ) {

        // Only the content type is checked here: a body that claims to be JSON but does not parse
        // still reaches onSuccess, since nothing in this class parses it.
        if ( !response.getContentType().contains("json") ) {
            DebugLog.d(TAG, "processRequestError:" + request);
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.intent.putExtra("error_code", 400);
            this.context.startService(this.intent);

            if ( this.listener != null ) {
                this.listener.onFailed();
            }

            ApplicationController appController = ApplicationController.getInstance();
            appController.notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        // Without a listener the body is never read and this method does nothing further.
        if ( this.listener != null ) {

            String str = response.parseTextBody();

            this.listener.onSuccess(str);
        }
    }

    @Override
    protected void processRequestError( HttpRequest request ) {
        DebugLog.d(TAG, "processRequestError:" + request);

        this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra is a fixed 404, not a status taken from the request.
        this.intent.putExtra("error_code", 404);
        this.context.startService(this.intent);

        if ( this.listener != null ) {
            this.listener.onFailed();
        }
    }
}
