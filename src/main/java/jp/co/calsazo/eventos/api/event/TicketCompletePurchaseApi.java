/*
 * Reports a finished ticket purchase. The constructor attaches the given login account, builds the
 * URL from the event id and the ticket id, and serializes the transaction token as the JSON body.
 * send() then posts it. ERROR_KEYS holds a single entry, ERROR_KEY_GENERAL ("ticket").
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

/**
 * 概要: 電子チケット購入完了
 */

public class TicketCompletePurchaseApi extends ApiV2Manager<List<TicketCompletePurchaseApi.ResponseData>> {

	//エラーキー
	public static final String ERROR_KEY_GENERAL = "ticket";
	//エラーキー
	public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL};

	protected final String TAG = TicketCompletePurchaseApi.class.getSimpleName();
	private String requestUrl;

	public TicketCompletePurchaseApi(LoginAccount account, int id, String purchase_transaction_token) {
		// The account is attached before the header, URL and body are prepared, so it is already
		// in place when send() posts.
		this.setLoginAccount(account);

		header.put("Language", getLanguageCode());
		// Placeholders are filled in order with "243", the current event id, then id.
		this.requestUrl = String.format(URLBuilder.API_EVENT_TICKET_COMPLETE_PURCHASE_URL,
				"243",
				getCurrentEventId(),
				id);

		// ポストデータの生成
		PostData postData = new PostData();
		// Token "t1" gives the body {"purchase_transaction_token":"t1"}; a null token gives {}
		// because default Gson omits nulls.
		postData.purchase_transaction_token = purchase_transaction_token;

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
		public String purchase_transaction_token;
	}

	public class ResponseData {

	}
}
