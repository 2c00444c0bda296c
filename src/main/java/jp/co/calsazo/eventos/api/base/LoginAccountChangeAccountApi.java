/*
 * Asks the server to change the login account identifier by POSTing auth_method and the new
 * account to the portal or event change endpoint. setLoginAccount runs first, so the request
 * carries the current access token and a 551 reply can be refreshed and replayed. The reply's data
 * holds only expires_in.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

public class LoginAccountChangeAccountApi extends ApiV2Manager<LoginAccountChangeAccountApi.ResponseData> {
    protected final String TAG = LoginAccountChangeAccountApi.class.getSimpleName();

    private String requestUrl;

    public static final String ERROR_KEY_GENERAL = "auth_information";
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";

    /**
     * Error item keys for this request, grouped for one ApiV2Responce.Error.isExistKeys check.
     */
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT};

    public class ResponseData {
        public String expires_in;
    }

    public LoginAccountChangeAccountApi(LoginAccount loginAccount, boolean isPortal, String authMethod, String account) {
        // loginAccount must be non-null, because setLoginAccount reads its access token at once.
        // The header must be set before send.
        setLoginAccount(loginAccount);

        String language = isPortal ? getPortalLanguageCode(): getLanguageCode();
        header.put("Language", language);

        String url = URLBuilder.API_EVENT_CHANGE_ACCOUNT_PASSCODE_URL;
        if (isPortal) {
            url = URLBuilder.API_PORTAL_CHANGE_ACCOUNT_PASSCODE_URL;
        }

        if(isPortal) {
            this.requestUrl = String.format(url, "243");
        }else{
            this.requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(authMethod, account);
        // The body is serialized as {"auth_method":..,"auth_information":{"account":..}} and
        // contains no password.
        this.body = createGson().toJson(postData);

        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public class PostData
    {
        public String auth_method;
        public AuthInformation auth_information = new AuthInformation();

        public PostData(String authMethod, String account) {
            this.auth_method = authMethod;
            this.auth_information.account = account;
        }

        public class AuthInformation
        {
            public String account;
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
