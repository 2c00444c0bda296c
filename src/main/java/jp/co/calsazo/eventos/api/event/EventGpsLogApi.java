/*
 * Posts the device's current position for the current event, if one can be read. The constructor
 * requires both coarse and fine location permissions and enabled location. It then takes a single
 * reading through SimpleLocation and only after that writes latitude and longitude into the JSON
 * body. send() posts only when that body is non-empty.
 */
package jp.co.calsazo.eventos.api.event;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.delight.android.location.SimpleLocation;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.BasePostMessage;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class EventGpsLogApi extends ApiV2Manager<BasePostMessage> {
    protected final String TAG = EventGpsLogApi.class.getSimpleName();

    private String requestUrl;

    /**
     * Filled with String.format using %s, so the doubles appear in Double.toString form: 35.68 and
     * 139.76 give {"latitude":35.68, "longitude":139.76 }.
     */
    private static final String jsonString =
            "{" +
                    "\"latitude\":%s, " +
                    "\"longitude\":%s " +
                    "}";

    private Activity activity;

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }

    public EventGpsLogApi(Activity activity) {
        this.activity = activity;
        // Uses the portal language code rather than getLanguageCode.
        String languageCode = getPortalLanguageCode();
        header.put("Language", languageCode);
        this.requestUrl = String.format(URLBuilder.API_EVENT_GPS_LOG_URL, "243", getCurrentEventId() );

        final int coarseLocationState = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        final int fineLocationState = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if ((coarseLocationState == PackageManager.PERMISSION_GRANTED) && (fineLocationState == PackageManager.PERMISSION_GRANTED)) {
            SimpleLocation simpleLocation = new SimpleLocation(activity);
            if ( !simpleLocation.hasLocationEnabled() ){
                return;
            }
            // The coordinates are read between beginUpdates and endUpdates, so updates stop again
            // right after this one reading.
            simpleLocation.beginUpdates();
            final double latitude = simpleLocation.getLatitude();
            final double longitude = simpleLocation.getLongitude();
            simpleLocation.endUpdates();

            // A coordinate of exactly 0 is treated as no fix. Returning here leaves the body unset
            // and also skips the content-type header and the log below.
            if ((latitude == 0) || (longitude == 0)) {
                return;
            }
            this.body = String.format(jsonString, latitude, longitude);
        }

        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public void send() {
        if (!this.body.isEmpty()) {
            sendPostRequest(this.requestUrl);
        }
    }
}
