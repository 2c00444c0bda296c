/*
 * Records an ad click by POSTing, with no body, to a URL built from the event, content and ad ids.
 * It extends ApiManager and handles the raw reply itself. A non-JSON reply is reported to Bugsnag,
 * and a JSON reply is checked for a non-empty "message", which is only logged. Nothing is handed
 * back to the caller.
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
 * 広告クリック記録
 */
public class UserAdvertisementClickApi extends ApiManager {
	protected final String TAG = UserAdvertisementClickApi.class.getSimpleName();

	private String requestUrl;

	public UserAdvertisementClickApi(int contentId, int adId) {
		// Placeholders in order: "243", event id, contentId, adId. Unlike the ApiV2Manager
		// classes, no Language header is set.
		this.requestUrl = String.format(URLBuilder.API_USER_ADVERTISEMENT_CLICK_URL, "243", getCurrentEventId(), contentId, adId);
	}

	@Override
	public void send() {
		sendPostRequest(requestUrl);
	}

	@Override
	protected void processRequestFinish(HttpRequest httpRequest, HttpResponse httpResponse) {
		// Matching the substring "json" also accepts values such as "application/json;
		// charset=utf-8".
		if (!httpResponse.getContentType().contains("json")) {
			DebugLog.d(TAG, "NO JSON RESPONSE");
			// The raw body text goes into the exception so the report shows what came back.
			final ApiResponseIllegalFormatException exception = new ApiResponseIllegalFormatException(httpResponse.parseTextBody());
			ApplicationController.getInstance().notifyToBugsnag(exception);
			return;
		}

		String json = httpResponse.parseTextBody();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// getString throws JSONException when "message" is missing, so a reply without it also
			// ends in the catch and is logged.
			String error = jsonObject.getString("message");
			if (!error.isEmpty()) {
				// Rethrowing sends a non-empty message to the same log line as parse failures; an
				// empty message ends the method silently.
				throw new JSONException(error);
			}

		} catch (JSONException e) {
			DebugLog.d(TAG, "JSON ERROR:" + e.getMessage());
		}

	}

	@Override
	protected void processRequestError(HttpRequest httpRequest) {
		// Request failures are only logged here; nothing is reported to Bugsnag.
		DebugLog.d(TAG, "processRequestError:" + httpRequest);
	}

}
