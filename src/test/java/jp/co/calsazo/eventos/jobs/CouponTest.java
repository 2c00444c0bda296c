/*
 * Robolectric tests drive the event's coupon screens through EventRootActivity against the shared
 * BackendServer, then check the Room-backed workers and the HTTP requests the server recorded. The
 * static helpers are reused by other test classes. Call settle before each page change, or the app
 * drops the change. markRequests runs before every test: it starts the backend and stores the
 * current request count in mark, so requests() returns only this test's traffic. The offline test
 * clears the active network through the ConnectivityManager shadow and restores the saved value
 * before it restarts the event.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.CouponListAdapter;
import jp.co.calsazo.eventos.ui.event.fragment.CouponDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons (list, detail, use, view log, offline use synced at event start, visible period). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /** Opens the coupon list from the event's menu entry (module 17, content 1017). */
    static ListView openList(EventRootActivity root) {
        // Waits out the double-tap guard first, because a page change that comes too soon after
        // the previous one would be discarded and the list would never appear.
        settle();
        root.pageChange(new PageInfo(17, 1017), null, 101);
        // The list fills asynchronously, so the helper waits up to 5000 ms until the ListView
        // exists and has at least one laid-out child row.
        AppTestSupport.waitFor(() -> root.findViewById(R.id.coupon_list) != null
                && ((ListView) root.findViewById(R.id.coupon_list)).getChildCount() > 0, 5000);
        return root.findViewById(R.id.coupon_list);
    }

    /** Taps the list row of the coupon with that description, and waits for its detail page. */
    static ViewPager openDetail(EventRootActivity root, ListView list, String description) {
        // Loops over adapter positions rather than visible children, so rows below the screen are
        // reached by scrolling to them one at a time.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.setSelection(i); // scrolled to the row, as a user would
            // A condition that is already true with a 1 ms limit gives only a minimal pause after
            // setSelection, before the row's child view is read.
            AppTestSupport.waitFor(() -> true, 1);
            // ListView reuses a small set of child views, so the child index is the position minus
            // the first visible position; for example, position 5 with first visible 3 is child 2.
            TextView desc = list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.row_coupon_description);
            if (description.equals(desc.getText().toString())) {
                // The tap opens the detail as a page change, so the double-tap guard must be
                // waited out here as well.
                settle();
                AppTestSupport.touch(desc);
                AppTestSupport.waitFor(() -> root.findViewById(R.id.content_coupon_detail_view_pager) != null, 5000);
                return root.findViewById(R.id.content_coupon_detail_view_pager);
            }
        }
        // Reached only when no row's description matched after every adapter position was tried.
        throw new AssertionError("no coupon row " + description);
    }

    /** Swipes to the "used" page and answers Yes in the confirmation dialog. */
    static void useOnDetail(ViewPager pager) {
        // Selecting pager page 1 is what raises the use confirmation; the wait accepts only an
        // androidx AlertDialog that is currently showing, not an older dialog.
        pager.setCurrentItem(1);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Lets the app's guard against double taps pass: BaseActivity drops a page change that comes
     * less than R.integer.multiple_activation_control_time (real) milliseconds after the last one.
     */
    static void settle() {
        try {
            // Reads the guard interval from the resource at run time and adds 50 ms of margin, so
            // a changed resource value is followed automatically.
            Thread.sleep(RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.multiple_activation_control_time) + 50);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of returning early and letting a page
            // change be dropped.
            throw new AssertionError(e);
        }
    }

    /** Drops what the app started outside itself so far (e.g. the permission request), before the next move. */
    static void dropStartedIntents() {
        // Empties Robolectric's queue of started activities, so a later nextStarted returns only
        // an intent started after this call.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the system's part: nothing to launch
        }
    }

    /** Requests the backend got since this test began (the server runs once per JVM). */
    static List<String> requests(String pathPrefix) {
        List<String> out = new ArrayList<>();
        List<BackendServer.Recorded> all = BackendServer.requests();
        // Math.min keeps the subList start within bounds when the recorded list is shorter than
        // mark, so subList never throws.
        for (BackendServer.Recorded r : all.subList(Math.min(mark, all.size()), all.size())) {
            // Each entry is joined as "METHOD path body" with single spaces; callers rely on that
            // format, for example contains("/1001/list {") matches the path end followed by the
            // body.
            if (r.path.startsWith(pathPrefix)) out.add(r.method + " " + r.path + " " + r.body);
        }
        return out;
    }

    /**
     * Shared by requests() and set only by markRequests, so its value belongs to whichever test is
     * running.
     */
    private static int mark;

    @org.junit.Before
    public void markRequests() {
        AppTestSupport.startBackend();
        // Taken after startBackend so the count includes everything earlier tests left in the
        // server's list.
        mark = BackendServer.requests().size();
    }

    @Test
    public void listDetailUseShowsUsed() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        ListView list = openList(root);
        CouponListAdapter adapter = (CouponListAdapter) list.getAdapter();
        // The first row is coupon 301, and it has not been used yet.
        assertEquals(301, adapter.getItem(0).coupon_id);
        assertFalse(adapter.getItem(0).is_used);

        ViewPager pager = openDetail(root, list, "Show at the counter.");
        assertEquals("One use per visitor.",
                ((TextView) root.findViewById(R.id.content_coupon_detail_detail_description)).getText().toString());
        // An unused coupon's detail pager has two pages; after use it has one (checked below).
        assertEquals(2, pager.getAdapter().getCount());   // before-use and after-use images
        // Opening the detail sends one view-log request whose path carries event, content and
        // coupon ids.
        AppTestSupport.waitFor(() -> requests("/api/v2/user_view_coupon_history/").size() == 1, 5000);
        assertTrue(requests("/api/v2/user_view_coupon_history/").get(0).contains("/1001/1017/301"));

        useOnDetail(pager);
        // The local use record in UserCouponWorker appears asynchronously; the use request should
        // have been sent by the time it exists.
        AppTestSupport.waitFor(() -> new UserCouponWorker().getById(301) != null, 5000);
        assertEquals(1, requests("/api/user_coupon_history/").size());
        assertTrue(requests("/api/user_coupon_history/").get(0).contains("/1001/1017/301"));
        // Online, the use is sent at once, so the local record is already marked synced.
        assertTrue(new UserCouponWorker().getById(301).is_sync_with_server);

        // Back on the list the coupon shows as used; its detail now has only the after-use image
        // and logs no further view.
        root.onBackPressed();
        // Both conditions are needed: the detail pager must be gone and the list view must be back
        // before the list is read again.
        AppTestSupport.waitFor(() -> root.findViewById(R.id.content_coupon_detail_view_pager) == null
                && root.findViewById(R.id.coupon_list) != null, 5000);
        ListView listAgain = root.findViewById(R.id.coupon_list);
        assertTrue(((CouponListAdapter) listAgain.getAdapter()).getItem(0).is_used);
        ViewPager again = openDetail(root, listAgain, "Show at the counter.");
        // A used coupon's pager keeps only the after-use page.
        assertEquals(1, again.getAdapter().getCount());
        // Allows 200 ms for any view-log request to arrive before asserting that the count is
        // still one, so a second view log would be caught.
        AppTestSupport.waitFor(() -> true, 200);
        assertEquals(1, requests("/api/v2/user_view_coupon_history/").size());
    }

    @Test
    public void offlineUseIsSyncedAtNextEventStart() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        ListView list = openList(root);
        ViewPager pager = openDetail(root, list, "At the Robotics Lab booth.");

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network can be restored later.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        useOnDetail(pager);
        AppTestSupport.waitFor(() -> new UserCouponWorker().getById(303) != null, 5000);
        // The offline use is stored locally but left unsynced, and no use request reaches the
        // server.
        assertFalse(new UserCouponWorker().getById(303).is_sync_with_server);
        assertTrue(requests("/api/user_coupon_history/").isEmpty());
        // Used twice: the first record stays.
        String usedAt = new UserCouponWorker().getById(303).used_at;
        // Calling useCoupon again for the same coupon keeps the first used_at and leaves the
        // record unsynced.
        new UserCouponWorker().useCoupon(303, 1017, true);
        assertEquals(usedAt, new UserCouponWorker().getById(303).used_at);
        assertFalse(new UserCouponWorker().getById(303).is_sync_with_server);

        // Online again, the event's next start sends the unsynced use and marks it synced.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Clears earlier intents such as the permission request, so nextStarted below returns the
        // event start that moveEvent triggers.
        dropStartedIntents();
        settle();
        root.moveEvent(1001);
        // moveEvent starts a new activity; it is launched here and followed until an
        // EventRootActivity appears, allowing up to 20 s for the startup sync.
        AppTestSupport.follow(AppTestSupport.launch(AppTestSupport.nextStarted(5000)), EventRootActivity.class, 20000);
        AppTestSupport.waitFor(() -> new UserCouponWorker().getById(303).is_sync_with_server, 5000);
        List<String> sync = requests("/api/user_coupon_history/");
        assertEquals(1, sync.size());
        // The batched sync goes to a path ending in "/1001/list" instead of the per-coupon path
        // used online; the message shows the whole recorded entry.
        assertTrue(sync.get(0), sync.get(0).contains("/1001/list {"));
        JSONObject body = jsonOf(sync.get(0));
        // The body nests coupons by content: coupons[0] is content 1017, and its own coupons[0] is
        // coupon 303 with the original used_at.
        assertEquals(1017, body.optJSONArray("coupons").optJSONObject(0).optInt("content_id"));
        assertEquals(303, body.optJSONArray("coupons").optJSONObject(0).optJSONArray("coupons").optJSONObject(0).optInt("coupon_id"));
        assertEquals(usedAt, body.optJSONArray("coupons").optJSONObject(0).optJSONArray("coupons").optJSONObject(0).optString("used_at"));
        // After the sync the content database also marks coupon 303 as used.
        assertTrue(new CouponWorker().getById(303).contents.get(0).is_used);
    }

    @Test
    public void homeWidgetOpensTheCoupon() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // The home widget renders after the event's data loads, so the wait is long (15 s).
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root.getWindow().getDecorView(), "Robot kit discount") != null, 15000);
        // EventHomeTest.opens taps the text and returns the CouponDetailFragment it expects.
        View detail = EventHomeTest.opens(root, "Robot kit discount", CouponDetailFragment.class).getView();
        assertTrue(AppTestSupport.texts(detail).contains("At the Robotics Lab booth."));
    }

    @Test
    public void visiblePeriodDecidesWhichCouponsShow() throws Exception {
        // Loads six coupons for content 1017: no period, within its period, period ended, period
        // not started, hidden, and an empty priority.
        DataSyncTest.loadEventUserdata(1001, "{\"coupon\":[{\"content_id\":1017,\"coupon_contents\":["
                + coupon(1, "always", true, false, null, null, "2")
                + "," + coupon(2, "in period", true, true, "2020-01-01 00:00:00", "2099-12-31 23:59:59", "1")
                + "," + coupon(3, "ended", true, true, "2020-01-01 00:00:00", "2021-01-01 00:00:00", "1")
                + "," + coupon(4, "not yet", true, true, "2099-01-01 00:00:00", null, "1")
                + "," + coupon(5, "hidden", false, false, null, null, "1")
                + "," + coupon(6, "no priority", true, false, null, null, "\"\"")
                + "]}]}");
        CouponModel model = new CouponWorker().getByContentId(1017);
        List<String> shown = new ArrayList<>();
        for (CouponModel.Contents c : model.contents) shown.add(c.items.coupon_name);
        // Only coupons visible now, by priority; an empty priority goes after the highest.
        assertEquals(java.util.Arrays.asList("in period", "always", "no priority"), shown);
        // getById still gives a non-null contents for the ended coupon 3, so the visibility filter
        // checked above is the one in getByContentId.
        assertNotNull(new CouponWorker().getById(3).contents);
    }

    private static String coupon(int id, String name, boolean visible, boolean period, String start, String end, String priority) {
        // Builds one coupon_contents entry. A null start or end becomes JSON null, and priority is
        // inserted raw, so "1" is a number and "\"\"" an empty string.
        return "{\"coupon_id\":" + id + ",\"items\":{\"coupon_name\":\"" + name + "\",\"description\":\"d\",\"is_visible\":" + visible
                + ",\"visible_period\":" + period + ",\"visible_start_date\":" + (start == null ? "null" : "\"" + start + "\"")
                + ",\"visible_end_date\":" + (end == null ? "null" : "\"" + end + "\"") + ",\"priority\":" + priority + "}}";
    }

    private static JSONObject jsonOf(String recorded) {
        try {
            // The body is taken from the first '{' of a requests() entry; the method and path
            // before it must contain no brace.
            return new JSONObject(recorded.substring(recorded.indexOf('{')));
        } catch (Exception e) {
            // The recorded entry becomes the failure message, so a body that does not parse can be
            // read in the report.
            throw new AssertionError(recorded, e);
        }
    }
}
