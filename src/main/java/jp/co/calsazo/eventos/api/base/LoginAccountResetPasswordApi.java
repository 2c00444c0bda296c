/*
 * Starts a password reset by posting only the account and the auth method to the portal or
 * current-event reset-passcode URL. The constructor sets the Language and content-type headers,
 * formats the URL and serializes the body, and send() posts them. ResponseData holds the account
 * and an expires_in string from the reply.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountResetPasswordApi extends ApiV2Manager<LoginAccountResetPasswordApi.ResponseData> {
    protected final String TAG = LoginAccountResetPasswordApi.class.getSimpleName();
    private String requestUrl;

    public LoginAccountResetPasswordApi(boolean isPortal, String type, String account) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());
        String url = isPortal ? URLBuilder.API_PORTAL_PASSWORD_RESET_PASSCODE_URL : URLBuilder.API_EVENT_PASSWORD_RESET_PASSCODE_URL;
        // For event requests the current event id follows "243" as the second format argument.
        if (isPortal) {
            requestUrl = String.format(url, "243");
        } else {
            requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(type, account);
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
        /**
         * Serialized as {"auth_method":..., "reset":{"account":...}}; ERROR_KEY_ACCOUNT spells
         * this nesting as the dotted path reset.account.
         */
        public Reset reset;

        public class Reset {
            public String account;
        }

        public PostData(String type, String account) {
            this.reset = new Reset();
            this.auth_method = type;
            reset.account = account;
        }
    }

    public static final String ERROR_KEY_GENERAL = "reset";
    public static final String ERROR_KEY_ACCOUNT = "reset.account";
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT};

    public class ResponseData {
        public String account;
        public String expires_in;
    }
}
