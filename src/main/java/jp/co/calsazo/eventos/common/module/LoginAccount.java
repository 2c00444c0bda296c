/*
 * Manages the login state for either the portal or the event side of the app. The constructor
 * loads a login entity, and its base.auth_division_code keys the account, tokens and auth method
 * stored through TrayPreference. Checks on the login feature (enabled, required at startup,
 * content lock) read the entity's flags, while isLoggedIn counts any stored refresh token as
 * logged in. getAccountData calls the personal API for the current mode; on success the response
 * is written into database workers, the mode's acquired flag is set, an EventBus event is posted
 * and the stored GetAccountDataListener is told. deleteAccount and deleteAccountDataIfLogout wipe
 * the mode's user database and reset the preference flags.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;

import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.PersonalApi;
import jp.co.calsazo.eventos.api.portal.PortalPersonalApi;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalQuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalInvitingEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;

import org.greenrobot.eventbus.EventBus;

/**
 * ログインアカウント管理クラス
 */
public class LoginAccount {

    /**
     * Passed to every TrayPreference read and write, and reused when building the non-portal
     * instance for the event API.
     */
    private Context context;
    /**
     * Chooses between the portal and event sources throughout: the login entity, the profile
     * workers, the personal API, the acquired flag and which user database is deleted.
     */
    public boolean isPortal;
    /**
     * Loaded once in the constructor and possibly null; the account setters then do nothing and
     * the string getters return an empty string.
     */
    private LoginEntity entity;

    /**
     * オブジェクト取得
     *
     * @param context
     * @return LoginAccount
     */
    public static LoginAccount getInstance(Context context, boolean isPortal) {
        // Nothing is cached, so every call queries the login worker again, and a login entity
        // changed after creation is seen only by a new instance.
        return new LoginAccount(context, isPortal);
    }

    /**
     * コンストラクタ
     *
     * @param context
     */
    private LoginAccount(Context context, boolean isPortal) {
        this.context = context;
        this.isPortal = isPortal;
        if (isPortal) {
            this.entity = new PortalLoginWorker().get();
        } else {
            this.entity = new LoginWorker().get();
        }
    }

    /**
     * アカウントID設定
     *
     * @param account アカウントID
     * @param accessToken アクセストークン
     * @param refreshToken リフレッシュトークン
     */
    public void setAccount(String account, String accessToken, String refreshToken, LoginEntity.MethodType method) {
        // With no login entity there is no auth_division_code to key the preferences, so nothing
        // is stored.
        if (entity == null) {
            return;
        }
        // All four values are stored under this entity's auth_division_code, so the getters of any
        // instance whose entity has the same code read them back.
        TrayPreference.putLoginAccount(context, account, entity.base.auth_division_code);
        TrayPreference.putLoginAccessToken(context, accessToken, entity.base.auth_division_code);
        TrayPreference.putLoginRefreshToken(context, refreshToken, entity.base.auth_division_code);
        TrayPreference.putLoginAuthMethod(context, method, entity.base.auth_division_code);
    }
    /**
     * アカウントID更新
     *
     * @param account アカウントID
     */
    public void updateAccount(String account) {
        if (entity == null) {
            return;
        }
        TrayPreference.putLoginAccount(context, account, entity.base.auth_division_code);
    }

    /**
     * アクセストークンとリフレッシュトークンの更新
     *
     * @param accessToken アクセストークン
     * @param refreshToken リフレッシュトークン
     */
    public void updateToken(String accessToken, String refreshToken) {
        if (entity == null) {
            return;
        }
        // Only this method posts OnUpdateToken; setAccount stores tokens without notifying
        // subscribers.
        TrayPreference.putLoginAccessToken(context, accessToken, entity.base.auth_division_code);
        TrayPreference.putLoginRefreshToken(context, refreshToken, entity.base.auth_division_code);

        // トークン更新通知
        EventBus.getDefault().post(new OnUpdateToken());
    }

    /**
     * Empty marker event posted on the default EventBus after updateToken stores new tokens;
     * subscribers react to its type alone.
     */
    public static class OnUpdateToken {
    }

    /**
     * アカウントID削除
     */
    public void deleteAccount() {
        if (entity == null) {
            return;
        }
        // Account preferences are removed first, then deletePersonalData wipes the personal data
        // for the current mode.
        TrayPreference.deleteAccount(context, entity.base.auth_division_code);
        // 個人情報の削除
        deletePersonalData();
    }

