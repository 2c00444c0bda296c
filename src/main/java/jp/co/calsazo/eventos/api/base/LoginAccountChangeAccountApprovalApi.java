/*
 * Confirms an account change by POSTing auth_method with a passcode to the portal or event
 * passcode endpoint, authenticated by the given LoginAccount's access token. Its data is parsed as
 * a list of ResponseData, which declares no fields, so callers learn only whether the request
 * succeeded. Passcode errors are looked up under the key passcode.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;

/**
 * Declaring List<ResponseData> makes ApiV2Manager parse data as a JSON array. An object in that
 * place fails parsing and reaches failureListener with the generic error.
 */
public class LoginAccountChangeAccountApprovalApi extends ApiV2Manager<List<LoginAccountChangeAccountApprovalApi.ResponseData>> {
    protected final String TAG = LoginAccountChangeAccountApprovalApi.class.getSimpleName();

    private String requestUrl;

    public static final String ERROR_KEY_GENERAL = "passcode";

    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL};

    public class ResponseData {
    }

    public LoginAccountChangeAccountApprovalApi(LoginAccount loginAccount, boolean isPortal, String authMethod, String passCode) {
        setLoginAccount(loginAccount);

        String language = isPortal ? getPortalLanguageCode(): getLanguageCode();
        header.put("Language", language);

        String url = URLBuilder.API_EVENT_ACCOUNT_PASSCODE_URL;
        if (isPortal) {
            url = URLBuilder.API_PORTAL_ACCOUNT_PASSCODE_URL;
        }

        if(isPortal) {
            this.requestUrl = String.format(url, "243");
        }else{
            this.requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(authMethod, passCode);
        // The body is flat, {"auth_method":..,"passcode":..}, unlike the nested auth_information
        // used by the sibling login requests.
        this.body = createGson().toJson(postData);

        header.put("content-type", "application/json");
        DebugLog.d(TAG, "requestUrl:" + this.requestUrl);
    }

    public class PostData
    {
        public String auth_method;
        public String passcode;

        public PostData(String authMethod, String passcode) {
            this.auth_method = authMethod;
            this.passcode = passcode;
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
