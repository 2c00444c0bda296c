/*
 * Runs the portal splash screen and decides how the app starts. On creation it records the start
 * time, rebuilds the portal database object and raises the app-start flag. It then branches on
 * connectivity. Online, PortalContentUpdater runs, and its state callbacks lead to force update,
 * the account fetch, or the failure dialog. Offline, the app starts from earlier stored content
 * only when enough of it exists; otherwise a connection error dialog appears. startRootActivity
 * keeps the splash up for at least 3000 ms from startTime, and restart launches a fresh splash
 * that repeats the whole sequence.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.portal.PortalContentUpdater;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalForceUpdateWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseSplashActivity;

/**
 * スプラッシュ画面（ PortalRootActivity の表示前に表示 ）
 */
public class PortalSplashActivity extends BaseSplashActivity {
    /**
     * TAG
     */
    private static final String TAG = PortalSplashActivity.class.getSimpleName();


    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * レイアウトを設定します
         */
        initView();

        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate");

        //スプラッシュ開始時刻 最低表示時間の保証に使用
        startTime = System.currentTimeMillis();

        // ポータルDBオブジェクトを作り直す
        EventosDatabase.resetPortalDatabaseObject();

        // アプリ起動フラグを立てる
        EVPreference.putAppStartFlag( getApplicationContext(), true );