    /**
     * アカウントID取得
     *
     * @return アカウントID
     */
    public String getAccount() {
        // An empty string rather than null for a missing entity keeps the isEmpty call in
        // isLoggedIn from failing when no login entity exists.
        if (entity == null) return "";
        return TrayPreference.getLoginAccount(context, entity.base.auth_division_code);
    }

    /**
     * アクセストークン取得
     *
     * @return アクセストークン
     */
    public String getAccessToken() {
        if (entity == null) return "";
        return TrayPreference.getLoginAccessToken(context, entity.base.auth_division_code);
    }

    /**
     * リフレッシュトークン取得
     *
     * @return リフレッシュトークン
     */
    public String getRefreshToken() {
        if (entity == null) return "";
        return TrayPreference.getLoginRefreshToken(context, entity.base.auth_division_code);
    }

    /**
     * ログイン機能が有効か判定
     *
     * @return ログイン機能有効/無効
     */
    public boolean isLoginEnabled() {
        // With a null entity the login feature counts as disabled, which also makes
        // isRequiredAtStartup and isLockContent return false.
        if (entity != null) {
            return entity.base.is_enabled;
        } else {
            return false;
        }
    }

    /**
     * ログイン済みか判定
     *
     * @return ログイン済み/未ログイン
     */
    public boolean isLoggedIn() {
        // Logged in means only that a refresh token is stored; the access token is not checked.
        // With no entity the empty string makes this false.
        return !getRefreshToken().isEmpty();
    }

    /**
     * Eventosでログイン済みか判定
     */
    public boolean isEventosLoggedIn() {
        // Requires a non-null login entity, since entity.base is read directly here.
        LoginEntity.MethodType type = TrayPreference.getLoginAuthMethod(context, entity.base.auth_division_code);
        return type == LoginEntity.MethodType.Eventos;
    }

    /**
     * Jidでログイン済みか判定
     */
    public boolean isJidLoggedIn() {
        LoginEntity.MethodType type = TrayPreference.getLoginAuthMethod(context, entity.base.auth_division_code);
        return type == LoginEntity.MethodType.Jid;
    }

    public LoginEntity.MethodType getLoginAuthMethod() {
        // Returns the stored method for this entity's division code; isEventosLoggedIn and
        // isJidLoggedIn each compare the same value with one enum constant.
        return TrayPreference.getLoginAuthMethod(context, entity.base.auth_division_code);
    }
    /**
     * 起動時のログイン必須判定
     *
     * @return 起動時にログイン必須/必須でない
     */
    public boolean isRequiredAtStartup() {
        // ログイン機能が有効か判定
        if (!isLoginEnabled()) {
            // A disabled or missing login feature never forces login at startup; otherwise login
            // is forced only when the entity demands it and no refresh token is stored.
            return false;
        }

        // 起動時にログイン必須か判定
        return entity.base.is_required_at_startup && !isLoggedIn();
    }

    /**
     * スキップ有効判定
     *
     * @return スキップ有効/無効
     */
    public boolean isEnabledSkipAtStartup() {
        // Reads the flag directly, so unlike isLoginEnabled it needs a non-null entity.
        return entity.base.is_enabled_skip_at_startup;
    }

    /**
     * コンテンツがロックされているか判定
     *
     * @param contentId コンテンツID
     * @return コンテンツロック有/無
     */
    public boolean isLockContent(int contentId) {
        // This check must come first: returning here also covers a null entity, since
        // isLoginEnabled is false then, before entity is touched below.
        if (!isLoginEnabled()) {
            // ログイン機能無効
            return false;
        }
        // The content whose id equals the entity's content_id is never locked, so the login screen
        // stays reachable even if isLockContentId would list it.
        if (entity.content_id == contentId) {
            // ログイン画面はロックしない
            return false;
        }
        return entity.isLockContentId(contentId);
    }

