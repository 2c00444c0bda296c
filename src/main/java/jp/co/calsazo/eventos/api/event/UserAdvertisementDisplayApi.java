/*
 * Records an ad impression by POSTing, with no body, to a URL built from the event, content and ad
 * ids. The reply is handled directly. A reply whose content type lacks "json" goes to Bugsnag with
 * its body text. A JSON reply whose "message" is non-empty, missing or unparsable is written to
 * the debug log. No result reaches the caller.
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

/**
 * 広告表示記録
 */
public class UserAdvertisementDisplayApi extends ApiManager {
	protected final String TAG = UserAdvertisementDisplayApi.class.getSimpleName();
	private String requestUrl;


	public UserAdvertisementDisplayApi(int contentId, int adId) {
		// Placeholders are "243", the event id, contentId, then adId, in that order.
		requestUrl = String.format(URLBuilder.API_USER_ADVERTISEMENT_DISPLAY_URL, "243", getCurrentEventId(), contentId, adId);
	}

	@Override
	public void send() {
		sendPostRequest(requestUrl);
	}

	@Override
	protected void processRequestFinish(HttpRequest httpRequest, HttpResponse httpResponse) {
		// Logged for every finished response, before the content-type check.
		DebugLog.d(TAG, "START_ADV_DISPLAY");

		// Any content type containing "json", such as "application/json; charset=utf-8", passes to
		// parsing.
		if (!httpResponse.getContentType().contains("json")) {
			DebugLog.d(TAG, "NO JSON RESPONSE");
			final ApiResponseIllegalFormatException exception = new ApiResponseIllegalFormatException(httpResponse.parseTextBody());

			ApplicationController.getInstance().notifyToBugsnag(exception);
			return;
		}

		String json = httpResponse.parseTextBody();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// A missing "message" key makes getString throw, so such replies are logged like
			// malformed JSON.
			String error = jsonObject.getString("message");
			if (!error.isEmpty()) {
				// The thrown message is caught just below, so a non-empty "message" is only
				// logged, while an empty one ends quietly.
				throw new JSONException(error);
			}

		} catch (JSONException e) {
			DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
		}

	}

	@Override
	protected void processRequestError(HttpRequest httpRequest) {
		// Failed requests produce only a debug log entry, with no Bugsnag report.
		DebugLog.d(TAG, "processRequestError:" + httpRequest);
	}

}
