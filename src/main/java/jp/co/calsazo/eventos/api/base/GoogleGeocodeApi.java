/*
 * Geocodes an address string through the Google Geocoding web service and reports three name
 * pieces from the first result to a listener. The constructor fixes the query parameters, and send
 * runs a GET through HttpRequestExecutor. The callback parses the JSON with org.json, outside the
 * ApiV2Manager envelope handling. A parse failure, an out-of-range index or a transport error each
 * end in onFailed.
 */
package jp.co.calsazo.eventos.api.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleGeocodeApi {
    protected final String TAG = GoogleGeocodeApi.class.getSimpleName();

    public interface GoogleGeocodeApiListener {
        /**
         * The arguments are filled from address_components counted from the end: the
         * second-to-last and third-to-last long_name values, then a joined run of earlier ones.
         */
        void onSuccess(String address, String city, String place);
        void onFailed();
    }

    private GoogleGeocodeApiListener listener;
    private static String requestUrl = "https://maps.googleapis.com/maps/api/geocode/json";

    private Map<String,String> params;

    /**
     * languageCode is sent as the language parameter, so the returned names come back in that
     * language. The sensor parameter is always sent as false.
     */
    public GoogleGeocodeApi(Context context, String address, String languageCode, GoogleGeocodeApiListener listener) {
        this.params = new HashMap<>();
        this.listener = listener;

        StringBuilder key = new StringBuilder();
        key.append("YOUR_GOOGLE_API_KEY");
        this.params.put("key",key.toString());
        this.params.put("address",address);
        this.params.put("sensor","false");
        this.params.put("language",languageCode);
    }

    public void send() {
        HttpRequestExecutor requestExecutor = new HttpRequestExecutor();
        requestExecutor.setHttpRequestListener(new HttpRequestExecutor.HttpRequestExecutorListener() {
            @Override
            public void onRequestFinish(HttpRequest httpRequest, HttpResponse response) {
                String res = response.parseTextBody();
                DebugLog.d(TAG, res);
                JSONObject json;

                try {
                    json = new JSONObject(res);
                    JSONArray ja = json.getJSONArray("results");
                    JSONObject address_components = ja.getJSONObject(0);
                    JSONArray array = address_components.getJSONArray("address_components");
                    // Indexes count back from the end of the first result's address_components.
                    // With 7 components, index 5 becomes the first onSuccess argument and index 4
                    // the second. Fewer than 3 components give a negative index, which throws and
                    // leads to onFailed.
                    String country = array.getJSONObject(array.length() - 2).getString("long_name");
                    String district = array.getJSONObject(array.length() - 3).getString("long_name");
                    String place = "";

                    // 残りの要素を末尾側から連結する
                    for(int i = 4; array.length() - i > 0; i++) {
                        place = place + array.getJSONObject(array.length() - i).getString("long_name");
                    }

                    if (GoogleGeocodeApi.this.listener != null) {
                        GoogleGeocodeApi.this.listener.onSuccess(country,district,place);
                    }

                } catch (JSONException e) {
                    DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
                    if (listener != null) {
                        GoogleGeocodeApi.this.listener.onFailed();
                    }
                } catch (Exception e) {
                    DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
                    if (listener != null) {
                        GoogleGeocodeApi.this.listener.onFailed();
                    }
                }
            }

            @Override
            public void onRequestError(HttpRequest httpRequest, Throwable t) {
                DebugLog.d(TAG, "processRequestError:" + httpRequest);
                if (GoogleGeocodeApi.this.listener != null) {
                    GoogleGeocodeApi.this.listener.onFailed();
                }
            }
        });

        HttpRequest request = new HttpRequest(requestUrl, HttpRequest.METHOD_GET,null,params);
        requestExecutor.executeRequest(request);
    }

}
