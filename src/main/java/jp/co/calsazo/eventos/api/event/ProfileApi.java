/*
 * Saves the profile items a user shares for an event, together with the mail-delivery preference,
 * by POSTing a JSON body. The constructor binds the LoginAccount, sets the Language and
 * content-type headers, fixes the URL and serializes a PostData. send only posts that body.
 * ResponseData declares no fields, so nothing from the reply is read into it.
 */
package jp.co.calsazo.eventos.api.event;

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

public class ProfileApi extends ApiV2Manager<List<ProfileApi.ResponseData>> {

    protected final String TAG = ProfileApi.class.getSimpleName();
    private String requestUrl;

    public ProfileApi(LoginAccount loginAccount, int eventId, List<PersonalProfileEntity> entityList, boolean isMailDeliverEnable) {
        super();
        setLoginAccount(loginAccount);
        header.put("Language", getLanguageCode());

        // The URL takes the current event id and then the eventId argument, both after "243".
        requestUrl = String.format(URLBuilder.API_EVENT_PROFILE_URL, "243", getCurrentEventId(), eventId);


        PostData post = new PostData();
        post.share_profile = entityList;
        post.info = new Info(isMailDeliverEnable);


        // Only @Expose fields are written, and this also applies inside PersonalProfileEntity.
        // profile is never filled here, so it goes out as [], for example
        // {"share_profile":[...],"info":{"is_mail_deliver_enable":true},"profile":[]}. A null
        // entityList leaves share_profile null, and Gson omits null fields by default.
        Gson postGson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        body = postGson.toJson(post);

        header.put("content-type", "application/json");

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create();
    }

    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }

    public class ResponseData {

    }

    public class PostData {
        @Expose
        public List<PersonalProfileEntity> share_profile = new ArrayList<>();
        @Expose
        public Info info;
        @Expose
        public List<PersonalProfileEntity> profile = new ArrayList<>();
    }

    public class Info {
        @Expose
        public boolean is_mail_deliver_enable;

        public Info(boolean is_mail_deliver_enable) {
            this.is_mail_deliver_enable = is_mail_deliver_enable;
        }
    }
}
