/*
 * Asks the server for the portal content's last-update timestamp and tells the listener whether
 * PortalContentUpdatedAtWorker treats it as different. The constructor sets the Language header
 * and the URL, and send issues a GET. The base ApiManager then calls back either
 * processRequestFinish with a response or processRequestError with none. A non-JSON reply, an
 * unparsable body or a missing timestamp key each end in onFailed. Otherwise the worker's answer
 * chooses between onSuccessWithUpdate and onSuccessWithoutUpdate.
 */
package jp.co.calsazo.eventos.api.portal;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PortalContentsUpdatedApi
 *
 */
public class PortalContentsUpdatedApi extends ApiManager {
    protected final String TAG = PortalContentsUpdatedApi.class.getSimpleName();

    //********************************************************************************
    //  Interface
    //********************************************************************************
    public interface PortalContentsUpdatedApiListener{
        /**
         * Receives the server's content_updated_at string as read from the response. This class
         * does not store it anywhere itself.
         */
        void onSuccessWithUpdate(String serverTimeStamp);
        void onSuccessWithoutUpdate();
        void onFailed();
    }

    //********************************************************************************
    //  Member variables
    //********************************************************************************
    private String requestUrl;
    /**
     * May be null. Every callback site checks it before calling, so a null listener only
     * suppresses notifications.
     */
    private PortalContentsUpdatedApiListener listener;

    //********************************************************************************
    //  Constructor
    //********************************************************************************
    /**
     * コンストラクタ
     */
    public PortalContentsUpdatedApi(String languageCode, PortalContentsUpdatedApiListener listener) {
        super();
        header.put("Language", languageCode);
        requestUrl = String.format(URLBuilder.API_PORTAL_CONTENTS_UPDATED_URL, "243");
        this.listener = listener;
    }

    //********************************************************************************
    //  Public methods
    //********************************************************************************
    public void send() {
        sendGetRequest(requestUrl);
    }

    //********************************************************************************
    //  Private methods
    //********************************************************************************
    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        // This is a substring test, so "application/json; charset=utf-8" passes while "text/html"
        // fails.
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "processRequestError:"+request);
            if ( listener != null )
                listener.onFailed();
            // The listener is told first. The raw body is then wrapped in
            // ApiResponseIllegalFormatException and reported through ApplicationController.
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String body = response.parseTextBody();

        try {
            JSONObject json = new JSONObject(body);

            // getString throws JSONException when the key is absent, for example for
            // {"status":"ok"}. The catch below turns that into onFailed before either success
            // callback can run.
            boolean isDiff = new PortalContentUpdatedAtWorker().isDifference(json.getString("content_updated_at"));

            if (listener != null) {
                if (isDiff) {
                    listener.onSuccessWithUpdate(json.getString("content_updated_at"));
                } else {
                    listener.onSuccessWithoutUpdate();
                }
            }

        } catch (JSONException e) {
            // Unlike the content-type branch, a JSON error is only logged and is not reported
            // through ApplicationController.
            DebugLog.d(TAG, "processRequestError:"+request);
            if ( listener != null)
                listener.onFailed();
            return;
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        // This covers a transport failure with no response. The listener gets the same onFailed as
        // it does for a bad response.
        DebugLog.d(TAG, "processRequestError:" + request);
        if (listener != null) {
            listener.onFailed();
        }
    }

}
