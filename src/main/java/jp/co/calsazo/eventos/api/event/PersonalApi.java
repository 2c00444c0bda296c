/*
 * Fetches personal data for the current event for the given login account, using a GET request.
 * ResponseData describes the shape of the JSON reply: a user id, a mail-delivery flag, and
 * per-content lists of profiles and tickets, plus stamp, coupon and questionnaire lists. The
 * constructor binds the LoginAccount through setLoginAccount before it reads the language code and
 * event id and fixes the URL. send only issues the request.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.portal.PortalPersonalApi;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalQuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

public class PersonalApi extends ApiV2Manager<PersonalApi.ResponseData> {

    protected final String TAG = PortalPersonalApi.class.getSimpleName();
    private String requestUrl;


    public PersonalApi(LoginAccount loginAccount) {
        super();
        setLoginAccount(loginAccount);

        header.put("Language", getLanguageCode());

        requestUrl = String.format(URLBuilder.API_EVENT_PERSONAL_URL, "243", getCurrentEventId());
        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }

    @Override
    protected Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return gsonBuilder.create();
    }

    @Override
    public void send() {
        sendGetRequest(requestUrl);
    }

    public static class ResponseData {
        public int user_id;
        public Info info;

        /**
         * The lists start empty, and Gson runs this class's no-args constructor. A key missing
         * from the JSON therefore leaves an empty list, not null. An explicit null in the JSON
         * still overwrites the list with null. info has no initializer, so it stays null when
         * absent.
         */
        public List<Profile> profile = new ArrayList<>();
        public List<Ticket> ticket = new ArrayList<>();
        public List<UserStampSummaryEntity> stamp = new ArrayList<>();
        public List<UserCouponEntity> coupon = new ArrayList<>();
        public List<PersonalQuestionnaireEntity> questionnaire = new ArrayList<>();

        /**
         * Info is an inner (non-static) class, unlike Profile and Ticket. Its flag is a primitive
         * boolean, so the BooleanDeserializer registered in createGson applies to it.
         */
        public class Info {
            public boolean is_mail_deliver_enable;
        }

        /**
         * Holds one entry per content id, with both the share_profile items and the profile items
         * for that content.
         */
        public static class Profile {
            public int content_id;
            public List<PersonalProfileEntity> share_profile = new ArrayList<>();
            public List<PersonalProfileEntity> profile = new ArrayList<>();
        }

        /**
         * Groups the purchased tickets and the still-unprocessed tickets under the content they
         * belong to.
         */
        public static class Ticket {
            public int content_id;
            public List<PersonalTicketEntity> purchased_tickets = new ArrayList<>();
            public List<PersonalUnprocessedTicketEntity> unprocessed_tickets = new ArrayList<>();
        }

    }
}
