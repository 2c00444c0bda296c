/*
 * Turns a received broadcast into a launch of ErrorDialogActivity, copying its error_code (-1 if
 * absent) into the activity intent. The launch goes through an immutable PendingIntent that is
 * sent at once.
 */
package jp.co.calsazo.eventos.common.error;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DialogTimerReceiver extends BroadcastReceiver {

    private static String TAG = DialogTimerReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent eintent = new Intent(context, ErrorDialogActivity.class);
        eintent.putExtra("error_code", intent.getIntExtra("error_code", -1));
        // エラーダイアログActivityインテントを作成
        PendingIntent eIntent = PendingIntent.getActivity(context, 0, eintent, PendingIntent.FLAG_IMMUTABLE);
        try {
            // エラーダイアログ表示
            eIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // If the PendingIntent was cancelled, no dialog appears; only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }
}