        // Online, fresh content is fetched. Offline, the app can only start from what an earlier
        // launch stored. That needs a non-empty stored update time, account data from
        // LoginAccount, and no language API request still flagged as required; missing any one of
        // these shows the connection error dialog instead.
        if (NetUtils.isConnected(getApplicationContext())) {
            updateContents();
        } else {
            // オフラインの場合
            PortalContentUpdatedAtWorker portalContentUpdatedAtWorker = new PortalContentUpdatedAtWorker();

            // 更新日時が未設定のとき（1回も取得できていない＝コンテンツがない）エラー表示する
            if (portalContentUpdatedAtWorker.get().equals("") ||
                    !LoginAccount.getInstance(this, false).hasAccountData() ||
                    (EVPreference.getLanguageApiRequired(getApplicationContext()) == true)) {
                DebugLog.d(TAG, "getUpdateTime is NULL");

                // The dialog cannot be cancelled, so the user must pick a button. Retry restarts
                // the splash, which re-runs the connectivity check from the beginning.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.common_connection_error_subtitle)
                        .setMessage(R.string.common_connection_error_message)
                        .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int i) {
                                restart();
                            }
                        }).setCancelable(false);
                // A cancel button is added only while a language setting from before a language
                // change is stored. Cancel restores that language before restarting, so a failed
                // switch returns to the former language.
                if ( EVLanguage.isPortalBeforeLanguageSetting( ApplicationController.getInstance()) ) {
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            rollbackLanguage();
                            restart();
                        }
                    });
                }
                builder.create().show();
            } else {


                // 強制アップデートの要否を確認
                PortalForceUpdateWorker portalForceUpdateWorker = new PortalForceUpdateWorker();
                // Even with cached content available, a pending force update takes priority over
                // opening the cached portal.
                if (portalForceUpdateWorker.isForceUpdate()) {
                    // 強制アップデートダイアログを表示

                    forceUpdate();

                } else {
                    // オフラインのため、前回起動時のDBで起動
                    startRootActivity();
                }
            }
        }
    }

    /**
     * 言語設定を元に戻す。
     */
    protected void rollbackLanguage() {
        // Does nothing when no previous language is stored. Otherwise it reapplies that language
        // and clears the stored value, so isPortalBeforeLanguageSetting no longer reports one.
        if ( EVLanguage.isPortalBeforeLanguageSetting( ApplicationController.getInstance()) ) {
            EVLanguage.setPortalLanguageConfigurationWithTray(getApplicationContext(),
                    EVLanguage.getPortalBeforeLanguageSetting(getApplicationContext()));
            EVLanguage.resetPortalBeforeLanguageSetting(getApplicationContext());
        }
    }

    /**
     * View初期化
     */
    @Override
    protected void initView() {
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //タイトルを非表示
        setContentView(R.layout.activity_event_splash);

        // プログレスバー
        progress = findViewById(R.id.progress);

        // 画像
        ImageView image_view = findViewById(R.id.imageView);

        ((BitmapDrawable) image_view.getDrawable()).getBitmap();
        image_view.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // デバッグ表示
        setDebugText();
    }

    /**
     * The START_ states only update the debug text. FORCE_UPDATE hands over to forceUpdate,
     * FINISH_SUCCESS continues with the account fetch in getPersonal, and FINISH_FAILED hides the
     * progress bar and shows the failure dialog.
     */
    @Override
    protected void updateContents() {
        //コンテンツの更新を開始します
        PortalContentUpdater downloader = new PortalContentUpdater(new PortalContentUpdater.ContentUpdaterListener() {
            /**
             * 処理ステートが変更されたら呼び出されます
             *
             * @param state
             */
            @Override
            public void stateUpdate(PortalContentUpdater.State state) {
                switch (state) {
                    case START_GET_FIREBASE:
                        debugTextBase("FireBase取得処理開始");
                        break;
                    case START_GET_LANGUAGE:
                        debugTextBase("利用可能言語を取得");
                        break;
                    case START_GET_UPDATETIME:
                        debugTextBase("コンテンツ更新時間取得");
                        break;
                    case START_GET_USERDATA:
                        debugTextBase("コンテンツ更新");
                        break;
                    case START_IMAGE_DOWNLOAD:
                        debugTextBase("画像ダウンロード");
                        break;

                    // 強制アップデート
                    case FORCE_UPDATE:
                        debugTextBase("強制アップデート起動");
                        forceUpdate();
                        break;

                    case FINISH_SUCCESS:
                        debugTextBase("FINISH_SUCCESS");
                        getPersonal();
                        break;
                    // Only this branch hides the progress bar. After FINISH_SUCCESS the bar stays
                    // visible while getPersonal fetches the account.
                    case FINISH_FAILED:
                        debugTextBase("FINISH_FAILED");
                        // プログレスバー
                        progress.setVisibility(View.GONE);
                        dataUpdateFail();
                        break;
                }
            }

            /**
             * 画像保存が完了するたびに呼ばれます
             *
             * @param filename  保存されたファイル名
             * @param max       全数
             * @param completed 完了数
             */
            @Override
            public void imageDownloaded(String filename, int max, int completed) {
                // Example: if the third of ten images is saved as a.png, the sub text becomes ：[3
                // / 10]a.png.
                debugTextSub("：[" + completed + " / " + max + "]" + filename);
            }
        });
        // Nothing happens until start is called; after that, the listener callbacks drive the
        // remaining steps of the splash.
        downloader.start();
    }


    /**
     * データ取得失敗ダイアログを表示する
     */
    @Override
    protected void dataUpdateFail() {
        // There are three outcomes. With a stored previous language, the dialog offers retry and
        // cancel-with-rollback. Otherwise, if cached content and account data both exist, the
        // dialog is skipped and the portal opens from the cache. Only when either is missing is a
        // retry-only dialog shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.common_data_acquisition_failed)
                .setMessage(R.string.common_data_acquisition_failed_message)
                .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        restart();
                    }
                }).setCancelable(false);
        if ( EVLanguage.isPortalBeforeLanguageSetting( ApplicationController.getInstance()) ) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    rollbackLanguage();
                    restart();
                }
            });
        } else {
            // キャッシュがない場合はエラーを表示
            if (new PortalContentUpdatedAtWorker().get().equals("") ||
                    !LoginAccount.getInstance(this, true).hasAccountData()) {
            } else {
                // ルート画面を立ち上げ
                startRootActivity();
                // Returning here keeps the dialog built above from being shown after the next
                // screen has been started.
                return;
            }
        }
        builder.create().show();
    }

    /**
     * アプリのルートActivityを立ち上げます
     */
    @Override
    public void startRootActivity() {
        // 経過した時間を算出
        long end = System.currentTimeMillis();
        // startTime is set at the top of onCreate. Example: if the work finished after 1200 ms,
        // time is 1200 and splashHandler is posted 1800 ms later, so 3000 ms pass since startTime.
        // If the work took 3500 ms, there is no wait and the next screen starts at once.
        long time = end - startTime;
        if (3000L > time) {
            //(時間調整)本処理が3秒以下で完了した場合は残りの時間を待機
            Handler handler = new Handler();
            handler.postDelayed(new splashHandler(), 3000L - time);
        } else {
            // Portalでは同期完了後に言語フラグを戻す。
            EVLanguage.resetPortalBeforeLanguageSetting(getApplicationContext());
            //(時間調整)本処理が3秒を超過した場合は次へ
            startActivity(nextIntent());
            finish();//この画面を終了する
        }
    }

    /**
     * 遷移先のActivityのIntentを返す
     */
    @NonNull
    protected Intent nextIntent() {
        // PortalPasscodeActivity is chosen only when a passcode is set and the user is not yet
        // logged in. No passcode, or a passcode with login already done, both lead to
        // PortalRootActivity.
        return (new PortalPasscodeWorker().isPasscode()) ?
                    ((new PortalPasscodeWorker().isLoggedIn()) ?
                            // パスコードあり・ログイン済み
                            new Intent(getApplication(), PortalRootActivity.class) :
                            // パスコードあり・ログイン前
                            new Intent(getApplication(), PortalPasscodeActivity.class) )
                :
                            // パスコードなし
                            new Intent(getApplication(), PortalRootActivity.class);
    }

    /**
     * スプラッシュ画面を再起動します
     */
    @Override
    protected void restart() {
        // Starting a new instance and finishing this one re-runs onCreate from the start. The
        // portal DB object is rebuilt, the timer restarts and connectivity is checked again.
        Intent intent = new Intent(getApplication(), PortalSplashActivity.class);
        startActivity(intent);
        finish();//この画面を終了する
    }

    /**
     * ユーザ情報を取得
     */
    private void getPersonal() {
        // Stored account data is cleared first if the user is logged out. The fetch then ends in
        // one of three ways: success opens the next screen, failure goes to dataUpdateFail, and a
        // re-login request restarts the splash.
        LoginAccount account = LoginAccount.getInstance(this, true);
        // ログアウトされている場合、アカウントデータを削除する
        account.deleteAccountDataIfLogout();

        // ユーザ情報の取得
        account.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                startRootActivity();
            }

            @Override
            public void onFailure() {
                // 失敗
                dataUpdateFail();
            }

            @Override
            public void reLogin() {
                // 再ログイン
                restart();
            }
        });
    }
}
