/*
 * Sets and cancels exact wake-up alarms that fire AlarmReceiver ahead of favorited schedule items.
 * allAddSchedulePush walks the content modules with module id 9 and every favorite in them,
 * calling addSchedulePush for each. That method reads the item's start time and its base's lead
 * time in minutes. deleteSchedulePush cancels an alarm by the same request code.
 */
package jp.co.calsazo.eventos.common.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

public class SchedulePush
{
    private static String TAG = SchedulePush.class.getSimpleName();

    public static void allAddSchedulePush(Context context)
    {
        ContentModulesWorker modulesWorker = new ContentModulesWorker();
        FavoriteWorker favoriteWorker = new FavoriteWorker();
        // Module id 9 is the same value put into the alarm extras below.
        for (ContentModulesEntity modules : modulesWorker.getByModuleId(9))
        {
            for (FavoriteEntity entity : favoriteWorker.getByContentId(modules.module_id, modules.content_id))
            {
                addSchedulePush(context, entity.content_id, entity.detail_id);
            }
        }
    }

    /**
     * スケジュールの日時からアラーム通知をする
     * @param context
     * @param detail_id
     */
    public static void addSchedulePush(Context context, int content_id, int detail_id)
    {
        ScheduleWorker scheduleWorker = new ScheduleWorker();
        ScheduleDetailModel scheduleDetailModel = scheduleWorker.getContentsByScheduleId(content_id, detail_id);

        // Items with no detail or no start time get no alarm.
        if(scheduleDetailModel == null || scheduleDetailModel.start == null)
        {
            return;
        }

        ScheduleBaseModel baseModel = scheduleWorker.getBaseById(content_id);

        // 通知時間
        Calendar calendar = scheduleDetailModel.start.getCalendar();
        // Moves the time back by the base's lead minutes, e.g. a start of 10:00 with 15 gives
        // 9:45.
        calendar.add(Calendar.MINUTE, baseModel.schedulePushMinute * -1);

        // すでに過ぎている場合は処理無し
        if(DateUtils.getCurrentJst() > calendar.getTimeInMillis())
        {
            // Compared with DateUtils.getCurrentJst(); a time already past sets nothing, so
            // re-adding all items skips past ones.
            return;
        }

        // アラームの準備
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(AlarmReceiver.NOTIFICATION_ID, detail_id);
        intent.putExtra(AlarmReceiver.NOTIFICATION_CONTENT, scheduleDetailModel.title);
        intent.putExtra(AlarmReceiver.NOTIFICATION_CONTENT_ID, content_id);
        intent.putExtra(AlarmReceiver.NOTIFICATION_MODULE_ID, 9);
        // detail_id is the request code, giving one alarm per item; FLAG_UPDATE_CURRENT replaces
        // the extras of an existing one, and setExact resets its time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, detail_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        DebugLog.d(TAG, "AlarmReceiver scheduleNotification:" + calendar.getTime().toString());
    }

    public static void deleteSchedulePush(Context context, int content_id, int detail_id)
    {
        Intent intent = new Intent(context, AlarmReceiver.class);

        // Intent matching ignores extras, so a bare intent with the same receiver and request code
        // finds the alarm's PendingIntent; both the PendingIntent and the alarm are cancelled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, detail_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        pendingIntent.cancel();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
