/*
 * Sends a caller-built JSON object as the body of a POST that synchronizes coupon history for the
 * current event. Only a JSON reply whose message is exactly "success" calls
 * SyncCouponApiListener.onSuccess. Non-JSON replies, other messages, parse errors and request
 * errors are only logged, and non-JSON replies are also reported through notifyToBugsnag. The
 * listener is touched only on success, so it must be set before send whenever success is possible.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PostUserCouponHistorySyncApi extends ApiManager {
    protected final String TAG = PostUserCouponHistorySyncApi.class.getSimpleName();
    private String requestUrl;
    private SyncCouponApiListener listener;

    public PostUserCouponHistorySyncApi(JSONObject object) {
        this.requestUrl = String.format(URLBuilder.API_USER_COUPON_HISTORY_SYNC_URL, "243", getCurrentEventId());
        // The object is turned into a String once, here, so changes made to it after construction
        // are not sent.
        this.body = object.toString();

        header.put("content-type", "application/json");

        DebugLog.d(TAG, "Request:" + requestUrl);
        DebugLog.d(TAG, "Body:" + body);
    }

    public void setListener(SyncCouponApiListener listener) {
        this.listener = listener;
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "NO JSON RESPONSE");

            ApplicationController ctrl = ApplicationController.getInstance();
            ctrl.notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String responseBody = response.parseTextBody();
        try {
            JSONObject responseObj = new JSONObject(responseBody);
            if (responseObj.has("message")) {
                String msg = responseObj.getString("message");
                // The comparison is case-sensitive, so "Success" or a message with extra spaces
                // gives no callback.
                if (msg.equals("success")) {
                    listener.onSuccess();
                }
            }

            DebugLog.d(TAG, "JSON Response:" + responseObj);

        } catch (JSONException e) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        // There is no failure callback, so a caller learns of an error only by never receiving
        // onSuccess.
        DebugLog.d(TAG, "processRequestError:" + request);
    }

    public interface SyncCouponApiListener {
        void onSuccess();
    }
}
