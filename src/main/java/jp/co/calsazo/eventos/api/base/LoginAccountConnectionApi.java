/*
 * Builds a JSON POST that sends an access token to the account-connection endpoint, using either
 * the portal or the current-event URL and language. The constructor fills the inherited header map
 * and body string and stores the formatted URL, so send() only posts what the constructor
 * prepared. The response type is a list of empty ResponseData objects, so no fields of a reply are
 * mapped.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountConnectionApi extends ApiV2Manager<List<LoginAccountConnectionApi.ResponseData>> {
    protected final String TAG = LoginAccountChangePasswordApi.class.getSimpleName();
    private String requestUrl;

    public LoginAccountConnectionApi(String token, boolean isPortal) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String url = isPortal ? URLBuilder.API_PORTAL_ACCOUNT_CONNECTION_URL : URLBuilder.API_EVENT_ACCOUNT_CONNECTION_URL;
        // Portal templates are formatted with "243" alone, while event templates also receive the
        // current event id after it.
        if (isPortal) {
            requestUrl = String.format(url, "243");
        } else {
            requestUrl = String.format(url, "243", getCurrentEventId());
        }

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
        /**
         * Default Gson has no naming policy, so the JSON key is exactly access_token.
         */
        String access_token;

        public PostData(String token) {
            access_token = token;
        }
    }

    public static final String ERROR_KEY_GENERAL = "auth_information";
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT};

    public class ResponseData {

    }
}
