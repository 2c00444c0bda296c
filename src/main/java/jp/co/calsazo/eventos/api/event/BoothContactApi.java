/*
 * Sends a booth contact message as a JSON POST. The constructor does all the work up front: it
 * sets the Language and content-type headers, builds the URL from the current event, panel and
 * booth IDs, and serializes the name, mail and message into the inherited body field. send() then
 * only issues the POST against the stored URL.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class BoothContactApi extends ApiV2Manager<List<BoothContactApi.ResponseData>> {
    protected final String TAG = BoothContactApi.class.getSimpleName();

    private String requestUrl;

    public class ResponseData {
    }

    /**
     * The field names are the JSON keys, because the plain Gson used here applies no naming
     * policy. Default Gson also leaves out null fields, so a null body gives
     * {"name":"A","mail_address":"b"}.
     */
    public class PostData {
        public String name;
        public String mail_address;
        public String body;
    }

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }

    public BoothContactApi(int panelId, int boothId, String name, String mail, String body) {
        String languageCode = getLanguageCode();
        header.put("Language", languageCode);
        this.requestUrl = String.format(URLBuilder.API_BOOTH_CONTACT_URL, "243", getCurrentEventId(), panelId, boothId);
        PostData postData = new PostData();
        postData.name = name;
        postData.mail_address = mail;
        postData.body = body;
        this.body = new GsonBuilder().create().toJson(postData);
        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public void send() {
        sendPostRequest(this.requestUrl);
    }
}
