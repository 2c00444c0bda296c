/*
 * Fetches the remaining count for each ticket kind of the current event with a GET. The reply
 * parses into a list of ResponseData, each pairing a content_id with TicketContents entries that
 * hold ticket_id and remaining.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * 概要: チケット種ごとの残り枚数を取得する
 */

public class TicketsRemainingApi extends ApiV2Manager<List<TicketsRemainingApi.ResponseData>> {
	protected final String TAG = TicketsRemainingApi.class.getSimpleName();
	private String requestUrl;

	public TicketsRemainingApi() {
		header.put("Language", getLanguageCode());
		// Two placeholders, "243" then the event id; nothing else narrows the query.
		this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_REMAINING_URL, "243", getCurrentEventId());

		DebugLog.d(TAG, "requestUrl:" + requestUrl);
	}

	@Override
	protected Gson createGson() {
		return new GsonBuilder().create();
	}

	@Override
	public void send() {
		// No body or content-type is set; this class adds only the Language header.
		sendGetRequest(requestUrl);
	}

	public class ResponseData {

		public int content_id;
		public List<TicketContents> ticket_contents;
	}

	public class TicketContents {
		public int ticket_id;
		public int remaining;
	}
}
