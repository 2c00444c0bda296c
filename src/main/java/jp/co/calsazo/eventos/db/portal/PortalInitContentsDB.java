/*
 * Imports one portal content JSON payload into the portal database that the constructor opens.
 * contentsJson is the entry point: inside a single transaction it hands each optional top-level
 * key to a private parser. Each parser turns its part into entities and inserts them through a
 * worker class, and the shared imageEntityCreator and contentInfoEntityCreator gather image URLs
 * and titles along the way. Those collectors are flushed only after every parser has run, then a
 * content-to-module table is built from a second scan of the same root object. When the stored old
 * and current database names differ, success deletes the old database and failure deletes the new
 * one and points the preference back at the old name.
 */
package jp.co.calsazo.eventos.db.portal;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.ImageEntitiesCreator;
import jp.co.calsazo.eventos.db.base.entity.QuatarenPushEntity;
import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.event.ContentsInfoEntitiesCreator;
import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;
import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LinkEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsEntity;
import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.GaldeliaWorker;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteContentsWorker;
import jp.co.calsazo.eventos.db.event.worker.GeneralWebWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalQuatarenPushWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalChatWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalDigestWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventBrowsingHistoryWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventSearchWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalImageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInvitingEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMenuWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPickupWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTabWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWorker;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.model.event.BoothContentsItemModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.model.event.ScheduleContentsItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Portalコンテンツ取込
 */
public class PortalInitContentsDB {
    protected static String TAG = PortalInitContentsDB.class.getSimpleName();

    /**
     * Collects image URLs from every parser during one contentsJson call. Its entities are written
     * in a single insert after all parsers finish, so a URL added after that insert would never be
     * stored.
     */
    private ImageEntitiesCreator imageEntityCreator;

    /**
     * Holds titles and widget titles that TabJson and MenuJson take from item settings.
     * contentsJson writes them in one batch through PortalContentsInfoWorker.
     */
    private ContentsInfoEntitiesCreator contentInfoEntityCreator;

    /**
     * Plain Gson with default field naming and adapters. Parsers that need renamed id fields or
     * the custom Long and boolean deserializers build their own local instance, which hides this
     * field inside that method, and still use this.gson for their base and widget parts.
     */
    protected Gson gson = new Gson();
    protected GsonBuilder builder = new GsonBuilder();
    /**
     * Opened in the constructor for currentDBName. contentsJson begins, marks and ends its
     * transaction on it, and every worker insert made during the import is expected to fall inside
     * that transaction.
     */
    protected PortalDatabase db = null;

    private final String contentIdKey;
    /**
     * Names of the previous and the active portal database, read from preferences when the object
     * is built. When the two differ, contentsJson writes an update time and deletes the old
     * database on success, or deletes the new one and restores the old name on failure.
     */
    private String oldDBName;
    private String currentDBName;
    /**
     * The updateAt string passed to the constructor. It is stored through
     * PortalContentUpdatedAtWorker only when a new database name is in use.
     */
    private String currentTime;
    private int eventId;

    /**
     * Both database names must already be in preferences before construction, because the database
     * is opened here for whatever current name is stored at that moment. A later change to the
     * preference does not affect this instance.
     */
    public PortalInitContentsDB(String updateAt) {
        contentIdKey = "portal_content_id";
        DebugLog.d(TAG, "initDB Constructor");
        oldDBName = EVPreference.getPortalOldDatabaseName(ApplicationController.getInstance());
        currentDBName = EVPreference.getPortalCurrentDatabaseName(ApplicationController.getInstance());
        currentTime = updateAt;
        db = EventosDatabase.getPortalDatabase(currentDBName);
    }

    /**
     * Returns true only when every parser, both collector inserts, the optional update-time
     * insert, the renew step and the optional deletion of the old database finish without an
     * exception. Any exception, including one raised by the renew step after the transaction has
     * been marked successful, sends control to the catch block, which drops the new database and
     * returns false.
     */
    public boolean contentsJson(JSONObject jsonObject) {
        DebugLog.d(TAG, "DB UpdateStart:" + String.valueOf(System.currentTimeMillis()));
        // The collectors are instance fields, so they are emptied at the start of each call.
        // Without this, a second call on the same object would insert again the URLs and titles
        // gathered by the first call.
        if (contentInfoEntityCreator != null) {
            contentInfoEntityCreator.clear();
        } else {
            contentInfoEntityCreator = new ContentsInfoEntitiesCreator();
        }

        if (imageEntityCreator != null) {
            imageEntityCreator.clear();
        } else {
            imageEntityCreator = new ImageEntitiesCreator();
        }

        // Set to true only at the end of the try block, so any early throw leaves the method
        // returning false.
        boolean isSuccessful = false;

        // Every parser insert runs between here and endTransaction in the finally block.
        // setTransactionSuccessful is reached only when nothing has thrown.
        db.beginTransaction();
        try {
            Log.d(TAG, "TEST");
            // Each key is checked with has only, so a key that is present with a JSON null value
            // makes getJSONArray or getJSONObject throw and rolls back the whole import. For
            // example, "portal_tab": null aborts the import, while a missing portal_tab key is
            // skipped.
            if (jsonObject.has("portal_tab")) TabJson(jsonObject.getJSONArray("portal_tab"));
            if (jsonObject.has("portal_menu")) MenuJson(jsonObject.getJSONArray("portal_menu"));
            if (jsonObject.has("portal_digest")) DigestJson(jsonObject.getJSONArray("portal_digest"));
            // These object-valued keys also accept an explicit JSON null, which is treated like a
            // missing key.
            if (jsonObject.has("theme_color") && !jsonObject.isNull("theme_color")) ThemeColorJson(jsonObject.getJSONObject("theme_color"));
            if (jsonObject.has("portal_quataren")) QuatarenPush(jsonObject.getJSONArray("portal_quataren"));
            if (jsonObject.has("portal_web_link")) WebLinkJson(jsonObject.getJSONArray("portal_web_link"));
            if (jsonObject.has("portal_united_web_link")) UnitedWebLinkJson(jsonObject.getJSONArray("portal_united_web_link"));
            if (jsonObject.has("portal_web_page")) WebPageJson(jsonObject.getJSONArray("portal_web_page"));
            if (jsonObject.has("portal_pickup")) PickupJson(jsonObject.getJSONArray("portal_pickup"));
            if (jsonObject.has("portal_information")) InformationJson(jsonObject.getJSONArray("portal_information"));
            if (jsonObject.has("portal_chat")) ChatJson(jsonObject.getJSONArray("portal_chat"));
            if (jsonObject.has("portal_event_search")) EventSerachJson(jsonObject.getJSONArray("portal_event_search"));
            // The client values go to TrayPreference rather than the database. The catch block
            // below does nothing to restore them if a later step fails.
            if (jsonObject.has("client")) ClientJson(jsonObject.getJSONObject("client"));
            if (jsonObject.has("portal_event_browsing_history")) EventBrowsingHistoryJson(jsonObject.getJSONArray("portal_event_browsing_history"));
            // The passcode is imported only when passcode_value is present, use_passcode_lock is
            // present and true, and portal_passcode exists. If use_passcode_lock is false, no
            // passcode row is written even when settings are supplied.
            if (jsonObject.has("passcode_value") && jsonObject.has("use_passcode_lock") && jsonObject.getBoolean("use_passcode_lock")) {
                String passcodeValue = jsonObject.getString("passcode_value");
                if (jsonObject.has("portal_passcode")) PassCodeJson(passcodeValue, jsonObject.getJSONArray("portal_passcode"));
            }
            if (jsonObject.has("event_loading_image") && !jsonObject.isNull("event_loading_image")) EventLoadingImageJson(jsonObject.getJSONObject("event_loading_image"));
            if (jsonObject.has("portal_logo") && !jsonObject.isNull("portal_logo")) LogoImageJson(jsonObject.getJSONObject("portal_logo"));
            if (jsonObject.has("portal_profile")) ProfileJson(jsonObject.getJSONArray("portal_profile"));
            if (jsonObject.has("portal_login")) LoginJson(jsonObject.getJSONArray("portal_login"));
            if (jsonObject.has("portal_terms")) TermsJson(jsonObject.getJSONArray("portal_terms"));
            if (jsonObject.has("portal_conditional_event")) ConditionalEventJson(jsonObject.getJSONArray("portal_conditional_event"));
            if (jsonObject.has("portal_inviting_event")) InvitingEventJson(jsonObject.getJSONArray("portal_inviting_event"));
            // Like client, the portal flags are written to TrayPreference and are not reverted by
            // the catch block.
            if (jsonObject.has("portal")) PortalJson(jsonObject.getJSONObject("portal"));

            // テスト用
            TestData();


            // Runs on every call that gets this far, whether or not the root contains any module
            // keys. It reads the raw root object again instead of reusing what the earlier parsers
            // produced.
            ContentModulesJson(jsonObject);

            // 画像
            PortalImageWorker imageWorker = new PortalImageWorker();
            // Must come after every parser, because each parser only adds URLs to
            // imageEntityCreator and nothing stores them until this insert.
            imageWorker.insert(imageEntityCreator.getEntities());

            // タイトル、テロップ、説明文
            PortalContentsInfoWorker contentsInfoWorker = new PortalContentsInfoWorker();
            // Titles and widget titles come from TabJson and MenuJson. If neither key was in the
            // payload, whatever the collector returns after the clear is inserted.
            contentsInfoWorker.insert(contentInfoEntityCreator.getEntities());

            // The update time is recorded only when the import targets a database different from
            // the old one.
            if(!oldDBName.equals(currentDBName)){
                PortalContentUpdatedAtWorker updatedAtWorker = new PortalContentUpdatedAtWorker();
                updatedAtWorker.insert(currentTime);
            }
            // Marks the transaction for commit. The commit itself happens in endTransaction in the
            // finally block, after renew and the optional deletion of the old database have run.
            db.setTransactionSuccessful();
            // Runs while the transaction is still open. An exception here still reaches the catch
            // block, which then deletes the current database even though it was marked successful.
            new RenewPortalEvents().timeClear().renew();
            // The old database is removed only after a successful import into a different
            // database, so the previous content stays available until the new one is complete.
            if(!oldDBName.equals(currentDBName)){
                // 古いDBを削除
                EventosDatabase.deletePortalContentsDatabase(oldDBName);
            }
            isSuccessful = true;
        } catch (Exception e) {
            // 新しいDBを削除して、古いPortalDBに切り替え
            EventosDatabase.deletePortalContentsDatabase(currentDBName);
            EVPreference.putPortalCurrentDatabaseName(ApplicationController.getInstance(), oldDBName);
            DebugLog.e(TAG, "Exception:" + e.getMessage());
            DebugLog.d(TAG, "Evenos New DB 削除:" + currentDBName);
            // The exception is reported to Bugsnag through the application controller and is not
            // rethrown, so the caller sees only the false return value.
            ApplicationController.getInstance().notifyToBugsnag(e);
        } finally {
            // Runs on both paths. Without a prior setTransactionSuccessful the transaction is
            // rolled back.
            db.endTransaction();
        }
        DebugLog.d(TAG, "DB UpdateEnd  :" + String.valueOf(System.currentTimeMillis()));
        return isSuccessful;
    }

