/*
 * Stores app settings as typed key/value pairs in a Tray app preference store. It splits them into
 * a shared scope, a per-event scope and a per-account scope by building prefixed key strings. The
 * put/get accessors pass through private typed helpers, which derive the real key with getKey
 * (common or event scope) or getAccountKey (event-code scope) and open a TrayAppPreferences on the
 * given Context. Event-scoped keys depend on the current event id, itself kept in the shared
 * scope, so values written before putCurrentEventId land under event id -1. deleteEvent and
 * deleteAccount clear a whole partition by scanning every stored item for a key prefix.
 */
package jp.co.calsazo.eventos.common.preference;

import android.content.Context;

import java.util.UUID;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;

import net.grandcentrix.tray.TrayAppPreferences;
import net.grandcentrix.tray.provider.TrayItem;

public class TrayPreference {

    private static final String TAG = TrayPreference.class.getSimpleName();

    /**
     * Scope prefixes used by getKey; event-scoped keys also embed the current event id, and
     * deleteEvent relies on that exact "event_<id>_" shape to find them.
     */
    private static final String PREFERENCE_NAME_COMMON = "common";
    private static final String PREFERENCE_NAME_EVENT = "event";

    /**
     * Logical key names; the stored key is this name plus a scope prefix from getKey or an event
     * code from getAccountKey, so one name such as LANGUAGE_SETTING can hold independent values in
     * different scopes.
     */
    private static final String PREFERENCE_KEY_STARTUP_INFORMATION = "STARTUP_INFORMATION";
    private static final String PREFERENCE_KEY_PORTAL_EVENT_GET_TIME = "PORTAL_EVENT_GET_TIME";
    private static final String PREFERENCE_KEY_CURRENT_EVENT_ID = "CURRENT_EVENT_ID";
    private static final String PREFERENCE_KEY_UPDATE_TIME = "UPDATE_TIME";
    private static final String PREFERENCE_KEY_LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    private static final String PREFERENCE_KEY_LOGIN_ACCESS_TOKEN = "LOGIN_ACCESS_TOKEN";
    private static final String PREFERENCE_KEY_LOGIN_REFRESH_TOKEN = "LOGIN_REFRESH_TOKEN";
    private static final String PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED = "LOGIN_PERSONAL_ACQUIRED";
    private static final String PREFERENCE_KEY_LOGIN_AUTH_METHOD = "LOGIN_AUTH_METHOD";
    private static final String PREFERENCE_KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN";
    private static final String PREFERENCE_KEY_USER_ID = "USER_ID";
    private static final String PREFERENCE_KEY_LANGUAGE_SETTING = "LANGUAGE_SETTING";
    private static final String PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING = "BEFORE_LANGUAGE_SETTING";
    private static final String PREFERENCE_KEY_SELECTABLE_LANGUAGE = "SELECTABLE_LANGUAGE";
    private static final String PREFERENCE_KEY_CURRENT_DATABASE_NAME = "CURRENT_DATABASE_NAME";
    private static final String PREFERENCE_KEY_OLD_DATABASE_NAME = "OLD_DATABASE_NAME";
    private static final String PREFERENCE_KEY_IS_EVENTOS_APP = "IS_EVENTOS_APP";
    private static final String PREFERENCE_KEY_IS_EVENTOS_VIEWER = "IS_EVENTOS_VIEWER";
    private static final String PREFERENCE_KEY_HOSTNAME = "HOSTNAME";
    /**
     * These four names lack the PREFERENCE_KEY_ prefix but are scoped the same way, under the
     * current event.
     */
    private static final String ENABLE_FAST_REGISTER = "ENABLE_FAST_REGISTER";
    private static final String ENABLE_AUTO_GENERATE_PASSWORD = "ENABLE_AUTO_GENERATE_PASSWORD";
    private static final String REGISTRATION_TITLE = "REGISTRATION_TITLE";
    private static final String REGISTRATION_DESCRIPTION = "REGISTRATION_DESCRIPTION";
    private static final String PREFERENCE_KEY_UUID = "UUID";
    private static final String PREFERENCE_KEY_IS_MAIL_DELIVER_ENABLE = "IS_MAIL_DELIVER_ENABLE";

