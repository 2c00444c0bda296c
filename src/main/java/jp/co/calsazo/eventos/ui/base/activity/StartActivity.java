/*
 * Acts as the launch screen: it shows its layout, builds the user agent, and then either signs in
 * through the Firebase module before moving on (when online) or moves on at once (when offline).
 * If sign-in fails, a non-cancelable dialog offers only a retry, and the retry relaunches this
 * activity from scratch. Each hand-off method starts the next activity and then calls finish(), so
 * this screen does not stay behind on the back stack. The portal-or-event flag from
 * ApplicationController decides whether the portal or the event splash and root screens are used.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.ui.event.activity.EventPasscodeActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalPasscodeActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

public class StartActivity extends BaseActivity {

    private static final String TAG = StartActivity.class.getSimpleName();

    // =========================================================================
    // OVERRIDE METHODS
    // =========================================================================

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is held in a final local so the anonymous sign-in listener can use it as
        // the context for its dialog.
        final Activity activity = StartActivity.this;
        setContentView(R.layout.activity_start);
        // UserAgentUtil.create() runs on every launch, before the connectivity check, so it
        // happens whether or not sign-in is attempted.
        UserAgentUtil.create();
        // Sign-in is attempted only when NetUtils reports a connection; offline launches reach the
        // splash screen without any sign-in.
        if (NetUtils.isConnected(this.getApplicationContext())) {
            Firebase.signIn(new Firebase.SignInListener() {
                @Override
                public void onSuccess(String uid) {
                    // The uid passed in is not used here; success only advances to the splash
                    // screen.
                    startNextActivity();
                }

                @Override
                public void onFail() {
                    // サインインに失敗した場合
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    alertDialog.setTitle(R.string.common_data_acquisition_failed)
                            .setMessage(R.string.common_data_acquisition_failed_message)
                            .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                                // 最初から読み込み
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retrying relaunches StartActivity, so the connectivity check
                                    // and sign-in run again from the start.
                                    restart();
                                }
                            });
                    // Back and outside touches cannot dismiss the dialog, so the retry button is
                    // the only way out of a failed sign-in.
                    alertDialog.setCancelable(false);
                    alertDialog.create().show();
                }
            });
        } else {
            //スプラッシュ画面起動
            startNextActivity();
        }
    }

    // =========================================================================
    // PROTECTED METHODS
    // =========================================================================

    protected void startRootActivity() {
        // Picks the first real screen from two checks per app type: whether a passcode is in use,
        // and whether the user is logged in. Only "passcode in use but not logged in" leads to the
        // passcode screen; both other cases go to the root screen. For example, a portal app with
        // a passcode set and no login opens PortalPasscodeActivity. A new worker instance is
        // created for each check.
        Intent intent;
        // アプリ種別判定
        if (ApplicationController.getInstance().isPortalApps()) {
            //ポータルアプリ
            if (new PortalPasscodeWorker().isPasscode()) {
                // パスコード利用中
                if (new PortalPasscodeWorker().isLoggedIn()) {
                    // ログイン状態
                    intent = new Intent(this.getApplication(), PortalRootActivity.class);
                } else {
                    // ログイン状態でない
                    intent = new Intent(this.getApplication(), PortalPasscodeActivity.class);
                }
            } else {
                // パスコード利用していない
                intent = new Intent(this.getApplication(), PortalRootActivity.class);
            }
        } else {
            //イベントアプリ
            if (new PasscodeWorker().isPasscode()) {
                // パスコード利用中
                if (new PasscodeWorker().isLoggedIn()) {
                    // ログイン状態
                    intent = new Intent(this.getApplication(), EventRootActivity.class);
                } else {
                    // ログイン状態でない
                    intent = new Intent(this.getApplication(), EventPasscodeActivity.class);
                }
            } else {
                // パスコード利用していない
                intent = new Intent(this.getApplication(), EventRootActivity.class);
            }
        }
        // The chosen activity is started before finish(), so the user lands on it rather than on
        // an empty task.
        startActivity(intent);
        finish();
    }

    /**
     * Chooses only by app type, with no passcode or login check; the debug log is written only on
     * the event branch.
     */
    protected void startNextActivity() {
        Intent intent;
        // アプリ種別判定
        if (ApplicationController.getInstance().isPortalApps()) {
            //ポータルアプリ
            intent = new Intent(getApplication(), PortalSplashActivity.class);
        } else {
            //イベントアプリ
            DebugLog.d(TAG, "EventSplash startNextActivity");
            intent = new Intent(getApplication(), EventSplashActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Starts a fresh StartActivity and then finishes this one, so exactly one start screen
     * remains.
     */
    protected void restart() {
        startActivity(new Intent(getApplication(), StartActivity.class));
        finish();
    }

}
