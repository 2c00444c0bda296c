/*
 * Posts a scanned QR code string to the current event's stamp QR endpoint and types the reply as
 * UserStampSummaryModel. The URL and the Language header are set at construction, and the JSON
 * body is built only when send() runs.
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

public class StampScanQRApi extends ApiV2Manager<UserStampSummaryModel> {
	protected final String TAG = StampScanQRApi.class.getSimpleName();
	private String requestUrl;
	private String qrCode;

	public StampScanQRApi(int id, String qrCode) {
		String lang = getLanguageCode();
		header.put("Language", lang);
		// Placeholders are filled in order with "243", the event id and id; the code itself
		// travels in the body.
		requestUrl = String.format(URLBuilder.API_STAMP_SCAN_QR_URL, "243", getCurrentEventId(), id);
		this.qrCode = qrCode;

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
			// With a null qrCode this class sets neither body nor content-type, yet the POST below
			// is still sent.
			if (qrCode != null) {
				json.put("qrcode", qrCode);
				body = json.toString();
				header.put("content-type", "application/json");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendPostRequest(requestUrl);
	}
}
