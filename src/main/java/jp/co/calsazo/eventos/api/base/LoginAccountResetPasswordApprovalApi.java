/*
 * Completes a password reset by posting the account, the new password and the passcode inside a
 * reset object to the portal or current-event password-reset URL. The constructor builds the
 * headers, URL and body, and send() only posts them. ResponseData is empty and the response type
 * is a list of it, so no reply fields are mapped.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountResetPasswordApprovalApi extends ApiV2Manager<List<LoginAccountResetPasswordApprovalApi.ResponseData>> {
    protected final String TAG = LoginAccountResetPasswordApprovalApi.class.getSimpleName();
    private String requestUrl;

    public LoginAccountResetPasswordApprovalApi(boolean isPortal, String type, String account, String password, String passcode) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String url = isPortal ? URLBuilder.API_PORTAL_PASSWORD_RESET_URL : URLBuilder.API_EVENT_PASSWORD_RESET_URL;
        // The event template additionally takes the current event id after "243".
        if (isPortal) {
            requestUrl = String.format(url, "243");
        } else {
            requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(type, account, password, passcode);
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
         * Serialized as {"auth_method":..., "reset":{"account":..., "password":...,
         * "passcode":...}}; under default Gson a null argument drops its key.
         */
        public Reset reset;

        public class Reset {
            public String account;
            public String password;
            public String passcode;
        }

        public PostData(String type, String account, String password, String passcode) {
            this.reset = new Reset();
            this.auth_method = type;
            reset.account = account;
            reset.password = password;
            reset.passcode = passcode;
        }
    }

    /**
     * The keys name the reset object and its nested password and passcode fields by dotted path;
     * ERROR_KEYS holds only the general and password keys.
     */
    public static final String ERROR_KEY_GENERAL = "reset";
    public static final String ERROR_KEY_PASSWORD = "reset.password";
    public static final String ERROR_KEY_PASSCODE = "reset.passcode";
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL, ERROR_KEY_PASSWORD};

    public class ResponseData {

    }
}
