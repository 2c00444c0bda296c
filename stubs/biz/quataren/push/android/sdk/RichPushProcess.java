// Stand-in for the QuataRen Push SDK (not served): shows one received push as a notification
// that opens the activity given to QuataRenPush.startPush with the push data as extras (and
// "quataren_push" = true), then reports the work finished through stopSelf.
package biz.quataren.push.android.sdk;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Map;

public class RichPushProcess {

    private static final String TAG = "RichPushProcess";

    protected Context context;
    protected RichPush richPush;
    protected Service service;

    RichPushProcess(Context context, RichPush richPush, Service service) {
        this.context = context;
        this.richPush = richPush;
        this.service = service;
    }

    public void mainProcess() {
        try {
            if (richPush != null) {
                showNotification();
            }
        } finally {
            stopSelf();
        }
    }

    private void showNotification() {
        SharedPreferences settings = QuataRenPush.settings(context);
        String activityClass = settings.getString(QuataRenPush.KEY_ACTIVITY_CLASS, null);
        int smallIcon = settings.getInt(QuataRenPush.KEY_SMALL_ICON, 0);
        if (activityClass == null || smallIcon == 0) {
            Log.w(TAG, "startPush has not been called; push not shown");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> e : richPush.getData().entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        intent.putExtra(QuataRenPush.EXTRA_FROM_PUSH, true);

        int requestCode = (int) System.currentTimeMillis();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);

        String title = richPush.getTitle();
        if (title == null) {
            title = settings.getString(QuataRenPush.KEY_APP_NAME, "");
        }
        String message = richPush.getMessage();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, QuataRenPush.CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        QuataRenPush.createChannel(context, manager);
        manager.notify(requestCode, builder.build());
    }

    /** An IntentService stops by itself once the intent is handled, so nothing is needed here. */
    protected void stopSelf() {
    }
}
