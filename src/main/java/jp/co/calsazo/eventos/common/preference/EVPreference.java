/*
 * Persists app settings as static get/put pairs over two Android SharedPreferences stores: one
 * shared "common" store and one store per event. Every public method hands a key and a boolean to
 * the private helpers, and getPreferences picks the store from that boolean. The event store is
 * looked up again on each call from TrayPreference's current event id, so event-scoped values
 * follow whatever event is current at that moment. Writes use apply(), so they show up at once in
 * the in-memory store and are written to disk later.
 */
package jp.co.calsazo.eventos.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.EVQuestionnaire;
import jp.co.calsazo.eventos.common.util.DateUtils;

public class EVPreference {
    private static final String TAG = EVPreference.class.getSimpleName();

    /**
     * Name of the single store that every event shares; values written with common set to true
     * live here and survive switching events.
     */
    private static final String PREFERENCE_NAME_COMMON = "common";
    /**
     * Prefix for the per-event store names; getCurrentEventPreference adds an underscore and the
     * current event id.
     */
    private static final String PREFERENCE_NAME_EVENT = "event";
    private static final String PREFERENCE_KEY_PASSCODE = "PASSCODE";
    private static final String PREFERENCE_KEY_APP_START_FLAG = "APP_START_FLAG";
    private static final String PREFERENCE_KEY_LANGUAGE_SETTING = "LANGUAGE_SETTING";
    private static final String PREFERENCE_KEY_SELECTABLE_LANGUAGE = "SELECTABLE_LANGUAGE";
    private static final String PREFERENCE_KEY_LOGGED_IN = "LOGGED_IN";
    private static final String PREFERENCE_KEY_USER_AGENT = "USER_AGENT";
    private static final String PREFERENCE_KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN";
    private static final String PREFERENCE_KEY_FIREBASE_ID = "FIREBASE_ID";
    private static final String PREFERENCE_KEY_FIREBASE_DEVICE_TOKEN = "FIREBASE_DEVICE_TOKEN";
    private static final String PREFERENCE_KEY_SHOW_INIT_AR = "PREFERENCE_KEY_SHOW_INIT_AR";

    // App内設定言語が変更され際に呼び出すAPIについてのフラグ（App内で、どの言語か判定に必要な多言語マスターデータのダウンロード要否のフラグ）
    private static final String PREFERENCE_KEY_LANGUAGE_API_REQUIRED = "LANGUAGE_API_REQUIRED";
    // event管理
    private static final String PREFERENCE_KEY_CURRENT_EVENT_ID = "CURRENT_EVENT_ID";
    /**
     * Used as a suffix after a language code rather than as a whole key, so each language keeps
     * its own current and old database name.
     */
    private static final String PREFERENCE_KEY_CURRENT_DATABASE_NAME = "CURRENT_DATABASE_NAME";
    private static final String PREFERENCE_KEY_OLD_DATABASE_NAME = "OLD_DATABASE_NAME";

    private static final String PREFERENCE_KEY_UPDATE_TIME = "UPDATE_TIME";
    private static final String PREFERENCE_KEY_ANSWERED_QUESTION = "ANSWERED_QUESTION";
    private static final String PREFERENCE_KEY_REPORT_RSS_DATE = "REPORT_RSS_DATE";
    private static final String PREFERENCE_KEY_SCHEDULE_PUSH = "SCHEDULE_PUSH";

    // ポータル用
    public static void putPortalCurrentDatabaseName(final Context context, final String databaseName) {
        // Builds the key by putting the portal language code in front of the suffix. If the code
        // were "en", the key would be "enCURRENT_DATABASE_NAME". A name stored under one language
        // is therefore not found after the portal language changes.
        putString(context, EVLanguage.getPortalPrivateLanguageCode(context) + PREFERENCE_KEY_CURRENT_DATABASE_NAME, databaseName, true);
    }

    public static String getPortalCurrentDatabaseName(final Context context) {
        // Returns an empty string, not null, when no name has been stored for the current portal
        // language.
        return getString(context, EVLanguage.getPortalPrivateLanguageCode(context) + PREFERENCE_KEY_CURRENT_DATABASE_NAME, "", true);
    }

