/*
 * Posts a charge-side reservation cancel to the current event. The constructor builds the URL, the
 * Language header and the JSON body in one pass, and send() only posts. The reply maps to a list
 * of an empty ResponseData, so callers get no fields back.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * 概要: 電子チケットを予約解除 (課金用)
 */

public class TicketChargeCancelApi extends ApiV2Manager<List<TicketChargeCancelApi.ResponseData>> {
	protected final String TAG = TicketChargeCancelApi.class.getSimpleName();
	private String requestUrl;

	public TicketChargeCancelApi(String key) {
		header.put("Language", getLanguageCode());
		// Two placeholders, "243" then the event id; the ticket key is not part of the path.
		this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_CHARGE_CANCEL_URL, "243", getCurrentEventId());

		// ポストデータの生成
		TicketChargeCancelApi.PostData postData = new TicketChargeCancelApi.PostData();
		// A key "k1" serializes as {"cancel_form":{"key":"k1"}}; with a null key a default Gson
		// omits the field, leaving {"cancel_form":{}}.
		postData.cancel_form.key = key;

		// jsonの生成
		Gson gson = new GsonBuilder().create();
		body = gson.toJson(postData);
		header.put("content-type", "application/json");

		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override
	protected Gson createGson() {
		return new GsonBuilder().create();
	}

	@Override
	public void send() {
		sendPostRequest(requestUrl);
	}

	public class PostData {
		public CancelForm cancel_form = new CancelForm();

		public class CancelForm {
			public String key;
		}
	}

	public class ResponseData {

	}
}
