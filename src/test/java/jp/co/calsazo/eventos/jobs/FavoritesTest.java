/*
 * Exercises favorites on the booth and schedule detail screens. Each test taps the favorite check,
 * waits for the append log request, finds the item through the favorites tab, then taps again and
 * waits for the delete request. Backend traffic is checked through BackendServer's recorded
 * requests, and local state through BoothWorker and ScheduleWorker queries. The tests start from
 * screens opened by BoothsTest and ScheduleTest, where booth 101 and schedule 201 are the details
 * favorited.
 */
package jp.co.calsazo.eventos.jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static jp.co.calsazo.eventos.jobs.BoothsTest.ids;
import static jp.co.calsazo.eventos.jobs.BoothsTest.last;
import static jp.co.calsazo.eventos.jobs.BoothsTest.sent;
import static jp.co.calsazo.eventos.jobs.BoothsTest.shown;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static org.junit.Assert.*;

/** Favorites added and removed from a booth or a schedule, the favorites list, the view history. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void favoriteBoothIsListedUntilRemoved() {
        EventRootActivity root = BoothsTest.openBooths();
        tap(root, "Robotics Lab");
        AppTestSupport.waitFor(() -> shown(root, R.id.favorite_check), 5000);
        // The check starts unselected, so the first tap adds the favorite rather than removing it.
        assertFalse(BoothsTest.shownView(root, R.id.favorite_check).isSelected());
        tap(BoothsTest.shownView(root, R.id.favorite_check));
        AppTestSupport.waitFor(() -> sent("/favorite/243/1001/1008/log/append"), 5000);
        String body = last("/api/favorite/243/1001/1008/log/append").body;
        assertTrue(body, body.contains("\"detail_id\":101") && body.contains("Robotics Lab"));

        // the favorites tab lists the booth favorites
        openFavoriteBooths(root);
        AppTestSupport.waitFor(() -> BoothsTest.rows(root, R.id.booth_list).contains("Robotics Lab"), 5000);
        // Green Kitchen, a booth never favorited, must stay out of the list.
        assertFalse(BoothsTest.rows(root, R.id.booth_list).contains("Green Kitchen"));

        // from there, the detail shows it as a favorite; tapping again removes it
        tap(root, "Robotics Lab");
        // The wait also needs the check to be selected, which proves the detail read the stored
        // favorite back.
        AppTestSupport.waitFor(() -> shown(root, R.id.favorite_check) && BoothsTest.shownView(root, R.id.favorite_check).isSelected(), 5000);
        tap(BoothsTest.shownView(root, R.id.favorite_check));
        AppTestSupport.waitFor(() -> sent("/favorite/243/1001/1008/log/delete"), 5000);
        // By the time the delete request is sent, the stored booth favorites for content 1008 are
        // already empty.
        assertTrue(new BoothWorker().getFavoriteContentsByDivisionId(-1, 1008, BoothWorker.ContentsOrder.DATE).isEmpty());

        // back on the favorites list, it is gone: the list shows what is stored, here nothing
        root.onBackPressed();
        // none_text shows once the list is empty, and the row check then confirms no booth rows
        // remain.
        AppTestSupport.waitFor(() -> shown(root, R.id.none_text), 5000);
        assertTrue(BoothsTest.rows(root, R.id.booth_list).isEmpty());

        // the booth stays in the view history
        List<BoothDetailModel> history = new BoothWorker().getViewHistoryContentsByDivisionId(-1, 1008, BoothWorker.ContentsOrder.DATE);
        // Removing a favorite leaves the view history alone: it still holds exactly booth 101 from
        // the visit.
        assertEquals(java.util.Arrays.asList(101), ids(history));
    }

    @Test
    public void favoriteScheduleIsListedUntilRemoved() {
        EventRootActivity root = ScheduleTest.openDayList();
        tap(root, "Opening keynote");
        AppTestSupport.waitFor(() -> shown(root, R.id.favorite_check), 5000);
        assertFalse(BoothsTest.shownView(root, R.id.favorite_check).isSelected());
        // Counting before the tap, then waiting for the count to grow, proves this tap sent a new
        // request even when an earlier append to the same path is already recorded.
        long appends = count("/api/favorite/243/1001/1009/log/append"); // (other tests may have sent some)
        tap(BoothsTest.shownView(root, R.id.favorite_check));
        AppTestSupport.waitFor(() -> count("/api/favorite/243/1001/1009/log/append") > appends, 5000);
        String body = last("/api/favorite/243/1001/1009/log/append").body;
        assertTrue(body, body.contains("\"detail_id\":201") && body.contains("Opening keynote"));

        // the favorites tab lists the favorite schedule only
        tap(root, "Favorites");
        AppTestSupport.waitFor(() -> BoothsTest.rows(root, R.id.content_favorite_list).contains("Schedule"), 5000);
        AppTestSupport.settle(600); // (the tab bar has a "Schedule" too: tap the list's row)
        // Searching from the list view rather than from the root keeps the tab bar's "Schedule"
        // out of reach.
        BoothsTest.tap(AppTestSupport.findText(BoothsTest.shownView(root, R.id.content_favorite_list), "Schedule"));
        AppTestSupport.waitFor(() -> BoothsTest.rows(root, R.id.schedule_list_day_list).contains("Opening keynote"), 5000);
        // The talk that was not favorited must be absent, which shows the list holds favorites
        // only, not the whole day.
        assertFalse(BoothsTest.rows(root, R.id.schedule_list_day_list).contains("Cooking show"));

        // from there, the detail shows it as a favorite; tapping again removes it
        tap(root, "Opening keynote");
        AppTestSupport.waitFor(() -> shown(root, R.id.favorite_check) && BoothsTest.shownView(root, R.id.favorite_check).isSelected(), 5000);
        long deletes = count("/api/favorite/243/1001/1009/log/delete");
        tap(BoothsTest.shownView(root, R.id.favorite_check));
        AppTestSupport.waitFor(() -> count("/api/favorite/243/1001/1009/log/delete") > deletes, 5000);
        assertTrue(last("/api/favorite/243/1001/1009/log/delete").body.contains("\"detail_id\":201"));
        // After the delete, ScheduleWorker holds no favorites for content 1009.
        assertTrue(new ScheduleWorker().getFavoriteContents(1009).isEmpty());
    }

    /**
     * Counts every recorded request whose path equals the given one exactly, with no prefix
     * matching. The tests compare this count before and after a tap.
     */
    static long count(String path) {
        return BackendServer.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Goes to the favorites tab and waits for its Booths row, then taps Booths and waits for the
     * booth list to be shown.
     */
    static void openFavoriteBooths(EventRootActivity root) {
        tap(root, "Favorites");
        AppTestSupport.waitFor(() -> BoothsTest.rows(root, R.id.content_favorite_list).contains("Booths"), 5000);
        tap(root, "Booths");
        AppTestSupport.waitFor(() -> shown(root, R.id.booth_list), 5000);
    }
}
