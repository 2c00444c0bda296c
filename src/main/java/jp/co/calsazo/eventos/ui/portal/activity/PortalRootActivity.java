/*
 * Hosts the portal's root screen. onCreate themes the toolbar, loads the portal logo and removes
 * other portals' content databases, then either restarts through the splash screen or, after
 * language and startup-login checks, registers the lifecycle counter, shows the first tab as the
 * root fragment and sets up push messaging. The other tabs become option-menu items that open
 * their pages modally. The lifecycle counter sets mAppStatus, which onStart uses to check for
 * content updates and refresh account data after a return from the background, and a timer
 * refreshes the Firebase token between onStart and onStop.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.matrixxun.starry.badgetextview.MenuItemBadge;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.portal.PortalContentsUpdatedApi;
import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.push.QuatarenPush;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalQuatarenPushWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTabWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.portal.view.PortalTabBarView;

public class PortalRootActivity extends BaseActivity {

    private final static String TAG = PortalRootActivity.class.getSimpleName();
    private static Integer portalId;
    private Menu menu;
    /**
     * Tab list read in initView. The first entry becomes the root fragment and the rest become
     * option-menu items; the list stays null when onCreate leaves before initView.
     */
    List<PortalTabItemModel> tabs;
    private PortalTabBarView tabbarView;
    private ViewGroup progress;
    /**
     * Registered in onCreate only on the full setup path and unregistered in onDestroy; it is the
     * only thing that changes mAppStatus.
     */
    private final MyActivityLifecycleCallbacks mCallbacks = new MyActivityLifecycleCallbacks();
    private Timer timer;
    private final EventSplashActivity splash = new EventSplashActivity();

    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }
    /**
     * Starts as FOREGROUND, so onStart's refresh runs only after the callbacks have seen the
     * started count fall to zero and rise back to one.
     */
    private AppStatus mAppStatus = AppStatus.FOREGROUND;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extra defaults to false, so intents without it skip push handling; a push intent is
        // first passed to QuatarenPush and then checked for a dialog.
        boolean isQuataren = intent.getBooleanExtra("quataren_push", false);
        if (isQuataren) {
            QuatarenPush.onNewIntent(this, intent);
            handleQuatarenPush();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_portal_root);

        // Toolbar colours come from the stored portal theme before anything else, so they apply
        // even when the code below leaves for the splash screen.
        ThemeColor themeColor = new PortalThemeColorWorker().get();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(themeColor.header.base);
        toolbar.setTitleTextColor(themeColor.header.text);

        ImageView logoImageView = (ImageView) findViewById(R.id.logo);

        PortalWorker portalWorker = new PortalWorker();
        PortalEntity portalEntity = portalWorker.get();
        // The logo is loaded only when the portal record, its logo image and that image's file are
        // all present; otherwise the ImageView keeps its layout default.
        if (portalEntity != null && portalEntity.logo_image != null && portalEntity.logo_image.file != null) {
            PortalFileLoader fileLoader = new PortalFileLoader();
            fileLoader.loadServiceImage(portalEntity.logo_image.file, logoImageView);
        }

        setSupportActionBar(toolbar);
        // Clears the action bar title so the toolbar shows only the logo view.
        getSupportActionBar().setTitle(null);

        isPortal = true;

        // 他のポータルのコンテンツDB(ダウンロード途中のイベントなど)が存在するなら削除する
        final String currentDatabaseName = EVPreference.getPortalCurrentDatabaseName(getApplicationContext());
        EventosDatabase.deletionDueDifferenceContentDatabase(currentDatabaseName);

        PortalContentUpdatedAtWorker contentUpdatedAtWorker = new PortalContentUpdatedAtWorker();
        if(contentUpdatedAtWorker.get().equals("")){
            // This path skips the language and login checks, the callback registration, and the
            // view and push setup in the else branch.
            moveSplash();
        }else {

            /***
             * ポータル用言語設定
             */
            //言語タブ切り替え後の状態なら遷移
            if (EVLanguage.isPortalBeforeLanguageSetting(ApplicationController.getInstance())) {
                // The pending language is applied and its stored value reset before the splash
                // restart, so the check above is false on the next pass through onCreate.
                EVLanguage.setPortalLanguageConfigurationWithTray(getApplicationContext(), EVLanguage.getPortalBeforeLanguageSetting(getApplicationContext()));
                EVLanguage.resetPortalBeforeLanguageSetting(getApplicationContext());
                moveSplash();
                return;
            }

            // 初回起動画面判定
            if (checkStartupLogin()) {
                // When the startup login check takes over, the activity stops here without marking
                // the portal as logged in.
                return;
            }

            EVPreference.putPortalLoggedIn(ApplicationController.getInstance(), true);
            /**
             * ポータル用言語設定
             */
            EVLanguage.setPortalLanguageConfigurationWithTray(this,EVLanguage.getPortalPrivateLanguageCode(getApplicationContext()));


            // Registering here, after the early returns, means the lifecycle counter runs only for
            // a fully set-up root screen.
            getApplication().registerActivityLifecycleCallbacks(mCallbacks);


            initView();
            initQuatarenPush();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.d(TAG, "onStart");
        // The update check and account refresh run only when the callbacks have marked a return
        // from the background; isForeground is also true for that status.
        if(mAppStatus == AppStatus.RETURNED_TO_FOREGROUND && isForeground()){
            //更新情報取得
            updateFirebaseToken();
            new PortalContentsUpdatedApi(EVPreference.getPortalLanguageCodeSetting(ApplicationController.getInstance()), new PortalContentsUpdatedApi.PortalContentsUpdatedApiListener() {
                @Override
                public void onSuccessWithUpdate(String portal_api_id) {
                    // A content update sends the user back through the splash screen; both no
                    // update and failure are ignored.
                    moveSplash();
                }

                @Override
                public void onSuccessWithoutUpdate() {

                }

                @Override
                public void onFailed() {

                }
            }).send();

            //言語再取得フラグをfalseにする
            EVPreference.putAppStartFlag(getApplicationContext(), false);

            //LoginAccount データ取得
            LoginAccount loginAccount = LoginAccount.getInstance(this,true);
            loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }

                // A reLogin result from the account fetch hands off to this activity's own
                // reLogin.
                @Override
                public void reLogin() {
                    //リライン画面へ遷移
                    PortalRootActivity.this.reLogin();
                }
            });
        }

        final Handler handler = new Handler();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        //１分ごとにFirebaseトークン更新
                        updateFirebaseToken();
                    }
                });
            }
        };
        timer = new Timer();
        // A new timer is started on every onStart and is cancelled in onStop, so only one task
        // refreshes the token every minute while the screen is started.
        timer.scheduleAtFixedRate(timerTask, 0, 60 * 1000);

        // Push handling runs on every start, so a dialog for a push-started launch is checked each
        // time the screen comes back.
        handleQuatarenPush();
    }

    @Override
    protected void onResume() {
        super.onResume();

        LoginAccount loginAccount = LoginAccount.getInstance(this, true);

        // Checked on every resume: a logged-out account sends the user to relogin, and a missing
        // account sends them to the splash screen. Only one of the two runs.
        if (loginAccount.deleteAccountDataIfLogout()) {
            reLogin();
        } else if (!loginAccount.hasAccountData()) {
            //何も無ければスプラッシュ遷移
            moveSplash();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(mCallbacks);
        super.onDestroy();
    }

    private void initView() {
        DebugLog.d(TAG, "initView");

        // These inherited ids name the containers for normal and full-screen fragments, so they
        // must be set before changeTab or pageChange runs.
        fragmentAttachedLayoutId = R.id.layout_fragment_container;
        fullFragmentLayoutId = R.id.layout_full_container;

        tabbarView = (PortalTabBarView) findViewById(R.id.tab_bar);
        progress = (ViewGroup) findViewById(R.id.progress);

        PortalTabWorker portalTabWorker = new PortalTabWorker();
        tabs = portalTabWorker.getTab();

        if (tabs != null && tabs.size() > 0) {
            PortalTabItemModel firstTab = tabs.get(0);

            Log.d(TAG, "firstTab:" + firstTab.module_id + " " + firstTab.content_id);

            // The first tab's ids become the root ids that both menu methods compare against; with
            // no tabs they keep their previous values.
            rootModuleId = firstTab.module_id;
            rootContentId = firstTab.content_id;

            changeTab(firstTab);
        }

        // A page carried in from a notification opens as a modal on top of the first tab.
        PageInfo pageInfo = (PageInfo) getIntent().getSerializableExtra(AlarmReceiver.NOTIFICATION_PAGE_INFO);
        if (pageInfo != null) {
            pageChange(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        getMenuInflater().inflate(R.menu.menu_main, menu);

        PortalFileLoader fileLoader = new PortalFileLoader();
        fileLoader.setActivity(this);

        // tabs is null when onCreate took an early path, and returning false then keeps the menu
        // from being shown.
        if (tabs == null) {
            return false;
        }
        for (PortalTabItemModel t : tabs) {

            //最初の表示タブは非表示
            if (t.module_id == rootModuleId && t.content_id == rootContentId) {
                continue;
            }
            //最初のタブ以外はメニュー表示
            MenuItem m = menu.getItem(tabs.indexOf(t));
            m.setVisible(true);

            if (t.normal_icon_url != null) {
                DebugLog.d(TAG, "normal_url:" + t.normal_icon_url);
                fileLoader.loadServiceImage(t.normal_icon_url, m);
            }

            // Each item shown gets a red badge with white text.
            MenuItemBadge.update(this, m, new MenuItemBadge.Builder()
                    .textBackgroundColor(Color.parseColor("#FF0000"))
                    .textColor(Color.WHITE)
            );

            // Storing the item on the tab is how onOptionsItemSelected finds the tab for a tapped
            // item.
            t.menuItem = m;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every tab whose stored item equals the tapped one is matched. Locked tabs are skipped
        // before a modal page opens, and the loop does not stop after opening a page.
        for (PortalTabItemModel t : tabs) {
            if (t.menuItem != null && t.menuItem.equals(item)) {
                if (t.module_id == rootModuleId && t.content_id == rootContentId) {
                    break;
                } else {
                    // ログイン状態によりアクセス不可ならリターン
                    if (checkLoginLock(t.content_id, false)) {
                        break;
                    }
                    PortalPageInfo portalPageInfo = new PortalPageInfo(t.module_id, t.content_id);
                    pageChange(portalPageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void changeTab(PortalTabItemModel tab) {
        PortalPageInfo portalPageInfo = new PortalPageInfo(tab.module_id, tab.content_id);
        // The tab's content id is passed as a string along with the portal page for the new root
        // fragment.
        resetRootFragment(portalPageInfo, String.valueOf(tab.content_id));
    }

    private void initQuatarenPush() {
        // QuatarenPushの初期化
        PortalQuatarenPushWorker worker = new PortalQuatarenPushWorker();
        String appId = worker.getAppId();
        // Without a stored app id, the push service is never initialised and gets no user
        // properties.
        if (appId == null || appId.isEmpty()) {
            return;
        }
        String senderId = EVPreference.getFirebaseId(this);
        // The service starts with the app's default sender id resource, while the stored Firebase
        // id only feeds the third user property below.
        QuatarenPush.initWithActivity(
                this,
                getString(R.string.gcm_defaultSenderId),
                appId
        );
        QuatarenPush.setUserPropertyGroup1(EVLanguage.getPortalLanguageConfigurationWithTray(ApplicationController.getInstance()).name);
        QuatarenPush.setUserPropertyGroup2(getPackageName());
        // An empty stored Firebase id is replaced with AnonymousUser, and the properties are
        // synchronised only after all three are set.
        QuatarenPush.setUserPropertyGroup3((senderId.isEmpty()) ? "AnonymousUser" : senderId);
        QuatarenPush.synchronizeUserProperties();
    }

    private void handleQuatarenPush() {
        // QuatarenPushの処理
        if (QuatarenPush.isStartByQuatarenPush(this)) {
            QuatarenPush.showDialog(this);
        }
    }

    private void updateFirebaseToken() {
        // Firebaseトークン更新
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String senderID) {
            }

            @Override
            public void onFail() {
            }
        });
    }


    /**
     * プログレス表示
     *
     * @param flag true で表示、false で非表示
     */
    public void setProgressVisibled(boolean flag) {
        // progress is looked up in initView, so this must only be called after onCreate has
        // reached initView.
        if (flag) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Counts started activities minus stopped ones, beginning at 1. A start that brings the
         * count to 1 (from 0 after every activity stopped) marks RETURNED_TO_FOREGROUND, a start
         * that leaves it above 1 marks FOREGROUND, and a stop that brings it to 0 marks
         * BACKGROUND.
         */
        private int running = 1;


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++running == 1) {
                // バックグラウンドから戻ってきた場合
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
            // デクリメントした時に0になれば
            if (--running == 0) {
                // アプリがフォアグラウンドでなくなった場合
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

    public AppStatus getAppStatus() {
        return mAppStatus;
    }

    public boolean isForeground() {
        // BACKGROUND is the first constant, so this is true for both RETURNED_TO_FOREGROUND and
        // FOREGROUND.
        return mAppStatus.ordinal() > AppStatus.BACKGROUND.ordinal();
    }
}
