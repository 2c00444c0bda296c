/*
 * Waits three seconds on the IntentService worker thread, then broadcasts a TIMER_FINISHED action
 * that carries the incoming error_code. The broadcast is limited to this app's package, so only
 * receivers inside the app get it. A missing error_code is forwarded as -1.
 */
package jp.co.calsazo.eventos.common.error;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import jp.co.calsazo.eventos.common.debug.DebugLog;

public class DialogTimerIntentService extends IntentService {

    private static String TAG = DialogTimerIntentService.class.getSimpleName();

    private int error_code;

    public DialogTimerIntentService(String name) {
        super(name);
    }

    public DialogTimerIntentService() {
        super("DialogTimerIntentService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // 3秒待機
        SystemClock.sleep(3000);
        // 待機後にエラーコード付きでタイマー終了をブロードキャストする
        Intent brodcastIntent = new Intent();

        // getIntExtra falls back to -1 when the starting intent has no error_code, and that -1 is
        // passed on unchanged.
        brodcastIntent.putExtra("error_code", intent.getIntExtra("error_code", -1));
        DebugLog.d(TAG, "error_code:" + intent.getIntExtra("error_code", -1));

        brodcastIntent.setAction("TIMER_FINISHED");
        // Sent to this app's own receiver only: implicit broadcasts no longer reach manifest receivers.
        brodcastIntent.setPackage(getPackageName());
        sendBroadcast(brodcastIntent);
    }
}