    /**
     * ログインした場合に、必須プロフィールを入力しているかどうか判定
     *
     * @return 必須プロフィール未入力あり/なし
     */
    public boolean isProfileRequired() {
        // Compares the shared profile definitions with the stored personal profile entries,
        // fetched with getAll(true), from the workers of the current mode.
        List<ProfileShareEntity> params;
        List<PersonalProfileEntity> inputParams;
        if (isPortal) {
            params = new PortalProfileShareWorker().getAll();
            inputParams = new PortalPersonalProfileWorker().getAll(true);
        } else {
            params = new ProfileShareWorker().getAll();
            inputParams = new PersonalProfileWorker().getAll(true);
        }
        // For each definition, the matching answer is the first stored entry with the same
        // entry_form_key, or null. The first definition whose checkRequired rejects its answer
        // returns true. Example: definitions A and B, with an answer only for A; if B's check
        // fails on null, the result is true. No definitions gives false.
        for (ProfileShareEntity param : params) {
            PersonalProfileEntity personalProfile = null;
            for (PersonalProfileEntity p : inputParams) {
                if (param.entry_form_key.equals(p.entry_form_key)) {
                    personalProfile = p;
                    break;
                }
            }
            if (!param.checkRequired(personalProfile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ユーザープロフィール、ユーザー保有チケットなど個人に紐づく情報の取得済み判定
     *
     * @return 個人情報の取得済み/未取得
     */
    public boolean hasAccountData() {
        // A logged-out state never asks for personal data, so it reports true.
        if (!isLoggedIn()) {
            // 未ログインは常にtrue
            return true;
        }
        // Each mode keeps its own acquired flag. It is set in savePortalPersonal or
        // saveEventPersonal and cleared by the matching delete.
        if (isPortal) {
            return TrayPreference.getPortalLoginPersonalAcquired(context);
        } else {
            return TrayPreference.getLoginPersonalAcquired(context);
        }
    }

    /**
     * ユーザープロフィール、ユーザー保有チケットなど個人に紐づく情報の取得・保存
     *
     * @param listener GetAccountDataListener
     */
    GetAccountDataListener listener;
    public void getAccountData(GetAccountDataListener listener) {
        // Kept in a field because the API callbacks read it later. A second call before the first
        // response replaces it, so the latest listener hears both results.
        this.listener = listener;
        getPersonalData();
    }

    /**
     * ログアウト状態であれば個人に紐づく情報の削除
     *
     * @return 処理実行済み/未実行
     */
    public boolean deleteAccountDataIfLogout() {
        // Deletes only when logged out and the mode's acquired flag is still true, so a repeated
        // call after the wipe returns false.
        if (isLoggedIn()) {
            return false;
        }
        if (isPortal) {
            if (TrayPreference.getPortalLoginPersonalAcquired(context)) {
                deletePersonalData();
                return true;
            }
        } else {
            if (TrayPreference.getLoginPersonalAcquired(context)) {
                deletePersonalData();
                return true;
            }
        }
        return false;
    }

    private void getPersonalData() {
        if (isPortal) {
            getPortalPersonalData();
        } else {
            getEventPersonalData();
        }
    }

    private void deletePersonalData() {
        if (isPortal) {
            deletePortalPersonal();
        } else {
            deleteEventPersonal();
        }
    }

    //region Portal
    private void getPortalPersonalData() {
        // On success the response is saved before the listener is told, so code in onSuccess can
        // read the stored data.
        new PortalPersonalApi(this)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        PortalPersonalApi.ResponseData responseData = (PortalPersonalApi.ResponseData) result;
                        savePortalPersonal(responseData);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }).setFailureListener552(new ApiV2Manager.FailureListener() {
            // Failures routed through setFailureListener552 ask the caller to log in again via
            // reLogin; those through setFailureListener below report onFailure. Neither path
            // changes stored data.
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                if (listener != null) {
                    listener.reLogin();
                }
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }).send();
    }

    /**
     * Each section is replaced only if it is present in the response, so a missing section leaves
     * its rows as they were, while an empty list clears its table.
     */
    private void savePortalPersonal(PortalPersonalApi.ResponseData data) {
        if (data.portal_profile != null) {
            savePortalProfile(data.portal_profile);
        }
        if (data.portal_inviting_event != null) {
            savePortalInvitingEvent(data.portal_inviting_event);
        }
        if (data.portal_conditional_event != null) {
            savePortalConditionalEvent(data.portal_conditional_event);
        }
        if (data.info != null) {
            TrayPreference.putIsMailDeliverEnable(context, data.info.is_mail_deliver_enable);
        }

        // The acquired flag is set only if still logged in when the response arrives.
        // OnUpdatePortalPersonal is posted either way.
        if (isLoggedIn()) {
            TrayPreference.putPortalLoginPersonalAcquired(context, true);
        }

        EventBus.getDefault().post(new OnUpdatePortalPersonal());
    }
    public static class OnUpdatePortalPersonal {
    }

    /**
     * Clears every stored portal profile row, then for each content tags entries with its
     * portal_content_id and an is_share value. The rows inserted come from share_profile, flagged
     * true.
     */
    private void savePortalProfile(List<PortalPersonalApi.ResponseData.Profile> datas) {
        PortalPersonalProfileWorker profileWorker = new PortalPersonalProfileWorker();
        profileWorker.deleteAll();

        for (PortalPersonalApi.ResponseData.Profile data : datas) {
            int contentId = data.portal_content_id;
            for (PersonalProfileEntity entry : data.share_profile) {
                entry.content_id = contentId;
                entry.is_share = true;
            }
            for (PersonalProfileEntity entry : data.portal_profile) {
                entry.content_id = contentId;
                entry.is_share = false;
            }
            profileWorker.insert(data.share_profile.toArray(new PersonalProfileEntity[0]));
        }
    }

    /**
     * Full replace: deleteAll, then each content's entries get content_id from their enclosing
     * portal_content_id before insertion.
     */
    private void savePortalInvitingEvent(List<PortalPersonalApi.ResponseData.InvitingEvent> datas) {
        PortalPersonalInvitingEventWorker invitingEventWorker = new PortalPersonalInvitingEventWorker();
        invitingEventWorker.deleteAll();

        for (PortalPersonalApi.ResponseData.InvitingEvent data : datas) {
            int contentId = data.portal_content_id;
            for (PortalPersonalInvitingEventEntity entity : data.portal_inviting_event_contents) {
                entity.content_id = contentId;
            }
            invitingEventWorker.insert(data.portal_inviting_event_contents.toArray(new PortalPersonalInvitingEventEntity[0]));
        }
    }

    /**
     * Same full-replace pattern as savePortalInvitingEvent, applied to the conditional-event
     * entries.
     */
    private void savePortalConditionalEvent(List<PortalPersonalApi.ResponseData.ConditionalEvent> datas) {
        PortalPersonalConditionalEventWorker conditionalEventWorker = new PortalPersonalConditionalEventWorker();
        conditionalEventWorker.deleteAll();

        for (PortalPersonalApi.ResponseData.ConditionalEvent data : datas) {
            int contentId = data.portal_content_id;
            for (PortalPersonalConditionalEventEntity entity : data.portal_conditional_event_contents) {
                entity.content_id = contentId;
            }
            conditionalEventWorker.insert(data.portal_conditional_event_contents.toArray(new PortalPersonalConditionalEventEntity[0]));
        }
    }

    private void deletePortalPersonal() {
        // Drops the portal user database, sets mail delivery back to enabled and clears the portal
        // acquired flag, so hasAccountData reports false while logged in.
        EventosDatabase.deletePortalUserDatabaseObject();
        TrayPreference.putIsMailDeliverEnable(context, true);
        TrayPreference.putPortalLoginPersonalAcquired(context, false);
    }
    //endregion

    //region Event
    private void getEventPersonalData() {
        // Uses a fresh non-portal instance, which rereads the login entity through LoginWorker,
        // rather than this instance.
        new PersonalApi(getInstance(context, false))
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        PersonalApi.ResponseData responseData = (PersonalApi.ResponseData) result;
                        saveEventPersonal(responseData);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }).setFailureListener552(new ApiV2Manager.FailureListener() {
            // Same split as the portal request: reLogin for failures routed through
            // setFailureListener552, onFailure for the rest.
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                if (listener != null) {
                    listener.reLogin();
                }
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }).send();
    }

