/*
 * Builds a cancel request whose JSON body is serialized once in the constructor, so send() only
 * posts to the URL fixed there. The reply is typed as a list of an empty ResponseData, so no
 * fields are mapped from it.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * 概要: 電子チケットを予約解除 (非課金用)
 */

public class TicketCancelApi extends ApiV2Manager<List<TicketCancelApi.ResponseData>> {
	protected final String TAG = TicketCancelApi.class.getSimpleName();
	private String requestUrl;

	public TicketCancelApi(String key) {
		header.put("Language", getLanguageCode());
		// Only two placeholders, "243" and the event id; the ticket is named by the key in the
		// body.
		this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_CANCEL_URL, "243", getCurrentEventId());

		// ポストデータの生成
		TicketCancelApi.PostData postData = new TicketCancelApi.PostData();
		// Gson writes field names as they stand, so a key of "abc" gives
		// {"cancel_form":{"key":"abc"}}. A null key gives {"cancel_form":{}}, since a default Gson
		// omits null fields.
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
