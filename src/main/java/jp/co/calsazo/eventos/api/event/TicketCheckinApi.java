/*
 * Sends a ticket check-in as a POST whose body is built in the constructor, while send() only
 * posts. The reply maps to a list of an empty ResponseData, so nothing is read from it.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * 概要: チケットのチェックイン
 */

public class TicketCheckinApi extends ApiV2Manager<List<TicketCheckinApi.ResponseData>> {
	protected final String TAG = TicketCheckinApi.class.getSimpleName();
	private String requestUrl;

	public TicketCheckinApi(String key) {
		header.put("Language", getLanguageCode());
		// Placeholders are "243" and the event id; the key identifying the ticket goes in the
		// body.
		this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_CHECKIN_URL, "243", getCurrentEventId());

		// ポストデータの生成
		PostData postData = new PostData();
		// Key "k1" yields {"checkin_form":{"key":"k1"}}, and a null key leaves checkin_form empty
		// because default Gson drops null fields.
		postData.checkin_form.key = key;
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
		public CheckinForm checkin_form = new CheckinForm();

		public class CheckinForm {
			public String key;
		}
	}

	public class ResponseData {

	}
}