    /**
     * The user id is saved unconditionally and the other sections only when non-null. Stamps and
     * coupons are written without clearing first, while profiles, tickets and finished
     * questionnaires are cleared and rewritten.
     */
    private void saveEventPersonal(PersonalApi.ResponseData data) {
        saveEventUserId(data.user_id);
        if (data.profile != null) {
            saveEventProfile(data.profile);
        }
        if (data.ticket != null) {
            saveEventTicket(data.ticket);
        }
        if (data.stamp != null) {
            saveEventStamp(data.stamp);
        }
        if (data.coupon != null) {
            saveCouponOfUser(data.coupon);
        }
        if (data.questionnaire != null) {
            saveEventQuestionnaire(data.questionnaire);
        }
        if (data.info != null) {
            TrayPreference.putIsMailDeliverEnable(context, data.info.is_mail_deliver_enable);
        }

        if (isLoggedIn()) {
            TrayPreference.putLoginPersonalAcquired(context, true);
        }

        EventBus.getDefault().post(new OnUpdateEventPersonal());
    }
    public static class OnUpdateEventPersonal {
    }

    /**
     * deleteEventUserId writes -1 to the same preference when the personal data is wiped.
     */
    private void saveEventUserId(int userId) {
        TrayPreference.putUserId(context, userId);
    }

