/*
 * Posts a geofence enter or leave report to a Slack incoming webhook as one Block Kit section with
 * four mrkdwn fields. sendMessageToSlack collects the field texts as SlackRequest objects and
 * converts them into {"blocks":[{"type":"section","fields":[...]}]}. It then hands the POST to an
 * HttpRequestExecutor whose listener only logs the status or the error. Nothing is returned to the
 * caller. Exceptions thrown while building the JSON or starting the request are caught and logged.
 */
package jp.co.calsazo.eventos.api.event;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlackWebHooksApi {

    /**
     * The field is public and non-final, so other code can point the messages at a different
     * webhook before calling sendMessageToSlack.
     */
    public static String requestUrl = "https://hooks.slack.com/services/YOUR_WORKSPACE_ID/YOUR_CHANNEL_ID/YOUR_WEBHOOK_TOKEN";

    // HttpRequestのHeader情報設定
    private static Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        return header;
    }

    /**
     * slackにメッセージを送るメソッド
     *
     * @param is5GEvent 5G事業フラグ
     * @param isEnter   GEO入場/退場
     * @param deviceOs  デバイスOS
     * @param deviceName デバイス名
     * @param location  位置情報
     */
    public static void sendMessageToSlack(boolean is5GEvent,
                                          boolean isEnter,
                                          String deviceOs,
                                          String deviceName,
                                          Location location) {
        List<SlackRequest> requestList = new ArrayList<>();
            // location must be non-null: this step runs before the try block, so a null location
            // throws to the caller. For example, entering at latitude 35.68123 and longitude
            // 139.76712 gives "enter (lat : 35.681 long: 139.767)".
            String gpsLimit = isEnter ? "enter" : "leave";
            gpsLimit += " (lat : " + String.format("%.3f", location.getLatitude()) + " long: " + String.format("%.3f", location.getLongitude()) + ")";
            requestList.add(new SlackRequest("*GPS Limit:* " + gpsLimit));
        requestList.add(new SlackRequest("*Flag 5G:* " + is5GEvent));
        requestList.add(new SlackRequest("*OS:* Android: " + deviceOs));
        requestList.add(new SlackRequest("*Device name:* " + deviceName));
        JSONObject section = new JSONObject();
        try {
            section.put("type", "section");
            JSONArray fieldArray = new JSONArray();
            // The field order matches the list order: GPS limit, 5G flag, OS, then device name.
            for (SlackRequest content : requestList) {
                JSONObject fields = new JSONObject();
                fields.put("type", "mrkdwn");
                fields.put("text", content.text);
                fieldArray.put(fields);
            }
            // putOpt skips null values, but both arrays are non-null here, so both keys are always
            // written.
            section.putOpt("fields", fieldArray);
            JSONArray blocksArray = new JSONArray();
            blocksArray.put(section);
            JSONObject json = new JSONObject();
            json.putOpt("blocks", blocksArray);
            DebugLog.d("sendMessageToSlack", json.toString());
            // Sent as a POST, with the JSON string as the body.
            HttpRequest request = new HttpRequest(requestUrl, HttpRequest.METHOD_POST, getHeader(), json.toString());
            HttpRequestExecutor requestExecutor = new HttpRequestExecutor();
            requestExecutor.setHttpRequestListener(new HttpRequestExecutor.HttpRequestExecutorListener() {
                @Override
                public void onRequestFinish(HttpRequest request, HttpResponse response) {
                    // Only the HTTP status is logged; the response body is never read.
                    DebugLog.d("sendMessageToSlack", String.valueOf(response.getHttpStatus()));
                }

                @Override
                public void onRequestError(HttpRequest request, Throwable error) {
                    DebugLog.d("sendMessageToSlack", error.getMessage());
                }
            });
            requestExecutor.executeRequest(request);

        } catch (Exception e) {
            DebugLog.d("sendMessageToSlack", e.getMessage());
            e.printStackTrace();
        }
    }
}
