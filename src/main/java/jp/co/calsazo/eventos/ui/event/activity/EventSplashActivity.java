/*
 * Runs the event splash screen and decides which screen comes next. On create it drops the content
 * database for the stored current name, resets the database object and records startTime. Online,
 * it runs EventContentUpdater, whose state callbacks set debug text, trigger a force update, load
 * personal data or show a failure dialog. Offline, it goes on with cached content when enough is
 * stored, and otherwise shows a retry dialog. startRootActivity waits until 3 seconds have passed
 * (portal apps skip the wait), logs the event in browse history and opens either the passcode
 * screen or the root screen.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventCleaner;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.handler.EventTimerHandler;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.event.EventContentUpdater;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.event.worker.ForceUpdateWorker;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalBrowseEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseSplashActivity;

public class EventSplashActivity extends BaseSplashActivity {
    private static final String TAG = EventSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before super.onCreate, and initView calls requestWindowFeature, which
        // Android only accepts before any content view is set.
        initView();

        super.onCreate(savedInstanceState);

        DebugLog.d(TAG, "onCreate");

        /* スプラッシュ表示時にコンテンツDBを削除 */
        String currentDBName = EVPreference.getCurrentDatabaseName(getApplicationContext());
        EventosDatabase.deletionDueDifferenceContentDatabase(currentDBName);
        // startTime is taken here, after the database cleanup, so the 3000 ms minimum in
        // startRootActivity counts from this point.
        startTime = System.currentTimeMillis();

        EventosDatabase.resetEventDatabaseObject();

        // Records that the app was started; the flag is stored in EVPreference for other code to
        // read.
        EVPreference.putAppStartFlag(getApplicationContext(), true);

        // 最新のコンテンツに更新
        if (NetUtils.isConnected(getApplicationContext())) {
            updateContents();
        } else {
            // An offline start needs three things: a stored, non-empty content update time, saved
            // account data, and no pending language API call. When all three hold, a pending force
            // update still comes before opening the root screen.
            if (!new ContentUpdatedAtWorker().get().equals("")
                    && LoginAccount.getInstance(this, false).hasAccountData()
                    && !EVPreference.getLanguageApiRequired(getApplicationContext()) ) {
                if (new ForceUpdateWorker().isForceUpdate()) {
                    forceUpdate();
                } else {
                    startRootActivity();
                }
            } else {
                // The dialog cannot be cancelled, so the user has to press a button; the positive
                // button reruns the whole splash flow through restart.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.common_connection_error_subtitle)
                        .setMessage(R.string.common_connection_error_message)
                        .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                restart();
                            }
                        })
                        .setCancelable(false);
                // The cancel button depends on the case. With a saved previous language, cancel
                // rolls the language back and restarts. In portal apps, cancel just closes the
                // splash. Otherwise only the retry button is shown.
                if (EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())) {
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rollbackLanguage(); // ロールバック
                            restart();
                        }
                    });
                } else if (ApplicationController.getInstance().isPortalApps()) {
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
                builder.create().show();
            }
        }
    }

    /**
     * Restores the saved previous language through the Tray-backed setter, then clears the saved
     * value. It does nothing when no previous language is recorded.
     */
    protected void rollbackLanguage() {
        if (EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())) {
            EVLanguage.setLanguageConfigurationWithTray(getApplicationContext(), EVLanguage.getBeforeLanguageSetting(getApplicationContext()));
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());
        }
    }

    @Override
    protected void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_event_splash);
        progress = (ViewGroup) findViewById(R.id.progress);
        // Portal apps draw the service's event loading image as the background, or call loadImage
        // with an empty path when the portal entity or its file is missing. They also hide the
        // foreground image view.
        if (ApplicationController.getInstance().isPortalApps()) {
            PortalFileLoader loader = new PortalFileLoader();
            ImageView imageView = (ImageView) findViewById(R.id.backgroundImageView);
            PortalEntity entity = new PortalWorker().get();
            if (entity != null
                    && entity.event_loading_image != null && entity.event_loading_image.file != null) {
                loader.loadServiceImage(entity.event_loading_image.file, imageView);
            } else {
                loader.loadImage("", imageView);
            }
            ((ImageView) findViewById(R.id.imageView)).setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) findViewById(R.id.imageView);
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();

            Bitmap bitmap = drawable.getBitmap();
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        setDebugText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        DebugLog.d(TAG, "onDestroy");
    }

    @Override
    protected void updateContents() {
        DebugLog.d(TAG, "updateContents");

        // Each updater state is mapped to an action. FINISH_SUCCESS goes on to load personal
        // account data, and FINISH_FAILED hides the progress view and shows the failure dialog.
        new EventContentUpdater(new EventContentUpdater.ContentUpdaterListener() {
            @Override
            public void stateUpdate(final EventContentUpdater.State state) {
                switch (state) {
                    case START_GET_FIREBASE:
                        // デバッグ用メッセージ設定
                        debugTextBase("FireBase取得処理開始");
                        break;
                    case START_GET_LANGUAGE:
                        // デバッグ用メッセージ設定
                        debugTextBase("利用可能言語を取得");
                        break;
                    case START_GET_UPDATETIME:
                        // デバッグ用メッセージ設定
                        debugTextBase("コンテンツ更新時間取得");
                        break;
                    case START_GET_USERDATA:
                        // デバッグ用メッセージ設定
                        debugTextBase("コンテンツ更新");
                        break;
                    case START_IMAGE_DOWNLOAD:
                        // デバッグ用メッセージ設定
                        debugTextBase("画像ダウンロード");
                        break;
                    case FORCE_UPDATE:
                        // デバッグ用メッセージ設定
                        debugTextBase("強制アップデート起動");
                        // A force update replaces the normal flow at this state; no other step is
                        // started from here.
                        forceUpdate();
                        break;
                    case FINISH_SUCCESS:
                        // デバッグ用メッセージ設定
                        debugTextBase("FINISH_SUCCESS");
                        getPersonal();
                        break;
                    case FINISH_FAILED:
                        // デバッグ用メッセージ設定
                        debugTextBase("FINISH_FAILED");
                        progress.setVisibility(View.GONE);
                        dataUpdateFail();
                        break;
                }
            }

            @Override
            public void imageDownloaded(String url, int total, int count) {
                // デバッグ用メッセージ設定
                debugTextSub("：[" + count + " / " + total + "]" + url);
            }

            @Override
            public boolean isFinish() {
                return isFinishing();
            }
        }).start();
    }

    @Override
    protected void dataUpdateFail() {
        DebugLog.d(TAG, "dataUpdateFail");

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.common_data_acquisition_failed)
                .setMessage(R.string.common_data_acquisition_failed_message)
                .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restart();
                    }
                })
                .setCancelable(false);
        // If a previous language is saved, the dialog gets a cancel button that rolls the language
        // back and restarts.
        if (EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    rollbackLanguage(); // ロールバック
                    restart();
                }
            });
        } else {
            // With no saved previous language but with stored content and account data, the
            // failure is passed over: no dialog is shown and the app moves on to the root screen.
            // This check does not look at the language API flag or force update, unlike the
            // offline path in onCreate.
            if (!new ContentUpdatedAtWorker().get().equals("")
                    && LoginAccount.getInstance(this, false).hasAccountData()) {
                startRootActivity();
                return;
            }
        }
        builder.create().show();
    }

    @Override
    protected void startRootActivity() {
        long now = System.currentTimeMillis();

        // Moves on only after at least 3000 ms since startTime; for example, with startTime at 0
        // and now at 3500 it proceeds. Portal apps move on at once.
        if (3000 <= now - startTime || ApplicationController.getInstance().isPortalApps()) {
            DebugLog.d(TAG, "isFinishing:" + isFinishing());
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());

            // Clears the static updater task references, so a later back key press has nothing
            // left to cancel.
            EventContentUpdater.asyncDB = null;
            EventContentUpdater.asyncTask = null;
            // Skips history logging and navigation if the activity is already closing, for example
            // after the back key finished it during the update.
            if (!isFinishing()) {
                // ここでイベント表示情報を参照履歴に加える
                PortalBrowseEventEntity entity = new PortalBrowseEventEntity();
                // Saves the current event id and the current time as a browse-history entry.
                entity.event_id = TrayPreference.getCurrentEventId(getApplicationContext());
                entity.browse_date = System.currentTimeMillis();
                new PortalBrowseEventWorker().insert(entity);
                EventCleaner.clean();
                EventTimerHandler.refresh();
                startActivity(nextIntent());
                finish();
            }
        } else {
            // Too early, so splashHandler is posted with a delay equal to the time already elapsed
            // since startTime.
            new Handler().postDelayed(new splashHandler(), now - startTime);
        }
    }

    /**
     * Picks the passcode screen only when a passcode is required and the user is not logged in.
     * Every other case opens EventRootActivity.
     */
    protected Intent nextIntent() {
        return new PasscodeWorker().isPasscode() ?
                (new PasscodeWorker().isLoggedIn() ?
                        new Intent(getApplication(), EventRootActivity.class)
                        :
                        new Intent(getApplication(), EventPasscodeActivity.class)
                )
                :
                new Intent(getApplication(), EventRootActivity.class);
    }

    @Override
    protected void restart() {
        DebugLog.d(TAG, "restart");

        // Starts a fresh splash instance and closes this one, which runs onCreate again from the
        // beginning, including the database cleanup.
        Intent splashIntent = new Intent(getApplication(), EventSplashActivity.class);
        startActivity(splashIntent);
        finish();
    }

    /**
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back cancels both static updater tasks if present and closes the splash. The key
            // event is still passed on to super.
            if (EventContentUpdater.asyncDB != null) {
                EventContentUpdater.asyncDB.cancel(false);
            }
            if (EventContentUpdater.asyncTask != null) {
                EventContentUpdater.asyncTask.cancel(false);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getPersonal() {
        LoginAccount account = LoginAccount.getInstance(this, false);
        // Any stale account data is removed, through deleteAccountDataIfLogout, before the fresh
        // fetch starts.
        account.deleteAccountDataIfLogout();

        // Three outcomes: success opens the next screen, failure shows the data failure dialog,
        // and reLogin restarts the splash.
        account.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                startRootActivity();
            }

            @Override
            public void onFailure() {
                dataUpdateFail();
            }

            @Override
            public void reLogin() {
                restart();
            }
        });
    }
}