    public static void putPortalOldDatabaseName(final Context context, final String databaseName) {
        putString(context, EVLanguage.getPortalPrivateLanguageCode(context) + PREFERENCE_KEY_OLD_DATABASE_NAME, databaseName, true);
    }

    public static String getPortalOldDatabaseName(final Context context) {
        return getString(context, EVLanguage.getPortalPrivateLanguageCode(context) + PREFERENCE_KEY_OLD_DATABASE_NAME, "", true);
    }

    public static void putPortalSelectableLanguage(final Context context, final String data) {
        // The portal variants share key names with the event variants below, such as PASSCODE and
        // LOGGED_IN. They do not collide because these pass true and go to the common store.
        putString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, data, true);
    }

    public static String getPortalSelectableLanguage(final Context context) {
        return getString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, "", true);
    }

    public static void putPortalLanguageCodeSetting(final Context context, final String data) {
        putString(context, PREFERENCE_KEY_LANGUAGE_SETTING, data, true);
    }

    public static String getPortalLanguageCodeSetting(final Context context) {
        return getString(context, PREFERENCE_KEY_LANGUAGE_SETTING, "", true);
    }

    public static void putPortalPasscode(final Context context, final String data) {
        putString(context, PREFERENCE_KEY_PASSCODE, data, true);
    }

    public static String getPortalPasscode(final Context context) {
        return getString(context, PREFERENCE_KEY_PASSCODE, "", true);
    }

    public static void putPortalLoggedIn(final Context context, boolean loggedIn) {
        putBoolean(context, PREFERENCE_KEY_LOGGED_IN, loggedIn, true);
    }

    public static boolean getPortalLoggedIn(final Context context) {
        return getBoolean(context, PREFERENCE_KEY_LOGGED_IN, false, true);
    }


    //イベント用
    public static void putPasscode(final Context context, final String data) {
        // Same key as putPortalPasscode, but with false it is written to the current event's
        // store. Each event therefore keeps its own passcode.
        putString(context, PREFERENCE_KEY_PASSCODE, data, false);
    }

    public static String getPasscode(final Context context) {
        return getString(context, PREFERENCE_KEY_PASSCODE, "", false);
    }

    public static void putCurrentDatabaseName(final Context context, final String databaseName) {
        // Keyed by getPrivateLanguageCode rather than the portal language code, and stored in the
        // event store. The key depends on both the current event and its language.
        putString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_CURRENT_DATABASE_NAME, databaseName, false);
    }

    public static String getCurrentDatabaseName(final Context context) {
        return getString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_CURRENT_DATABASE_NAME, "", false);
    }

    public static void putOldDatabaseName(final Context context, final String databaseName) {
        putString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_OLD_DATABASE_NAME, databaseName, false);
    }

    public static String getOldDatabaseName(final Context context) {
        return getString(context, EVLanguage.getPrivateLanguageCode(context) + PREFERENCE_KEY_OLD_DATABASE_NAME, "", false);
    }

    public static void putAppStartFlag(final Context context, boolean data) {
        putBoolean(context, PREFERENCE_KEY_APP_START_FLAG, data, false);
    }

    public static boolean getAppStartFlag(final Context context) {
        // Defaults to false, so an event that has never set the flag reads as not yet started.
        return getBoolean(context, PREFERENCE_KEY_APP_START_FLAG, false, false);
    }

    public static void putLanguageCodeSetting(final Context context, final String data) {
        putString(context, PREFERENCE_KEY_LANGUAGE_SETTING, data, false);
    }

    public static String getLanguageCodeSetting(final Context context) {
        return getString(context, PREFERENCE_KEY_LANGUAGE_SETTING, "", false);
    }

    public static String getSelectableLanguage(final Context context) {
        return getString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, "", false);
    }

    public static void putSelectableLanguage(final Context context, final String data) {
        putString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, data, false);
    }

    public static void putLoggedIn(final Context context, boolean loggedIn) {
        putBoolean(context, PREFERENCE_KEY_LOGGED_IN, loggedIn, false);
    }

    public static boolean getLoggedIn(final Context context) {
        return getBoolean(context, PREFERENCE_KEY_LOGGED_IN, false, false);
    }

    // アンケートの回答済み情報をSharedPreferenceに保存する
    public static List<EVQuestionnaire> getAnsweredQuestion(final Context context) {
        // Reads the JSON text that putAnsweredQuestion wrote into the current event's store. The
        // default "" makes a missing entry take the null branch below.
        String json = getString(context, PREFERENCE_KEY_ANSWERED_QUESTION, "", false);
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<EVQuestionnaire>>(){}.getType();
            // Gson needs the TypeToken to know the element type. Without it the list elements
            // would not be deserialized as EVQuestionnaire.
            List<EVQuestionnaire> list = gson.fromJson(json, type);
            return list;
        }
        // Callers get null, not an empty list, when nothing has been saved or the entry was
        // deleted, and must check for it.
        return null;
    }

    public static void putAnsweredQuestion(final Context context, final List<EVQuestionnaire> data) {
        Gson gson = new Gson();
        // The whole list is serialized and replaces the previous entry. Adding one answer means
        // reading the list, appending to it and writing it all back.
        String json = gson.toJson(data);
        putString(context, PREFERENCE_KEY_ANSWERED_QUESTION, json, false);
    }

    public static void deleteAnsweredQuestion(final Context context) {
        // Removes the key from the current event's store only; other events keep their answered
        // lists.
        removeString(context, PREFERENCE_KEY_ANSWERED_QUESTION, false);
    }

    public static String getFirebaseToken(final Context context) {
        // The Firebase values go to the common store, so they do not depend on which event is
        // current.
        return getString(context, PREFERENCE_KEY_FIREBASE_TOKEN, "", true);
    }

    public static void putFirebaseToken(final Context context, String token) {
        putString(context, PREFERENCE_KEY_FIREBASE_TOKEN, token, true);
    }

    public static String getFirebaseId(final Context context) {
        return getString(context, PREFERENCE_KEY_FIREBASE_ID, "", true);
    }

    public static void putFirebaseId(final Context context, String id) {
        putString(context, PREFERENCE_KEY_FIREBASE_ID, id, true);
    }

    public static String getFirebaseDeviceToken(final Context context) {
        return getString(context, PREFERENCE_KEY_FIREBASE_DEVICE_TOKEN, "", true);
    }

    public static void putFirebaseDeviceToken(final Context context, String token) {
        putString(context, PREFERENCE_KEY_FIREBASE_DEVICE_TOKEN, token, true);
    }

    public static void putReportRssAcquisitionTime(final Context context) {
        // Stores the current value from DateUtils.getCurrentJst() rather than taking a time from
        // the caller. The stored value has whatever unit that method returns.
        putLong(context, PREFERENCE_KEY_REPORT_RSS_DATE, DateUtils.getCurrentJst(), false);
    }

    public static long getReportRssAcquisitionTime(final Context context) {
        return getLong(context, PREFERENCE_KEY_REPORT_RSS_DATE, 0L, false);
    }

    public static long diffReportRssAcquisitionTime(final Context context) {
        long acquisitionTime = getReportRssAcquisitionTime(context);
        // If no acquisition time was ever stored, the default 0 makes the difference equal to the
        // current getCurrentJst value itself. That is a very large gap, so a threshold check
        // treats it as overdue.
        long diff = DateUtils.getCurrentJst() - acquisitionTime;

        return diff;
    }

    private static final String PREFERENCE_KEY_GOT_NEW_STAMP = "PREFERENCE_KEY_GOT_NEW_STAMP";

    public static void putStampAnimation(final Context context, boolean isNewStamp) {
        // Stored per event; checkStampAnimation reads false until this has been called with true
        // for the current event.
        putBoolean(context, PREFERENCE_KEY_GOT_NEW_STAMP, isNewStamp, false);
    }

    public static boolean checkStampAnimation(final Context context) {
        return getBoolean(context, PREFERENCE_KEY_GOT_NEW_STAMP, false, false);
    }

    private static final String PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE = "PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE";

    public static void putMatchViewerTutorialVisible(final Context context, boolean value) {
        putBoolean(context, PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE, value, false);
    }

    public static void putShowInitAR(final Context context, boolean value) {
        putBoolean(context, PREFERENCE_KEY_SHOW_INIT_AR, value, false);
    }

    public static boolean checkShowInitAR(final Context context) {
        return getBoolean(context, PREFERENCE_KEY_SHOW_INIT_AR, false, false);
    }

    public static boolean isMatchViewerTutorialVisible(final Context context) {
        // Unlike the other flags here, this defaults to true, so the tutorial counts as visible
        // until putMatchViewerTutorialVisible stores false.
        return getBoolean(context, PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE, true, false);
    }

    // 5G接続情報を保存する
    private final static String PREFERENCE_KEY_TIME_5G = "PREFERENCE_KEY_TIME_5G";
    private final static String PREFERENCE_KEY_FLAG_5G_CONNECTED = "PREFERENCE_KEY_FLAG_5G_CONNECTED";

    public static void putTimeConnect5G(final Context context, Long value) {
        // The boxed Long is unboxed to long when passed to putLong, so a null value throws
        // NullPointerException.
        putLong(context, PREFERENCE_KEY_TIME_5G, value, false);
    }

    public static Long getTimeConnect5G(final Context context) {
        // Returns 0 boxed as a Long when no connection time is stored; it never returns null.
        return getLong(context, PREFERENCE_KEY_TIME_5G, 0, false);
    }

    public static void putFlagConnected5G(final Context context, boolean value) {
        putBoolean(context, PREFERENCE_KEY_FLAG_5G_CONNECTED, value, false);
    }

    public static boolean checkConnected5G(final Context context) {
        return getBoolean(context, PREFERENCE_KEY_FLAG_5G_CONNECTED, false, false);
    }


    public static void putLanguageApiRequired(final Context context, boolean data) {
        // Stored per event, so the flag has to be set again for each event that needs the language
        // master data downloaded.
        putBoolean(context, PREFERENCE_KEY_LANGUAGE_API_REQUIRED, data, false);
    }

    public static boolean getLanguageApiRequired(final Context context) {
        return getBoolean(context, PREFERENCE_KEY_LANGUAGE_API_REQUIRED, false, false);
    }

    private static SharedPreferences getPreferences(final Context context, boolean common) {
        // true selects the shared store and false selects the store of the event that is current
        // right now.
        return common ? getCommonPreference(context) : getCurrentEventPreference(context);
    }

    private static SharedPreferences getCommonPreference(final Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME_COMMON, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getCurrentEventPreference(final Context context) {
        // TrayPreference.getCurrentEventId is called on every access, so changing the current
        // event redirects all later event-scoped reads and writes to a different store file. A
        // value written before the switch is not seen after it.
        return context.getSharedPreferences(PREFERENCE_NAME_EVENT + "_" + TrayPreference.getCurrentEventId(context), Context.MODE_PRIVATE);
    }

    private static void putBoolean(final Context context, String key, boolean value, boolean common) {
        SharedPreferences.Editor editor = getPreferences(context, common).edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory map before returning and writes to disk in the background,
        // so a get right after a put in the same process sees the new value.
        editor.apply();
    }

    private static boolean getBoolean(final Context context, String key, boolean defaultValue, boolean common) {
        // Returns defaultValue when the key is absent. Reading a key that holds another type makes
        // SharedPreferences throw ClassCastException.
        return getPreferences(context, common).getBoolean(key, defaultValue);
    }

    private static void putInt(final Context context, String key, int value, boolean common) {
        SharedPreferences.Editor editor = getPreferences(context, common).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static int getInt(final Context context, String key, int defaultValue, boolean common) {
        return getPreferences(context, common).getInt(key, defaultValue);
    }

    private static void putLong(final Context context, String key, long value, boolean common) {
        SharedPreferences.Editor editor = getPreferences(context, common).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static long getLong(final Context context, String key, long defaultValue, boolean common) {
        // Callers pass different defaults: 0L for the report time and 0 for the 5G time, both
        // meaning "never recorded".
        return getPreferences(context, common).getLong(key, defaultValue);
    }

    private static void putString(final Context context, String key, String value, boolean common) {
        SharedPreferences.Editor editor = getPreferences(context, common).edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static String getString(final Context context, String key, String defaultValue, boolean common) {
        return getPreferences(context, common).getString(key, defaultValue);
    }

    private static void removeString(final Context context, String key, boolean common) {
        // remove() deletes the key whatever type it holds, not only strings. It uses the same
        // store choice as the put methods.
        getPreferences(context, common).edit().remove(key).apply();
    }
}
