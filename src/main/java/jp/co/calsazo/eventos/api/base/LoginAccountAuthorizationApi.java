/*
 * Logs in with an account and password by POSTing JSON to the portal or event authentication
 * endpoint. Access and refresh tokens come back in ResponseData through the ApiV2Manager
 * listeners. The constructor does all the preparation (Language header, URL, serialized body and
 * content type), and send only posts. No LoginAccount is attached, so no access-token header is
 * sent and a 551 reply ends in the generic failure.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountAuthorizationApi extends ApiV2Manager<LoginAccountAuthorizationApi.ResponseData> {
    protected final String TAG = LoginAccountAuthorizationApi.class.getSimpleName();

    private String requestUrl;

    public static final String ERROR_KEY_GENERAL = "auth_information";
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";
    public static final String ERROR_KEY_PASSWORD = "auth_information.password";

    /**
     * Error item keys grouped so that one ApiV2Responce.Error.isExistKeys call tests all three.
     */
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT, ERROR_KEY_PASSWORD};
    
    /**
     * Gson fills these fields by exact JSON key name; expires_in is kept as a string.
     */
    public class ResponseData {
        public String access_token;
        public String token_type;
        public String refresh_token;
        public String expires_in;
    }

    public LoginAccountAuthorizationApi(boolean isPortal, String authMethod, String account, String password) {
        // The portal and event flows use different language codes and endpoints. The event URL
        // takes the current event id as an extra format argument.
        String language = isPortal ? getPortalLanguageCode(): getLanguageCode();
        header.put("Language", language);

        String url = URLBuilder.API_EVENT_ACCOUNT_AUTHENTICATION_URL;
        if (isPortal) {
            url = URLBuilder.API_PORTAL_ACCOUNT_AUTHENTICATION_URL;
        }

        if(isPortal) {
            this.requestUrl = String.format(url, "243");
        }else{
            this.requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(authMethod, account, password);
        // createGson is this class's own override, called from the constructor. It reads no
        // instance state, so it works before construction finishes. The body becomes
        // {"auth_method":..,"auth_information":{"account":..,"password":..}}.
        this.body = createGson().toJson(postData);

        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public class PostData
    {
        public String auth_method;
        public AuthInformation auth_information = new AuthInformation();

        public PostData(String authMethod, String account, String password) {
            this.auth_method = authMethod;
            this.auth_information.account = account;
            this.auth_information.password = password;
        }

        public class AuthInformation
        {
            public String account;
            public String password;
        }
    }

    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }

    @Override
    public void send() {
        this.sendPostRequest(requestUrl);
    }
}