    // ========================================
    //
    // 共通処理
    //
    // ========================================
    //region 共通処理

    //region STARTUP_INFORMATION

    public static void putStartupInformation(Context context) {
        // Writes the constant from getNowStartupInformation under common_STARTUP_INFORMATION.
        putString(context, PREFERENCE_KEY_STARTUP_INFORMATION, getNowStartupInformation(), true);
    }

    public static String getStartupInformation(Context context) {
        // The default is null rather than an empty string, so callers get null until
        // putStartupInformation has run.
        return getString(context, PREFERENCE_KEY_STARTUP_INFORMATION, null, true);
    }

    //endregion

    //endregion

    // ========================================
    //
    // イベントポータル用
    //
    // ========================================
    //region イベントポータル用

    //region PORTAL_EVENT_GET_TIME

    public static void putPortalEventGetTime(Context context, long time) {
        // The language code is joined straight onto the name with no separator and then scoped as
        // common, so each language keeps its own fetch time; a code of "en" would give the key
        // common_enPORTAL_EVENT_GET_TIME. The getter's -1 means no time was stored for that
        // language.
        putLong(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_PORTAL_EVENT_GET_TIME, time, true); // eventGetTime
    }

    public static long getPortalEventGetTime(Context context) {
        return getLong(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_PORTAL_EVENT_GET_TIME, -1, true); // eventGetTime
    }

    //endregion

    //region LANGUAGE_SETTING

    public static void putPortalLanguageCodeSetting(Context context, String languageCode) {
        // Portal language settings reuse the LANGUAGE_SETTING and BEFORE_LANGUAGE_SETTING names of
        // the event methods below but pass isCommon true, so they live under common_ and never
        // overwrite the per-event values.
        putString(context, PREFERENCE_KEY_LANGUAGE_SETTING, languageCode, true); // languageSetting
    }

    public static String getPortalLanguageCodeSetting(Context context) {
        return getString(context, PREFERENCE_KEY_LANGUAGE_SETTING, "", true); // languageSetting
    }

