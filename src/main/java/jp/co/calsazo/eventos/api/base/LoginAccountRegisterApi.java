/*
 * Creates a login account with a JSON POST, choosing among four endpoint templates by two
 * switches: portal or current event, and whether a profile list to share is supplied. The
 * constructor builds a nested body holding the method, the account/password pair and optionally
 * the profile list and a mail-delivery flag. It also fills the headers and formats the URL, and
 * send() then posts the result. ResponseData describes a reply that carries the account beside the
 * usual token fields.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

public class LoginAccountRegisterApi extends ApiV2Manager<LoginAccountRegisterApi.ResponseData> {
    protected final String TAG = LoginAccountRegisterApi.class.getSimpleName();
    private String requestUrl;

    public LoginAccountRegisterApi(boolean isPortal, String type, String account, String passcode, List<PersonalProfileEntity> sharing_profile, boolean isMailDeliverEnable) {
        header.put("Language", isPortal ? getPortalLanguageCode() : getLanguageCode());

        // This starting value is overwritten in every branch below; any non-null list, even an
        // empty one, selects the fast-registration templates.
        String url = URLBuilder.API_EVENT_CREATE_ACCOUNT_URL;
        if (sharing_profile != null) {
            if (isPortal) {
                url = URLBuilder.API_PORTAL_CREATE_ACCOUNT_FAST_URL;
            } else {
                url = URLBuilder.API_EVENT_CREATE_ACCOUNT_FAST_URL;
            }
        } else {
            url = isPortal ? URLBuilder.API_PORTAL_CREATE_ACCOUNT_URL : URLBuilder.API_EVENT_CREATE_ACCOUNT_URL;
        }
        // Event templates are formatted with "243" and the current event id, portal ones with
        // "243" only.
        if (isPortal) {
            requestUrl = String.format(url, "243");
        } else {
            requestUrl = String.format(url, "243", getCurrentEventId());
        }

        PostData postData = new PostData(type, account, passcode);
        // Without a profile list, info stays null and default Gson omits it, while share_profile
        // is still sent as the empty array set in the PostData constructor; isMailDeliverEnable
        // then has no effect.
        if (sharing_profile != null) {
            postData.share_profile = sharing_profile;
            postData.info = new Info(isMailDeliverEnable);
        }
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
        public AuthInformation auth_information;
        public Info info;
        @Expose
        public List<PersonalProfileEntity> share_profile;

        public class AuthInformation {
            public String account;
            public String password;
        }

        public PostData(String type, String account, String passcode) {
            this.share_profile = new ArrayList<>();
            this.auth_information = new AuthInformation();
            this.auth_method = type;
            auth_information.account = account;
            auth_information.password = passcode;
        }
    }

    public class Info {
        public boolean is_mail_deliver_enable;

        public Info(boolean isMailDeliverEnable) {
            is_mail_deliver_enable = isMailDeliverEnable;
        }
    }

    public static final String ERROR_KEY_GENERAL = "auth_information";
    public static final String ERROR_KEY_ACCOUNT = "auth_information.account";
    public static final String ERROR_KEY_PASSWORD = "auth_information.password";
    public static final String[] ERROR_KEYS = {ERROR_KEY_GENERAL, ERROR_KEY_ACCOUNT, ERROR_KEY_PASSWORD};

    public class ResponseData {
        public String access_token;
        public String account;
        public String refresh_token;
        public String expires_in;
        public String token_type;
    }
}
