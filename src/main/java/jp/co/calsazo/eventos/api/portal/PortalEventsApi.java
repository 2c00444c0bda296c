/*
 * Fetches the portal event list with a GET request and hands the listener the JSON text of the
 * response's "events" value. On a non-JSON reply or a transport error, the intent inherited from
 * ApiManager is started as a service with an error code, and the listener then gets onFailed. A
 * JSON parse error or a missing "events" key produces onFailed alone.
 */
package jp.co.calsazo.eventos.api.portal;

import android.content.Intent;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpRequest取得
 * PortalEventsApi
 *
 */
public class PortalEventsApi extends ApiManager {

    protected final String TAG = PortalEventsApi.class.getSimpleName();

    //********************************************************************************
    //  Interface
    //********************************************************************************
    public interface PortalEventsApiListener{
        /**
         * body holds the JSON text of the "events" value only, not the whole response.
         */
        void onSuccess(String body);
        void onFailed();
    }

    private String requestUrl;
    private PortalEventsApiListener listener;

    public PortalEventsApi(PortalEventsApiListener listener) {
        super();
        header.put("Language", getPortalLanguageCode());
        requestUrl = String.format(URLBuilder.API_PORTAL_EVENTS_URL, "243");
        DebugLog.d(TAG, "requestUrl:"+requestUrl);
        this.listener = listener;
    }

    public void send() {
        sendGetRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "processRequestError:"+request);
            // intent and context come from ApiManager. A wrong content type starts that service
            // with error_code 400 before the listener is told.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("error_code", 400);
            context.startService(intent);
            if ( listener != null )
                listener.onFailed();
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        try {
            // With no listener, the body is never read or parsed.
            if (listener != null) {
                String body = response.parseTextBody();
                JSONObject json = new JSONObject(body);
                // A valid JSON object without "events" fails quietly, with no service start and no
                // error report.
                if (!json.has("events")) {
                    listener.onFailed();
                } else {
                    // toString re-serialises the value, so {"events":[{"id":1}]} yields
                    // "[{\"id\":1}]".
                    listener.onSuccess(json.get("events").toString());
                }
            }
        } catch (JSONException e) {
            DebugLog.d(TAG, "JSON ERROR:"+e.getMessage());
            if ( listener != null )
                listener.onFailed();
        }

	  }

	  @Override
	  protected void processRequestError(HttpRequest request) {
            DebugLog.d(TAG, "processRequestError:"+request);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Transport failures use error_code 404, while a wrong content type uses 400.
            intent.putExtra("error_code", 404);
            context.startService(intent);
          if ( listener != null )
            listener.onFailed();
	  }
}
