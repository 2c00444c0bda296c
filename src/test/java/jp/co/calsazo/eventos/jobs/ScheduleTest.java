/*
 * Drives event 1001's schedule screens under Robolectric: the Schedule tab, a day, a talk, its
 * star, the reminder alarm, the notification that alarm posts and the detail screen that
 * notification reopens. openDayList repeats the user's taps up to the day list for the second
 * test. reminders reads back the request code of every alarm the shadow AlarmManager holds, so a
 * star can be checked against the alarms it sets or removes. The last test checks
 * ScheduleDefaultComparator and ScheduleWorker's queries directly, on models built by schedule and
 * compared through scheduleIds.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.comparator.ScheduleDefaultComparator;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static jp.co.calsazo.eventos.jobs.BoothsTest.last;
import static jp.co.calsazo.eventos.jobs.BoothsTest.shown;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Schedule (days, list, detail) and the reminder of a favorite schedule. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void dayListDetailAndReminderNotificationOpensTheDetail() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tap(root, "Schedule");
        // Waits until the list exists and has rows, since the day label asserted and tapped next
        // is only on screen once rows are laid out.
        AppTestSupport.waitFor(() -> root.findViewById(R.id.schedule_top_list) != null
                && ((ListView) root.findViewById(R.id.schedule_top_list)).getChildCount() > 0, 5000);
        // The message is every text on screen, so a failure shows what was there instead.
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("12/20 (Sun)"));

        tap(root, "12/20 (Sun)");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Opening keynote"), 5000);
        assertTrue(AppTestSupport.texts(root).containsAll(Arrays.asList("10:00", "Main stage")));

        tap(root, "Opening keynote");
        AppTestSupport.waitFor(() -> shown(root, R.id.detail_webview), 5000);
        tap(BoothsTest.shownView(root, R.id.favorite_check));
        AppTestSupport.waitFor(() -> BoothsTest.sent("/favorite/243/1001/1009/log/append"), 5000);
        // The talk tapped is schedule detail 201, the same id that later serves as the alarm's
        // request code and the notification id.
        assertTrue(last("/api/favorite/243/1001/1009/log/append").body.contains("\"detail_id\":201"));

        // The root screen sets the reminders of favorite schedules when it starts (app reopened).
        AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), EventRootActivity.class));
        // After the relaunch, the earliest alarm is taken as the keynote's reminder, since the
        // keynote is the only schedule starred here.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("reminder set", alarm);
        // schedule_push_minute 15: the reminder comes 15 minutes before the start
        ScheduleDetailModel keynote = new ScheduleWorker().getContentsByScheduleId(1009, 201);
        // The expected time comes from the stored start, not from the "10:00" text, so it does not
        // depend on the time zone; 15 * 60 * 1000 is 900000 ms, so a 10:00 start triggers at 9:45.
        assertEquals(keynote.start.getTime() - 15 * 60 * 1000L, alarm.triggerAtTime);

        // The alarm fires: AlarmReceiver posts the notification ...
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The shadow alarm does not fire by itself, so the intent saved in its PendingIntent is
        // handed to the receiver directly.
        new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under 201, the schedule's detail id.
        Notification n = shadowOf(nm).getNotification(201);
        assertEquals("Opening keynote", shadowOf(n).getContentText().toString());

        // ... and tapping it opens the event with the schedule's detail on top.
        EventRootActivity opened = (EventRootActivity) AppTestSupport.launch(shadowOf(n.contentIntent).getSavedIntent());
        // Started intents are taken in order until one targets EventModalActivity; intents with no
        // component are skipped by the null check.
        Intent next;
        do {
            next = AppTestSupport.nextStarted(5000); // (skips the beacon permission request)
        } while (next.getComponent() == null || !EventModalActivity.class.getName().equals(next.getComponent().getClassName()));
        // Robolectric records a started activity without creating it, so the modal is launched
        // here from its intent.
        Activity modal = AppTestSupport.launch(next);
        AppTestSupport.waitFor(() -> shown(modal, R.id.detail_webview), 5000);
        assertTrue(AppTestSupport.texts(modal).contains("Opening keynote"));
    }

    /** Opens event 1001's Schedule tab and its 12/20 day list, as a user taps them. */
    static EventRootActivity openDayList() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tap(root, "Schedule");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("12/20 (Sun)"), 5000);
        tap(root, "12/20 (Sun)");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Opening keynote"), 5000);
        return root;
    }

    @Test
    public void starringATalkSetsItsReminderAndUnstarringRemovesIt() {
        EventRootActivity root = openDayList();
        // Precondition: no reminder exists for 201 before the tap, so the one found below must
        // come from the star.
        assertFalse(reminders().contains(201));

        // starred in the day list: its reminder is set at once
        View row = AppTestSupport.findText(root.getWindow().getDecorView(), "Opening keynote");
        while (row.findViewById(R.id.favorite_check) == null) row = (View) row.getParent();
        // The loop above climbs from the title text to the first ancestor that holds a star, which
        // is the keynote's row, so this taps the keynote's own star and not another row's.
        tap(row.findViewById(R.id.favorite_check));
        // Checked without waiting: the alarm is already set when the click returns.
        assertTrue(reminders().toString(), reminders().contains(201));

        // unstarred on its detail: no reminder is left
        tap(root, "Opening keynote");
        // Waits for the detail's star to show as selected, so the tap below unstars the talk
        // rather than starring it again.
        AppTestSupport.waitFor(() -> shown(root, R.id.favorite_check) && BoothsTest.shownView(root, R.id.favorite_check).isSelected(), 5000);
        tap(BoothsTest.shownView(root, R.id.favorite_check));
        assertFalse(reminders().toString(), reminders().contains(201));
    }

    /** The request codes (schedule ids, for SchedulePush) of the alarms set now. */
    static List<Integer> reminders() {
        // Duplicates are kept and order follows the shadow's list; with no alarms set the list is
        // empty.
        List<Integer> out = new ArrayList<>();
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            out.add(shadowOf(a.operation).getRequestCode());
        }
        return out;
    }

    @Test
    public void runningSchedulesFirstAndCategoryFilter() {
        // Times are relative to the current JST time, so each model is finished, running or
        // upcoming whenever the test runs.
        long now = DateUtils.getCurrentJst();
        long hour = 3600_000L;
        ScheduleDetailModel finishedEarly = schedule(1, now - 5 * hour, now - 4 * hour);
        ScheduleDetailModel finishedLate = schedule(2, now - 3 * hour, now - 2 * hour);
        ScheduleDetailModel running = schedule(3, now - hour, now + hour);
        ScheduleDetailModel upcoming = schedule(4, now + hour, now + 2 * hour);
        List<ScheduleDetailModel> sorted = BoothsTest.sorted(new ScheduleDefaultComparator(),
                finishedLate, upcoming, finishedEarly, running);
        // Expected order: 3 (running), 4 (upcoming), then the finished ones by start, 1 before 2.
        assertEquals(Arrays.asList(3, 4, 1, 2), scheduleIds(sorted));

        // The event is opened first so the worker's queries below run on its stored schedule.
        AppTestSupport.openEvent(1001);
        ScheduleWorker worker = new ScheduleWorker();
        // Category 2 holds only detail 202 of content 1009.
        assertEquals(Arrays.asList(202), scheduleIds(worker.getContentsByCategoryIds(1009, new int[]{2})));
        List<Integer> tech = scheduleIds(worker.getContentsByCategoryIds(1009, new int[]{1}));
        // containsAll ignores order and the size check rules out extra rows, so category 1 holds
        // exactly 201 and 203.
        assertTrue(tech.toString(), tech.containsAll(Arrays.asList(201, 203)) && tech.size() == 2);
        // Detail 201 belongs to content 1009, so looking it up under 1008 must fail.
        assertFalse("a schedule of another content is not shown as detail", worker.isContentsByScheduleId(1008, 201));
    }

    static ScheduleDetailModel schedule(int id, long start, long end) {
        // Only the id and the times are set, which is all that the ordering check above relies on.
        ScheduleDetailModel m = new ScheduleDetailModel();
        m.scheduleId = id;
        m.start = new EVDate(start);
        m.end = new EVDate(end);
        return m;
    }

    static List<Integer> scheduleIds(List<ScheduleDetailModel> list) {
        List<Integer> out = new ArrayList<>();
        // Order is preserved, so assertEquals on the result checks the sort order too.
        for (ScheduleDetailModel m : list) out.add(m.scheduleId);
        return out;
    }
}
