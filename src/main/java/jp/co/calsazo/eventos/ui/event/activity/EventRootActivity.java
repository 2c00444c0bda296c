/*
 * Hosts an event's tabbed main screen. On create it checks the stored content timestamp, a pending
 * language change and the startup login, and it sends the user back to the splash screen when any
 * of these calls for it. Otherwise it builds the tab bar from stored tab records, starts push and
 * beacon modules, sends a GPS log and syncs local coupon history. A lifecycle-callback counter
 * records when the app comes back to the foreground, and onStart uses that status to check for
 * content updates and account state. While the activity is started, a timer re-runs the Firebase
 * sign-in every minute, and onStop cancels it.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.EventContentsUpdatedApi;
import jp.co.calsazo.eventos.api.event.EventGpsLogApi;
import jp.co.calsazo.eventos.api.event.PostUserCouponHistorySyncApi;
import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.handler.EventTimerHandler;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.Galdelia;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.push.QuatarenPush;
import jp.co.calsazo.eventos.common.push.SchedulePush;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.event.worker.QuatarenPushWorker;
import jp.co.calsazo.eventos.db.event.worker.GaldeliaWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.event.worker.TabWorker;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.model.event.TabItemModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsRootFragment;
import jp.co.calsazo.eventos.ui.event.view.TabBarView;

import org.json.JSONObject;

public class EventRootActivity extends BaseActivity {
    private static final String TAG = EventRootActivity.class.getSimpleName();
    /**
     * Static, so other classes can reach the bar through the class, as changeTab does.
     */
    public static TabBarView tabbarView;
    private ViewGroup progress;
    private List<TabItemModel> tabs;
    private TabItemModel tabItems;
    private FirebaseAuth mAuth;
    /**
     * Set by the fragment's load callback and by tab switches; while the current fragment is
     * shown, a tap switches tabs only when this is true.
     */
    private boolean isLoaded;
    private final MyActivityLifecycleCallbacks mCallbacks = new MyActivityLifecycleCallbacks();
    private Timer mTimer;
    public enum AppStatus {
        BACKGROUND, // app is background
        RETURNED_TO_FOREGROUND, // app returned to foreground
        FOREGROUND; // app is foreground
    }
    private final EventSplashActivity splash = new EventSplashActivity();
    /**
     * Starts as FOREGROUND, so the first onStart does not take the returned-to-foreground path.
     */
    private AppStatus mAppStatus = AppStatus.FOREGROUND;
    /**
     * Static cache shared by all instances; once loaded, it keeps its value even if the stored
     * current event changes.
     */
    private static Integer eventId;

    /**
     * Reads the stored current event id on the first call only and returns the cached value
     * afterwards.
     */
    public int getEventId(){
        if(eventId == null){
            eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        }
        return eventId;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents flagged with "quataren_push" are passed to the push handler.
        if (intent.getBooleanExtra("quataren_push", false)) {
            QuatarenPush.onNewIntent(this, intent);
            handleQuatarenPush();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_root);

        // Gets the stored database name before
        // EventosDatabase.deletionDueDifferenceContentDatabase is called with it, and logs the
        // name.
        String databaseName = EVPreference.getCurrentDatabaseName(getApplicationContext());
        EventosDatabase.deletionDueDifferenceContentDatabase(databaseName);
        DebugLog.d(TAG, "databaseName:"+databaseName);

        // An empty update timestamp sends the user to the splash screen and skips the rest of the
        // setup.
        String contentUpdatedAt = new ContentUpdatedAtWorker().get();
        if(contentUpdatedAt.equals("")){
            moveSplash();
            return;
        }else if(EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())){
            EVLanguage.setLanguageConfigurationWithTray(getApplicationContext(), EVLanguage.getBeforeLanguageSetting(getApplicationContext()));
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());
            moveSplash();
            return;
        }

        // When checkStartupLogin returns true, setup stops here; otherwise the user is recorded as
        // logged in.
        if(checkStartupLogin()) {
            return;
        }else{
            EVPreference.putLoggedIn(ApplicationController.getInstance(), true);
        }

        EVLanguage.setLanguageConfigurationWithTray(this, EVLanguage.getPrivateLanguageCode(getApplicationContext()));

        // Registered only after the early returns above, so the foreground counter runs only once
        // the screen is actually built.
        getApplication().registerActivityLifecycleCallbacks(mCallbacks);

        initView();
        initQuatarenPush();
        initGaldelia();

        EventGpsLogApi eventGpsLogApi = new EventGpsLogApi(this);
        eventGpsLogApi.send();

        syncCouponLocal();
    }

    /**
     * Gets a sync request from local coupon records; a null request means there is nothing to
     * send, and the worker's updateSyncCoupon handles the reply.
     */
    private void syncCouponLocal(){
        UserCouponWorker worker = new UserCouponWorker();
        JSONObject requestSyncJson =worker.getRequestSync();
        if(requestSyncJson != null) {
            PostUserCouponHistorySyncApi api = new PostUserCouponHistorySyncApi(requestSyncJson);
            api.setListener(worker::updateSyncCoupon);
            api.send();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // super.onStart() dispatches the lifecycle callbacks, so the status checked here already
        // includes this start. Updates and account data are checked only after a return to the
        // foreground.
        if ((mAppStatus == AppStatus.RETURNED_TO_FOREGROUND) && isForeground()) {
            updateFirebaseToken();
            EventContentsUpdatedApi api = new EventContentsUpdatedApi(TrayPreference.getLanguageCodeSetting(ApplicationController.getInstance()),new EventContentsUpdatedApi.EventContentsUpdatedApiListener(){
                @Override
                public void onSuccessWithUpdate(String updateAt) {
                    // When the server reports new content, the user is sent to the splash screen.
                    moveSplash();
                }
                @Override
                public void onFailed() {

                }
                @Override
                public void onSuccessWithoutUpdate() {

                }
            });
            api.send();

            EVPreference.putAppStartFlag(getApplicationContext(),false);

            EventGpsLogApi eventGpsLogApi = new EventGpsLogApi(this);
            eventGpsLogApi.send();

            LoginAccount.getInstance(this, false).getAccountData(new LoginAccount.GetAccountDataListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void reLogin() {
                    // Delegates to the activity's reLogin when account data calls for a new login.
                    EventRootActivity.this.reLogin();
                }

                @Override
                public void onFailure() {

                }
            });
        }

        // Refresh the Firebase token every minute
        final Handler handler = new Handler();
        // The timer task runs on a background thread and posts to a Handler created here on the
        // main thread, so updateFirebaseToken runs on the main looper.
        final TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        updateFirebaseToken();
                    }
                });
            }
        };
        // A new Timer is made on each start; onStop cancels it, so only one runs while the
        // activity is visible. A delay of 0 and a period of 60000 ms mean the first refresh
        // happens right away.
        mTimer = new Timer();
        long delay = 0;
        long intevalPeriod = 1*60*1000;
        mTimer.scheduleAtFixedRate(timerTask, delay, intevalPeriod);

        // Runs on every start, after the timer is set up: it schedules pushes and shows any push
        // or beacon dialog that launched the activity.
        SchedulePush.allAddSchedulePush(this);
        handleQuatarenPush();
        handleGaldeliaMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginAccount loginAccount = LoginAccount.getInstance(this, false);

        // A logged-out account has its data deleted and leads to reLogin; an account with no data
        // leads to the splash screen.
        if(loginAccount.deleteAccountDataIfLogout()){
            reLogin();
        }else if(!loginAccount.hasAccountData()){
            moveSplash();
        }
    }

    @Override
    protected void onStop() {
        // Cancelling and clearing the timer stops the per-minute token refresh while the activity
        // is not visible.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the beacon module, cancels EventTimerHandler except in portal apps, and removes
        // the foreground counter.
        Galdelia.getInstance().stop(this);
        if(!ApplicationController.getInstance().isPortalApps()){
            EventTimerHandler.cancel();
        }
        getApplication().unregisterActivityLifecycleCallbacks(mCallbacks);
        super.onDestroy();
    }

    private void initView() {

        // Tells the base activity which containers hold normal and full-screen fragments.
        fragmentAttachedLayoutId = R.id.layout_fragment_container;
        fullFragmentLayoutId = R.id.layout_full_container;

        tabbarView = (TabBarView) findViewById(R.id.tab_bar);
        progress = (ViewGroup) findViewById(R.id.progress);

        TabWorker masterWorker = new TabWorker();
        // A null tab list leaves the bar empty and opens no root page.
        this.tabs = masterWorker.getTab();
        if(this.tabs != null) {
            tabbarView.update(this.tabs.toArray(new TabItemModel[this.tabs.size()]));
            tabbarView.setTabBarListener(new TabBarView.TabBarListener() {
                @Override
                public void onClickTab(final TabItemModel model) {
                    EventRootActivity.this.tabItems = model;
                    // Each tap installs a fragment callback that sets isLoaded once the content
                    // has loaded.
                    ContentsRootFragment.setOnCallBack(new ContentsRootFragment.CallBackTask() {

                        @Override
                        public void CallBack() {
                            super.CallBack();
                            EventRootActivity.this.isLoaded = true;
                        }
                    });

                    // Tabs behind a login lock do nothing here. Module 43 opens chat, module 46
                    // opens as a modal, and module 40 opens its first web link externally when
                    // marked so or when the URL is a scheme; these cases return without switching
                    // tabs.
                    if (!checkLoginLock(model.content_id, false)) {
                        if(model.module_id==43){
                            PageInfo pageInfo = new PageInfo(model.module_id,model.content_id);
                            moveChat(pageInfo);
                            return;
                        }else if(model.module_id==46){
                            PageInfo pageInfo = new PageInfo(model.module_id,model.content_id);
                            openContents(pageInfo,null,ViewInfo.SHOW_TYPE_MODAL);
                            return;
                        }else if(model.module_id==40){
                            List<WebLinkEntity> web_link = new WebLinkWorker().getByContentId(model.content_id);
                            if(web_link!=null && web_link.size()>0){
                                if(web_link.get(0).items.external){
                                    urlOpenAlsoWithDialog(web_link.get(0).items.external_dialog_visible,web_link.get(0).items.url,web_link.get(0).items.external_dialog_message);
                                    return;
                                }else if(UrlUtil.isUrlScheme(web_link.get(0).items.url)){
                                    openUrlExternal(web_link.get(0).items.url);
                                    return;
                                }
                            }
                        }


                        // Switching from another screen always changes the tab. While the current
                        // fragment is shown, repeated taps are ignored until the load callback
                        // sets isLoaded again.
                        if (!isCurrentFragment) {
                            changeTab(EventRootActivity.this.tabItems);
                            isLoaded = true;
                        } else {
                            if (isLoaded) {
                                changeTab(EventRootActivity.this.tabItems);
                                isLoaded = false;
                            }

                        }
                    }

                }
            });
            // The first tab becomes the root page; when it is the only tab, the bar is hidden.
            TabItemModel tabModel = this.tabs.get(0);
            rootModuleId = tabModel.module_id;
            rootContentId = tabModel.content_id;

            checkLoginLock(tabModel.content_id, ApplicationController.getInstance().isPortalApps(), true);

            changeTab(tabModel);

            if (this.tabs.size() == 1) {
                tabbarView.setVisibility(View.GONE);
            }
        }
        setAdvertisement();
        // A page passed in by a notification alarm opens as a modal on top of the root tab.
        PageInfo pageInfo = (PageInfo) getIntent().getSerializableExtra(AlarmReceiver.NOTIFICATION_PAGE_INFO);
        if (pageInfo != null) {
            pageChange(pageInfo,null,ViewInfo.SHOW_TYPE_MODAL);
        }

    }
    /**
     * Marks the tab as selected and resets the root fragment, using the content id as its tag.
     */
    private void changeTab(TabItemModel tabItem) {
        PageInfo pageInfo = new PageInfo(tabItem.module_id, tabItem.content_id);
        EventRootActivity.tabbarView.selectTab(tabItem);

        resetRootFragment(pageInfo, String.valueOf(tabItem.content_id));
    }
    /**
     * Switches to the first tab whose content id matches and returns true, or returns false when
     * there is none. It relies on the tab list loaded in initView.
     */
    public boolean changeTab(int content_id) {
        for (TabItemModel tabMode:this.tabs) {
            if (tabMode.content_id == content_id) {
                changeTab(tabMode);
                return true;
            }
        }
        return false;
    }
    /**
     * Reports whether any loaded tab has this content id, without switching to it.
     */
    public boolean isTabItem(int content_id){
        for (TabItemModel tabMode:this.tabs) {
            if (tabMode.content_id == content_id) {
                return true;
            }
        }
        return false;
    }
    /**
     * Push starts only when a stored app id is present. The user properties carry the language
     * name, the package name, and the Firebase id, or "AnonymousUser" when that id is empty; the
     * properties are then synchronized.
     */
    private void initQuatarenPush() {
        String appId = new QuatarenPushWorker().getAppId();
        if (appId != null && !appId.isEmpty()) {
            String firebase_id = EVPreference.getFirebaseId(this);

            QuatarenPush.initWithActivity(
                this, getString(R.string.gcm_defaultSenderId), appId
            );

            QuatarenPush.setUserPropertyGroup1(EVLanguage.getLanguageConfigurationWithTray(ApplicationController.getInstance()).name);
            QuatarenPush.setUserPropertyGroup2(getPackageName());
            QuatarenPush.setUserPropertyGroup3(firebase_id.isEmpty() ? "AnonymousUser" : firebase_id);
            QuatarenPush.synchronizeUserProperties();
        }
    }

    private void handleQuatarenPush() {
        // Only a launch from an Quataren push shows its dialog. The chosen URL then opens as a
        // page.
        if (QuatarenPush.isStartByQuatarenPush(this)) {
            QuatarenPush.showDialog(this, new QuatarenPush.OnDialogOpenListener() {
                @Override public void onOpen(String url, boolean showIndicator) {
                    // The indicator flag is inverted to fit the first PageInfo.getUrlInstance
                    // argument.
                    PageInfo pageInfo = PageInfo.getUrlInstance(!showIndicator, url);
                    pageChange(pageInfo, null,ViewInfo.SHOW_TYPE_MODAL);
                }
            });
        }
    }

    private void initGaldelia() {
        GaldeliaWorker worker = new GaldeliaWorker();

        final String activationKey = worker.getActivationKey();
        final String secretKey = worker.getSecretKey();

        // Beacons start only when both keys are present and every permission in
        // Galdelia.permissions is granted. Otherwise a toast explains the missing permissions.
        if (activationKey != null && !activationKey.isEmpty()
            && secretKey != null && !secretKey.isEmpty()) {

            PermissionRequestManager.getInstance().requestPermissions(
                this, Galdelia.permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {
                    @Override public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                        if (result.isGrantedPermissions(Galdelia.permissions)) {
                            Galdelia.getInstance().start(EventRootActivity.this, activationKey, secretKey);
                        }
                        else {
                            Toast.makeText(EventRootActivity.this,
                                R.string.galdelia_missing_permissions, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            );
        }
    }

    private void handleGaldeliaMessage() {
        if (Galdelia.isStartByGaldeliaMessage(this)) {
            Galdelia.showDialog(this, new Galdelia.OnDialogOpenListener() {
                @Override public void onOpen(String urlString, boolean showIndicator) {
                    try {
                        URL url = new URL(urlString);
                        // Paths shaped like /uri/code/1/2/3/ split into ["", "uri", "code", "1",
                        // "2", "3"], so args[2] is the module code and args[5], here 3, is the
                        // content id. Any other URL opens as a plain URL page.
                        if (Pattern.compile("^/uri/.+/[0-9]+/[0-9]+/[0-9]+/")
                            .matcher(url.getPath()).find()) {
                            String[] args = url.getPath().split("/");
                            PageInfo pageInfo = new PageInfo(
                                Module.moduleIdByCode(args[2]),
                                Integer.parseInt(args[5])
                            );
                            pageChange(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
                        }
                        else {
                            PageInfo pageInfo = PageInfo.getUrlInstance(!showIndicator, urlString);
                            pageChange(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
                        }
                    }
                    catch (MalformedURLException e) {
                        // A malformed URL shows an error dialog instead of opening a page.
                        e.printStackTrace();
                        new AlertDialog.Builder(EventRootActivity.this)
                            .setMessage(R.string.push_notification_dialog_failed_to_open_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .create().show();
                    }
                }
            });
        }
    }

    private void updateFirebaseToken() {
        // Both sign-in results are ignored; only the sign-in side effect matters to the timer and
        // onStart.
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String idToken) {}

            @Override
            public void onFail() {}
        });
    }

    /**
     * Shows or hides the progress overlay; it needs initView to have found the view first.
     */
    public void setProgressVisibled(boolean isVisibled) {
        if (isVisibled) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    public AppStatus getAppStatus() {
        return mAppStatus;
    }

    /**
     * True for RETURNED_TO_FOREGROUND and FOREGROUND, since BACKGROUND has the lowest ordinal.
     */
    public boolean isForeground() {
        return mAppStatus.ordinal() > AppStatus.BACKGROUND.ordinal();
    }

    public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Starts at 1 and goes up with each started activity and down with each stopped one. It
         * reaching 0 marks BACKGROUND, and a start that brings it back to 1 marks
         * RETURNED_TO_FOREGROUND; higher counts mark FOREGROUND.
         */
        private int running = 1;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
        
        @Override
        public void onActivityStarted(Activity activity) {
            running++;
            if (running == 1) {
                mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            } else if (running > 1) {
                mAppStatus = AppStatus.FOREGROUND;
            }
        }
        
        @Override
        public void onActivityResumed(Activity activity) {
        }
        
        @Override
        public void onActivityPaused(Activity activity) {
        }
        
        @Override
        public void onActivityStopped(Activity activity) {
            running--;
            if ( running == 0 ) {
                mAppStatus = AppStatus.BACKGROUND;
            }
        }
        
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
        
        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
