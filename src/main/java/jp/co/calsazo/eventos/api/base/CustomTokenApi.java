/*
 * Requests a custom token for the device's stored Firebase id with a GET and delivers it through
 * the ApiV2Manager listeners as ResponseModel.custom_token. The URL is fixed in the constructor.
 * Portal apps use the id alone, while other apps also add the current event id from
 * TrayPreference, so later changes to either value are not seen by an existing instance.
 */
package jp.co.calsazo.eventos.api.base;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

public class CustomTokenApi extends ApiV2Manager<CustomTokenApi.ResponseModel> {
    protected final String TAG = CustomTokenApi.class.getSimpleName();

    private String requestUrl;

    public static class ResponseModel {
        public String custom_token;
    }

    public CustomTokenApi(){
        disableFirebaseToken();

        Context context = ApplicationController.getInstance();
        String firebaseId = EVPreference.getFirebaseId(context);
        if (ApplicationController.getInstance().isPortalApps()) {
            this.requestUrl = String.format(URLBuilder.API_CUSTOM_TOKEN_URL, firebaseId);
        }else{
            int currentEventId = TrayPreference.getCurrentEventId(context);
            this.requestUrl = String.format(URLBuilder.API_CUSTOM_TOKEN_EVENT_URL, firebaseId, currentEventId);
        }
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    @Override
    public void send() {
        sendGetRequest(requestUrl);
    }

    @Override
    protected Gson createGson() {
        // Plain default Gson, so the fields of ResponseModel must match the JSON keys exactly.
        return new GsonBuilder().create();
    }
}
