/*
 * Exchanges a refresh token for a new token set by posting it as JSON to the portal or
 * current-event refreshment URL. The constructor prepares the headers, body and URL, and send()
 * posts them. ResponseData carries access_token, refresh_token, expires_in and token_type, all as
 * strings, named to match the JSON keys under Gson's default field naming.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountRefreshmentApi extends ApiV2Manager<LoginAccountRefreshmentApi.ResponseData> {
    protected final String TAG = LoginAccountRefreshmentApi.class.getSimpleName();
    private String requestUrl;

    public LoginAccountRefreshmentApi(boolean isPortal, String refToken) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String url = isPortal ? URLBuilder.API_PORTAL_ACCOUNT_REFRESHMENT_URL : URLBuilder.API_EVENT_ACCOUNT_REFRESHMENT_URL;
        // The event template takes the current event id as a second argument after "243".
        if (isPortal) {
            requestUrl = String.format(url, "243");
        } else {
            requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(refToken);
        // Default Gson leaves out null fields, so a null refToken produces the body {}.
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
        public String refresh_token;

        public PostData(String refToken) {
            refresh_token = refToken;
        }
    }

    public class ResponseData {
        public String access_token;
        public String refresh_token;
        public String expires_in;
        public String token_type;
    }
}
