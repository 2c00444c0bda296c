/*
 * Application subclass that prepares the process before any activity runs. On creation it clears
 * cached files when startup information differs from the saved value. It then sets up lifecycle
 * tracking, networking, Bugsnag and Firebase Analytics from the stored Firebase id and language,
 * registers a second named Firebase app, and resets login flags. The static sInstance and lCycle
 * are set in onCreate, so getInstance, isForeground and isActivityForeground depend on onCreate
 * having run. Process start and stop events keep isBackground current, and the remaining helpers
 * forward screens, content selections and errors to analytics and Bugsnag.
 */
package jp.co.calsazo.eventos.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.androidnetworking.AndroidNetworking;
import com.bugsnag.android.Bugsnag;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Portal;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

public class ApplicationController extends MultiDexApplication implements LifecycleObserver {

    private static final String TAG = ApplicationController.class.getSimpleName();
    /**
     * Assigned in onCreate; null until the application object has been created.
     */
    private static ApplicationController sInstance;
    private static LifecycleCallbacks lCycle;

    private static ThemeColor themeColor;

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Flipped by the process lifecycle observer below: true after the app's last activity stops,
     * false when one starts again.
     */
    public boolean isBackground = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;

        // Runs before any other setup so stale cached files are removed first.
        checkBeforeStart();

        // Initialize Lifecycle Callbacks
        lCycle = new LifecycleCallbacks();
        registerActivityLifecycleCallbacks(lCycle);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AndroidNetworking.initialize(getApplicationContext());
        final String firebaseId = EVPreference.getFirebaseId(this);

        String langName = EVLanguage.getLanguageConfigurationWithTray(this).name;
        DebugLog.d(TAG, "PortalSplash ApplicationController:" + langName);

        Bugsnag.init(this);
        // An empty stored Firebase id is reported as "Anonymous"; analytics below sets a user id
        // only when one exists.
        Bugsnag.setUserId(firebaseId.isEmpty() ? "Anonymous" : firebaseId);
        Bugsnag.setUserName(Portal.getDescription());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        initFireBaseSecond();

        if (!firebaseId.isEmpty()) {
            firebaseAnalytics.setUserId(firebaseId);
        }
        // A null or empty language name is recorded as "unsettled".
        String firebaseLang = langName == null || langName.isEmpty() ? "unsettled" : langName;
        firebaseAnalytics.setUserProperty("app_language", firebaseLang);

        // isPortalApps returns true in this class, so only the portal login flag is reset unless a
        // subclass overrides it.
        if (!isPortalApps()) {
            TrayPreference.putCurrentEventId(this, Integer.parseInt(""));
            EVPreference.putLoggedIn(this, false);
        } else {
            EVPreference.putPortalLoggedIn(this, false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // App in background
        isBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // App in foreground
        isBackground = false;
    }

    public static synchronized ApplicationController getInstance() {
        return sInstance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public int getIntegerResource(int resourceId) {
        return getResources().getInteger(resourceId);
    }

    public String getStringResource(int resourceId) {
        return getResources().getString(resourceId);
    }

    public boolean isForeground() {
        return lCycle.isForeground();
    }

    public boolean isActivityForeground(Activity ac) {
        return lCycle.isActivityForeground(ac);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass);
    }

    /**
     * name() is sent as the analytics content type; for example, touch360 is logged as "touch360".
     */
    public enum CONTENT_TYPE {

        replay(),
        touch360(),
        watch360(),
        highlight();

    }

    public void selectContent(String contentId, CONTENT_TYPE type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type.name());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void notifyToBugsnag(Throwable thr) {
        Bugsnag.notify(thr);
    }

    //ポータルアプリ用firebaseの初期化処理
    private void initFireBaseSecond() {
        // FirebaseOptions の生成
        FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
        // Builds options for a second Firebase app from an application id, an API key joined from
        // four pieces and a database URL. It registers the app under the name "event_database" so
        // it stays separate from the default app.
        builder.setApplicationId("YOUR_FIREBASE_APP_ID");

        StringBuilder sb = new StringBuilder();

        sb.append("YOUR_API_KEY_PART_1");
        sb.append("YOUR_API_KEY_PART_2");
        sb.append("YOUR_API_KEY_PART_3");
        sb.append("YOUR_API_KEY_PART_4");
        builder.setApiKey(sb.toString());
        builder.setDatabaseUrl("https://app-database.example");

        // 初期化
        FirebaseApp.initializeApp(this, builder.build(), "event_database");
    }

    /**
     * Clears every cached file when this start's information differs from the saved one. It then
     * stores the current information so the next start compares against it, and resets the AR
     * intro flag.
     */
    protected void checkBeforeStart() {
        if (!isSameLastTime()) {
            new FileLoader().removeAllFiles();
        }
        TrayPreference.putStartupInformation(this);
        EVPreference.putShowInitAR(this, false);
    }

    /**
     * A missing saved value counts as unchanged, so the first run keeps existing files; otherwise
     * the saved and current startup strings are compared.
     */
    protected boolean isSameLastTime() {
        String savedInfo = TrayPreference.getStartupInformation(this);
        if (savedInfo == null) {
            return true;
        }
        if (savedInfo.equals(TrayPreference.getNowStartupInformation())) {
            return true;
        }
        return false;
    }

    public boolean isPortalApps() {
        return true;
    }
}
