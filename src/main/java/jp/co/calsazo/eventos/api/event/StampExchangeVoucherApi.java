/*
 * Builds a POST that sends a stamp id to the current event's stamp-exchange endpoint and types the
 * reply as UserStampSummaryModel. The constructor sets the URL and the Language header. send()
 * then builds the JSON body and posts it.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;

import org.json.JSONException;
import org.json.JSONObject;

public class StampExchangeVoucherApi extends ApiV2Manager<UserStampSummaryModel> {
	protected final String TAG = StampExchangeVoucherApi.class.getSimpleName();
	private String requestUrl;
	private int stamp_id;

	public StampExchangeVoucherApi(int id, int stamp_id) {
		String lang = getLanguageCode();
		header.put("Language", lang);
		// The format fills its placeholders in order with the literal "243", the current event id,
		// then id; stamp_id goes in the body, not the path.
		requestUrl = String.format(URLBuilder.API_STAMP_EXCHANGE_URL, "243", getCurrentEventId(), id);
		this.stamp_id = stamp_id;

		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override
	protected Gson createGson() {
		return new GsonBuilder().create();
	}

	@Override
	public void send() {
		JSONObject json = new JSONObject();
		try {
			// If put fails, the exception is only printed and the POST below is still sent,
			// without this class setting a body.
			json.put("stamp_id", stamp_id);
			body = json.toString();
			header.put("content-type", "application/json");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendPostRequest(requestUrl);
	}
}
