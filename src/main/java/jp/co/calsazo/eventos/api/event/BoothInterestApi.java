/*
 * Posts a visitor's interest in a booth as JSON, carrying only a name and a mail address. Headers,
 * URL and body are all fixed in the constructor from the current event, panel and booth IDs.
 * send() just issues the POST.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class BoothInterestApi extends ApiV2Manager<List<BoothInterestApi.ResponseData>> {
    protected final String TAG = BoothInterestApi.class.getSimpleName();

    private String requestUrl;

    public class ResponseData {
    }

    /**
     * Serialized with default Gson, so the keys stay exactly name and mail_address and null values
     * are dropped. For example, name "A" with a null mail gives {"name":"A"}.
     */
    public class PostData {
        public String name;
        public String mail_address;
    }

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }

    public BoothInterestApi(int panelId, int boothId, String name, String mail) {
        String languageCode = getLanguageCode();
        header.put("Language", languageCode);
        this.requestUrl = String.format(URLBuilder.API_BOOTH_INTEREST_URL, "243", getCurrentEventId(), panelId, boothId);
        PostData postData = new PostData();
        postData.name = name;
        postData.mail_address = mail;
        this.body = new GsonBuilder().create().toJson(postData);
        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public void send() {
        sendPostRequest(this.requestUrl);
    }
}
