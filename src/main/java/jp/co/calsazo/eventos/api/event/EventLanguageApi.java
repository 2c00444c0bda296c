/*
 * Posts to the current event's language URL and applies the reply: the user's language code is set
 * through EVLanguage and accessible_items is stored through EVPreference. Each of the three
 * failure paths follows one pattern. The inherited intent gets the NEW_TASK and CLEAR_TASK flags
 * and an error_code extra, it is started as a service on the inherited context, and then the
 * listener receives onFailed. Non-JSON replies and parse failures use code 400, request errors
 * 404.
 */
package jp.co.calsazo.eventos.api.event;

import android.content.Intent;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLanguageApi extends ApiManager {
    protected final String TAG = EventLanguageApi.class.getSimpleName();

    public interface EventLanguageApiListener{
        void onSuccess();
        void onFailed();
    }

    private String requestUrl;
    private EventLanguageApiListener listener;

    /**
     * The language code comes from the caller and goes out as the Language header; no body is
     * assigned before send().
     */
    public EventLanguageApi( String languageCode, EventLanguageApiListener listener ){
        header.put("Language", languageCode);
        this.requestUrl = String.format( URLBuilder.API_EVENT_LANGUAGE_URL, "243", getCurrentEventId() );
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);

        this.listener = listener;
    }

    public void send(){
        sendPostRequest(this.requestUrl);
    }

    protected void processRequestFinish( HttpRequest request, HttpResponse response ){

        if ( !response.getContentType().contains("json") ) {
            DebugLog.d(TAG, "processRequestError:" + request);
            // The same intent object is reused, so setFlags replaces any earlier flags and
            // putExtra overwrites any earlier error_code.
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

        String str = response.parseTextBody();

        try {
            JSONObject jsonObject = new JSONObject(str);
            // The expected shape is {"user_event":{"language_code":...},"accessible_items":...}. A
            // missing key, or a user_event that is not an object, throws JSONException and takes
            // the 400 path.
            JSONObject userEvent = jsonObject.getJSONObject("user_event");
            String languageCode = userEvent.getString("language_code");
            String jsonData = jsonObject.getString("accessible_items");

            // Both writes go through the application instance, not the inherited context, and
            // onSuccess is called only after both have run.
            EVLanguage.setLanguageConfigurationWithTray(ApplicationController.getInstance(), languageCode);
            EVPreference.putSelectableLanguage( ApplicationController.getInstance(), jsonData );

            if ( this.listener != null ) {
                this.listener.onSuccess();
            }

        } catch (JSONException e) {
            DebugLog.d(TAG, "processRequestError:" + request);
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.intent.putExtra("error_code", 400);
            this.context.startService(this.intent);

            if ( this.listener != null ) {
                this.listener.onFailed();
            }
        }
    }

    @Override
    protected void processRequestError( HttpRequest request ) {
        DebugLog.d(TAG, "processRequestError:" + request);

        this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.intent.putExtra("error_code", 404);
        this.context.startService(this.intent);

        if ( this.listener != null ) {
            this.listener.onFailed();
        }
    }
}
