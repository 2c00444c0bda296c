/*
 * Base activity shared by the event and portal screens: it turns page-change requests from
 * fragments into fragment pushes, modal activities or external view intents, and gates content
 * behind login, required-profile and ticket checks. A navigation request passes through a
 * time-based throttle, then organizePageInfo, then specialTransition, and only then openUrl or
 * openContents. Those last two push onto currentFragment, the ContentsRootFragment that
 * resetRootFragment installs for each tab. The isPortal flag is read at call time to pick portal
 * or event workers, modal and splash activities, language settings and login pages. Login and
 * profile screens report back under REQUEST_CODE_LOGIN, other results go to one-shot listeners
 * keyed by request code, and a RESULT_CODE_MOVE_SPLASH result overrides both. The class also
 * manages the screen-lock, tap-blocking and full-screen overlays and builds the advertisement
 * slider.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.UserAdvertisementClickApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.module.ThemeColorCode;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketLimitedWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.LiveMapGuidePageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapLoadingPageInfo;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentEventListener;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentPortalListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsRootFragment;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.base.view.BaseSliderLayout;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTicketLockActivity;
import jp.co.calsazo.eventos.ui.event.view.AdvertiseSliderView;
import jp.co.calsazo.eventos.ui.portal.activity.PortalModalActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

/**
 * 基本アクティビティです。
 */
public abstract class BaseActivity extends AppCompatActivity implements TitleBar.IDTTitleBarListener, BaseFragmentEventListener, BaseFragmentPortalListener {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /** 広告シャッフル回数 */
    public static final int ADVERTISEMENT_SHUFFLE_CNT = 10;

    /* -----------------------------------------------------------------------------------------------------------------
     * ActivityCreater
     * -----------------------------------------------------------------------------------------------------------------
     */

    /** Intentキー：ROOTタブでの遷移 URL */
    public static final String INTENT_KEY_ROOT_IS_URL = "INTENT_KEY_ROOT_IS_URL";
    /**
     * Written by openUrlInner when it opens a URL in a modal activity. It travels with
     * INTENT_KEY_ROOT_IS_URL set to true and the source-digest flag below.
     */
    public static final String INTENT_KEY_ROOT_URL = "INTENT_KEY_ROOT_URL";
    public static final String INTENT_KEY_ROOT_IS_SOURCE_DIGEST = "INTENT_KEY_ROOT_IS_SOURCE_DIGEST";

    /** Intentキー：ROOTタブでの遷移 コンテンツ */
    public static final String INTENT_KEY_ROOT_MODULE_ID = "INTENT_KEY_ROOT_MODULE_ID";
    /**
     * Written together with INTENT_KEY_ROOT_MODULE_ID by openContents, openPortalContents, login
     * and startProfileActivity; callTicketLockActivity writes only this content ID.
     */
    public static final String INTENT_KEY_ROOT_CONTENT_ID = "INTENT_KEY_ROOT_CONTENT_ID";

    /**
     * Carries the whole PageInfo or PortalPageInfo object as an intent extra in modal, login and
     * profile intents, so those page types have to be storable as extras.
     */
    public static final String INTENT_KEY_LINK_INFO = "INTENT_KEY_LINK_INFO";

    /**
     * Boolean extra read by checkStartupLogin from this activity's own intent; when true the
     * startup login requirement is bypassed and only the required-profile check runs.
     */
    public static final String INTENT_KEY_LOGIN_PASS = "INTENT_KEY_LOGIN_PASS";
    /**
     * Set by login and startProfileActivity from isPortal on every intent they build for
     * LoginActivity.
     */
    public static final String INTENT_KEY_IS_PORTAL = "INTENT_KEY_IS_PORTAL";

    /* -----------------------------------------------------------------------------------------------------------------
     * ActivityResult
     * -----------------------------------------------------------------------------------------------------------------
     */

    /** 画面遷移時のレスポンスコード：スプラッシュへ戻る */
    public static final int RESULT_CODE_MOVE_SPLASH = 100;
    /** 画面遷移時のリクエストコード：ログイン要求へ */
    public static final int REQUEST_CODE_LOGIN = 200;
    /** 画面遷移時のリクエストコード：ファイルアクセス要求 */
    public static final int REQUEST_CODE_CREATE_FILE = 300;
    /** Modalアクティビティからの戻りのリクエストコード */
    public static final int MODAL_REQUEST_CODE = 1;

    private final int BASE_ACTIVITY_REQUEST_CODE = 54321;
    private final String BASE_ACTIVITY_FINISH_DATA_URL = "base_activity_finish_data_url";
    private final String BASE_ACTIVITY_FINISH_DATA_ANIMATED = "base_activity_finish_data_animated";
    private final int BASE_ACTIVITY_RESULT_BACK_TO_ROOT = 98765;


    /* -----------------------------------------------------------------------------------------------------------------
     * ヘッダー、バックキー制御リスナー
     * -----------------------------------------------------------------------------------------------------------------
     */

    public interface BackKeyListener {
        /**
         * Takes over back handling from the root fragment stack whenever a listener is registered.
         * A full-screen fragment is still closed first, and nothing here clears the listener after
         * it runs.
         */
        void onBackKeyPressed();
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * 変数
     * -----------------------------------------------------------------------------------------------------------------
     */

    /** ヘッダー */
    private TitleBar titleBar;

    /** 現在のルートフラグメント */
    private ContentsRootFragment currentFragment;

    protected BackKeyListener backKeyListener;

    /** ROOTタブで表示するID */
    protected int rootContentId;
    protected int rootModuleId;
    /** ROOTタブで表示するURL */
    protected boolean rootIsUrl = false;
    protected String rootUrl = null;
    protected TitleBar.RootFragmentViewType rootTitleViewType = TitleBar.RootFragmentViewType.None;

    /**
     * Starts false and nothing in this class assigns it, so its value is whatever a subclass sets.
     * It is read on every call, not cached, except where getThemeColor caches its first result.
     */
    public boolean isPortal = false;

    /** フラグメントを追加するときのレイアウトID */
    protected int fragmentAttachedLayoutId;

    /** フルスクリーンでフラグメントを表示する場合 */
    protected BaseFragment fullFragment;
    /** フルスクリーンでフラグメントを表示するときのレイアウトID */
    protected int fullFragmentLayoutId;
    /** フルスクリーンでフラグメント以外を表示するときのView */
    protected List<View> fullViews;
    /** resetRootFragmentで現在のルートフラグメントを破棄した場合 true */
    protected boolean isCurrentFragment;


    /**
     * Set by login and startProfileActivity and read by onLoginResult: when true, a login or
     * profile result other than RESULT_OK finishes this activity.
     */
    protected boolean nonLoginFinish = false;

    /** バックキーを無効にする */
    protected boolean disableBackKey = false;

    /** ログイン要求後の処理用 */
    protected LoginResultListener loginResultListener;

    /* -----------------------------------------------------------------------------------------------------------------
     * 色
     * -----------------------------------------------------------------------------------------------------------------
     */

    /** タブ */
    public ThemeColor themeColor;

    /** タブカラーコード */
    public ThemeColorCode themeColorCode;


    /**
     * ヘッダーを返します。
     * @return ヘッダー
     */
    public TitleBar getTitleBar() {
        return titleBar;
    }

    /** バックキーリスナー */
    public void setBackKeyListener(BackKeyListener listener) {
        this.backKeyListener = listener;
    }

    /** バックキーリスナー */
    public BackKeyListener getBackKeyListener() {
        return this.backKeyListener;
    }

    /**
     * While true, onBackPressed ignores every press, including the header back button, because
     * that button routes through onBackPressed. The screen-lock overlay blocks the back key
     * separately in dispatchKeyEvent.
     */
    public void setDisableBackKey(boolean disable) {
        this.disableBackKey = disable;
    }

