/*
 * Posts the user's share-profile selection and mail delivery flag for one portal content, as a
 * JSON body. The constructor does all the preparation: account, Language header, URL built from
 * portalContentId, serialised PostData and the content-type header. send then only issues the
 * POST. The response type is a list of the empty ResponseData class.
 */
package jp.co.calsazo.eventos.api.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

/**
 * HttpRequest取得
 * PortalProfileApi
 *
 */
public class PortalProfileApi extends ApiV2Manager<List<PortalProfileApi.ResponseData>> {
    protected final String TAG = PortalProfileApi.class.getSimpleName();

    //********************************************************************************
    //  Member variables
    //********************************************************************************
    private String requestUrl;

    //********************************************************************************
    //  Constructor
    //********************************************************************************
    /**
     * コンストラクタ
     */
    public PortalProfileApi(LoginAccount loginAccount, int portalContentId, List<PersonalProfileEntity> share_profile,boolean isMailDeliverEnable) {
        super();
        setLoginAccount(loginAccount);
        header.put("Language", getPortalLanguageCode());

        // portalContentId is formatted into the URL, so each instance targets exactly one portal
        // content.
        requestUrl = String.format(URLBuilder.API_PORTAL_PROFILE_URL, "243", portalContentId);

        PostData data = new PostData();
        data.share_profile = share_profile;
        data.info = new Info(isMailDeliverEnable);
        // With excludeFieldsWithoutExposeAnnotation, only @Expose fields are written, including
        // those inside PersonalProfileEntity. An example output is
        // {"portal_profile":[],"share_profile":[...],"info":{"is_mail_deliver_enable":true}}.
        body = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data);
        // Marks the request body as JSON, matching the Gson output built just above.
        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:"+ requestUrl);
    }

    //********************************************************************************
    //  Public methods
    //********************************************************************************
    public void send() {
        sendPostRequest(requestUrl);
    }

    @Override
    protected Gson createGson() {
        // Response parsing uses a plain Gson, so the @Expose restriction applies only to the
        // request body.
        return new GsonBuilder().create();
    }

    /**
     * This class has no fields, so no response values are mapped onto it.
     */
    public class ResponseData {
    }

    public class Info {
        @Expose
        public boolean is_mail_deliver_enable;

        public Info(boolean isEnable) {
            is_mail_deliver_enable = isEnable;
        }
    }

    public class PostData {
        @Expose
        public List<PersonalProfileEntity> portal_profile = new ArrayList<PersonalProfileEntity>();
        @Expose
        public List<PersonalProfileEntity> share_profile = new ArrayList<PersonalProfileEntity>();
        @Expose
        public Info info;
    }
}