    public static void putPortalBeforeLanguageSetting(Context context, String languageCode) {
        putString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, languageCode, true); // beforeLanguageSetting
    }

    public static String getPortalBeforeLanguageSetting(Context context) {
        return getString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, "", true); // beforeLanguageSetting
    }

    //endregion

    //endregion

    // ========================================
    //
    // イベント用
    //
    // ========================================
    //region イベント用

    //region CURRENT_EVENT_ID

    public static void putCurrentEventId(Context context, int eventId) {
        // Kept in the shared scope because getKey reads this value to build every event-scoped
        // key; storing it event-scoped would make getKey call getCurrentEventId, which would call
        // getKey again, without end.
        putInt(context, PREFERENCE_KEY_CURRENT_EVENT_ID, eventId, true); // eventId
    }

    public static int getCurrentEventId(Context context) {
        // Returns -1 when no event has been selected, which getKey turns into the prefix
        // event_-1_.
        return getInt(context, PREFERENCE_KEY_CURRENT_EVENT_ID, -1, true); // eventId
    }

    //endregion

    //region LANGUAGE_SETTING

    public static void putLanguageCodeSetting(Context context, String languageCode) {
        // Stored under event_<currentEventId>_LANGUAGE_SETTING; with current event 12 that is
        // event_12_LANGUAGE_SETTING, so switching events switches which language value is read.
        putString(context, PREFERENCE_KEY_LANGUAGE_SETTING, languageCode, false); // languageSetting
    }

    public static String getLanguageCodeSetting(Context context) {
        return getString(context, PREFERENCE_KEY_LANGUAGE_SETTING, "", false); // languageSetting
    }

    public static String getSelectableLanguage(Context context) {
        return getString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, "", false);
    }

    public static void putBeforeLanguageSetting(Context context, String languageCode) {
        putString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, languageCode, false); // beforeLanguageSetting
    }

    public static String getBeforeLanguageSetting(Context context) {
        return getString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, "", false); // beforeLanguageSetting
    }

    public static void putSelectableLanguage(Context context, String selectableLanguage) {
        // Event-scoped, stored as one string exactly as given; the getter returns an empty string
        // when nothing was stored.
        putString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, selectableLanguage, false);
    }

    public static void putCurrentDatabaseName(Context context, String databaseName) {
        // Scoped twice: by the language code prepended to the name and by the current event id
        // through getKey, so each event and language pair has its own value; event 12 with a code
        // of "ja" gives event_12_jaCURRENT_DATABASE_NAME.
        putString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_CURRENT_DATABASE_NAME, databaseName, false);
    }

    public static String getCurrentDatabaseName(Context context) {
        return getString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_CURRENT_DATABASE_NAME, "", false);
    }

    public static void putOldDatabaseName(Context context, String oldDBName) {
        // Same double scoping as the current database name, so the previous name is also kept per
        // event and language.
        putString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_OLD_DATABASE_NAME, oldDBName, false);
    }

    public static String getOldDatabaseName(Context context) {
        return getString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_OLD_DATABASE_NAME, "", false);
    }

    public static String getNowStartupInformation() {
        // Returns a fixed marker without reading storage; it is the value putStartupInformation
        // writes.
        return "navi_243";
    }
    public static String getLoginAccount(Context context, String eventCode) {
        // Account values skip getKey entirely: the key is the event code followed by the name, so
        // "ABC" with LOGIN_ACCOUNT gives ABCLOGIN_ACCOUNT, independent of the current event id. A
        // missing value comes back as an empty string.
        return getAccountString(context, PREFERENCE_KEY_LOGIN_ACCOUNT, "", eventCode);
    }

    public static void putLoginAccount(Context context, String loginAccount, String eventCode) {
        putAccountString(context, PREFERENCE_KEY_LOGIN_ACCOUNT, loginAccount, eventCode);
    }

    public static String getLoginAccessToken(Context context, String eventCode) {
        return getAccountString(context, PREFERENCE_KEY_LOGIN_ACCESS_TOKEN, "", eventCode);
    }

    public static void putLoginAccessToken(Context context, String accessToken, String eventCode) {
        putAccountString(context, PREFERENCE_KEY_LOGIN_ACCESS_TOKEN, accessToken, eventCode);
    }

    public static String getLoginRefreshToken(Context context, String eventCode) {
        return getAccountString(context, PREFERENCE_KEY_LOGIN_REFRESH_TOKEN, "", eventCode);
    }

    public static void putLoginRefreshToken(Context context, String refreshToken, String eventCode) {
        putAccountString(context, PREFERENCE_KEY_LOGIN_REFRESH_TOKEN, refreshToken, eventCode);
    }

    public static boolean getPortalLoginPersonalAcquired(Context context) {
        // The portal variant and the event variant below share one key name but differ in scope:
        // this one reads common_LOGIN_PERSONAL_ACQUIRED, the other reads
        // event_<id>_LOGIN_PERSONAL_ACQUIRED.
        return getBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, false, true);
    }

    public static void putPortalLoginPersonalAcquired(Context context, boolean personalAcquired) {
        putBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, personalAcquired, true);
    }

    public static boolean getLoginPersonalAcquired(Context context) {
        return getBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, false, false);
    }

    public static void putLoginPersonalAcquired(Context context, boolean personalAcquired) {
        putBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, personalAcquired, false);
    }

    public static LoginEntity.MethodType getLoginAuthMethod(Context context, String eventCode) {
        // The method type is stored as its toString text and parsed back by
        // LoginEntity.convertStringToAuthMethod. When nothing is stored, the text of
        // MethodType.Unknown is parsed, so the round trip depends on that converter accepting what
        // toString produces.
        return LoginEntity.convertStringToAuthMethod(getAccountString(context, PREFERENCE_KEY_LOGIN_AUTH_METHOD, LoginEntity.MethodType.Unknown.toString(), eventCode));
    }

    public static void putLoginAuthMethod(Context context, LoginEntity.MethodType authMethod, String eventCode) {
        // authMethod must be non-null, because toString is called on it directly.
        putAccountString(context, PREFERENCE_KEY_LOGIN_AUTH_METHOD, authMethod.toString(), eventCode);
    }

    public static int getUserId(Context context) {
        return getInt(context, PREFERENCE_KEY_USER_ID, -1, false);
    }

    public static void putUserId(Context context, int userId) {
        // Event-scoped, so each event keeps its own user id; the getter reads -1 when none was
        // stored for the current event.
        putInt(context, PREFERENCE_KEY_USER_ID, userId, false);
    }

    public static boolean getIsEventosApp(Context context) {
        // The app and viewer flags are shared-scope, so they hold across event switches and read
        // false until set.
        return getBoolean(context, PREFERENCE_KEY_IS_EVENTOS_APP, false, true);
    }

    public static void putIsEventosApp(Context context, boolean value) {
        putBoolean(context, PREFERENCE_KEY_IS_EVENTOS_APP, value, true);
    }

    public static boolean getIsEventosViewer(Context context) {
        return getBoolean(context, PREFERENCE_KEY_IS_EVENTOS_VIEWER, false, true);
    }

    public static void putIsEventosViewer(Context context, boolean value) {
        putBoolean(context, PREFERENCE_KEY_IS_EVENTOS_VIEWER, value, true);
    }

    public static String getServiceUrl(Context context) {
        String hostname = getHostname(context);
        // The stored hostname becomes the first label of the backend host. An empty value, the
        // default when nothing was put, falls back to a fixed label. Either host string then goes
        // through URLBuilder.backendUrl for the final URL.
        if (hostname.isEmpty()) {
            return jp.co.calsazo.eventos.common.URLBuilder.backendUrl("https://" + "navi" + ".portal.example");
        } else {
            return jp.co.calsazo.eventos.common.URLBuilder.backendUrl("https://" + hostname + ".portal.example");
        }
    }
    public static String getHostname(Context context) {
        return getString(context, PREFERENCE_KEY_HOSTNAME, "", false);
    }

    public static void putHostname(Context context, String value) {
        // Event-scoped, so getServiceUrl can resolve to a different host for each current event.
        putString(context, PREFERENCE_KEY_HOSTNAME, value, false);
    }

    public static boolean isFastRegister(Context context) {
        // Only a stored value of exactly 1 enables the feature; 0, the default, and any other
        // number such as 2 read as false.
        return getInt(context, ENABLE_FAST_REGISTER, 0, false) == 1;
    }

    public static void putEnableFastRegister(Context context, int enableValue) {
        // Stored as the raw int passed in; isFastRegister does the interpretation on read.
        putInt(context, ENABLE_FAST_REGISTER, enableValue, false);
    }

    public static boolean isEnableAutoPasswordGenerate(Context context) {
        return getInt(context, ENABLE_AUTO_GENERATE_PASSWORD, 0, false) == 1;
    }

    public static void putEnableAutoPasswordGenerate(Context context, int enableValue) {
        putInt(context, ENABLE_AUTO_GENERATE_PASSWORD, enableValue, false);
    }

    public static String getRegistrationTitle(Context context) {
        return getString(context, REGISTRATION_TITLE, "", false);
    }

    public static void putRegistrationTitle(Context context, String registrationTitle) {
        putString(context, REGISTRATION_TITLE, registrationTitle, false);
    }

    public static String getRegistrationDescription(Context context) {
        return getString(context, REGISTRATION_DESCRIPTION, "", false);
    }

    public static void putRegistrationDescription(Context context, String registrationDescription) {
        // StringUtil.stripHtmlTags runs before storage, so getRegistrationDescription returns the
        // stripped text, not the markup that was passed in.
        putString(context, REGISTRATION_DESCRIPTION, StringUtil.stripHtmlTags(registrationDescription), false);
    }

    public static String getUuid(Context context) {
        // Kept in the shared scope, so the id is the same for every event and survives
        // deleteEvent.
        String uuid = getString(context, PREFERENCE_KEY_UUID, "", true);
        if (uuid.isEmpty()) {
            // On the first read a random UUID is generated and saved before returning, so later
            // calls return that same value instead of a new one.
            uuid = UUID.randomUUID().toString();
            putUuid(context, uuid);
        }
        return uuid;
    }

    public static void putUuid(Context context, String newUuid) {
        putString(context, PREFERENCE_KEY_UUID, newUuid, true);
    }

    public static boolean getIsMailDeliverEnable(Context context) {
        // Unlike the other flags this one defaults to true, so delivery reads as enabled for an
        // event until false is stored.
        return getBoolean(context, PREFERENCE_KEY_IS_MAIL_DELIVER_ENABLE, true, false);
    }

    public static void putIsMailDeliverEnable(Context context, boolean value) {
        putBoolean(context, PREFERENCE_KEY_IS_MAIL_DELIVER_ENABLE, value, false);
    }

    //endregion

    //endregion

    // ========================================
    //
    // 共通インターフェース
    //
    // ========================================
    private static void putString(Context context, String key, String value, boolean isCommon) {
        // Each typed helper takes the same two steps: map the logical name to its scoped key, then
        // open a TrayAppPreferences on the context and read or write that key; no instance is kept
        // between calls.
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        prefs.put(key, value);
    }

    private static String getString(Context context, String key, String defaultValue, boolean isCommon) {
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        return prefs.getString(key, defaultValue);
    }

    private static void putBoolean(Context context, String key, boolean value, boolean isCommon) {
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        prefs.put(key, value);
    }

    private static boolean getBoolean(Context context, String key, boolean defaultValue, boolean isCommon) {
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    private static void putInt(Context context, String key, int value, boolean isCommon) {
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        prefs.put(key, value);
    }

    private static int getInt(Context context, String key, int defaultValue, boolean isCommon) {
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        return prefs.getInt(key, defaultValue);
    }

    private static void putLong(Context context, String key, Long value, boolean isCommon) {
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        prefs.put(key, value);
    }

    /**
     * Returns a boxed Long; getPortalEventGetTime unboxes it into a primitive long.
     */
    private static Long getLong(Context context, String key, long defaultValue, boolean isCommon) {
        key = getKey(context, key, isCommon);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        return prefs.getLong(key, defaultValue);
    }

    private static String getKey(Context context, String key, boolean isCommon) {
        // Common keys get "common"; event keys get "event_" plus the current event id, for example
        // "event_12". Either prefix is then joined to the name with another underscore.
        String prefix = isCommon ? PREFERENCE_NAME_COMMON : PREFERENCE_NAME_EVENT + "_" + getCurrentEventId(context);
        return prefix + "_" + key;
    }

    public static void deleteEvent(Context context, int eventId) {
        TrayAppPreferences prefs = new TrayAppPreferences(context);
        for (TrayItem item : prefs.getAll()) {
            // The trailing underscore matters: without it, deleting event 1 would also match the
            // keys of events 10, 11 and so on. Keys under common_ are left untouched.
            if (item.key().startsWith(PREFERENCE_NAME_EVENT + "_" + eventId + "_")) {
                prefs.remove(item.key());
            }
        }
    }

    // =======================================
    //
    // Account Session
    //
    // =======================================
    //region Account Session

    private static void putAccountString(Context context, String key, String value, String eventCode) {
        key = getAccountKey(context, key, eventCode);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        prefs.put(key, value);
    }

    private static String getAccountString(Context context, String key, String defaultValue, String eventCode) {
        key = getAccountKey(context, key, eventCode);

        TrayAppPreferences prefs = new TrayAppPreferences(context);
        return prefs.getString(key, defaultValue);
    }

    private static String getAccountKey(Context context, String key, String eventCode) {
        // The scope is the event code alone, placed directly before the name with no separator.
        return eventCode + key;
    }

    public static void deleteAccount(Context context, String eventCode) {
        TrayAppPreferences prefs = new TrayAppPreferences(context);
        for (TrayItem item : prefs.getAll()) {
            // Removes every stored item whose key begins with eventCode, which covers all values
            // written through putAccountString for that code.
            if (item.key().startsWith(eventCode)) {
                prefs.remove(item.key());
            }
        }
    }
    //endregion
}
