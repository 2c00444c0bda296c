/*
 * Sets a new password by POSTing auth_method and auth_information.password to the portal or event
 * change-password endpoint, authenticated through the LoginAccount's access token. As with the
 * other login requests, the constructor builds the header, URL and body, and send only posts.
 * Success carries a list of field-less ResponseData, so only the outcome matters.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class LoginAccountChangePasswordApi extends ApiV2Manager<List<LoginAccountChangePasswordApi.ResponseData>> {
    protected final String TAG = LoginAccountChangePasswordApi.class.getSimpleName();

    private String requestUrl;

    public static final String ERROR_KEY_GENERAL = "auth_information";
    public static final String ERROR_KEY_PASSWORD = "auth_information.password";

    /**
     * Error item keys about the password, grouped for one ApiV2Responce.Error.isExistKeys check.
     */
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL, ERROR_KEY_PASSWORD};

    public class ResponseData {
    }

    public LoginAccountChangePasswordApi(LoginAccount loginAccount, boolean isPortal, String authMethod, String password) {
        // Attaches the account for the access-token header and for 551 refresh and replay. It must
        // be non-null.
        setLoginAccount(loginAccount);

        String language = isPortal ? getPortalLanguageCode(): getLanguageCode();
        header.put("Language", language);

        String url = URLBuilder.API_EVENT_CHANGE_PASSWORD_URL;
        if (isPortal) {
            url = URLBuilder.API_PORTAL_CHANGE_PASSWORD_URL;
        }

        if(isPortal) {
            this.requestUrl = String.format(url, "243");
        }else{
            this.requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(authMethod, password);
        // The body is serialized as {"auth_method":..,"auth_information":{"password":..}} and
        // contains no account field.
        this.body = createGson().toJson(postData);

        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public class PostData
    {
        public String auth_method;
        public AuthInformation auth_information = new AuthInformation();

        public PostData(String authMethod, String password) {
            this.auth_method = authMethod;
            this.auth_information.password = password;
        }

        public class AuthInformation
        {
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
