/*
 * POSTs a record that one exhibitor's user coupon was viewed in the current event. The reply is
 * mapped onto PostApiResponceModel through the ApiV2Manager type parameter. No body or
 * content-type header is set; the request carries only the URL and a Language header, which here
 * takes the portal language code.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.model.PostApiResponceModel;

public class PostUserViewCouponHistoryApi extends ApiV2Manager<PostApiResponceModel> {
    protected final String TAG = PostUserViewCouponHistoryApi.class.getSimpleName();
    private String requestUrl;

    public PostUserViewCouponHistoryApi(int exhibitorId, int userCouponId) {
        header.put("Language", getPortalLanguageCode());
        requestUrl = String.format(URLBuilder.API_USER_VIEW_COUPON_HISTORY_URL, "243", getCurrentEventId(), exhibitorId, userCouponId);
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only the Long adapter is registered, so boolean fields fall back to Gson's default
        // handling.
        gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        return gsonBuilder.create();
    }

}
