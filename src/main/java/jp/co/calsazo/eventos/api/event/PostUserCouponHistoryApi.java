/*
 * Records the use of one exhibitor's user coupon by POSTing a JSON body, and reports the server's
 * answer through PostUserCouponApiListener. The constructor fixes the URL, the body and the
 * content-type header, and send posts them. The base class then calls processRequestFinish or
 * processRequestError. setListener must be called before send, because every outcome calls the
 * listener without a null check.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PostUserCouponHistoryApi extends ApiManager {
    protected final String TAG = PostUserCouponHistoryApi.class.getSimpleName();
    private String requestUrl;
    private PostUserCouponApiListener listener;

    public PostUserCouponHistoryApi(int exhibitorId, int userCouponId) {
        requestUrl = String.format(URLBuilder.API_USER_COUPON_HISTORY_URL, "243", getCurrentEventId(), exhibitorId, userCouponId);

        JSONObject object = new JSONObject();
        try {
            object.put("os", "android");
            // The use time is taken when the object is constructed, not when send runs. If
            // building the JSON throws, body is not assigned here.
            object.put("used_at", new EVDate().jsonString());
            this.body = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        header.put("content-type", "application/json");
    }

    public void setListener(PostUserCouponApiListener listener) {
        this.listener = listener;
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        // A response whose content type does not contain "json" counts as a failure. Its raw text
        // is also reported through notifyToBugsnag.
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "NO JSON RESPONSE");
            listener.onFailed();

            ApplicationController ctrl = ApplicationController.getInstance();
            ctrl.notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String responseBody = response.parseTextBody();
        try {
            JSONObject responseObj = new JSONObject(responseBody);
            DebugLog.d(TAG, "JSON Response:" + responseObj);
            // Success requires coupon_id. If coupon_used is then missing or is not a boolean,
            // getBoolean throws, and the catch below calls onFailed instead.
            if (responseObj.has("coupon_id")) {
                int couponId = responseObj.getInt("coupon_id");
                boolean couponUsed = responseObj.getBoolean("coupon_used");

                listener.onSuccess(couponId, couponUsed);
            } else {
                listener.onFailed();
                return;
            }

        } catch (JSONException e) {
            listener.onFailed();
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        // Transport errors give the same onFailed callback as a malformed response, so the
        // listener cannot tell the two apart.
        listener.onFailed();
        DebugLog.d(TAG, "processRequestError:" + request);
    }

    public interface PostUserCouponApiListener {
        void onSuccess(int couponId, boolean couponUsed);
        void onFailed();
    }

}
