/*
 * Turns an alarm broadcast into a system notification. On Android 8.0 and later, onReceive first
 * creates the high-importance channel. It then passes the content text and the intent's extras to
 * buildNotification. buildNotification builds a notification whose tap opens EventRootActivity,
 * with a page target attached when a module and content id were supplied. The channel id flows
 * from onReceive into buildNotification and stays empty on older platforms, which have no
 * channels.
 */
package jp.co.calsazo.eventos.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Extra keys read from the incoming alarm intent; NOTIFICATION_PAGE_INFO is instead the key
     * written into the activity intent.
     */
    public static String NOTIFICATION_ID = "notificationId";
    public static String CHANNEL_ID = "channelId";
    public static String NOTIFICATION_CONTENT = "content";
    public static String NOTIFICATION_MODULE_ID = "notificationModuleId";
    public static String NOTIFICATION_CONTENT_ID = "notificationContentId";
    public static String NOTIFICATION_PAGE_INFO = "notificationPageInfo";

    private static String TAG = AlarmReceiver.class.getSimpleName();

    public AlarmReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent){
        DebugLog.d(TAG, "onReceve:" + context.getClass().toString() );

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //android8.0のとき
        String channelId = "";
        // Registering a channel with an id that already exists does not add a second channel, so
        // this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = context.getResources().getString(R.string.schedule_push_channel_id);
            String channelName = context.getResources().getString(R.string.schedule_push_channel_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId,channelName,importance);
            channel.setDescription("This is my channel");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        // The notification id defaults to 0 when the extra is missing, so alarms without an id
        // replace each other's notification.
        notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID,0),buildNotification(context,intent.getStringExtra(NOTIFICATION_CONTENT),channelId,intent));
    }

    private Notification buildNotification(Context context,String content,String channelId,Intent pushIntent){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId)
                .setSmallIcon(R.mipmap.ic_status)
                .setContentText(content);
        Intent intent = new Intent(context, EventRootActivity.class);
        int moduleId = pushIntent.getIntExtra(NOTIFICATION_MODULE_ID,-1);
        int contentId = pushIntent.getIntExtra(NOTIFICATION_CONTENT_ID,-1);
        int notificationId = pushIntent.getIntExtra(NOTIFICATION_ID,-1);
        // A page target is attached only when both module and content ids are present. For
        // example, module 3, content 12 and id 7 give modulePageInfo(3, 12, 7), while a missing id
        // falls back to the two-argument form.
        if(moduleId != -1 && contentId != -1){
            if(notificationId != -1){
                intent.putExtra(NOTIFICATION_PAGE_INFO,PageInfo.modulePageInfo(moduleId,contentId,notificationId));
            }else{
                intent.putExtra(NOTIFICATION_PAGE_INFO,PageInfo.modulePageInfo(moduleId,contentId));
            }
        }

        // Every notification uses request code 0, so FLAG_UPDATE_CURRENT makes earlier pending
        // intents carry the newest intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(contentIntent);
        return builder.build();
    }
}
