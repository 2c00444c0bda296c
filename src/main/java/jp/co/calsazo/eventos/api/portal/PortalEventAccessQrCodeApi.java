/*
 * Looks up a portal event by a scanned QR code string with a GET request, declaring
 * PortalEventEntity as the result type. The constructor URL-encodes the code before formatting it
 * into the request URL, and send starts the request. createGson registers the same Long
 * deserializer as the access-key lookup.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

public class PortalEventAccessQrCodeApi extends ApiV2Manager<PortalEventEntity> {
    protected final String TAG = PortalEventAccessQrCodeApi.class.getSimpleName();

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
    public PortalEventAccessQrCodeApi(String qrcode) {
        super();
        header.put("Language", getPortalLanguageCode());

        try {
            // This uses form encoding, so spaces become plus signs: "a b/c" becomes "a+b%2Fc"
            // before it is placed in the URL. If any exception is thrown, the original unencoded
            // string is kept.
            qrcode = URLEncoder.encode(qrcode, "UTF-8");
        } catch (Exception e) {
        }

        requestUrl = String.format(URLBuilder.API_DIRECT_ACCESS_QRCODE_URL, "243", qrcode);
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
        // Boxed Long fields of PortalEventEntity are read through DateLongDeserializer. Primitive
        // long fields are a distinct type to Gson and are not affected.
        builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        return builder.create();
    }
}
