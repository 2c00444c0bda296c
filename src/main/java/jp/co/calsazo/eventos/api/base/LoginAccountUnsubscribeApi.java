/*
 * Posts an unsubscribe request for the given login account to the portal or current-event
 * unsubscribe URL. The account is handed to the base class first, and then the Language header,
 * URL and a one-field JSON body are prepared. send() posts them, and ResponseData maps no fields.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class LoginAccountUnsubscribeApi extends ApiV2Manager<List<LoginAccountUnsubscribeApi.ResponseData>> {
    protected final String TAG = LoginAccountUnsubscribeApi.class.getSimpleName();
    private String requestUrl;

    public LoginAccountUnsubscribeApi(LoginAccount loginAccount, boolean isPortal, String token) {
        setLoginAccount(loginAccount);
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String url = isPortal ? URLBuilder.API_PORTAL_ACCOUNT_UNSUBSCRIBE_URL : URLBuilder.API_EVENT_ACCOUNT_UNSUBSCRIBE_URL;
        // Event requests add the current event id as a second argument after "243".
        if (isPortal) {
            requestUrl = String.format(url, "243");
        } else {
            requestUrl = String.format(url, "243", getCurrentEventId());
        }

        // The token argument is what the PostData constructor stores in the body's auth_method
        // field.
        PostData postData = new PostData(token);
        body = createGson().toJson(postData);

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
        public String auth_method;

        public PostData(String type) {
            this.auth_method = type;
        }
    }

    public class ResponseData {

    }
}