    /**
     * テストデータ追加用
     */
    private void TestData() {
        // Only writes a debug log line and changes no data.
        DebugLog.d(TAG, "TestData");
    }

    /**
     * Fills a PortalWorker with the event loading image object and reads back the resulting
     * PortalEntity. The image URL is queued only when both the image and its file are non-null.
     */
    private void EventLoadingImageJson(JSONObject jsonObject) throws JSONException {
        PortalWorker worker = new PortalWorker();
        worker.addEventLoadImage(jsonObject);
        PortalEntity entity = worker.get();
        if (entity.event_loading_image != null && entity.event_loading_image.file != null)  {
            imageEntityCreator.addImageUrl(entity.event_loading_image.file);
        }
    }

    /**
     * Handles only the nested image object. A logo object without an image key, or with a null
     * image, stores nothing and queues no URL.
     */
    private void LogoImageJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("image") && !jsonObject.isNull("image")) {
            JSONObject json = jsonObject.getJSONObject("image");
            PortalWorker worker = new PortalWorker();
            worker.addLogoImage(json);
            PortalEntity entity = worker.get();
            if (entity.logo_image != null && entity.logo_image.file != null)  {
                imageEntityCreator.addImageUrl(entity.logo_image.file);
            }
        }
    }

    /**
     * For each chat entry, stores its data_source object under the entry's portal_content_id. An
     * entry without data_source, or with a null one, is skipped. A missing portal_content_id
     * throws and aborts the import.
     */
    private void ChatJson(JSONArray chatArray) throws JSONException {
        DebugLog.d(TAG, "ChatJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalChatWorker worker = new PortalChatWorker();
        for (int i = 0; i < chatArray.length(); i++) {
            // Each element is parsed again from its text, so the method works on a separate copy
            // rather than on the object held by the input array.
            JSONObject object = new JSONObject(chatArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // data_source
            if (object.has("data_source") && !object.isNull("data_source")) {
                // The nested object is turned back into JSON text because Gson reads text, not
                // org.json objects.
                String array = object.getJSONObject("data_source").toString();
                Type type = new TypeToken<ChatDataSourceEntity>(){}.getType();
                ChatDataSourceEntity chatEntity = gson.fromJson(array, type);
                // content_id comes from the parent entry, not from the data_source object, and is
                // set after parsing, so any value Gson read for that field is replaced.
                chatEntity.content_id = contentId;
                worker.insertDataSource(chatEntity);
            }
        }
        DebugLog.d(TAG, "ChatJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each event search entry may have a list part and a widget part. Each present, non-null part
     * becomes its own row tagged with the entry's portal_content_id, so one entry can yield zero,
     * one or two rows.
     */
    private void EventSerachJson(JSONArray eventSerachArray) throws JSONException {
        DebugLog.d(TAG, "EventSerachJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalEventSearchWorker worker = new PortalEventSearchWorker();
        for (int i = 0; i < eventSerachArray.length(); i++) {
            JSONObject object = new JSONObject(eventSerachArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // list
            if (object.has("list") && !object.isNull("list")) {
                String array = object.getJSONObject("list").toString();
                Type type = new TypeToken<PortalEventSearchListEntity>(){}.getType();
                PortalEventSearchListEntity listEntity = gson.fromJson(array, type);
                listEntity.content_id = contentId;
                worker.insertList(listEntity);
            }
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<PortalEventSearchWidgetEntity>(){}.getType();
                PortalEventSearchWidgetEntity widgetEntity = gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
            }
        }
        DebugLog.d(TAG, "EventSerachJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Copies three client settings into TrayPreference. Nothing is written to the database here.
     */
    private void ClientJson(JSONObject jsonObject) {
        DebugLog.d(TAG, "ClientJsonStart:" + String.valueOf(System.currentTimeMillis()));
        // hostname
        String hostname = jsonObject.optString("hostname");
        // optString returns an empty string when hostname is missing, so an empty hostname is
        // stored rather than the old one being kept.
        TrayPreference.putHostname(ApplicationController.getInstance(), hostname);
        // 簡易登録
        int isSimpleEnabled = jsonObject.optInt("enable_fast_regist");
        // optInt falls back to 0 when the key is missing or not a number. Both integer flags are
        // therefore stored as 0 in that case.
        TrayPreference.putEnableFastRegister(ApplicationController.getInstance(), isSimpleEnabled);
        // パスワード自動生成
        int isPasswordAutoCreate = jsonObject.optInt("enable_auto_password_generate");
        TrayPreference.putEnableAutoPasswordGenerate(ApplicationController.getInstance(), isPasswordAutoCreate);
        DebugLog.d(TAG, "ClientJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same list and widget split as EventSerachJson. In addition, the widget's banner image URL is
     * queued for the image table when both the image and its file are set.
     */
    private void EventBrowsingHistoryJson(JSONArray eventBrowsingHistoryArray) throws JSONException {
        DebugLog.d(TAG, "EventBrowsingHistoryJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalEventBrowsingHistoryWorker worker = new PortalEventBrowsingHistoryWorker();
        for (int i = 0; i < eventBrowsingHistoryArray.length(); i++) {
            JSONObject object = new JSONObject(eventBrowsingHistoryArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // list
            if (object.has("list") && !object.isNull("list")) {
                String array = object.getJSONObject("list").toString();
                Type type = new TypeToken<PortalEventBrowsingHistoryListEntity>(){}.getType();
                PortalEventBrowsingHistoryListEntity listEntity = gson.fromJson(array, type);
                listEntity.content_id = contentId;
                worker.insertList(listEntity);
            }
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<PortalEventBrowsingHistoryWidgetEntity>(){}.getType();
                PortalEventBrowsingHistoryWidgetEntity widgetEntity = gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
                // The banner URL is queued after the widget row is inserted, so the row and the
                // image entry come from the same parsed entity.
                if (widgetEntity.banner_image != null && widgetEntity.banner_image.file != null) {
                    imageEntityCreator.addImageUrl(widgetEntity.banner_image.file);
                }
            }
        }
        DebugLog.d(TAG, "EventBrowsingHistoryJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Reads only the first element of passcodeArray and its setting object. The stored
     * passcode_value is derived from the separate root value passed in, not from the setting, and
     * three optional image URLs are queued.
     */
    private void PassCodeJson(String passcodeValue,JSONArray passcodeArray) throws JSONException {
        DebugLog.d(TAG, "PassCodeJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalPasscodeWorker worker = new PortalPasscodeWorker();
        // Elements after the first are ignored. For an empty array nothing is stored.
        if (passcodeArray.length() > 0) {
            JSONObject jsonObject = new JSONObject(passcodeArray.getJSONObject(0).toString());
            // setting
            if (jsonObject.has("setting")) {
                String array = jsonObject.getJSONObject("setting").toString();
                Type type = new TypeToken<PasscodeEntity>(){}.getType();
                PasscodeEntity passcodeEntity = gson.fromJson(array, type);
                // passcodeをSHA-256でハッシュ化
                passcodeEntity.passcode_value = PasscodeUtil.getSha256(passcodeValue);
                // The insert runs after the hash has replaced any passcode_value that Gson read
                // from the setting object.
                worker.insert(passcodeEntity);
                if (passcodeEntity.main_image != null && passcodeEntity.main_image.file != null) {
                    imageEntityCreator.addImageUrl(passcodeEntity.main_image.file);
                }
                if (passcodeEntity.background_image != null && passcodeEntity.background_image.file != null) {
                    imageEntityCreator.addImageUrl(passcodeEntity.background_image.file);
                }
                if (passcodeEntity.banner_image != null && passcodeEntity.banner_image.file != null) {
                    imageEntityCreator.addImageUrl(passcodeEntity.banner_image.file);
                }
            }
            return;
        }
        DebugLog.d(TAG, "PassCodeJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Builds a Gson that reads the entity field web_link_id from the JSON key portal_web_link_id
     * and leaves every other field name unchanged. For example, {"portal_web_link_id": 5} fills
     * web_link_id with 5, while a plain "web_link_id" key in the payload is not read into that
     * field.
     */
    private Gson WebLinkGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(Field field) {
                String name = FieldNamingPolicy.IDENTITY.translateName(field);
                if (name.equals("web_link_id")) {
                    name = "portal_" + name;
                }
                return name;
            }
        });
        return builder.create();
    }

    /**
     * Each web link entry may yield a base row, a widget row and any number of content rows, all
     * tagged with the entry's portal_content_id. Banner image URLs from the content items are
     * queued.
     */
    private void WebLinkJson(JSONArray webLinkArray) throws JSONException {
        DebugLog.d(TAG, "WebLinkJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalWebLinkWorker worker = new PortalWebLinkWorker();
        // This local instance hides the gson field. Only the content list below uses it, while
        // base and widget are parsed with this.gson and so keep the plain field names.
        Gson gson = WebLinkGson();
        for (int i = 0; i < webLinkArray.length(); i++) {
            JSONObject object = new JSONObject(webLinkArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // base
            if (object.has("base") && !object.isNull("base")) {
                String array = object.getJSONObject("base").toString();
                Type type = new TypeToken<WebLinkBaseEntity>(){}.getType();
                WebLinkBaseEntity baseEntity = this.gson.fromJson(array, type);
                baseEntity.content_id = contentId;
                worker.insertBase(baseEntity);
            }
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<WebLinkWidgetEntity>(){}.getType();
                WebLinkWidgetEntity widgetEntity = this.gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
            }
            // portal_web_link_contents
            if (object.has("portal_web_link_contents") && !object.isNull("portal_web_link_contents")) {
                // get followed by toString gives the array's JSON text for Gson to parse into a
                // list of entities.
                String array = object.get("portal_web_link_contents").toString();
                Type type = new TypeToken<List<WebLinkEntity>>(){}.getType();
                List<WebLinkEntity> list = gson.fromJson(array, type);
                for (WebLinkEntity entity : list) {
                    entity.content_id = contentId;
                    worker.insert(entity);
                    // The banner URL is read from entity.items, so each content element is
                    // expected to carry an items object.
                    if (entity.items.banner_image != null && entity.items.banner_image.file != null) {
                        imageEntityCreator.addImageUrl(entity.items.banner_image.file);
                    }
                }
            }
        }
        DebugLog.d(TAG, "WebLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same renaming as WebLinkGson, but for united_web_link_id, which is read from the JSON key
     * portal_united_web_link_id.
     */
    private Gson UnitedWebLinkGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(Field field) {
                String name = FieldNamingPolicy.IDENTITY.translateName(field);
                if (name.equals("united_web_link_id")) {
                    name = "portal_" + name;
                }
                return name;
            }
        });
        return builder.create();
    }

    /**
     * Builds one base row from the optional base and list parts of each entry, plus optional
     * widget and content rows, all keyed by the entry's portal_content_id. Banner image URLs from
     * the content items are queued.
     */
    private void UnitedWebLinkJson(JSONArray unitedWebLinkArray) throws JSONException {
        DebugLog.d(TAG, "UnitedWebLinkJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        Gson gson = UnitedWebLinkGson();
        for (int i = 0; i < unitedWebLinkArray.length(); i++) {
            JSONObject object = new JSONObject(unitedWebLinkArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // base
            UnitedWebLinkBaseEntity.Base WebBase = null;
            if (object.has("base") && !object.isNull("base")) {
                String array = object.getJSONObject("base").toString();
                Type type = new TypeToken<UnitedWebLinkBaseEntity.Base>(){}.getType();
                WebBase = this.gson.fromJson(array, type);
            }
            // list
            UnitedWebLinkBaseEntity.List List = null;
            if (object.has("list") && !object.isNull("list")) {
                String array = object.getJSONObject("list").toString();
                Type type = new TypeToken<UnitedWebLinkBaseEntity.List>(){}.getType();
                List = this.gson.fromJson(array, type);
            }

            // One base row is written when either part exists, with the missing part left null.
            // For example, an entry with only a list gets a row with a null base. An entry with
            // neither gets no base row.
            if ((WebBase != null) || (List != null)) {
                UnitedWebLinkBaseEntity baseEntity = new UnitedWebLinkBaseEntity();
                baseEntity.content_id = contentId;
                baseEntity.base = WebBase;
                baseEntity.list = List;
                worker.insertBase(baseEntity);
            }

            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<UnitedWebLinkWidgetEntity>(){}.getType();
                UnitedWebLinkWidgetEntity widgetEntity = this.gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
            }
            // portal_united_web_link_contents
            if (object.has("portal_united_web_link_contents") && !object.isNull("portal_united_web_link_contents")) {
                // The contents are parsed with the local renaming Gson, so their id field comes
                // from portal_united_web_link_id.
                String array = object.get("portal_united_web_link_contents").toString();
                JSONArray jArray = new JSONArray(array);
                Type type = new TypeToken<List<UnitedWebLinkEntity>>(){}.getType();
                List<UnitedWebLinkEntity> list = gson.fromJson(array, type);
                for (UnitedWebLinkEntity entity : list) {
                    entity.content_id = contentId;
                    worker.insert(entity);
                    if (entity.items.banner_image != null && entity.items.banner_image.file != null) {
                        imageEntityCreator.addImageUrl(entity.items.banner_image.file);
                    }
                }
            }
        }
        DebugLog.d(TAG, "UnitedWebLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores an optional widget row and the content rows of each web page entry. Every content row
     * carries the entry's output_html, and each content image URL is queued.
     */
    private void WebPageJson(JSONArray webPageArray) throws JSONException {
        DebugLog.d(TAG, "WebPageJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalWebPageWorker worker = new PortalWebPageWorker();
        for (int i = 0; i < webPageArray.length(); i++) {
            JSONObject object = new JSONObject(webPageArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<WebPageWidgetEntity>(){}.getType();
                WebPageWidgetEntity webPageEntity = gson.fromJson(array, type);
                webPageEntity.content_id = contentId;
                worker.insertWidget(webPageEntity);
            }
            // output_html
            String output_html = "";
            // The default is an empty string, so the content rows always receive a non-null value.
            // When the key is present, get and toString turn whatever value it holds into text.
            if (object.has("output_html") && !object.isNull("output_html")) {
                output_html = object.get("output_html").toString();
            }
            // portal_web_page_contents
            if (object.has("portal_web_page_contents") && !object.isNull("portal_web_page_contents")) {
                String array = object.get("portal_web_page_contents").toString();
                JSONArray jArray = new JSONArray(array);
                Type type = new TypeToken<List<WebPageEntity>>(){}.getType();
                List<WebPageEntity> list = gson.fromJson(array, type);
                for (WebPageEntity entity : list) {
                    entity.content_id = contentId;
                    // Every content row of the same entry gets the same copy of output_html. For
                    // example, three contents under one entry all store the parent's HTML text.
                    entity.output_html = output_html;
                    worker.insert(entity);
                    if (entity.image != null && entity.image.file != null) {
                        imageEntityCreator.addImageUrl(entity.image.file);
                    }
                }
            }
        }
        DebugLog.d(TAG, "WebPageJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Registers the common DateLongDeserializer for Long fields and BooleanDeserializer for
     * primitive boolean fields. Only the pickup content list is parsed with this instance.
     */
    private Gson PickupGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builder.create();
    }
    /**
     * Each pickup entry may yield a base row built from its list part, a widget row with a queued
     * banner URL, and content rows whose public dates are cleared unless public_period is 1.
     */
    private void PickupJson(JSONArray pickupArray) throws JSONException {
        DebugLog.d(TAG, "PickupJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalPickupWorker worker = new PortalPickupWorker();
        Gson gson = PickupGson();
        for (int i = 0; i < pickupArray.length(); i++) {
            JSONObject object = new JSONObject(pickupArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // list
            PortalPickupBaseEntity.List list = null;
            if (object.has("list") && !object.isNull("list")) {
                String array = object.getJSONObject("list").toString();
                Type type = new TypeToken<PortalPickupBaseEntity.List>(){}.getType();
                list = this.gson.fromJson(array, type);
            }
            // The base row exists only to hold the list part, so an entry without a list gets no
            // base row.
            if (list != null) {
                PortalPickupBaseEntity listEntity = new PortalPickupBaseEntity();
                listEntity.content_id = contentId;
                listEntity.list = list;
                worker.insertBase(listEntity);
            }
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<PortalPickupWidgetEntity>(){}.getType();
                PortalPickupWidgetEntity widgetEntity = this.gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
                if (widgetEntity.banner_image != null && widgetEntity.banner_image.file != null) {
                    imageEntityCreator.addImageUrl(widgetEntity.banner_image.file);
                }
            }
            // portal_pickup_contents
            if (object.has("portal_pickup_contents") && !object.isNull("portal_pickup_contents")) {
                String array = object.get("portal_pickup_contents").toString();
                JSONArray jArray = new JSONArray(array);
                Type type = new TypeToken<List<PortalPickupEntity>>(){}.getType();
                List<PortalPickupEntity> entities = gson.fromJson(array, type);
                for (PortalPickupEntity entity : entities) {
                    // Any value other than 1 clears both dates. For example, public_period 0 or 2
                    // stores null start and end dates, while 1 keeps the parsed dates.
                    if (entity.public_period != 1) {
                        // 可視領域指定(日付)以外の時は、nullにする
                        entity.public_start = null;
                        entity.public_end = null;
                    }
                    entity.content_id = contentId;
                    worker.insert(entity);
                }
            }
        }
        DebugLog.d(TAG, "PickupJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Combines the field renaming used for web links, where information_id is read from
     * portal_information_id, with the common Long and boolean deserializers. It is used only for
     * the information content list.
     */
    private Gson InformationGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(Field field) {
                String name = FieldNamingPolicy.IDENTITY.translateName(field);
                if (name.equals("information_id")) {
                    name = "portal_" + name;
                }
                return name;
            }
        });
        builder.registerTypeAdapter(Long.class, new DateLongDeserializer());
        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builder.create();
    }

    /**
     * Stores an optional base row from the list part, an optional widget row, and the information
     * content rows. Each content row gets a sort date derived from its public period and dates,
     * and its main image URL is queued.
     */
    private void InformationJson(JSONArray informationArray) throws JSONException {
        DebugLog.d(TAG, "InformationJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalInformationWorker worker = new PortalInformationWorker();
        Gson gson = InformationGson();
        for (int i = 0; i < informationArray.length(); i++) {
            JSONObject object = new JSONObject(informationArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // list
            InformationBaseEntity.List list = null;
            if (object.has("list") && !object.isNull("list")) {
                String array = object.getJSONObject("list").toString();
                Type type = new TypeToken<InformationBaseEntity.List>(){}.getType();
                list = this.gson.fromJson(array, type);
            }
            if (list != null) {
                InformationBaseEntity listEntity = new InformationBaseEntity();
                listEntity.content_id = contentId;
                listEntity.list = list;
                worker.insertBase(listEntity);
            }
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<InformationWidgetEntity>(){}.getType();
                InformationWidgetEntity widgetEntity = this.gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
            }
            // portal_information_contents
            if (object.has("portal_information_contents") && !object.isNull("portal_information_contents")) {
                String array = object.get("portal_information_contents").toString();
                JSONArray jArray = new JSONArray(array);
                Type type = new TypeToken<List<InformationEntity>>(){}.getType();
                List<InformationEntity> entities = gson.fromJson(array, type);
                for (InformationEntity entity : entities) {
                    // display_date is public_start only when public_period is true and
                    // public_start is non-null, and created_at in every other case. For example,
                    // public_period true with a null public_start falls back to created_at, and so
                    // does public_period false.
                    entity.content_id = contentId;
                    // ソート表示日付設定
                    if (entity.public_period) {
                        if (entity.public_start != null) {
                            entity.display_date = entity.public_start;
                        } else {
                            entity.display_date = entity.created_at;
                        }
                    } else {
                        entity.display_date = entity.created_at;
                    }
                    worker.insert(entity);
                    if (entity.main_image != null && entity.main_image.file != null) {
                        imageEntityCreator.addImageUrl(entity.main_image.file);
                    }
                }
            }
        }
        DebugLog.d(TAG, "InformationJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each tab that has portal_tab_contents, stores the whole contents array as JSON text with
     * its position. It then walks the items to register titles, widget titles, event search
     * settings and tab icon URLs.
     */
    private void TabJson(JSONArray tabArray) throws JSONException {
        DebugLog.d(TAG, "TabJsonStart:" + String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < tabArray.length(); i++) {
            JSONObject tab = tabArray.getJSONObject(i);
            if (tab.has("portal_tab_contents")) {
                JSONArray tabContents = tab.getJSONArray("portal_tab_contents");
                PortalTabEntity entity = new PortalTabEntity();
                entity.content_id = tab.getInt("portal_content_id");
                entity.content = tabContents.toString();
                // list_order is the tab's index in the input array, counting tabs that were
                // skipped. For example, if the second of three tabs lacks contents, the stored
                // orders are 0 and 2.
                entity.list_order = i;
                PortalTabWorker worker = new PortalTabWorker();
                worker.insert(entity);
                // タイトル・画像の登録
                for (int index = 0; index < tabContents.length(); index++) {
                    JSONObject contents = tabContents.getJSONObject(index);
                    if (contents.has("settings")) {
                        JSONObject settings = contents.getJSONObject("settings");
                        if (contents.has("portal_content_id")) {
                            int contentId = contents.getInt("portal_content_id");
                            // title
                            if (settings.has("tab_name")) {
                                // A present but null tab_name is registered as an empty title,
                                // while a missing key registers nothing. The same rule applies to
                                // digest_name below.
                                String title = "";
                                if (!settings.isNull("tab_name")) {
                                    title = settings.getString("tab_name");
                                }
                                contentInfoEntityCreator.addTitle(contentId, title);
                            }
                            // widget title
                            if (settings.has("digest_name")) {
                                String title = "";
                                if (!settings.isNull("digest_name")) {
                                    title = settings.getString("digest_name");
                                }
                                contentInfoEntityCreator.addWidgetTitle(contentId, title);
                            }
                            // イベント一覧検索ウィジェットの「主催配信イベントのみ」の表示設定
                            if (settings.has("is_inviting_event_only")) {
                                // A setting row is written for every item that has the key.
                                // optBoolean turns a missing or non-boolean value into false.
                                PortalEventSearchSettingEntity settingEntity = new PortalEventSearchSettingEntity();
                                settingEntity.content_id = contentId;
                                settingEntity.is_inviting_event_only = settings.optBoolean("is_inviting_event_only", false);
                                PortalEventSearchWorker eventSearchworker = new PortalEventSearchWorker();
                                eventSearchworker.insertSetting(settingEntity);
                            }
                        }
                        // 画像
                        if (settings.has("tab_icon_url")) {
                            // The icon URL is queued even when the item has no portal_content_id,
                            // because this check is outside the content id branch.
                            imageEntityCreator.addImageUrl(settings.getString("tab_icon_url"));
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG, "TabJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Collects rows for the parent list and the child list of every menu entry. Titles, event
     * search settings, icon URLs and banner image URLs are registered along the way, and both
     * lists are inserted in one batch each after the loop.
     */
    private void MenuJson(JSONArray menuArray) throws JSONException {
        DebugLog.d(TAG, "MenuJsonStart:" + String.valueOf(System.currentTimeMillis()));
        // Rows from all menu entries accumulate here, so a single insert per list covers the whole
        // payload.
        List<PortalMenuListEntity> list = new ArrayList<>();
        List<PortalMenuChildListEntity> childList = new ArrayList<>();
        for (int i = 0; i < menuArray.length(); i++) {
            JSONObject menu = menuArray.getJSONObject(i);
            int contentId = menu.getInt("portal_content_id");
            // parent list
            if (menu.has("portal_menu_contents")) {
                JSONObject menuContents = menu.getJSONObject("portal_menu_contents");
                // list
                if (menuContents.has("list")) {
                    JSONArray array = menuContents.getJSONArray("list");
                    for (int c = 0; c < array.length(); c++) {
                        JSONObject contents = array.getJSONObject(c);
                        PortalMenuListEntity entity = new PortalMenuListEntity();
                        entity.content_id = contentId;
                        // The order restarts at 0 in each menu's list. Two menus with three items
                        // each both store orders 0 to 2, told apart by content_id.
                        entity.list_order = c;
                        entity.content = contents.toString();
                        list.add(entity);
                        // list settings
                        if (contents.has("settings")) {
                            JSONObject settings = contents.getJSONObject("settings");
                            if (contents.has("portal_content_id")) {
                                int listContentId = contents.getInt("portal_content_id");
                                // title
                                if (settings.has("title")) {
                                    String title = "";
                                    if (!settings.isNull("title")) {
                                        title = settings.getString("title");
                                    }
                                    contentInfoEntityCreator.addTitle(listContentId, title);
                                }
                                // widget title
                                if (settings.has("digest_name")) {
                                    String title = "";
                                    if (!settings.isNull("digest_name")) {
                                        title = settings.getString("digest_name");
                                    }
                                    contentInfoEntityCreator.addWidgetTitle(listContentId, title);
                                }
                                // イベント一覧検索ウィジェットの「主催配信イベントのみ」の表示設定
                                if (settings.has("is_inviting_event_only")) {
                                    PortalEventSearchSettingEntity settingEntity = new PortalEventSearchSettingEntity();
                                    settingEntity.content_id = listContentId;
                                    settingEntity.is_inviting_event_only = settings.optBoolean("is_inviting_event_only", false);
                                    PortalEventSearchWorker worker = new PortalEventSearchWorker();
                                    worker.insertSetting(settingEntity);
                                }
                            }
                            // 画像
                            if (settings.has("menu_icon_url")) {
                                imageEntityCreator.addImageUrl(settings.getString("menu_icon_url"));
                            }

                            // getString throws when code is missing, so any list item that has
                            // settings must also have a code, or the whole import rolls back.
                            if (contents.getString("code").equals("banner") && settings.has("items")) {
                                // バナーの画像
                                JSONArray bannerItems = settings.getJSONArray("items");
                                for (int bi = 0; bi < bannerItems.length(); bi++) {
                                    JSONObject banner = bannerItems.getJSONObject(bi);
                                    // 画像
                                    if (banner.has("top_image_url") && !banner.isNull("top_image_url")) {
                                        imageEntityCreator.addImageUrl(banner.getString("top_image_url"));
                                    }
                                }
                            }
                        }
                    }
                }
                // child_list
                if (menuContents.has("child_list")) {
                    JSONArray array = menuContents.getJSONArray("child_list");
                    for (int c = 0; c < array.length(); c++) {
                        JSONObject contents = array.getJSONObject(c);
                        PortalMenuChildListEntity entity = new PortalMenuChildListEntity();
                        entity.content_id = contentId;
                        // parent_id is required on every child item. getInt throws when it is
                        // missing or not numeric.
                        entity.parent_id = contents.getInt ("parent_id");
                        entity.list_order = c;
                        entity.content = contents.toString();
                        childList.add(entity);
                        // list settings
                        if (contents.has("settings")) {
                            JSONObject settings = contents.getJSONObject("settings");
                            // title
                            if (settings.has("title") && contents.has("portal_content_id")) {
                                int listContentId = contents.getInt("portal_content_id");
                                contentInfoEntityCreator.addTitle(listContentId, settings.getString("title"));
                            }
                            // 画像
                            if (settings.has("menu_icon_url")) {
                                imageEntityCreator.addImageUrl(settings.getString("menu_icon_url"));
                            }

                            if (contents.getString("code").equals("banner") && settings.has("items")) {
                                // バナーの画像
                                JSONArray bannerItems = settings.getJSONArray("items");
                                for (int bi = 0; bi < bannerItems.length(); bi++) {
                                    JSONObject banner = bannerItems.getJSONObject(bi);
                                    // 画像
                                    if (banner.has("top_image_url") && !banner.isNull("top_image_url")) {
                                        imageEntityCreator.addImageUrl(banner.getString("top_image_url"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A batch insert is issued only for a list that received at least one item.
        PortalMenuWorker worker = new PortalMenuWorker();
        if (list.size() > 0) {
            worker.insertList(list.toArray(new PortalMenuListEntity[0]));
        }
        if (childList.size() > 0) {
            worker.insertChildList(childList.toArray(new PortalMenuChildListEntity[0]));
        }
        DebugLog.d(TAG, "MenuJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each digest entry with portal_digest_contents, stores the contents array as JSON text
     * under its portal_content_id. All rows are inserted in one batch, and nothing is inserted
     * when no entry qualifies.
     */
    private void DigestJson(JSONArray digestArray) throws JSONException {
        DebugLog.d(TAG, "DigestJsonStart:" + String.valueOf(System.currentTimeMillis()));
        List<PortalDigestEntity> list = new ArrayList<>();
        for (int  i = 0; i < digestArray.length(); i++) {
            JSONObject digest = digestArray.getJSONObject(i);

            int contentId = digest.getInt("portal_content_id");
            if (digest.has("portal_digest_contents")) {
                JSONArray digestContents = digest.getJSONArray("portal_digest_contents");
                PortalDigestEntity entity = new PortalDigestEntity();
                entity.content_id = contentId;
                entity.content = digestContents.toString();
                list.add(entity);
            }
        }
        if (list.size() > 0) {
            PortalDigestWorker worker = new PortalDigestWorker();
            worker.insert(list.toArray(new PortalDigestEntity[0]));
        }
        DebugLog.d(TAG, "DigestJsonEnd  :" + String.valueOf(System.currentTimeMillis()));

    }

    /**
     * For each booth entry, stores its base and search objects as JSON text, then turns every
     * element of booth_contents into a contents row plus category and division reference rows.
     * Rows are inserted per entry.
     */
    private void BoothJson(JSONArray booths) throws JSONException {
        DebugLog.d(TAG, "BoothJsonStart:" + String.valueOf(System.currentTimeMillis()));
        BoothWorker worker = new BoothWorker();
        for (int i = 0; i < booths.length (); i++) {
            // Created fresh for each booth entry, so each entry's rows are inserted separately and
            // no entry's rows are inserted twice.
            List<BoothContentsEntity> contentsList = new ArrayList<>();
            List<CategoryRefEntity> categoryRefList = new ArrayList<>();
            List<DivisionRefEntity> divisionRefList = new ArrayList<>();

            JSONObject booth = booths.getJSONObject(i);
            int contentId = booth.getInt("portal_content_id");
            if (booth.has("base")) {
                JSONObject baseContent = booth.getJSONObject("base");
                BoothBaseEntity boothBase = new BoothBaseEntity();
                boothBase.content_id = contentId;
                boothBase.content = baseContent.toString();
                worker.insertBase(boothBase);
            }
            if (booth.has("search")) {
                JSONObject searchContent = booth.getJSONObject("search");
                BoothSearchEntity boothSearch = new BoothSearchEntity();
                boothSearch.content_id = contentId;
                boothSearch.content = searchContent.toString();
                worker.insertSearch(boothSearch);
            }


            if (booth.has("booth_contents")) {
                JSONArray boothContents = booth.getJSONArray("booth_contents");
                for (int j = 0; j < boothContents.length(); ++j) {
                    JSONObject boothContent = boothContents.getJSONObject(j);

                    // booth_id, output_html and items are all required. Any missing one throws and
                    // aborts the import.
                    int boothId = boothContent.getInt("booth_id");
                    String outputHtml = boothContent.getString("output_html");

                    BoothContentsItemModel item = BoothContentsItemModel.fromJson(boothContent.getJSONArray("items"));

                    BoothContentsEntity entity = new BoothContentsEntity();
                    entity.content_id = contentId;
                    entity.booth_id = boothId;
                    entity.title = item.title;
                    entity.title_kana = item.phonetic;
                    entity.keyword = item.keyword;
                    entity.output_html = outputHtml;
                    entity.visible_start_date = item.visibleStartDate;
                    entity.visible_end_date = item.visibleEndDate;

                    contentsList.add(entity);

                    // Category
                    if (item.categoryIds != null) {
                        // One reference row is made per id. For example, booth 5 with category ids
                        // 1 and 2 yields the rows (content, 5, 1) and (content, 5, 2). Division
                        // ids follow the same pattern.
                        for (int categoryId : item.categoryIds) {
                            CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
                            categoryRefEntity.content_id = contentId;
                            categoryRefEntity.detail_id = boothId;
                            categoryRefEntity.category_id = categoryId;

                            categoryRefList.add(categoryRefEntity);
                        }
                    }

                    // Division
                    if (item.divisionIds != null) {
                        for (int divisionId : item.divisionIds) {
                            DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
                            divisionRefEntity.content_id = contentId;
                            divisionRefEntity.detail_id = boothId;
                            divisionRefEntity.division_id = divisionId;

                            divisionRefList.add(divisionRefEntity);
                        }
                    }
                }
            }

            // Each insert runs only for a non-empty list, so an entry with no contents writes only
            // its base and search rows.
            if (contentsList.size() > 0) {
                worker.insertContents(contentsList.toArray(new BoothContentsEntity[0]));
            }
            if (categoryRefList.size() > 0) {
                CategoryWorker categoryWorker = new CategoryWorker();
                categoryWorker.insertRef(categoryRefList.toArray(new CategoryRefEntity[0]));
            }
            if (divisionRefList.size() > 0) {
                DivisionWorker divisionWorker = new DivisionWorker();
                divisionWorker.insertRef(divisionRefList.toArray(new DivisionRefEntity[0]));
            }
        }

        DebugLog.d(TAG, "BoothJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Mirrors BoothJson for schedules. It adds start and end dates and a single place id to each
     * contents row, and builds category and division references keyed by schedule id.
     */
    private void ScheduleJson(JSONArray schedules) throws JSONException {
        DebugLog.d(TAG, "ScheduleJsonStart:" + String.valueOf(System.currentTimeMillis()));
        ScheduleWorker worker = new ScheduleWorker();
        for (int i = 0; i < schedules.length (); i++) {
            List<ScheduleContentsEntity> contentsList = new ArrayList<>();
            List<CategoryRefEntity> categoryRefList = new ArrayList<>();
            List<DivisionRefEntity> divisionRefList = new ArrayList<>();

            JSONObject schedule = schedules.getJSONObject(i);
            int contentId = schedule.getInt("portal_content_id");
            if (schedule.has("base")) {
                JSONObject baseContent = schedule.getJSONObject("base");
                ScheduleBaseEntity scheduleBase = new ScheduleBaseEntity();
                scheduleBase.content_id = contentId;
                scheduleBase.content = baseContent.toString();
                worker.insertBase(scheduleBase);
            }
            if (schedule.has("search")) {
                JSONObject searchContent = schedule.getJSONObject("search");
                ScheduleSearchEntity scheduleSearch = new ScheduleSearchEntity();
                scheduleSearch.content_id = contentId;
                scheduleSearch.content = searchContent.toString();
                worker.insertSearch(scheduleSearch);
            }
            if (schedule.has("schedule_contents")) {
                JSONArray scheduleContents = schedule.getJSONArray("schedule_contents");
                for (int j = 0; j < scheduleContents.length(); ++j) {
                    JSONObject scheduleContent = scheduleContents.getJSONObject(j);

                    int scheduleId = scheduleContent.getInt("schedule_id");
                    String outputHtml = scheduleContent.getString("output_html");

                    ScheduleContentsItemModel item = ScheduleContentsItemModel.fromJson(scheduleContent.getJSONArray("items"));

                    ScheduleContentsEntity entity = new ScheduleContentsEntity();
                    entity.content_id = contentId;
                    entity.schedule_id = scheduleId;
                    entity.title = item.title;
                    entity.title_kana = item.phonetic;
                    entity.keyword = item.keyword;
                    entity.start_date = item.startDate;
                    entity.end_date = item.endDate;
                    entity.visible_start_date = item.visibleStartDate;
                    entity.visible_end_date = item.visibleEndDate;
                    entity.output_html = outputHtml;
                    // Only the first place id is kept. For example, place ids 7 and 9 store 7. A
                    // null or empty array stores -1.
                    if (item.placeIds != null && item.placeIds.length > 0) {
                        entity.place_id = item.placeIds[0];
                    } else {
                        entity.place_id = -1;
                    }

                    contentsList.add(entity);

                    // Category
                    if (item.categoryIds != null) {
                        for (int categoryId : item.categoryIds) {
                            CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
                            categoryRefEntity.content_id = contentId;
                            categoryRefEntity.detail_id = scheduleId;
                            categoryRefEntity.category_id = categoryId;

                            categoryRefList.add(categoryRefEntity);
                        }
                    }

                    // Division
                    if (item.divisionIds != null) {
                        for (int divisionId : item.divisionIds) {
                            DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
                            divisionRefEntity.content_id = contentId;
                            divisionRefEntity.detail_id = scheduleId;
                            divisionRefEntity.division_id = divisionId;

                            divisionRefList.add(divisionRefEntity);
                        }
                    }
                }
            }

            if (contentsList.size() > 0) {
                worker.insertContents(contentsList.toArray(new ScheduleContentsEntity[0]));
            }
            if (categoryRefList.size() > 0) {
                CategoryWorker categoryWorker = new CategoryWorker();
                categoryWorker.insertRef(categoryRefList.toArray(new CategoryRefEntity[0]));
            }
            if (divisionRefList.size() > 0) {
                DivisionWorker divisionWorker = new DivisionWorker();
                divisionWorker.insertRef(divisionRefList.toArray(new DivisionRefEntity[0]));
            }
        }

        DebugLog.d(TAG, "ScheduleJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each link entry, copies its portal_content_id into every element of link_contents and
     * parses the array into LinkEntity rows. Each entry is inserted in its own call, and a missing
     * link_contents throws.
     */
    private void LinkJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "LinkJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<LinkEntity>>(){}.getType();
        for (int i = 0; i < jsonArray.length (); i++) {
            JSONObject linkObject = jsonArray.getJSONObject (i);
            int portal_content_id = linkObject.getInt ("portal_content_id");
            JSONArray linkArray = linkObject.getJSONArray ("link_contents");
            for (int j = 0; j < linkArray.length (); j++) {
                // This writes into the caller's JSON array, so the input objects keep the added
                // key after the method returns.
                linkArray.getJSONObject (j).put ("portal_content_id", portal_content_id);
            }
            // The parsed list is converted to an array to match the varargs insertLink.
            insertLink (((List<LinkEntity>) gson.fromJson (linkArray.toString (), type)).toArray(new LinkEntity[0]));
        }
        DebugLog.d(TAG, "LinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parses the whole array into entities, then for each position reads the matching element
     * again to set content_id and store questionnaire_contents as JSON text. The end images found
     * in those contents are queued before each entity is inserted.
     */
    private void QuestionnaireJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "QuestionnaireJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<QuestionnaireEntity>>(){}.getType();
        // The entity list and the JSON array are matched by index, so entity i is always completed
        // from element i of the same array.
        List<QuestionnaireEntity> list = gson.fromJson(jsonArray.toString(), type);
        for (int i = 0; i < list.size (); i++) {
            QuestionnaireEntity entity = list.get(i);
            int portal_content_id = jsonArray.getJSONObject(i).getInt("portal_content_id");
            JSONArray array = jsonArray.getJSONObject(i).getJSONArray("questionnaire_contents");
            entity.content_id = portal_content_id;
            entity.contents = array.toString();
            // The stored contents text is parsed back through QuestionnaireWorker to reach each
            // content's base.end_image. Null end images are skipped.
            List<QuestionnaireModel.Contents> contents = new QuestionnaireWorker().deserializeContents(entity.contents);
            for (QuestionnaireModel.Contents content : contents) {
                if (content.base.end_image != null) {
                    imageEntityCreator.addImageUrl(content.base.end_image);
                }
            }
            insertQuestionnaire(entity);
        }
        DebugLog.d(TAG, "QuestionnaireJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Takes only the first element of each entry's general_web_contents, tags it with the entry's
     * portal_content_id, and inserts every collected entity in one batch. Entries with an empty or
     * missing contents array contribute nothing.
     */
    private void GeneralWebJson(JSONArray generalWebs) throws JSONException {
        DebugLog.d(TAG, "GeneralWebJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<GeneralWebEntity>(){}.getType();
        List<GeneralWebEntity> generalWebsList = new ArrayList<>();
        for (int i = 0; i < generalWebs.length (); i++) {
            int portal_content_id = generalWebs.getJSONObject(i).getInt("portal_content_id");
            JSONObject generalWebObject = generalWebs.getJSONObject(i);
            if((generalWebObject != null) && generalWebObject.has("general_web_contents")) {
                JSONArray generalWebArray = generalWebObject.getJSONArray("general_web_contents");
                if(generalWebArray.length() > 0) {
                    // Any later elements in general_web_contents are ignored. The put modifies the
                    // caller's JSON.
                    JSONObject obj = generalWebArray.getJSONObject(0);
                    obj.put("portal_content_id", portal_content_id);
                    generalWebsList.add((GeneralWebEntity) gson.fromJson(obj.toString(), type));
                }
            }
        }

        if (generalWebsList.size() > 0) {
            insertGeneralWeb(generalWebsList.toArray(new GeneralWebEntity[0]));
        }
        DebugLog.d(TAG, "GeneralWebJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parses each entry's division_contents into DivisionEntity rows and inserts them per entry.
     * Unlike most parsers, it adds no portal_content_id, so the entities keep only what the JSON
     * itself carries.
     */
    private void DivisionJson(JSONArray divisions) throws JSONException {
        DebugLog.d(TAG, "DivisionJsonStart:" + String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < divisions.length(); ++i) {

            JSONObject division = divisions.getJSONObject(i);
            // Entries without division_contents are skipped instead of failing. getJSONObject
            // throws for a non-object element before this check is reached.
            if(division == null || !division.has("division_contents")) {
                continue;
            }

            JSONArray divisionContents = division.getJSONArray("division_contents");

            Type listType = new TypeToken<ArrayList<DivisionEntity>>(){}.getType();
            List<DivisionEntity> divisionEntity = gson.fromJson(divisionContents.toString(), listType);
            insertDivision(divisionEntity.toArray(new DivisionEntity[0]));
        }
        DebugLog.d(TAG, "DivisionJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same pattern as DivisionJson for category_contents, with a new CategoryWorker for each
     * entry.
     */
    private void CategoryJson(JSONArray categories) throws JSONException {
        DebugLog.d(TAG, "CategoryJsonStart:" + String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < categories.length(); ++i) {

            JSONObject category = categories.getJSONObject(i);
            if(category == null || !category.has("category_contents")) {
                continue;
            }

            JSONArray categoryContents = category.getJSONArray("category_contents");

            Type listType = new TypeToken<ArrayList<CategoryEntity>>(){}.getType();
            List<CategoryEntity> categoryEntity = gson.fromJson(categoryContents.toString(), listType);
            CategoryWorker worker = new CategoryWorker();
            worker.insert(categoryEntity.toArray(new CategoryEntity[0]));
        }
        DebugLog.d(TAG, "CategoryJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same pattern as DivisionJson for place_contents, inserted through a new PlaceWorker for each
     * entry.
     */
    private void PlaceJson(JSONArray places) throws JSONException {
        DebugLog.d(TAG, "PlaceJsonStart:" + String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < places.length(); ++i) {

            JSONObject place = places.getJSONObject(i);
            if(place == null || !place.has("place_contents")) {
                continue;
            }

            JSONArray placeContents = place.getJSONArray("place_contents");

            Type listType = new TypeToken<ArrayList<PlaceEntity>>(){}.getType();
            List<PlaceEntity> placeEntity = gson.fromJson(placeContents.toString(), listType);
            PlaceWorker worker = new PlaceWorker();
            worker.insert(placeEntity.toArray(new PlaceEntity[0]));
        }
        DebugLog.d(TAG, "PlaceJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parses the array into SnsEntity objects by position, then sets a fixed title, the entry's
     * portal_content_id and the sns_contents text. Each entity is inserted and registered in the
     * content module table.
     */
    private void SnsJson(JSONArray snsArray) throws JSONException {
        DebugLog.d(TAG, "SnsJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<SnsEntity>>(){}.getType();
        List<SnsEntity> list = gson.fromJson(snsArray.toString(), type);
        for (int i = 0; i < list.size(); i++) {
            SnsEntity entity = list.get(i);
            int portal_content_id = snsArray.getJSONObject(i).getInt("portal_content_id");
            JSONArray array = snsArray.getJSONObject(i).getJSONArray("sns_contents");
            entity.title = "SNS";
            entity.content_id = portal_content_id;
            entity.contents = array.toString();
            insertSns(entity);
            // Registers module id 16 for the content only when insertContentModules finds no
            // existing row for that content id. Otherwise the existing mapping is kept.
            insertContentModules(portal_content_id, 16);
        }
        DebugLog.d(TAG, "SnsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parses the array into AdvertiseEntity objects by position. It then sets a fixed title, the
     * contents text, an enable flag and a display time read from base with defaults, and queues
     * every content image.
     */
    private void AdsJson(JSONArray adsArray) throws JSONException {
        DebugLog.d(TAG, "AdsJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<AdvertiseEntity>>(){}.getType();

        List<AdvertiseEntity> list = gson.fromJson(adsArray.toString(), type);
        for (int i = 0; i < list.size (); i++) {
            AdvertiseEntity entity = list.get(i);
            JSONArray adsContents = adsArray.getJSONObject(i).getJSONArray("advertisement_contents");
            entity.title = "広告";
            entity.contents = adsContents.toString();

            // 表示非表示・表示時間設定
            if (adsArray.getJSONObject(i).has("base")) {
                // enable defaults to true and display_seconds to 10 whenever base or the key is
                // missing. For example, base {"enable": false} gives enable false and 10 seconds,
                // and no base gives true and 10.
                if (adsArray.getJSONObject(i).getJSONObject("base").has("enable")) {
                    entity.enable = adsArray.getJSONObject(i).getJSONObject("base").getBoolean("enable");
                } else {
                    entity.enable = true;
                }
                if (adsArray.getJSONObject(i).getJSONObject("base").has("display_seconds")) {
                    entity.display_seconds = adsArray.getJSONObject(i).getJSONObject("base").getInt("display_seconds");
                } else{
                    entity.display_seconds = 10;
                }
            } else {
                entity.enable = true;
                entity.display_seconds = 10;
            }
            // 広告画像
            List<AdvertiseModel.Contents> contents = new AdvertiseWorker().deserializeContents(entity.contents);
            // Every content's items.image is queued without a null check, unlike most other image
            // URLs in this class.
            for (AdvertiseModel.Contents content : contents) {
                imageEntityCreator.addImageUrl(content.items.image);
            }
            insertAdvertise(entity);
        }
        DebugLog.d(TAG, "AdsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the items object as JSON text in a single theme color row. Without items, nothing is
     * written.
     */
    private void ThemeColorJson(JSONObject jsonObject) throws JSONException {
        DebugLog.d(TAG, "ThemeColorJsonStart:" + String.valueOf(System.currentTimeMillis()));
        if (jsonObject.has("items")) {
            ThemeColorEntity entity = new ThemeColorEntity();
            entity.items = jsonObject.getJSONObject("items").toString();
            PortalThemeColorWorker worker = new PortalThemeColorWorker();
            worker.insert(entity);
        }
        DebugLog.d(TAG, "ThemeColorJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each staff announcement entry, tags every content element with the entry's
     * portal_content_id and queues its icon URL. It then parses the contents, registers the module
     * and inserts the rows.
     */
    private void StaffAnnouncementJson(JSONArray staffAnnouncements) throws JSONException {
        DebugLog.d(TAG, "StaffAnnouncementJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<StaffAnnouncementEntity>>(){}.getType();
        for (int i = 0; i < staffAnnouncements.length(); i++) {
            JSONObject staffAnnouncementObject = staffAnnouncements.getJSONObject(i);
            int portal_content_id = staffAnnouncementObject.getInt("portal_content_id");
            JSONArray staffAnnouncementArray =
                    staffAnnouncementObject.getJSONArray("staff_announcement_contents");
            for (int j = 0; j < staffAnnouncementArray.length(); j++) {
                JSONObject contents = staffAnnouncementArray.getJSONObject(j);
                // The id is written into the JSON before Gson parses it, so it reaches the
                // entities through the JSON field and not by assignment.
                contents.put("portal_content_id", portal_content_id);

                // 画像
                if (contents.has("items")) {
                    JSONObject items = contents.getJSONObject("items");
                    if (items.has("icon_url")) {
                        String staffAnnouncementImageUrl = items.getString("icon_url");
                        imageEntityCreator.addImageUrl(staffAnnouncementImageUrl);
                    }
                }
            }

            List<StaffAnnouncementEntity> staffAnnouncementItems =
                    gson.fromJson(staffAnnouncementArray.toString(), type);
            // Registers module id 34 for the content unless a row for that content id already
            // exists.
            insertContentModules(portal_content_id, 34);
            insertStaffAnnouncement(staffAnnouncementItems.toArray(new StaffAnnouncementEntity[0]));
        }
        DebugLog.d(TAG, "StaffAnnouncementJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each coupon entry, tags every content element with the entry's portal_content_id and
     * queues its before and after use images. It then fills missing priorities before parsing and
     * inserting the rows.
     */
    private void CouponJson(JSONArray couponArray) throws JSONException {
        DebugLog.d(TAG, "CouponJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<CouponEntity>>(){}.getType();
        for( int i = 0; i < couponArray.length(); i++ ){
            JSONObject couponObject = couponArray.getJSONObject( i );
            int portal_content_id = couponObject.getInt( "portal_content_id" );
            JSONArray array = couponObject.getJSONArray( "coupon_contents" );

            // 優先順位:指定がない場合の為、ソートをする短めにする為準備(最大値を取得して、最大値+1を追加する)
            long maxPriority = 0;
            // The first pass finds the largest priority that is set. Null, missing and
            // empty-string values are ignored, and the scan starts from 0.
            for ( int j = 0; j < array.length(); j++ ) {
                JSONObject contents = array.getJSONObject( j );
                contents.put("portal_content_id", portal_content_id);

                // 画像
                if (contents.has("items")) {
                    JSONObject items = contents.getJSONObject("items");
                    // 使用後画像
                    if (items.has("after_use_image")) {
                        String afterUseImageUrl = items.getString("after_use_image");
                        imageEntityCreator.addImageUrl(afterUseImageUrl);
                    }
                    // 使用前画像
                    if (items.has("before_use_image")) {
                        String beforeUseImageUrl = items.getString("before_use_image");
                        imageEntityCreator.addImageUrl(beforeUseImageUrl);
                    }
                    if (items.has("priority") && !items.isNull("priority") && !items.getString("priority").isEmpty()) {
                        // getLong parses both numbers and numeric strings. A non-numeric string
                        // throws and aborts the import.
                        if (items.getLong("priority") > maxPriority) {
                            maxPriority = items.getLong("priority");
                        }
                    }
                }
            }
            // The second pass gives every unset priority the value max + 1. For example,
            // priorities 3, 7 and one missing make the missing one 8, and if none are set all
            // become 1.
            for ( int j = 0; j < array.length(); j++ ) {
                JSONObject contents = array.getJSONObject( j );
                if (contents.has("items")) {
                    JSONObject items = contents.getJSONObject("items");
                    if (!items.has("priority") || items.isNull("priority") || items.getString("priority").isEmpty()) {
                        items.put("priority", maxPriority + 1);
                    }
                }
            }

            // The array has been changed in place by both passes, so Gson sees the stamped content
            // ids and the filled priorities.
            List<CouponEntity> couponArrays = gson.fromJson(array.toString(), type);

            insertCoupon(couponArrays.toArray(new CouponEntity[0]));
        }
        DebugLog.d(TAG, "CouponJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each map link entry, stores its base object as JSON text and its map_link_contents as
     * rows. Division ids from each content's items become reference rows, which are collected
     * across all entries and inserted once at the end.
     */
    private void MapLinkJson(JSONArray mapLinkArray) throws JSONException {
        DebugLog.d(TAG, "MapLinkJsonStart:" + String.valueOf(System.currentTimeMillis()));
        // Shared by every entry in the array, so the division references are written in one batch
        // after the loop.
        List<DivisionRefEntity> divisionRefList = new ArrayList<>();
        Type type = new TypeToken<ArrayList<MapLinkContentsEntity>>(){}.getType();
        for (int i = 0; i < mapLinkArray.length(); i++) {
            JSONObject mapLinkObject = mapLinkArray.getJSONObject (i);

            int portal_content_id = mapLinkObject.getInt ("portal_content_id");

            if ( mapLinkObject.has("base") ) {
                JSONObject mapLinkBaseObject = mapLinkObject.getJSONObject ("base");
                MapLinkBaseEntity mapLinkContentsEntity = new MapLinkBaseEntity();
                mapLinkContentsEntity.content_id = portal_content_id;

                mapLinkContentsEntity.content = mapLinkBaseObject.toString ();

                insertMapLinkBase(mapLinkContentsEntity);
            }

            // map_link_contents is required on every entry. A missing key throws even when the
            // entry has a base.
            JSONArray mapLinkArray_contents = mapLinkObject.getJSONArray ("map_link_contents");
            for (int j = 0; j < mapLinkArray_contents.length (); j++) {
                JSONObject mapLinkContentsObject = mapLinkArray_contents.getJSONObject (j);
                mapLinkContentsObject.put ("portal_content_id", portal_content_id);
                // map_link_id is copied into map_link_contents_id, so the parsed entity gets the
                // id under that key. getInt throws when map_link_id is missing.
                mapLinkContentsObject.put ("map_link_contents_id", mapLinkContentsObject.getInt ("map_link_id"));

                if ( mapLinkContentsObject.has("items") ) {
                    JSONObject items = mapLinkContentsObject.getJSONObject("items");

                    // 部門idの対応テーブル作成
                    if (items.has ("division_ids") && mapLinkContentsObject.has ("map_link_id")) {
                        JSONArray divisionIds = items.getJSONArray ("division_ids");
                        for (int k = 0; k < divisionIds.length (); ++k) {
                            DivisionRefEntity divisionRefEntity = new DivisionRefEntity ();
                            divisionRefEntity.content_id = portal_content_id;
                            divisionRefEntity.detail_id = mapLinkContentsObject.getInt ("map_link_id");
                            divisionRefEntity.division_id = divisionIds.getInt (k);
                            divisionRefList.add (divisionRefEntity);
                        }
                    }
                }
            }
            // Contents are inserted per entry after the division ids have been collected, using
            // the JSON already changed by the two puts.
            insertMapLinkContents (((List<MapLinkContentsEntity>) gson.fromJson (mapLinkArray_contents.toString (), type)).toArray(new MapLinkContentsEntity[0]));
        }

        if (divisionRefList.size() > 0) {
            insertDivisionRef(divisionRefList.toArray(new DivisionRefEntity[0]));
        }
        DebugLog.d(TAG, "MapLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each favorites entry, stamps the parent id and a copy of favorite_id into each content
     * element. The item's own portal_content_id is copied into target_content_id before parsing
     * and inserting the rows.
     */
    private void FavoriteContentsJson(JSONArray favoriteArray) throws JSONException {
        DebugLog.d(TAG, "FavoriteContentsJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<FavoriteContentsEntity>>(){}.getType();
        for( int i = 0; i < favoriteArray.length(); i++ ){
            JSONObject favoriteOject = favoriteArray.getJSONObject( i );
            int portal_content_id = favoriteOject.getInt("portal_content_id");
            JSONArray array = favoriteOject.getJSONArray("favorite_contents");
            for( int j = 0; j < array.length(); j++ ){
                JSONObject contents = array.getJSONObject(j);
                contents.put("portal_content_id", portal_content_id);
                // getInt throws when favorite_id is missing, so every favorite content must carry
                // it.
                contents.put("favorite_contents_id", contents.getInt("favorite_id"));

                if ( contents.has("items")) {
                    JSONObject items = contents.getJSONObject("items");
                    // items.get throws when the item has no portal_content_id. The copy keeps the
                    // targeted content's id separate from the parent id stamped on the element.
                    items.put("target_content_id", items.get("portal_content_id"));
                    contents.put ("items", items);
                }
            }

            List<FavoriteContentsEntity> FavoriteContents = gson.fromJson(array.toString(), type);

            insertFavoriteContents(FavoriteContents.toArray(new FavoriteContentsEntity[0]));
        }
        DebugLog.d(TAG, "FavoriteContentsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores one row per entry that has numbered_ticket_contents with a url, pairing that url with
     * the entry's portal_content_id. Entries without either key are skipped.
     */
    private void NumberedTicketJson(JSONArray numberedTicketArray) throws JSONException {
        DebugLog.d(TAG, "NumberedTicketJsonStart:" + String.valueOf(System.currentTimeMillis()));
        for( int i = 0; i < numberedTicketArray.length(); i++ ){
            JSONObject numberedTicketObject = numberedTicketArray.getJSONObject( i );
            int portal_content_id = numberedTicketObject.getInt( "portal_content_id" );

            if ( numberedTicketObject.has( "numbered_ticket_contents" ) ) {
                JSONObject numberedTicketContentsObject = numberedTicketObject.getJSONObject( "numbered_ticket_contents" );
                if ( numberedTicketContentsObject.has( "url" ) ) {
                    String url = numberedTicketContentsObject.getString( "url" );
                    NumberedTicketEntity numberedTicketEntity = new NumberedTicketEntity();
                    NumberedTicketWorker worker = new NumberedTicketWorker();
                    numberedTicketEntity.content_id = portal_content_id;
                    numberedTicketEntity.url = url;
                    worker.insert( numberedTicketEntity );
                }
            }
        }
        DebugLog.d(TAG, "NumberedTicketJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores one app id row per entry whose base object holds a non-empty android_app_id.
     */
    private void QuatarenPush(JSONArray quatarenPushArray) throws JSONException {
        DebugLog.d(TAG, "QuatarenPushStart:" + String.valueOf(System.currentTimeMillis()));
        for( int i = 0; i < quatarenPushArray.length(); i++ ){
            JSONObject quatarenPushOject = quatarenPushArray.getJSONObject( i );
            int portal_content_id = quatarenPushOject.getInt("portal_content_id");

            // The instanceof check skips a base that is JSON null, an array or a primitive, where
            // getJSONObject would otherwise throw.
            if (quatarenPushOject.has("base") && quatarenPushOject.get("base") instanceof JSONObject) {
                JSONObject baseJsonObject = quatarenPushOject.getJSONObject("base");
                if (baseJsonObject.has("android_app_id")) {
                    String androidAppId = baseJsonObject.getString("android_app_id");

                    if (androidAppId != null && !androidAppId.isEmpty()) {
                        QuatarenPushEntity entity = new QuatarenPushEntity();
                        PortalQuatarenPushWorker worker = new PortalQuatarenPushWorker();
                        entity.content_id = portal_content_id;
                        entity.app_id = androidAppId;
                        worker.insert(entity);
                    }
                }

            }
        }
        DebugLog.d(TAG, "QuatarenPushEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores an activation key and a secret key for each entry whose base object has both keys
     * with non-empty values. An entry missing either one stores nothing.
     */
    private void Galdelia(JSONArray beacapParray) throws JSONException{
        DebugLog.d(TAG, "GaldeliaStart:" + String.valueOf(System.currentTimeMillis()));
        for( int i = 0; i < beacapParray.length(); i++ ){
            JSONObject galdeliaObject = beacapParray.getJSONObject( i );
            int portal_content_id = galdeliaObject.getInt("portal_content_id");

            if (galdeliaObject.has("base") && galdeliaObject.get("base") instanceof JSONObject) {
                JSONObject baseJsonObject = galdeliaObject.getJSONObject("base");
                if (baseJsonObject.has("activation_key") && baseJsonObject.has("secret_key")) {
                    // optString with an empty default, followed by the emptiness test, skips keys
                    // whose value is an empty string.
                    String activationKey = baseJsonObject.optString("activation_key", "");
                    String secretKey = baseJsonObject.optString("secret_key", "");

                    if ((activationKey != null && !activationKey.isEmpty()) && (secretKey != null && !secretKey.isEmpty())) {
                        GaldeliaEntity entity = new GaldeliaEntity();
                        GaldeliaWorker worker = new GaldeliaWorker();
                        entity.content_id = portal_content_id;
                        entity.activation_key = activationKey;
                        entity.secret_key = secretKey;
                        worker.insert(entity);
                    }
                }

            }
        }
        DebugLog.d(TAG, "GaldeliaEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Writes one row per entry, holding the entry's portal_content_id and a url taken from the
     * items of its report_rss_contents.
     */
    private void ReportRssJson(JSONArray facilitysArray) throws JSONException {
        DebugLog.d(TAG, "ReportRssJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<ReportRssEntity>>(){}.getType();
        for (int i = 0; i < facilitysArray.length(); i++) {
            ReportRssEntity entity = new ReportRssEntity();
            JSONObject facilityObject = facilitysArray.getJSONObject(i);
            entity.content_id = facilityObject.getInt("portal_content_id");
            JSONArray array = facilityObject.getJSONArray("report_rss_contents");
            for (int c = 0; c < array.length(); c++) {
                JSONObject contents = array.getJSONObject(c);
                if (contents.has("items")) {
                    JSONObject items = contents.getJSONObject("items");
                    // The same entity is overwritten on each pass, so the url of the last element
                    // with items is the one stored. For example, two contents with urls A then B
                    // store B. With no items, the url field is left unset.
                    entity.url = items.getString("url");
                }
            }
            insertReportRss(entity);
        }
        DebugLog.d(TAG, "ReportRssJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }


    /**
     * Builds the content to module table from three sources: root keys whose name equals a
     * PortalModule.Type code, the items of tab contents, and the parent and child menu lists.
     * Unknown codes are skipped, and the whole list is written in one insert.
     */
    private void ContentModulesJson(JSONObject jsonObject) throws JSONException {
        DebugLog.d(TAG, "ContentModulesJsonStart:" + String.valueOf(System.currentTimeMillis()));
        List<ContentModulesEntity> list = new ArrayList<>();
        // ルート直下のモジュール
        for (PortalModule.Type t : PortalModule.Type.values()) {
            // For a matching root key, every element that has portal_content_id is mapped to that
            // type's id. getJSONArray throws if the key holds anything other than an array.
            if (jsonObject.has(t.getCode())) {
                JSONArray array = jsonObject.getJSONArray(t.getCode());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object.has("portal_content_id")) {
                        ContentModulesEntity entity = new ContentModulesEntity();
                        entity.content_id = object.getInt("portal_content_id");
                        entity.module_id = t.getId();
                        list.add(entity);
                    }
                }
            }
        }
        // tab
        if (jsonObject.has("portal_tab")) {
            JSONArray tabArray = jsonObject.getJSONArray("portal_tab");
            for (int i = 0; i < tabArray.length(); i++) {
                JSONObject tab = tabArray.getJSONObject(i);
                // tab_contents
                if (tab.has("portal_tab_contents")) {
                    JSONArray tabContentsArray = tab.getJSONArray("portal_tab_contents");
                    for (int c = 0; c < tabContentsArray.length(); c++) {
                        JSONObject tabContents = tabContentsArray.getJSONObject(c);
                        if (tabContents.has("code") && tabContents.has("portal_content_id")) {
                            // Tabの「メニュー一覧」「コンテンツ」設定のところ
                            int module_id = PortalModule.moduleIdByCode(tabContents.getString("code"));
                            // moduleIdByCode returns -1 for a code it does not know, and such
                            // items get no mapping row.
                            if (module_id != -1) {
                                ContentModulesEntity entity = new ContentModulesEntity();
                                entity.content_id = tabContents.getInt("portal_content_id");
                                entity.module_id = module_id;
                                list.add(entity);
                            }
                        }
                    }
                }
            }
        }
        // メニュー(親リスト)
        if (jsonObject.has("portal_menu")) {
            // portal_menu
            JSONArray menuArray = jsonObject.getJSONArray("portal_menu");
            // Menu items are mapped by their code exactly like tab items. The same content id
            // found in several places produces several rows, because nothing here removes
            // duplicates.
            for (int i = 0; i < menuArray.length(); i++) {
                JSONObject menu = menuArray.getJSONObject(i);
                // portal_menu_contents
                if (menu.has("portal_menu_contents")) {
                    // list
                    if (menu.getJSONObject("portal_menu_contents").has("list")) {
                        JSONArray listArray = menu.getJSONObject("portal_menu_contents").getJSONArray("list");
                        for (int c = 0; c < listArray.length(); c++) {
                            JSONObject listContents = listArray.getJSONObject(c);
                            if (listContents.has("code") && listContents.has("portal_content_id")) {
                                // メニューの項目設定一覧
                                int module_id = PortalModule.moduleIdByCode(listContents.getString("code"));
                                if (module_id != -1) {
                                    ContentModulesEntity entity = new ContentModulesEntity();
                                    entity.content_id = listContents.getInt("portal_content_id");
                                    entity.module_id = module_id;
                                    list.add(entity);
                                }
                            }
                        }
                    }
                    // child_list
                    if (menu.getJSONObject("portal_menu_contents").has("child_list")) {
                        // Child list items are mapped with the same code lookup as parent items.
                        JSONArray listArray = menu.getJSONObject("portal_menu_contents").getJSONArray("child_list");
                        for (int ci = 0; ci < listArray.length(); ci++) {
                            JSONObject listContents = listArray.getJSONObject(ci);
                            if (listContents.has("code") && listContents.has("portal_content_id")) {
                                // メニューの項目設定一覧
                                int module_id = PortalModule.moduleIdByCode(listContents.getString("code"));
                                if (module_id != -1) {
                                    ContentModulesEntity entity = new ContentModulesEntity();
                                    entity.content_id = listContents.getInt("portal_content_id");
                                    entity.module_id = module_id;
                                    list.add(entity);
                                }
                            }
                        }
                    }
                }
            }
        }

        PortalContentModulesWorker worker = new PortalContentModulesWorker();
        // The insert is called even when the list is empty.
        worker.insert(list.toArray(new ContentModulesEntity[0]));
        DebugLog.d(TAG, "ContentModulesJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Gson with only the common BooleanDeserializer registered for primitive boolean fields. It is
     * used for the profile share contents.
     */
    private Gson ProfileGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builder.create();
    }

    /**
     * Parses each entry's share_profile_contents into ProfileShareEntity rows tagged with its
     * portal_content_id. For avatar answers, each selector item's value is queued as an image URL,
     * and each entry's rows are inserted together.
     */
    private void ProfileJson(JSONArray profileArray) throws JSONException {
        DebugLog.d(TAG, "ProfileJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<ArrayList<ProfileShareEntity>>(){}.getType();
        Gson gson = ProfileGson();
        for (int i = 0; i < profileArray.length(); i++) {
            JSONObject profileOject = profileArray.getJSONObject(i);

             // プロフィール共有設定.
            int contentId = profileOject.getInt( "portal_content_id" );
            // share_profile_contents
            if (profileOject.has("share_profile_contents")) {
                JSONArray array = profileOject.getJSONArray("share_profile_contents");
                List<ProfileShareEntity> shareProfileContents = gson.fromJson(array.toString(), type);
                for (ProfileShareEntity entity : shareProfileContents) {
                    entity.content_id = contentId;
                    // Only the avatar answer method treats selector values as image URLs. Other
                    // methods queue no images from selector_items.
                    if (entity.getAnswerMethod() == ProfileShareEntity.AnswerMethod.AVATAR) {
                        for (ProfileShareEntity.SelecterItems si : entity.selector_items) {
                            // 画像
                            if (si.value != null) {
                                imageEntityCreator.addImageUrl(si.value);
                            }
                        }
                    }
                }
                // The insert comes after the loop has set content_id on every entity of the entry.
                PortalProfileShareWorker worker = new PortalProfileShareWorker();
                worker.insert(shareProfileContents.toArray(new ProfileShareEntity[0]));
            }
        }
        DebugLog.d(TAG, "ProfileJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Gson with BooleanDeserializer registered for primitive boolean fields, used to parse login
     * entries.
     */
    private Gson LoginGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builder.create();
    }

    /**
     * Parses each login entry as a whole into one LoginEntity, sets its content_id and inserts it.
     * The base image and title image URLs are then queued when both the image and its file are
     * present.
     */
    private void LoginJson(JSONArray loginArray) throws JSONException {
        DebugLog.d(TAG, "LoginJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<LoginEntity>(){}.getType();
        Gson gson = LoginGson();
        for (int i = 0; i < loginArray.length(); i++) {
            JSONObject loginOject = loginArray.getJSONObject(i);
            int contentId = loginOject.getInt( "portal_content_id" );
            // The entire entry object, including portal_content_id, is handed to Gson. content_id
            // is then set explicitly from that key.
            LoginEntity entity = gson.fromJson(loginOject.toString(), type);
            entity.content_id = contentId;
            PortalLoginWorker worker = new PortalLoginWorker();
            worker.insert(entity);
            // 画像
            if (entity.base.image != null && entity.base.image.file != null) {
                imageEntityCreator.addImageUrl(entity.base.image.file);
            }
            if (entity.base.title_image != null && entity.base.title_image.file != null) {
                imageEntityCreator.addImageUrl(entity.base.title_image.file);
            }
        }
        DebugLog.d(TAG, "LoginJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Gson with BooleanDeserializer registered for primitive boolean fields, used for terms
     * entries.
     */
    private Gson TermsGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builder.create();
    }

    /**
     * Parses each terms entry as a whole into one TermsEntity tagged with its portal_content_id
     * and inserts it through a new worker for each entry.
     */
    private void TermsJson(JSONArray termsArray) throws JSONException {
        DebugLog.d(TAG, "TermsJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type type = new TypeToken<TermsEntity>(){}.getType();
        Gson gson = TermsGson();
        for (int i = 0; i < termsArray.length(); i++) {
            JSONObject termsObject = termsArray.getJSONObject(i);
            int contentId = termsObject.getInt( "portal_content_id" );
            TermsEntity entity = gson.fromJson(termsObject.toString(), type);
            entity.content_id = contentId;
            PortalTermsWorker worker = new PortalTermsWorker();
            worker.insert(entity);
        }
        DebugLog.d(TAG, "TermsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Gson with BooleanDeserializer registered for primitive boolean fields. Both the list and
     * widget parts of conditional events are parsed with it.
     */
    private Gson ConditionalEventGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builder.create();
    }

    /**
     * Same list and widget split as EventSerachJson, but parsed with the boolean-aware Gson. The
     * widget's banner image URL is queued when present.
     */
    private void ConditionalEventJson(JSONArray conditionalEventArray) throws JSONException {
        DebugLog.d(TAG, "ConditionalEventJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Gson gson = ConditionalEventGson();
        PortalConditionalEventWorker worker = new PortalConditionalEventWorker();
        for (int i = 0; i < conditionalEventArray.length(); i++) {
            JSONObject object = new JSONObject(conditionalEventArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // list
            if (object.has("list") && !object.isNull("list")) {
                String array = object.getJSONObject("list").toString();
                Type type = new TypeToken<PortalConditionalEventListEntity>(){}.getType();
                PortalConditionalEventListEntity listEntity = gson.fromJson(array, type);
                listEntity.content_id = contentId;
                worker.insertList(listEntity);
            }
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<PortalConditionalEventWidgetEntity>(){}.getType();
                PortalConditionalEventWidgetEntity widgetEntity = gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
                if (widgetEntity.banner_image != null && widgetEntity.banner_image.file != null) {
                    imageEntityCreator.addImageUrl(widgetEntity.banner_image.file);
                }
            }
        }
        DebugLog.d(TAG, "ConditionalEventJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Gson with BooleanDeserializer registered for primitive boolean fields. Both parts of
     * inviting events are parsed with it.
     */
    private Gson InvitingEventGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builder.create();
    }

    /**
     * Same structure as ConditionalEventJson, for inviting event list and widget rows and their
     * banner images.
     */
    private void InvitingEventJson(JSONArray invitingEventArray) throws JSONException {
        DebugLog.d(TAG, "InvitingEventJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Gson gson = InvitingEventGson();
        PortalInvitingEventWorker worker = new PortalInvitingEventWorker();
        for (int i = 0; i < invitingEventArray.length(); i++) {
            JSONObject object = new JSONObject(invitingEventArray.getJSONObject(i).toString());
            int contentId = object.getInt("portal_content_id");
            // list
            if (object.has("list") && !object.isNull("list")) {
                String array = object.getJSONObject("list").toString();
                Type type = new TypeToken<PortalInvitingEventListEntity>(){}.getType();
                PortalInvitingEventListEntity listEntity = gson.fromJson(array, type);
                listEntity.content_id = contentId;
                worker.insertList(listEntity);
            }
            // widget
            if (object.has("widget") && !object.isNull("widget")) {
                String array = object.getJSONObject("widget").toString();
                Type type = new TypeToken<PortalInvitingEventWidgetEntity>(){}.getType();
                PortalInvitingEventWidgetEntity widgetEntity = gson.fromJson(array, type);
                widgetEntity.content_id = contentId;
                worker.insertWidget(widgetEntity);
                if (widgetEntity.banner_image != null && widgetEntity.banner_image.file != null) {
                    imageEntityCreator.addImageUrl(widgetEntity.banner_image.file);
                }
            }
        }
        DebugLog.d(TAG, "InvitingEventJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }
    
    /**
     * Copies two flags from the portal object into TrayPreference. Nothing is written to the
     * database.
     */
    private void PortalJson(JSONObject jsonObject) {
        DebugLog.d(TAG, "PortalJsonStart:" + String.valueOf(System.currentTimeMillis()));

        // optBoolean returns false when the key is missing or not a boolean, so an absent flag is
        // stored as false instead of keeping a previous value.
        boolean isEventosApp = jsonObject.optBoolean("is_eventos_app");
        TrayPreference.putIsEventosApp(ApplicationController.getInstance(), isEventosApp);

        boolean isEventosViewer = jsonObject.optBoolean("is_eventos_viewer");
        TrayPreference.putIsEventosViewer(ApplicationController.getInstance(), isEventosViewer);

        DebugLog.d(TAG, "PortalJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Inserts a content to module row only when the worker finds no row for the content id. For
     * example, a second call for the same content with a different module id leaves the first
     * mapping in place.
     */
    private void insertContentModules(int content_id, int module_id) {
        PortalContentModulesWorker worker = new PortalContentModulesWorker();
        // 未登録の場合のみ登録
        ContentModulesEntity findEntity = worker.getByContentId(content_id);
        if (findEntity == null) {
            ContentModulesEntity entity = new ContentModulesEntity();
            entity.content_id = content_id;
            entity.module_id = module_id;
            worker.insert(entity);
        }
    }
    /**
     * This and the insert helpers below create a new worker on each call and pass the entities
     * straight through, so they add no state or checks of their own.
     */
    private void insertLink(LinkEntity... entities) {
        LinkWorker worker = new LinkWorker();
        worker.insert(entities);
    }
    private void insertQuestionnaire(QuestionnaireEntity entity) {
        QuestionnaireWorker worker = new QuestionnaireWorker();
        worker.insert(entity);
    }

    private void insertSns(SnsEntity entity) {
        SnsWorker worker = new SnsWorker();
        worker.insert(entity);
    }

    private void insertAdvertise(AdvertiseEntity entity) {
        AdvertiseWorker worker = new AdvertiseWorker();
        worker.insert(entity);
    }

    private void insertGeneralWeb(GeneralWebEntity... entities) {
        GeneralWebWorker worker = new GeneralWebWorker();
        worker.insert(entities);
    }

    private void insertDivision(DivisionEntity... entities) {
        DivisionWorker worker = new DivisionWorker();
        worker.insert (entities);
    }

    /**
     * Used by MapLinkJson to write the division references collected across all map link entries
     * in one call.
     */
    private void insertDivisionRef(DivisionRefEntity... entities) {
        DivisionWorker worker = new DivisionWorker();
        worker.insertRef(entities);
    }

    private void insertStaffAnnouncement (StaffAnnouncementEntity... entities) {
        StaffAnnouncementWorker worker = new StaffAnnouncementWorker();
        worker.insert (entities);
    }

    private void insertCoupon (CouponEntity... entities) {
        CouponWorker worker = new CouponWorker();
        worker.insert (entities);
    }

    private void insertMapLinkContents (MapLinkContentsEntity... entities) {
        MapLinkWorker mapLinkWorker = new MapLinkWorker();
        mapLinkWorker.insert(entities);
    }

    private void insertMapLinkBase (MapLinkBaseEntity... entities){
        MapLinkWorker mapLinkWorker = new MapLinkWorker();
        mapLinkWorker.insertBase (entities);
    }

    private void insertFavoriteContents(FavoriteContentsEntity... entities) {
        FavoriteContentsWorker favoriteContentsWorker = new FavoriteContentsWorker();
        favoriteContentsWorker.insert(entities);
    }

    /**
     * Inserts the single row built by ReportRssJson for one entry.
     */
    private void insertReportRss(ReportRssEntity entity) {
        ReportRssWorker worker = new ReportRssWorker();
        worker.insert(entity);
    }
}
