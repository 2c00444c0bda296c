/*
 * Looks up a portal event by access key with a GET request, declaring PortalEventEntity as the
 * ApiV2Manager result type. The constructor builds the URL and the Language header from the portal
 * language, and send starts the request. The createGson override supplies the Gson configuration
 * this API hands to its base class.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

/**
 * PortalEventAccessKeyApi
 *
 */
public class PortalEventAccessKeyApi extends ApiV2Manager<PortalEventEntity> {
    protected final String TAG = PortalEventAccessKeyApi.class.getSimpleName();

    //********************************************************************************
    //  Member variables
    //********************************************************************************
    private String requestUrl;

    //********************************************************************************
    //  Constructor
    //********************************************************************************
    /**
     * コンストラクタ
     */
    public PortalEventAccessKeyApi(String accessKey) {
        super();
        header.put("Language", getPortalLanguageCode());
        // accessKey goes into the URL as given, whereas PortalEventAccessQrCodeApi URL-encodes its
        // argument first.
        requestUrl = String.format(URLBuilder.API_DIRECT_ACCESS_KEY_URL, "243", accessKey);
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    //********************************************************************************
    //  Public methods
    //********************************************************************************
    public void send() {
        sendGetRequest(requestUrl);
    }

    @Override
    protected Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Only boxed Long fields pass through DateLongDeserializer. Gson treats primitive long as
        // a separate type that keeps its default handling.
        builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        return builder.create();
    }
}