    private void saveEventStamp(List<UserStampSummaryEntity> datas) {
        final StampWorker stampWorker = new StampWorker();
        for (UserStampSummaryEntity sse : datas) {
            // Updates the summary for each content_id in place with the current points, total
            // points and voucher count.
            stampWorker.updateUserSummary(sse.content_id, sse.current_stamp_point_quantity, sse.total_stamp_point_quantity, sse.voucher_quantity);
        }
    }

    /**
     * Clears every stored event profile row, then tags each content's entries with its content_id
     * and is_share. The rows inserted come from share_profile.
     */
    private void saveEventProfile(List<PersonalApi.ResponseData.Profile> datas) {
        PersonalProfileWorker profileWorker = new PersonalProfileWorker();
        profileWorker.deleteAll();

        for (PersonalApi.ResponseData.Profile data : datas) {
            int contentId = data.content_id;
            for (PersonalProfileEntity entry : data.share_profile) {
                entry.content_id = contentId;
                entry.is_share = true;
            }
            for (PersonalProfileEntity entry : data.profile) {
                entry.content_id = contentId;
                entry.is_share = false;
            }
            profileWorker.insert(data.share_profile.toArray(new PersonalProfileEntity[0]));
        }
    }

    /**
     * Clears every stored ticket first. Purchased and unprocessed lists may each be null, and a
     * null list is skipped for that content; non-null entries get the content_id before insertion.
     */
    private void saveEventTicket(List<PersonalApi.ResponseData.Ticket> datas) {
        PersonalTicketWorker ticketWorker = new PersonalTicketWorker();
        ticketWorker.deleteAll();

        for (PersonalApi.ResponseData.Ticket data : datas) {
            int contentId = data.content_id;
            if (data.purchased_tickets != null) {
                for (PersonalTicketEntity entry : data.purchased_tickets) {
                    entry.content_id = contentId;
                    ticketWorker.insert(entry);
                }
                ticketWorker.insert(data.purchased_tickets.toArray(new PersonalTicketEntity[0]));
            }
            if (data.unprocessed_tickets != null) {
                for (PersonalUnprocessedTicketEntity entry : data.unprocessed_tickets) {
                    entry.content_id = contentId;
                    ticketWorker.insert(entry);
                }
                ticketWorker.insert(data.unprocessed_tickets.toArray(new PersonalUnprocessedTicketEntity[0]));
            }
        }
    }

    private void saveCouponOfUser(List<UserCouponEntity> datas) {
        UserCouponWorker worker = new UserCouponWorker();
        for (UserCouponEntity entity : datas) {
            // Marks each coupon from the server as synced before inserting it; existing coupons
            // are not removed first.
            entity.is_sync_with_server = true;
            worker.insert(entity);
        }
    }

    private void saveEventQuestionnaire(List<PersonalQuestionnaireEntity> datas) {
        QuestionnaireWorker worker = new QuestionnaireWorker();
        // Only content ids are kept: after earlier finished rows are removed, each questionnaire
        // becomes one finished-answer row for its content_id.
        worker.deleteAllFinished();
        for (PersonalQuestionnaireEntity entity : datas) {
            QuestionnaireAnswerFinishedEntity finishedEntity = new QuestionnaireAnswerFinishedEntity();
            finishedEntity.contentId = entity.content_id;
            worker.insert(finishedEntity);
        }
    }

    private void deleteEventPersonal() {
        // Drops the event user database, sets the user id back to -1, resets mail delivery to
        // enabled and clears the acquired flag.
        EventosDatabase.deleteUserDatabaseObject();
        deleteEventUserId();
        TrayPreference.putIsMailDeliverEnable(context, true);
        TrayPreference.putLoginPersonalAcquired(context, false);
    }

    private void deleteEventUserId() {
        TrayPreference.putUserId(context, -1);
    }
    //endregion

    /**
     * ユーザープロフィール、ユーザー保有チケットなど個人に紐づく情報の取得・保存コールバック
     */
    public interface GetAccountDataListener {
        /**
         * Called after the response is saved and OnUpdateEventPersonal or OnUpdatePortalPersonal
         * has been posted.
         */
        void onSuccess();
        /**
         * Called for failures routed through setFailureListener; nothing is saved then.
         */
        void onFailure();
        /**
         * Called for failures routed through setFailureListener552, telling the caller to log in
         * again.
         */
        void reLogin();
    }
}
