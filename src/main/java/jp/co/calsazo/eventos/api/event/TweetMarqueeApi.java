/*
 * Sends one GET to the URL given at construction and reports the outcome through the listener.
 * ApiManager's sendGetRequest runs the request, and the overridden processRequestFinish, with the
 * response, or processRequestError, without one, receives the result. A finished response reaches
 * onSuccess as a parsed JSONObject only when its content type mentions json and the body parses.
 * Otherwise onFailed is called, and a non-JSON reply is also passed to ApplicationController's
 * notifyToBugsnag.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ツイートマーキーのフィード取得
 * GETs the feed URL of a tweet marquee digest (its settings.feed_url with the limit added) and
 * hands the JSON object ({status: {return_code, message}, data: {title, link, description,
 * items: [...]}}) to the listener.
 */
public class TweetMarqueeApi extends ApiManager {
    protected final String TAG = TweetMarqueeApi.class.getSimpleName();

    /**
     * onSuccess gets the whole parsed reply object; onFailed carries no detail, so a listener
     * cannot tell a transport error from a bad body.
     */
    public interface TweetMarqueeApiListener {
        void onSuccess(JSONObject json);

        void onFailed();
    }

    private String requestUrl;
    /**
     * May be null; every callback checks it, so a request can run with nobody listening.
     */
    private TweetMarqueeApiListener listener;

    public TweetMarqueeApi(String feedUrl, TweetMarqueeApiListener listener) {
        this.requestUrl = feedUrl;
        this.listener = listener;
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    @Override
    public void send() {
        sendGetRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        // A reply that is not JSON counts as a failure and is reported with its raw body.
        if (response.getContentType() == null || !response.getContentType().contains("json")) {
            DebugLog.d(TAG, "processRequestError:" + request);
            if (listener != null) {
                listener.onFailed();
            }
            // Runs even when listener is null; the exception carries the body text as its message,
            // so the report shows what came back instead of JSON.
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }
        try {
            // A JSON content type with a body that is not a JSON object, such as an array or
            // truncated text, throws JSONException and lands in the catch below, where it is only
            // logged, not reported.
            JSONObject json = new JSONObject(response.parseTextBody());
            if (listener != null) {
                listener.onSuccess(json);
            }
        } catch (JSONException e) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        // Transport-level failure with no response to inspect, so the listener is told and nothing
        // is reported.
        DebugLog.d(TAG, "processRequestError:" + request);
        if (listener != null) {
            listener.onFailed();
        }
    }
}
