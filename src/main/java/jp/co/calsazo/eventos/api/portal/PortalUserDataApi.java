/*
 * Fetches the portal user data with a GET request and passes the raw response text to the listener
 * without parsing it. A non-JSON content type starts ApiManager's intent as a service with
 * error_code 400, reports the body through ApplicationController and calls onFailed. A transport
 * error starts the service with 404 and also calls onFailed.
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

/**
 * ユーザデータAPI
 * PortalUserDataApi
 *
 */
public class PortalUserDataApi extends ApiManager {

    protected final String TAG = PortalUserDataApi.class.getSimpleName();

    //********************************************************************************
    //  Interface
    //********************************************************************************
    public interface UserDataApiListener{
        /**
         * body is the complete response text. Any JSON parsing is left to the listener.
         */
        void onSuccess(String body);
        void onFailed();
    }

    private String requestUrl;
    /**
     * May be null. In that case the body is not read on success, and failures still start the
     * error service.
     */
    private UserDataApiListener listener;

    public PortalUserDataApi(UserDataApiListener listener) {
        super();
        header.put("Language", getPortalLanguageCode());
        requestUrl = String.format(URLBuilder.API_PORTAL_USERDATA_URL, "243");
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
            // intent and context come from ApiManager. The service is started before the listener
            // hears onFailed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("error_code", 400);
            context.startService(intent);
            if ( listener != null )
                listener.onFailed();
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }
        // Any reply whose content type contains "json" reaches onSuccess, even if its text is not
        // valid JSON.
        if (listener != null) {
            String body = response.parseTextBody();
            listener.onSuccess(body);
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:"+request);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A transport error with no response uses error_code 404 rather than the 400 used for a
        // bad content type.
        intent.putExtra("error_code", 404);
        context.startService(intent);
        if ( listener != null )
        listener.onFailed();
    }

}
