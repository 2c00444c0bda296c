/*
 * Confirms a pending account registration by posting the account and its passcode, together with
 * the auth method, to the portal or current-event approval URL. The constructor prepares the
 * headers, URL and JSON body, and send() posts them. The reply's token fields map by name onto
 * ResponseData.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class LoginAccountRegisterApprovalApi extends ApiV2Manager<LoginAccountRegisterApprovalApi.ResponseData> {
    protected final String TAG = LoginAccountRegisterApprovalApi.class.getSimpleName();
    private String requestUrl;

    public LoginAccountRegisterApprovalApi(boolean isPortal, String type, String account, String passcode) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        String url = isPortal ? URLBuilder.API_PORTAL_ACCOUNT_APPROVAL_URL : URLBuilder.API_EVENT_ACCOUNT_APPROVAL_URL;
        // The portal template gets "243" only, and the event template gets "243" and the current
        // event id.
        if (isPortal) {
            requestUrl = String.format(url, "243");
        } else {
            requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(type, account, passcode);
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
         * Serialized as {"auth_method":..., "approval":{"account":..., "passcode":...}}; the
         * constructor's passcode argument fills approval.passcode.
         */
        public Approval approval;

        public class Approval {
            public String account;
            public String passcode;
        }

        public PostData(String type, String account, String passcode) {
            this.approval = new Approval();
            this.auth_method = type;
            approval.account = account;
            approval.passcode = passcode;
        }
    }

    /**
     * Only the top-level "approval" key is listed; no nested field paths are given for this
     * request.
     */
    public static final String ERROR_KEY_GENERAL = "approval";
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL};

    public class ResponseData {
        public String access_token;
        public String refresh_token;
        public String expires_in;
        public String token_type;
    }
}