    /** ヘッダーを設定します。
     * @param titleBar ヘッダー
     */
    public void setTitleBar(TitleBar titleBar) {
        this.titleBar = titleBar;

        if (this.titleBar != null) {
            // Registers this activity for header callbacks, so onClickBackButton and
            // onClickCloseButton below receive the header taps.
            this.titleBar.setTitleBarListener(this);
            // The back button shows only when this activity is not the root of its task, so the
            // first screen of a task shows no back arrow.
            this.titleBar.setBackButtonVisible(!isTaskRoot());
        }
    }

    /** ログイン要求後の処理用リスナー */
    public interface LoginResultListener {
        void onLogin();
        void onCancel();
    }

    /** アクティビティ終了時に値のみを受け取るためのリスナー */
    public interface ResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands every permission result to the PermissionRequestManager singleton after super has
        // run; onDestroy resets that same singleton.
        PermissionRequestManager.getInstance().handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the cached theme so getThemeColor reloads it from the portal or event worker on
        // first use; themeColorCode is not cleared here.
        themeColor = null;
    }

    @Override
    protected void onDestroy() {
        // Resets the singleton permission manager whenever an activity of this type is destroyed,
        // before super.onDestroy runs.
        PermissionRequestManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPortal) {
            // Reapplies the saved language code on every resume, choosing the portal or event code
            // by isPortal; the two sides read different stored codes.
            EVLanguage.setPortalLanguageConfigurationWithTray(this, EVLanguage.getPortalPrivateLanguageCode(getApplicationContext()));
        } else {
            EVLanguage.setLanguageConfigurationWithTray(this, EVLanguage.getPrivateLanguageCode(getApplicationContext()));
        }
        // The location manager singleton is resumed here and paused in onPause, so the two calls
        // stay paired with this activity's visibility.
        MatchViewerLocationManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MatchViewerLocationManager.getInstance().onPause();
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged(newConfig);
        // Applies the saved language again after a configuration change, with the same
        // portal/event split as onResume.
        if (isPortal) {
            EVLanguage.setPortalLanguageConfigurationWithTray(this, EVLanguage.getPortalPrivateLanguageCode(getApplicationContext()));
        } else {
            EVLanguage.setLanguageConfigurationWithTray(this, EVLanguage.getPrivateLanguageCode(getApplicationContext()));
        }
    }

    /**
     * &lt;Androidシステム用&gt;<br/>
     * バックキーが押された場合のイベントを振り分ける。
     * <pre>
     * &lt;判定順&gt;
     * 1. 新フルスクリーン表示されている場合 -> パッとフラグメントを削除する
     * 2. 外部リスナーに処理を受け取る -> 外部リスナーを呼び出す
     * 3. 現在の画面に残っているContentsRootFragmentがnullの場合 -> super
     * 4. ContentsRootFragment本体
     *      一つしかスタックされてない場合 -> アプリ終了の確認を行う
     *      複数スタックされている場合 -> スタックを一つ削除して、一つ前に戻る
     * </pre>
     */
    @Override
    public void onBackPressed() {
        // Checked first, so a disabled back key also stops a full-screen fragment from being
        // closed.
        if (disableBackKey) {
            return;
        }
        // 1. 新フルスクリーン表示されている場合 -> パッとフラグメントを削除する
        if(fullFragment != null){
            // Uses the fragment's own manager, which is the support manager that showFullFragment
            // added it with. The removal has no animations even if the fragment entered with one.
            FragmentTransaction transaction = fullFragment.getFragmentManager().beginTransaction();
            // アニメーション不要で消す
            transaction.remove(fullFragment).commit();
            // 表示されているフラグメントがないように設定する
            fullFragment = null;
            return;
        }

        // 2. 外部リスナーに処理を受け取る -> 外部リスナーを呼び出す
        if (backKeyListener != null) {
            backKeyListener.onBackKeyPressed();
            return;
        }

        // 3. 現在の画面に残っているContentsRootFragmentがnullの場合 -> super
        if (currentFragment == null) {
            super.onBackPressed();
        } else {
            // ContentsRootFragment本体
            boolean state = currentFragment.onBackPressed(); // falseであれば1つしかフラグメントがない状態
            // Only when the root fragment has nothing left to pop does the exit check run; a
            // deeper stack is popped by the root fragment itself.
            if (!state){
                checkCloseApp();
            }
        }
    }

    /**
     * 終了ポップアップ
     */
    private void checkCloseApp() {
        // Reads the application-wide portal flag, which shadows the isPortal field inside this
        // method. Cases: PortalRootActivity always asks before exiting; EventRootActivity asks
        // only when the app is not the portal app and otherwise calls super; any other activity
        // calls super.
        boolean isPortal = ApplicationController.getInstance().isPortalApps();
        if (this instanceof PortalRootActivity) {
            showPopupClose();
        } else if (this instanceof EventRootActivity) {
            if (isPortal) {
                super.onBackPressed();
            } else {
                showPopupClose();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void showPopupClose() {
        // The dialog cannot be dismissed by back or outside taps. Yes finishes this activity and
        // No only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.common_app_exit_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.common_yes), (dialog, which) -> finish())
                .setNegativeButton(getString(R.string.common_no), null)
                .show();
    }

    /**
     * 共通の画面遷移
     * 外部リンク、内部リンク、コンテンツに対応
     *
     * 画面遷移中の場合は次の画面遷移を無視する
     *
     * @param info リンク先のコンテンツ情報
     */
    private void changePage(PageInfo info, BaseFragment fragment, final int openType) {
        // A null page is ignored before the throttle, so it does not use up the throttle window.
        if (info == null){
            return;
        }
        // The throttle is shared with changePortalPage and moveEvent, so any second request within
        // the configured interval is dropped silently, whatever its kind.
        if (checkMultipleActivation()) {
            // 画面遷移処理中の場合は何もしない
            return;
        }
        // 振り分け処理中
        PageInfo finalInfo = organizePageInfo(info);
        // specialTransition sees the object organizePageInfo returned, not the caller's original,
        // and a true result ends the navigation here.
        if (specialTransition(finalInfo)) return;
        // A Web target with a null url, or a target that is neither Web nor Contents, matches
        // neither branch and nothing opens. Only the GeneralWeb open type stays inside the app.
        if (finalInfo.targetType == PageInfo.TargetType.Web && finalInfo.url != null) {
            /*
             * URLを開く。
             */
            openUrl(finalInfo.url,
                    (finalInfo.urlOpenType == PageInfo.UrlOpenType.GeneralWeb),
                    finalInfo.isShare,
                    finalInfo.isSourceDigest,
                    openType);
        } else if (finalInfo.targetType == PageInfo.TargetType.Contents){
            /*
             * コンテンツを開く。
             */
            openContents(finalInfo, fragment, openType);
        }
    }

    /**
     * Portal counterpart of changePage with the same throttle and order. Its organizePageInfo
     * overload returns the same object it was given.
     */
    private void changePortalPage(PortalPageInfo info, BaseFragment fragment, final int openType) {
        if (info == null){
            return;
        }
        if (checkMultipleActivation()) {
            // 画面遷移処理中の場合は何もしない
            return;
        }
        // 振り分け処理中
        PortalPageInfo finalInfo = organizePageInfo(info);
        if (specialTransition(finalInfo)) return;
        if (finalInfo.targetType == PortalPageInfo.TargetType.Web && finalInfo.url != null) {
            /*
             * URLを開く。
             */
            openUrl(finalInfo.url,
                    (finalInfo.urlOpenType == PortalPageInfo.UrlOpenType.GeneralWeb),
                    finalInfo.isShare,
                    finalInfo.isSourceDigest,
                    openType);
        } else if (finalInfo.targetType == PortalPageInfo.TargetType.Contents){
            /*
             * コンテンツを開く。
             */
            openPortalContents(finalInfo, fragment, openType);
        }
    }

    /**
     * Returns true when this method has handled the navigation itself, which stops changePage;
     * false lets the regular Web/Contents handling run. Module ids are matched as raw numbers.
     */
    private boolean specialTransition(PageInfo info) {
        if (info == null) return false;
        switch (info.moduleId) {
            case 39:
                // For module 39 only a UnitedWebLinkPageInfo is looked up, by its detailId. A
                // non-empty URL that UrlUtil.isUrlScheme accepts goes straight to the system;
                // anything else falls through to normal handling.
                if (info instanceof UnitedWebLinkPageInfo) {
                    UnitedWebLinkPageInfo unitedWebLinkPageInfo = (UnitedWebLinkPageInfo) info;
                    UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
                    UnitedWebLinkEntity unitedWebLinkEntity = worker.getById(unitedWebLinkPageInfo.detailId);
                    if (unitedWebLinkEntity != null && unitedWebLinkEntity.items != null && unitedWebLinkEntity.items.url != null) {
                        if (!unitedWebLinkEntity.items.url.isEmpty()) {
                            if (UrlUtil.isUrlScheme(unitedWebLinkEntity.items.url)) {
                                openUrlExternal(unitedWebLinkEntity.items.url);
                                return true;
                            }
                        }
                    }
                }
                break;
            case 40:
                // Only the first web-link row for the content is used. An external row always
                // leaves the app, with an optional confirmation dialog; an internal row leaves
                // only when its URL passes UrlUtil.isUrlScheme.
                WebLinkWorker worker = new WebLinkWorker();
                List<WebLinkEntity> webLinkEntityList = worker.getByContentId(info.contentId);
                if (webLinkEntityList != null && webLinkEntityList.size() > 0) {
                    if (webLinkEntityList.get(0).items.external) {
                        urlOpenAlsoWithDialog(
                                webLinkEntityList.get(0).items.external_dialog_visible,
                                webLinkEntityList.get(0).items.url,
                                webLinkEntityList.get(0).items.external_dialog_message
                        );
                        return true;
                    } else {
                        if (UrlUtil.isUrlScheme(webLinkEntityList.get(0).items.url)) {
                            openUrlExternal(webLinkEntityList.get(0).items.url);
                            return true;
                        }
                    }
                }
                break;
            case 43: // チャットが選択された場合

                // moveChat is an empty hook in this class, so unless a subclass overrides it, this
                // case consumes the navigation and nothing opens.
                moveChat(info);

                return true;
            case 46:
                // The two LiveMap page types fall back to normal handling. Every other page for
                // module 46 opens as modal content, whatever openType the caller asked for.
                if (info instanceof LiveMapGuidePageInfo) {
                    return false;
                }
                if (info instanceof LiveMapLoadingPageInfo) {
                    return false;
                }
                // openContents still runs the login and ticket checks before the modal starts.
                openContents(info, null, ViewInfo.SHOW_TYPE_MODAL); // モーダルで開く
                return true;
        }
        return false;
    }

    /**
     * Portal version of the event switch above, with portal module ids and portal workers. It has
     * no case that forces a modal.
     */
    private boolean specialTransition(PortalPageInfo info) {
        if (info == null) return false;
        switch (info.moduleId) {
            case 9:
                if (info instanceof PortalUnitedWebLinkPageInfo) {
                    PortalUnitedWebLinkPageInfo unitedWebLinkPageInfo = (PortalUnitedWebLinkPageInfo) info;
                    PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
                    UnitedWebLinkEntity unitedWebLinkEntity = worker.getById(unitedWebLinkPageInfo.detailId);
                    if (unitedWebLinkEntity != null && unitedWebLinkEntity.items != null && unitedWebLinkEntity.items.url != null) {
                        if (!unitedWebLinkEntity.items.url.isEmpty()) {
                            if (UrlUtil.isUrlScheme(unitedWebLinkEntity.items.url)) {
                                openUrlExternal(unitedWebLinkEntity.items.url);
                                return true;
                            }
                        }
                    }
                }
                break;
            case 10:
                PortalWebLinkWorker worker = new PortalWebLinkWorker();
                List<WebLinkEntity> webLinkEntityList = worker.getByContentId(info.contentId);
                if (webLinkEntityList != null && webLinkEntityList.size() > 0) {
                    if (webLinkEntityList.get(0).items.external) {
                        urlOpenAlsoWithDialog(
                                webLinkEntityList.get(0).items.external_dialog_visible,
                                webLinkEntityList.get(0).items.url,
                                webLinkEntityList.get(0).items.external_dialog_message
                        );
                        return true;
                    } else {
                        if (UrlUtil.isUrlScheme(webLinkEntityList.get(0).items.url)) {
                            openUrlExternal(webLinkEntityList.get(0).items.url);
                            return true;
                        }
                    }
                }
                break;
            case 14: // ポータルチャットが選択された場合

                moveChat(info);

                return true;
        }
        return false;
    }

    /** アクティビティ返り値 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.d(TAG, "requestCode: " + requestCode
                + ", resultCode: " + resultCode + ", data: " + data);

        // A splash request from the child overrides any request code, so login and listener
        // handling are skipped. moveSplash then either passes the same result up from a modal or
        // opens the splash screen, so the request climbs through stacked modals.
        if (resultCode == RESULT_CODE_MOVE_SPLASH) { // スプラッシュ画面へ
            moveSplash();
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_LOGIN: // ログイン
                onLoginResult(resultCode, data);
                break;
            default:
                // Other codes go to a one-shot listener registered by
                // startActivityForResultWithListener; only when none is registered does the result
                // reach super. MODAL_REQUEST_CODE results also take this path.
                if (!onActivityResultWithListener(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /* -----------------------------------------------------------------
     * ヘッダーコールバック
     * -----------------------------------------------------------------
     */

    /** ヘッダーの戻るボタンを押したときに呼び出されます。 */
    @Override
    public void onClickBackButton() {
        // Routes through onBackPressed so the header button follows the same order as the system
        // back key, including disableBackKey.
        onBackPressed();
    }

    /** ヘッダーの閉じるボタンを押したときに呼び出されます。 */
    @Override
    public void onClickCloseButton() {
        // Finishes directly, skipping both the back-key order and the exit confirmation.
        finish();
    }

    /* -----------------------------------------------------------------
     * フラグメントコールバック
     * -----------------------------------------------------------------
     */

    @Override
    public void pageChange(PageInfo info, BaseFragment fragment, final int openType) {
        changePage(info, fragment, openType);
    }

    @Override
    public void pageChange(PortalPageInfo info, BaseFragment fragment, int openType) {
        changePortalPage(info, fragment, openType);
    }

    @Override
    public void addFragment(BaseFragment fragment, boolean applyAnimation) {
        // Requires resetRootFragment to have installed currentFragment first.
        currentFragment.add(fragment, null, true);
    }

    /** コンテンツ内での遷移 URL */
    private void openUrl(String url, boolean isInnerOpen, boolean isShare, boolean isSourceDigest, int openType) {
        // isInnerOpen is true only for the GeneralWeb open type; every other type leaves the app
        // through an ACTION_VIEW intent.
        if (isInnerOpen) {
            openUrlInner(url, isShare, isSourceDigest, openType);
        } else {
            openUrlExternal(url);
        }
    }

    private void openUrlInner(String url, boolean isShare, boolean isSourceDigest, int openType) {
        // 102: モーダル、104: 追加
        if(openType == ViewInfo.SHOW_TYPE_MODAL && !(this instanceof BaseModalActivity)) {
            // In a non-modal activity a modal request starts a new modal activity for the URL
            // without waiting for a result. Inside a BaseModalActivity the same request is pushed
            // onto its own stack instead.
            Intent intent;
            if (isPortal) {
                intent = new Intent(getApplication(), PortalModalActivity.class);
                intent.putExtra(INTENT_KEY_ROOT_IS_URL, true);
                intent.putExtra(INTENT_KEY_ROOT_URL, url);
                intent.putExtra(INTENT_KEY_ROOT_IS_SOURCE_DIGEST, isSourceDigest);
            } else {
                intent = new Intent(getApplication(), EventModalActivity.class);
                intent.putExtra(INTENT_KEY_ROOT_IS_URL, true);
                intent.putExtra(INTENT_KEY_ROOT_URL, url);
                intent.putExtra(INTENT_KEY_ROOT_IS_SOURCE_DIGEST, isSourceDigest);
            }
            startActivity(intent);
        } else {
            // Views added through addFullView are dropped before the web page is shown; a
            // full-screen fragment, if any, is left in place.
            removeFullViews();

            Fragment fragmentInContainer = this.getSupportFragmentManager().findFragmentById(fragmentAttachedLayoutId);

            // GeneralWebFragment
            GeneralWebFragment generalWebFragment = GeneralWebFragment.newUrlInstance(url, isShare);
            // SHOW_TYPE_ADD_VIEW adds the fragment and any other value pushes it. How add and push
            // differ is decided by ContentsRootFragment.
            if(openType == ViewInfo.SHOW_TYPE_ADD_VIEW){
                currentFragment.add(generalWebFragment, null, true);
            } else{
                currentFragment.push(generalWebFragment, null, true);
            }
        }
    }
    /** コンテンツ内での遷移 URL */
    public void openUrlExternal(String url) {
        // URLs that UrlUtil.isUseMediaUrl accepts are rewritten by useMediaUrl before parsing; all
        // others are parsed as given.
        Uri urlUri = Uri.parse(UrlUtil.isUseMediaUrl(url) ? UrlUtil.useMediaUrl(url) : url);
        Intent intent = new Intent(Intent.ACTION_VIEW, urlUri);
        try {
            // startActivity throws when no app can handle the URI. The catch then tries the store
            // page named in the URL and shows a connection error only if that fails too.
            startActivity(intent);
        } catch (Exception e) {
            // IOSのUniversalLinkのようにアプリがインストールされていない場合の処理
            if (!openStoreUrlScheme(urlUri)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
                builder.setMessage(R.string.common_connection_error_title)
                        .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {/*何もしない*/}
                        })
                        .show();
            }
        }
    }

    private boolean openStoreUrlScheme(Uri url) {
        // Uri.getQueryParameter throws for non-hierarchical URIs, and a device without the Play
        // Store app makes startActivity throw. Both cases land in the catch and return false.
        try {
            // Example: a URI with the query android_packagename=com.example.app opens the Play
            // Store details page for com.example.app. Without that parameter the method returns
            // false at once.
            final String targetParam = "android_packagename";

            String androidAppPackageName = url.getQueryParameter(targetParam);
            if (androidAppPackageName == null) {
                return false;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + androidAppPackageName));
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return true;
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty hook called by both specialTransition overloads for their chat cases; the portal
     * overload passes its PortalPageInfo in as a PageInfo.
     */
    protected void moveChat(PageInfo pageInfo) {}

    /** コンテンツ内での遷移 リスト */
    protected void openContents(PageInfo info, Fragment fragment, int openType) {
        // Login, profile and ticket checks run before any UI change. When one of them starts
        // another screen, this navigation is abandoned and not resumed by this method.
        if (checkLoginLock(info.contentId, false)) {
            return;
        }
        // 102: モーダル、104: 追加
        if(openType == ViewInfo.SHOW_TYPE_MODAL){
            // This branch does not check for BaseModalActivity, so a modal request made inside a
            // modal opens another EventModalActivity. Its result returns under MODAL_REQUEST_CODE
            // to the listener map or super.
            Intent intent = new Intent(getApplication(), EventModalActivity.class);
            intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, info.moduleId);
            intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, info.contentId);
            intent.putExtra(BaseActivity.INTENT_KEY_LINK_INFO, info);

            startActivityForResult(intent, MODAL_REQUEST_CODE);
        } else {
            Fragment fragmentInContainer = this.getSupportFragmentManager().findFragmentById(fragmentAttachedLayoutId);
            // Module.newFragment returns the ContentsBaseFragment for the page. ADD_VIEW adds it
            // over the current stack and any other type pushes it, as in openUrlInner.
            ContentsBaseFragment fragmentNew = jp.co.calsazo.eventos.common.module.Module.newFragment(info);
            if(openType == ViewInfo.SHOW_TYPE_ADD_VIEW) {
                currentFragment.add(fragmentNew, null, true);
            } else {
                currentFragment.push(fragmentNew, null, true);
            }
        }
    }

    private void openPortalContents(PortalPageInfo info, Fragment fragment, int openType) {
        // Same flow as openContents but with PortalModule and PortalModalActivity. checkLoginLock
        // skips the ticket check here because isPortal is true on this path.
        if (checkLoginLock(info.contentId, false)) {
            return;
        }
        // 102: モーダル、104: 追加
        if (openType == ViewInfo.SHOW_TYPE_MODAL && !(this instanceof BaseModalActivity)) {
            // Inside a BaseModalActivity a modal request is shown in place rather than opening a
            // second modal.
            Intent intent = new Intent(getApplication(), PortalModalActivity.class);
            intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, info.moduleId);
            intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, info.contentId);
            intent.putExtra(BaseActivity.INTENT_KEY_LINK_INFO, info);

            startActivityForResult(intent, MODAL_REQUEST_CODE);
        } else {
            Fragment fragmentInContainer = this.getSupportFragmentManager().findFragmentById(fragmentAttachedLayoutId);
            ContentsBaseFragment fragmentNew = PortalModule.newFragment(info);
            if (openType == ViewInfo.SHOW_TYPE_ADD_VIEW) {
                currentFragment.add(fragmentNew, null, true);
            } else {
                currentFragment.push(fragmentNew, null, true);
            }
        }
    }

    /**
     * タブ間の遷移に使用
     *
     * @param info 遷移先コンテンツ情報
     */
    protected void resetRootFragment(PageInfo info, String tag) {

        // Reset on every call and set true only when the outgoing root is removed so that the tab
        // is rebuilt below.
        isCurrentFragment = false;

        if (currentFragment != null) { // 既に画面に配置済みの場合
            // The outgoing root is hidden, not removed, so its stack survives a later switch back.
            // Hiding does not pause a fragment, so its top child is paused by hand.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
            // 呼び出すことで、次に戻った時にフラグメントの復帰が可能になる
            if (currentFragment.isAdded()) {
                List<Fragment> fragments = currentFragment.getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    Fragment fragment = fragments.get(fragments.size() - 1);
                    fragment.onPause();
                }
            }
        }

        // Root fragments are added under the caller's tag, so a match here means this tab was
        // opened before.
        Fragment taggedFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (taggedFragment != null) { // 既に画面に配置済みの場合
            // An empty outgoing root is removed, and the tab is then rebuilt below instead of
            // showing the tagged root.
            if (currentFragment != null && currentFragment.getTopFragment() == null) {
                // currentFragmentが初期状態の場合はtagFragmentにつなぎ直す
                isCurrentFragment = true;
                getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
            } else {
                // When both roots have the same top fragment class, the outgoing root is removed
                // and a fresh root is built below for the tag. Example: if tabs A and B are both
                // topped by the same fragment class, switching from A to B rebuilds B instead of
                // showing its old stack.
                if (currentFragment != null
                        && ((ContentsRootFragment)taggedFragment).getTopFragment() != null
                        && currentFragment.getTopFragment() != null
                        && ((ContentsRootFragment)taggedFragment).getTopFragment().getClass().getName().equals(currentFragment.getTopFragment().getClass().getName())) {
                    // 前回開いていたものがtagFragmentと一緒なら再び開く際にcurrentFragmentにつなぎ直す
                    isCurrentFragment = true;
                    getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                } else {
                    // Otherwise the tagged root is shown again and its top child is resumed by
                    // hand, matching the manual pause above. An empty tagged root is treated as
                    // absent and rebuilt.
                    ContentsRootFragment contentsRootFragment = (ContentsRootFragment)taggedFragment;
                    // 空フラグメントの場合はなしとして処理する
                    if (contentsRootFragment.getTopFragment() != null) {
                        getSupportFragmentManager().beginTransaction().show(taggedFragment).commit();
                        currentFragment = (ContentsRootFragment) taggedFragment;
                        List<Fragment> fragments = currentFragment.getChildFragmentManager().getFragments();
                        if (fragments != null && fragments.size() > 0) {
                            Fragment fragment = fragments.get(fragments.size() - 1);
                            fragment.onResume();
                        }
                        return;
                    }
                }
            }
        }

        // 新規フラグメント作成
        ContentsRootFragment newFragment = null;
        // Portal pages are judged by the PortalPageInfo target type and all others by PageInfo's.
        // A page whose target is neither Web nor Contents builds nothing, leaving currentFragment
        // on the hidden old root.
        if (isPortal && info instanceof PortalPageInfo) {
            PortalPageInfo portalPageInfo = (PortalPageInfo) info;
            if (portalPageInfo.targetType == PortalPageInfo.TargetType.Web) { // URL 表示
                newFragment = ContentsRootFragment.newInstance(info.url, info.isSourceDigest);
            } else if (portalPageInfo.targetType == PortalPageInfo.TargetType.Contents) { // コンテンツ表示
                newFragment = ContentsRootFragment.newInstance(info, getIntent(), isPortal);
            }
        } else {
            if (info.targetType == PageInfo.TargetType.Web) { // URL 表示
                newFragment = ContentsRootFragment.newInstance(info.url, info.isSourceDigest);
            } else if (info.targetType == PageInfo.TargetType.Contents) { // コンテンツ表示
                newFragment = ContentsRootFragment.newInstance(info, getIntent(), isPortal);
            }
        }

        if (newFragment != null) {
            // The new root becomes current and is added under the caller's tag into
            // fragmentAttachedLayoutId, which must already name a container in the layout.
            currentFragment = newFragment;
            getSupportFragmentManager().beginTransaction().add(fragmentAttachedLayoutId, newFragment, tag).commit();
        }
    }

    /**
     * フルサイズのフラグメントを表示する。
     * @param fragment フラグメント
     */
    @Override
    public void showFullFragment(BaseFragment fragment, boolean applyAnimation) {
        // A fullFragmentLayoutId of 0 means there is no full-screen container, and the call does
        // nothing.
        if (fragment == null || fullFragmentLayoutId == 0) return;

        // Recorded so the next back press removes this fragment before any other back handling.
        fullFragment = fragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The four animations are enter, exit, pop-enter and pop-exit, and they apply to this
        // replace only.
        if (applyAnimation) {
            transaction.setCustomAnimations(
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top,
                    R.anim.slide_in_top,
                    R.anim.slide_out_bottom
            );
        }

        // replace swaps out any earlier fragment in the container. The transaction is not added to
        // the back stack, so onBackPressed removes the fragment by hand.
        transaction.replace(fullFragmentLayoutId, fragment).commit();
    }

    /**
     * フルサイズの画面に、フラグメント以外の機能を追加する
     *
     * @param view add する View
     */
    @Override
    public void addFullView(View view) {
        // Each view is stretched to fill the full-screen container and recorded in fullViews, so
        // removeFullViews can take it out again. onBackPressed does not remove these views.
        if (view == null) return;
        if (fullFragmentLayoutId == 0) return;

        ViewGroup viewGroup = (ViewGroup) findViewById(fullFragmentLayoutId);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        viewGroup.addView(view);
        if (fullViews == null) {
            fullViews = new ArrayList<>();
        }
        fullViews.add(view);
    }

    /**
     * 追加したViewを全て削除する
     */
    protected void removeFullViews() {
        // Removes only the views recorded by addFullView; any other children of the container
        // stay.
        if (fullViews != null && fullViews.size() > 0) {
            ViewGroup viewGroup = (ViewGroup) findViewById(fullFragmentLayoutId);
            for (View view : fullViews) {
                viewGroup.removeView(view);
            }
            fullViews.clear();
        }
    }

    /**
     * イベントトップへ
     * @param eventId イベントID
     */
    @Override
    public void moveEvent(int eventId) {
        // Shares the navigation throttle, blocks taps for a second, stores the new event id, marks
        // the user logged out and opens the event splash. This activity is not finished here.
        if (checkMultipleActivation()) {
            // 誤動作対策
            return;
        }
        // 決定
        DebugLog.d(TAG, "EventSplash moveEvent:" + eventId);
        // 誤タップ対策
        multipleHitsLock();
        // イベント切替
        TrayPreference.putCurrentEventId(getApplication(), eventId);
        // ログアウトする
        EVPreference.putLoggedIn(ApplicationController.getInstance(), false);

        // スプラッシュ画面で読み込みしなおす
        startActivity(new Intent(getApplication(), EventSplashActivity.class));
    }

    /**
     * ポータルアプリへ
     */
    @Override
    public void movePortal() {
        // ポータルアプリ用スプラッシュへ
        startActivity(new Intent(getApplication(), PortalSplashActivity.class));
        // イベントで開いていた画面は破棄
        finish();
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * Setter, Getter
     * -----------------------------------------------------------------------------------------------------------------
     */

    public TitleBar.RootFragmentViewType getRootTitleViewType (){
        return rootTitleViewType;
    }

    /**
     * テーマカラー
     *
     * @return themeColor
     */
    public ThemeColor getThemeColor() {
        // Loaded once per instance from the portal or event worker and then cached; the isPortal
        // value at the first call decides which worker is used.
        if (themeColor != null) {
            return themeColor;
        }
        themeColor = isPortal ? new PortalThemeColorWorker().get() : new ThemeColorWorker().get();
        return themeColor;
    }

    /**
     * カラーコード
     *
     * @return themeColorCode
     */
    public ThemeColorCode getThemeColorCode() {
        // Cached the same way as themeColor, but onCreate does not clear this one.
        if (themeColorCode != null) {
            return themeColorCode;
        }
        themeColorCode = isPortal ? new PortalThemeColorWorker().getThemeColorCode() : new ThemeColorWorker().getThemeColorCode();
        return themeColorCode;
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * オーバーライド
     * -----------------------------------------------------------------------------------------------------------------
     */

    /**
     * ページ情報でドロワ、リンクモジュールの振り分け処理
     * 横断モジュール追加時にはここにcase文を追加すればOK
     */
    private PageInfo organizePageInfo(PageInfo info) {
        // Normalises event pages before navigation: some module cases become plain URL pages, a
        // missing record becomes new PageInfo(-1), and every other module passes through
        // unchanged.
        if (info == null) return null;
        // After the switch, the caller's isSourceDigest is copied onto whichever object is
        // returned, so a replacement built here keeps the flag.
        PageInfo outputInfo = info;
        switch(info.moduleId) {
            case 14:
                LinkWorker linkWorker = new LinkWorker();
                //リンクモジュールのコンテントIDを取得
                LinkModel linkModel = linkWorker.getLinkById(info.contentId);
                // Module 14 is rewritten only when the link has exactly one content entry; zero or
                // several entries leave the page unchanged.
                if (linkModel == null|| linkModel.contents == null || linkModel.contents.size() != 1) {
                } else {
                    LinkModel.Items items = linkModel.contents.get(0).items;
                    // inside_link decides whether the URL stays in the app, and a null result from
                    // getUrlInstance becomes new PageInfo(-1).
                    outputInfo = PageInfo.getUrlInstance(items.inside_link, items.uri);
                    if (outputInfo == null) {
                        outputInfo = new PageInfo(-1);
                    }
                }
                break;
            case 40:
                WebLinkWorker webLinkWorker = new WebLinkWorker();
                List<WebLinkEntity> webLinkEntityList = webLinkWorker.getByContentId(info.contentId);
                // No web-link rows gives new PageInfo(-1). When the first row's URL is not a deep
                // link, the page is kept as is and specialTransition handles it.
                if (webLinkEntityList == null || webLinkEntityList.size() == 0) {
                    outputInfo = new PageInfo(-1);
                }
                else{
                    if (PageInfo.isDeepLinkUrl(webLinkEntityList.get(0).items.url)) {
                        // The in-app flag is the negation of external, so an external deep link
                        // becomes a URL page that opens outside the app.
                        outputInfo = PageInfo.getUrlInstance(!webLinkEntityList.get(0).items.external, webLinkEntityList.get(0).items.url);
                        if (outputInfo == null) {
                            outputInfo = new PageInfo(-1);
                        }
                    }
                }
                break;
            case 39:
                // Only UnitedWebLinkPageInfo instances are looked up, by detailId; other pages
                // with module 39 pass through unchanged. A found deep link is rewritten the same
                // way as in module 40.
                if (info instanceof UnitedWebLinkPageInfo) {
                    UnitedWebLinkPageInfo unitedWebLinkPageInfo = (UnitedWebLinkPageInfo) info;
                    UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
                    UnitedWebLinkEntity unitedWebLinkEntity = worker.getById(unitedWebLinkPageInfo.detailId);
                    if (unitedWebLinkEntity == null) {
                        outputInfo = new PageInfo(-1);
                    }
                    else{
                        if (PageInfo.isDeepLinkUrl(unitedWebLinkEntity.items.url)) {
                            outputInfo = PageInfo.getUrlInstance(!unitedWebLinkEntity.items.external, unitedWebLinkEntity.items.url);
                            if (outputInfo == null) {
                                outputInfo = new PageInfo(-1);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        //元ソースの記録
        outputInfo.isSourceDigest = info.isSourceDigest;
        return outputInfo;
    }

    /**
     * ポータルモジュールでの画面遷移のためのページ情報の振り分け処理
     *
     * @param info PortalPageInfo
     * @return PortalPageInfo
     */
    private PortalPageInfo organizePageInfo(PortalPageInfo info) {
        if (info == null) return null;
        PortalPageInfo outputInfo = info;
        if (info == null) {
            outputInfo = new PortalPageInfo(-1);
        }
        //元ソースの記録
        outputInfo.isSourceDigest = info.isSourceDigest;
        return outputInfo;
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * 画面ロック
     * -----------------------------------------------------------------------------------------------------------------
     */

    /** 画面をロックする。true -> 通信制御のため、画面ロック */
    public void screenLock(boolean isLocked) {
        // The lock overlay gets a no-op click listener so it consumes taps meant for the views
        // beneath it, and dispatchKeyEvent ignores the back key while it is visible. Without the
        // overlay in the layout the call does nothing.
        View screenLock = findViewById(R.id.screen_operation_prohibition);

        if (screenLock != null) {
            if (isLocked) {
                screenLock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 処理しない
                    }
                });
                screenLock.setVisibility(View.VISIBLE);
            } else {
                screenLock.setVisibility(View.GONE);
            }
        }
    }

    /** プログレスダイアログをセットする。
     * @param isVisible 通信
     */
    public void setFullScreenProgressVisible(boolean isVisible) {
        View progress = findViewById(R.id.progress);

        if (progress != null) {
            // Progress and screen lock always change together, so hiding the progress also unlocks
            // the screen, even if the lock was set elsewhere.
            screenLock(isVisible);

            progress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void keyboardDisplayLayout(boolean visibility) {

        // Shows or hides the keyboard_display_layout overlay; while shown, taps and touches on it
        // move focus to the overlay itself.
        View displayLayout = findViewById(R.id.keyboard_display_layout);

        if(displayLayout != null) {
            if(visibility) {
                displayLayout.setVisibility(View.VISIBLE);
                displayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.requestFocus();
                    }
                });
                // Returning false leaves the touch unconsumed, so the click listener above still
                // fires.
                displayLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.requestFocus();
                        return false;
                    }
                });
            } else {
                displayLayout.setVisibility(View.GONE);
            }
        }

    }

    /* -----------------------------------------------------------------------------------------------------------------
     * 画面ブロッカー
     * -----------------------------------------------------------------------------------------------------------------
     */

    /** 誤連打ブロッカー */
    public void multipleHitsLock() {
        // A transparent overlay swallows taps for 1000 ms and is then hidden by a Handler on the
        // calling thread's looper. Calling again within that time posts a second timer, and the
        // earlier timer still hides the overlay on its own schedule.
        final View multipleHits = findViewById(R.id.screen_operation_prohibition_transparent);

        if (multipleHits != null) {
            multipleHits.setVisibility(View.VISIBLE);
            multipleHits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 処理しない
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (multipleHits != null) {
                        multipleHits.setVisibility(View.GONE);
                    }
                }
            }, 1000); // 1000ミリ秒ブロック
        }
    }

    /**
     * 外部リンク先する場合の確認ダイアログ表示
     * @param needDialog ダイアログを出すかどうか
     * @param url 遷移先URL
     * @param message ポップアップに表示するメッセージ
     */
    public void urlOpenAlsoWithDialog(boolean needDialog, String url, String message){
        // When needDialog is false the URL opens at once. When true, a cancellable dialog opens it
        // only on OK; a null message shows empty text.
        if (needDialog) {
            // ダイアログ表示してから挙げる
            if (message == null){
                message = "";
            }
            AlertDialog.Builder alertDlg = new AlertDialog.Builder(this);
            alertDlg.setMessage(message).
                    setPositiveButton(R.string.common_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    openUrlExternal(url);
                                }
                            })
                    .setNegativeButton(R.string.common_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            });
            alertDlg.setCancelable(true);
            alertDlg.create().show();
        }else{
            openUrlExternal(url);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the screen-lock overlay is visible, the back key is consumed here, before
        // onBackPressed can run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            View screenLock = findViewById(R.id.screen_operation_prohibition);
            if (screenLock != null && screenLock.getVisibility() == View.VISIBLE) {
                return true; // screen lock中はバックキーを殺す
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * 下位画面から上位画面を呼ぶ場合
     * -----------------------------------------------------------------------------------------------------------------
     */

    /** スプラッシュ画面へ戻る */
    public void moveSplash() {
        // ModalActivityからの場合は呼び出し元でスプラッシュへ戻す
        if (this instanceof EventModalActivity
                || this instanceof PortalModalActivity
                || this instanceof LoginActivity
        ) {
            // Modal and login activities pass the request to their caller as
            // RESULT_CODE_MOVE_SPLASH. The caller's onActivityResult calls moveSplash again, and
            // this repeats until a non-modal activity starts the splash screen.
            setResult(RESULT_CODE_MOVE_SPLASH);
            finish();
            return;
        }
        // A non-modal activity opens the splash screen matching isPortal and finishes only itself;
        // activities further down the task are left as they are.
        if (isPortal) {
            startActivity(new Intent(getApplication(), PortalSplashActivity.class));
        } else {
            startActivity(new Intent(getApplication(), EventSplashActivity.class));
        }
        finish();
    }

    /**
     * Unlike moveSplash, finishAffinity also finishes the activities below this one that share its
     * affinity.
     */
    public void clearStartSplash() {
        if (isPortal) {
            startActivity(new Intent(getApplication(), PortalSplashActivity.class));
        } else {
            startActivity(new Intent(getApplication(), EventSplashActivity.class));
        }
        finishAffinity();
    }

    /**
     * 広告
     */
    protected void setAdvertisement() {
        final BaseSliderLayout slider = (BaseSliderLayout) findViewById(R.id.ads_slider);
        final RelativeLayout adArea = (RelativeLayout) findViewById(R.id.layout_ad_area);
        ImageView oneAdImage = (ImageView) findViewById(R.id.one_adv_image);
        // Returns without changes when the layout lacks any of the three ad views, so screens
        // without an ad area can still call this method.
        if (slider == null || adArea == null || oneAdImage == null) return;
        AdvertiseWorker worker = new AdvertiseWorker();
        // AdvertiseWorker.getAll supplies the whole ad configuration; a null result or enable
        // false hides the area.
        AdvertiseModel all = worker.getAll();

        // データなしは非表示
        if (all == null) {
            adArea.setVisibility(View.GONE);
            return;
        }

        // 広告可能
        if (all.enable) {

            // 非表示だった場合を考慮して
            adArea.setVisibility(View.VISIBLE);
            // クリック送信に使うのでAll要素から取得
            final int advertiseContentId = all.contentId;
            // Copies the ad entries. One entry shows a static image and two or more build a
            // slider; no entries hide the area.
            List<AdvertiseModel.Contents> contentsList = new ArrayList<>();
            if (all != null && all.contents != null && all.contents.size() > 0) {
                contentsList.addAll(all.contents);
                // 広告が2つ以上→スライダー
                if (contentsList.size() > 1) {
                    // Each slide captures its own PageInfo and advertisement id. A tap opens the
                    // link as a modal through changePage and then reports the click, even when the
                    // throttle drops the navigation.
                    List<AdvertiseSliderView> sliders = new ArrayList<>();
                    // スライダー表示
                    slider.setVisibility(View.VISIBLE);
                    // 広告の枠のみは非表示
                    oneAdImage.setVisibility(View.GONE);
                    slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    for (int i = 0; i < contentsList.size(); i++) {
                        final AdvertiseModel.Items item = contentsList.get(i).items;
                        // リンク遷移するのでここでインスタンスを生成しておく
                        final PageInfo pageInfo = PageInfo.getUrlInstance(item.inside_link, item.url);
                        // 広告IDは要素別に持っている
                        final int advertisementId = contentsList.get(i).advertisement_id;
                        AdvertiseSliderView advertiseSliderView = new AdvertiseSliderView(
                                BaseActivity.this,
                                this.getThemeColor(),
                                item.image
                        );
                        // Stored on the view so the shuffle below can compare neighbouring slides
                        // by id.
                        advertiseSliderView.advertisementId = contentsList.get(i).advertisement_id;
                        // 遷移リスナー
                        advertiseSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                // 画面遷移（モーダル）
                                changePage(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);

                                // 広告クリック送信
                                new UserAdvertisementClickApi(advertiseContentId, advertisementId).send();
                            }
                        });
                        sliders.add(advertiseSliderView);
                    }
                    AdvertiseSliderView previousSlider = null;
                    // The same slide objects are added ADVERTISEMENT_SHUFFLE_CNT times: round 0 in
                    // stored order, later rounds shuffled. Example with ads 1, 2, 3: round 0 adds
                    // 1,2,3, and ten rounds give thirty slides.
                    for (int i = 0; i < ADVERTISEMENT_SHUFFLE_CNT; i++) {
                        // 2周目以降はシャッフルして追加する
                        if (i != 0) {
                            Collections.shuffle(sliders);
                            // Only the head of the new round is compared with the last slide
                            // added. Example: after 1,2,3, a shuffle to 3,1,2 moves the leading 3
                            // to the end, giving 1,2,3. With two distinct ids this always gives a
                            // different head.
                            if (previousSlider != null && previousSlider.advertisementId == sliders.get(0).advertisementId) {
                                // 直前の広告と先頭が同一id広告だった場合はリストを回す
                                AdvertiseSliderView temp = sliders.remove(0);
                                sliders.add(temp);
                            }
                        }
                        // previousSlider ends each round as the last slide added, which is what
                        // the next round compares against.
                        for (AdvertiseSliderView currentSlider : sliders) {
                            previousSlider = currentSlider;
                            slider.addSlider(currentSlider);
                        }
                    }
                } else {
                    // 画像が1つなので枠のみ表示
                    slider.setVisibility(View.GONE);
                    oneAdImage.setVisibility(View.VISIBLE);
                    AdvertiseModel.Items item = contentsList.get(0).items;
                    // With one ad the whole area is the click target; the image is loaded only
                    // when its path is non-null.
                    if (item.image != null) {
                        EventFileLoader loader = new EventFileLoader();
                        loader.loadServiceImage(item.image, oneAdImage);
                    }
                    // リンク遷移するのでここでインスタンスを生成しておく
                    final PageInfo pageInfo = PageInfo.getUrlInstance(item.inside_link, item.url);
                    // 広告IDは要素別に持っている
                    final int advertisementId = contentsList.get(0).advertisement_id;
                    adArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 画面遷移（モーダル）
                            changePage(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);

                            // 広告クリック送信
                            new UserAdvertisementClickApi(advertiseContentId, advertisementId).send();
                        }
                    });
                }
            } else {
                adArea.setVisibility(View.GONE);
            }
        } else {
            adArea.setVisibility(View.GONE);
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * ログイン機能
     * -----------------------------------------------------------------------------------------------------------------
     */

    /**
     * 起動時のログインチェック
     */
    public boolean checkStartupLogin() {
        // Returns true when it has started a login or profile screen.
        LoginAccount account = LoginAccount.getInstance(this, isPortal);
        // The INTENT_KEY_LOGIN_PASS extra in this activity's intent bypasses the startup login
        // requirement.
        boolean isPassedLogin = getIntent().getBooleanExtra(INTENT_KEY_LOGIN_PASS, false);
        if (!isPassedLogin && account.isRequiredAtStartup()) {
            // The current intent is passed as the continue intent, so LoginActivity starts without
            // a result and this activity finishes. The ticket lock is marked as passed only for an
            // event screen running inside the portal app.
            login(getIntent(), account.isEnabledSkipAtStartup(),
                    !isPortal && ApplicationController.getInstance().isPortalApps(), false);
            return true;
        } else {
            return checkRequiredProfile(getIntent(), false);
        }
    }

    /** ユーザー ログインチェック */
    public boolean checkLoginLock(int contentId, boolean nonLoginFinish) {
        // The three-argument check runs with isPassedTicketLock true. The ticket check follows
        // only on event screens and only when no login or profile screen was started.
        boolean isLocked = checkLoginLock(contentId, true, nonLoginFinish);
        if (!isLocked && !isPortal) {
            isLocked = checkTicketLock(contentId);
        }
        return isLocked;
    }

    /** チケットロックチェック あればtrue */
    private boolean checkTicketLock(int contentId) {
        TicketLimitedWorker worker = new TicketLimitedWorker();
        TicketLimitedEntity entity = worker.get();
        // A missing or disabled ticket configuration means no lock.
        if (entity == null || !entity.enabled) {
            // 機能OFFならロックなし
            return false;
        }
        // Content without an enabled rule of its own is not locked.
        TicketLimitedEntity.Content target = entity.getContent(contentId);
        if (target == null || !target.enabled) {
            // 既定にロック機能がなければロックなし
            return false;
        }
        PersonalTicketWorker personalTicketWorker = new PersonalTicketWorker();
        // target.tickets and target.is_and are handed to PersonalTicketWorker, and holding the
        // required tickets leaves the content unlocked.
        if (personalTicketWorker.existsTicketIds(target.tickets, target.is_and)) {
            // 保有していればチケットロックなし
            return false;
        }
        // Starts the lock screen for a result under MODAL_REQUEST_CODE and reports the content as
        // locked, so the caller stops navigating.
        callTicketLockActivity(contentId);
        return true;
    }

    /** チケットロックActivityへ */
    private void callTicketLockActivity(int contentId) {
        Intent intent = new Intent(getApplication(), EventTicketLockActivity.class);
        intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, contentId);
        // The current intent travels in EXTRA_INTENT alongside the content ID.
        intent.putExtra(Intent.EXTRA_INTENT, getIntent());
        startActivityForResult(intent, MODAL_REQUEST_CODE);
    }

    /** ユーザー ログインチェック
     * @param contentId: 画面遷移しようとしているコンテンツID
     * @return boolean: true->ロック状態
     */
    public boolean checkLoginLock(int contentId, boolean isPassedTicketLock, boolean nonLoginFinish) {
        LoginAccount account = LoginAccount.getInstance(this, isPortal);
        // Only content that LoginAccount marks as locked is checked. A logged-out user gets a
        // modal login for a result; a logged-in user gets only the required-profile check.
        if (LoginAccount.getInstance(this, isPortal).isLockContent(contentId)) {
            if (!account.isLoggedIn()) {
                // A null continue intent keeps this activity alive and sends the outcome to
                // onLoginResult.
                login(null, false, isPassedTicketLock, nonLoginFinish);
                return true;
            } else {
                return checkRequiredProfile(null, nonLoginFinish);
            }
        } else {
            return false;
        }
    }

    /**
     * ログインActivityへ遷移する
     *
     * @param continueIntent ログイン後に遷移する画面のIntent (null の場合にはModal)
     * @param isPassedTicketLock チケットロックをスキップする場合はtrue
     * @param nonLoginFinish ログイン画面で reload や スキップ した場合に Activityを終了する場合は true
     */
    public void login(Intent continueIntent, boolean enabledSkip, boolean isPassedTicketLock, boolean nonLoginFinish) {
        // Shorthand with no result listener; any listener stored by an earlier call is overwritten
        // with null.
        login(continueIntent, enabledSkip, isPassedTicketLock, nonLoginFinish, null);
    }
    public void login(Intent continueIntent, boolean enabledSkip, boolean isPassedTicketLock, boolean nonLoginFinish, LoginResultListener loginResultListener) {
        // Both fields are overwritten on every call, so only the latest request's finish flag and
        // listener remain for onLoginResult.
        this.nonLoginFinish = nonLoginFinish;

        this.loginResultListener = loginResultListener;

        Intent intent = new Intent(getApplication(), LoginActivity.class);
        PageInfo info;
        // ポータルアプリの場合とイベントアプリの場合でPageInfoを変える
        if (isPortal) {
            intent.putExtra(INTENT_KEY_IS_PORTAL, true);
            // The page object is passed as INTENT_KEY_LINK_INFO, and its module and content IDs
            // are also copied into the plain extras.
            info = new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.Login, enabledSkip, isPassedTicketLock);
        } else {
            intent.putExtra(INTENT_KEY_IS_PORTAL, false);
            info = new LoginPageInfo(LoginPageInfo.LoginPageType.Login, enabledSkip, isPassedTicketLock);
        }
        intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, info.moduleId); // モジュールID
        intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, info.contentId); // コンテンツID
        intent.putExtra(BaseActivity.INTENT_KEY_LINK_INFO, info);

        intent.putExtra(Intent.EXTRA_INTENT, continueIntent);
        // Without a continue intent the result returns here under REQUEST_CODE_LOGIN. With one,
        // this activity finishes at once and the intent is handed over in EXTRA_INTENT.
        if (continueIntent == null) {
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } else {
            startActivity(intent);

            finish();
        }
    }

    /**
     * ログイン返り値
     */
    protected void onLoginResult(int resultCode, Intent data) {
        // nonLoginFinishがtrueでログインしなかった場合はActivity終了
        if (resultCode == RESULT_OK || !nonLoginFinish) {
            // Reached for RESULT_OK, or for any other result when nonLoginFinish was false: the
            // flag is reset, and a registered listener gets onLogin or onCancel once and is then
            // dropped. A non-OK result with nonLoginFinish true finishes this activity and leaves
            // the flag and listener untouched.
            nonLoginFinish = false;
            if (loginResultListener != null) {
                if (resultCode == RESULT_OK) {
                    loginResultListener.onLogin();
                } else {
                    loginResultListener.onCancel();
                }
                loginResultListener = null;
            }
        } else {
            finish();
        }
    }

    /** 必須項目プロフィールチェック あればtrue
     * @param continueIntent 続き情報
     */
    public boolean checkRequiredProfile(Intent continueIntent, boolean nonLoginFinish) {
        boolean isExist;
        if (isPortal) {
            PortalContentModulesWorker worker = new PortalContentModulesWorker();
            // The required-profile lock applies only when the profile module exists, checked by
            // module id 22 on the portal side and 49 on the event side.
            isExist = worker.isExistModule(22);
        } else {
            ContentModulesWorker worker = new ContentModulesWorker();
            isExist = worker.isExistModule(49);
        }
        if (!isExist) {
            // プロフモジュールがなければ必須ロックなし
            return false;
        }
        // Only a logged-in user whose profile LoginAccount marks as required is sent to the
        // profile screen; logged-out users pass this check.
        LoginAccount _instance = LoginAccount.getInstance(this,isPortal);
        // ログイン中チェック
        if (_instance.isLoggedIn()) {
            // プロフ必須チェック
            if (_instance.isProfileRequired()) {
                // プロフィール編集画面遷移
                startProfileActivity(continueIntent, nonLoginFinish);
                return true;
            }
        }
        return false;
    }

    /**
     * プロフィール変更画面へ
     * @param continueIntent 続き情報
     */
    public void startProfileActivity(Intent continueIntent, boolean nonLoginFinish) {
        // Mirrors login, with the same nonLoginFinish handling and the same REQUEST_CODE_LOGIN
        // result path, but loginResultListener is left as it was.
        this.nonLoginFinish = nonLoginFinish;

        Intent intent = new Intent(getApplication(), LoginActivity.class);
        PageInfo info;
        if (isPortal) {
            intent.putExtra(INTENT_KEY_IS_PORTAL, true);
            info = new PortalProfilePageInfo(true);
        } else {
            intent.putExtra(INTENT_KEY_IS_PORTAL, false);
            info = new ProfilePageInfo(true);
        }
        intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, info.moduleId); // モジュールID
        intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, info.contentId); // コンテンツID
        intent.putExtra(BaseActivity.INTENT_KEY_LINK_INFO, info);

        intent.putExtra(Intent.EXTRA_INTENT, continueIntent);
        if (continueIntent == null) {
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } else {
            startActivity(intent);

            finish();
        }
    }

    /**
     * 画面を点灯したままにするかを設定する
     */
    public void keepScreen(boolean keep) {
        DebugLog.d(TAG, "keep screen : " + keep);
        if (keep) {

            // FLAG_KEEP_SCREEN_ON affects only this activity's window, so it stops applying when
            // the window goes away, even without keepScreen(false).
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } else {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Timestamp of the last navigation let through by checkMultipleActivation; starting at 0 means
     * the first request always passes.
     */
    private long changePageTime = 0;

    /**
     * 画面遷移の間隔制限
     * xml内のintegerに記述された時間以内の再度の呼び出しの場合に true を返却
     *
     * @return 連続呼び出しの状況の場合 TRUE
     */
    private boolean checkMultipleActivation () {
        // The timestamp moves only when a request passes, so repeated taps do not extend the
        // block. Example with a 500 ms setting: a pass at 10000 stores 10000, a call at 10300 is
        // refused, and a call at 10500 passes and stores 10500.
        if (changePageTime + getResources().getInteger(R.integer.multiple_activation_control_time) <= System.currentTimeMillis()) {
            // 時間を超えている場合
            changePageTime = System.currentTimeMillis();
            return false;
        } else {
            // 以内の場合
            return true;
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * 別のアクティビティを開くときに戻り値をリスナーで処理する。
     * -----------------------------------------------------------------------------------------------------------------
     */

    private Map<Integer, ResultListener> resultListenerList = new HashMap<>();

    /**
     * アクティビティを開く。戻り値はリスナーの onActivityResult で処理する。
     * リスナーはリクエストコードごとに保存され、一度だけ呼ばれる。
     *
     * @param intent 起動アクティビティ
     * @param requestCode リクエストコード
     * @param listener レスポンス
     */
    public void startActivityForResultWithListener(Intent intent, int requestCode, ResultListener listener) {
        //リスナー保存
        resultListenerList.put(requestCode, listener);
        // The map keeps one listener per request code, so registering the same code twice replaces
        // the first. REQUEST_CODE_LOGIN and any RESULT_CODE_MOVE_SPLASH result are handled in
        // onActivityResult before the map is consulted.
        startActivityForResult(intent, requestCode);
    }

    /**
     * リスナーを検索して戻り値を処理する。
     * リスナーは消去される。これにより一度しか使用できない。
     * @param requestCode リクエストコード
     * @param resultCode レスポンスコード
     * @param data データ
     * @return true -> リスナーあった、検出した場合（処理したかは不明）
     */
    private boolean onActivityResultWithListener(int requestCode, int resultCode, Intent data) {
        boolean result = false;

        // remove makes each listener one-shot. A code with no listener returns false, so
        // onActivityResult falls back to super.
        ResultListener listener = resultListenerList.remove(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
            result = true;
        }
        return result;
    }

    /**
     * ログアウトする
     */
    public void reLogin() {
        //Firebaseアプリ内ログアウト
        Firebase.signOut();
        //言語パラメータ再取得
        EVPreference.putLanguageApiRequired(this, true);
        //スプラッシュ画面へ遷移
        moveSplash();
    }

    public static Intent makeIntent(Map<String, String> query) {
        return null;
    }

    public static Map<String, String> makeQuery(Object content) {
        return null;
    }
}
