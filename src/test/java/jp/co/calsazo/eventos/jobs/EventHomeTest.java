/*
 * Drives the event home under Robolectric. AppTestSupport.openEvent opens event 1001, and each
 * test waits on the visible texts before it taps anything. The opens helper taps a home row, takes
 * the next activity intent the app starts, launches it and waits for the expected page fragment,
 * so each row check also proves the row leads to its own screen. The last test calls
 * Module.newFragment directly with page infos and checks the class of the fragment it returns,
 * including the fallback to UnknownFragment and the carry-over of the digest flag.
 */
package jp.co.calsazo.eventos.jobs;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.BoothDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DigestFragment;
import jp.co.calsazo.eventos.ui.event.fragment.FavoriteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LinkFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MenuFragment;
import jp.co.calsazo.eventos.ui.event.fragment.RssFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleTopFragment;

import static jp.co.calsazo.eventos.jobs.BoothsTest.last;
import static jp.co.calsazo.eventos.jobs.BoothsTest.sent;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static org.junit.Assert.*;

/** The event's home (tab bar, digest widgets, marquee, advertisement, menu) and Module's choice of screen. */
@RunWith(RobolectricTestRunner.class)
public class EventHomeTest {

    @Test
    public void homeShowsTabsDigestMarqueeAndLogsAnAdClick() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // The wait targets the marquee's text, which comes from the feed, before the snapshot is
        // taken; both containsAll checks below read that one snapshot.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Great robots at #sampleexpo"), 15000);
        List<String> texts = AppTestSupport.texts(root);
        // tab bar, the News digest widget and the hashtag marquee fed from the feed URL
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Booths", "Schedule", "Favorites", "Menu",
                "News", "Doors open at 10:00", "Great robots at #sampleexpo")));
        // the Booths, Today's talks and Coupons widgets; a row opens its page
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Featured booths", "Robotics Lab", "Today's talks", "Opening keynote",
                "Coupons", "10% off at Green Kitchen")));
        opens(root, "Robotics Lab", BoothDetailFragment.class);
        opens(root, "Opening keynote", ScheduleDetailFragment.class);

        // a single advertisement: the ad area opens its inside link and the click is logged
        assertTrue(root.findViewById(R.id.layout_ad_area).isShown());
        // Tapping the ad must both log the click and start a screen, so the click request is
        // awaited first and last() below only then inspects it.
        tap(root.findViewById(R.id.layout_ad_area));
        AppTestSupport.waitFor(() -> sent("/user_advertisement_click/"), 5000);
        // Asserts on the recorded click request under this full path, with the ids as the test
        // data gives them.
        last("/api/user_advertisement_click/243/1001/1021/71");
        // The started intent must name EventModalActivity, which shows the ad's inside link opens
        // in the event's modal screen and not in a browser.
        Intent modal = AppTestSupport.nextStarted(5000);
        assertEquals(EventModalActivity.class.getName(), modal.getComponent().getClassName());

        // the menu tab lists the menu's items
        tap(root, "Menu");
        // The menu's entries only appear after the tab switch, so this wait is itself the
        // assertion.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).containsAll(Arrays.asList("News", "Coupons", "Links", "Reports")), 5000);
    }

    /** Home -> Menu -> Home: the booth widget's rebuilt rows are laid out, and a touch on one opens the booth. */
    @Test
    public void boothRowOpensAfterAnotherTab() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Featured booths"), 15000);
        tap(root, "Menu");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Links"), 5000);
        // Switching tabs and back rebuilds the booth widget's rows. The second wait on "Featured
        // booths" makes sure the home is back before opens() taps a row.
        tap(root, "Home");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Featured booths"), 5000);
        opens(root, "Robotics Lab", BoothDetailFragment.class);
    }

    /** Taps a widget row of the home and waits for the page it opens (in the event's modal screen). */
    static Fragment opens(EventRootActivity root, String row, Class<? extends Fragment> page) {
        // Settling first and dropping intents already started means nextStarted below returns the
        // intent of this tap, not one left from opening the event or from an earlier row.
        CouponTest.settle();
        CouponTest.dropStartedIntents();
        tap(root, row);
        // The intent is launched as its own activity, cast to FragmentActivity and searched for a
        // fragment of the given type; the row text becomes the assertion message when none turns
        // up.
        Fragment shown = AppTestSupport.waitForFragment((FragmentActivity) AppTestSupport.launch(AppTestSupport.nextStarted(5000)), page, 5000);
        assertNotNull(row, shown);
        return shown;
    }

    @Test
    public void moduleChoosesTheScreenForAModuleId() {
        // The event is opened only to load its content. The choices below depend on which module
        // each content id belongs to, as the mismatched pair (9, 1008) shows.
        AppTestSupport.openEvent(1001);
        // Each PageInfo pairs a module id with a content id. In these plain cases the two match,
        // and each module id maps to its screen.
        assertTrue(Module.newFragment(new PageInfo(2, 2)) instanceof MenuFragment);
        assertTrue(Module.newFragment(new PageInfo(4, 4)) instanceof DigestFragment);
        assertTrue(Module.newFragment(new PageInfo(8, 1008)) instanceof BoothTopFragment);
        assertTrue(Module.newFragment(new PageInfo(9, 1009)) instanceof ScheduleTopFragment);
        assertTrue(Module.newFragment(new PageInfo(13, 1013)) instanceof FavoriteFragment);
        assertTrue(Module.newFragment(new PageInfo(14, 1014)) instanceof LinkFragment);
        assertTrue(Module.newFragment(new PageInfo(18, 1018)) instanceof RssFragment);
        // A booth detail page adds a booth id to content 1008. Booth 101 exists there, while 999
        // below does not.
        assertTrue(Module.newFragment(new BoothPageInfo(BoothPageInfo.BoothPageType.Detail, 1008, 101)) instanceof BoothDetailFragment);

        // a booth that is not in that content, a module id with no screen, an unknown module id,
        // and a module id that does not match the content's module: the "unknown" screen
        assertTrue(Module.newFragment(new BoothPageInfo(BoothPageInfo.BoothPageType.Detail, 1008, 999)) instanceof UnknownFragment);
        assertTrue(Module.newFragment(new PageInfo(1, 1)) instanceof UnknownFragment);
        assertTrue(Module.newFragment(new PageInfo(999, 1008)) instanceof UnknownFragment);
        assertTrue(Module.newFragment(new PageInfo(9, 1008)) instanceof UnknownFragment);
        // the digest source flag is carried onto whatever screen is chosen
        PageInfo fromDigest = new PageInfo(8, 1008);
        // The flag is set after construction, and the fragment newFragment returns, here a
        // BoothTopFragment, must report it too.
        fromDigest.isSourceDigest = true;
        assertTrue(Module.newFragment(fromDigest).isSourceDigest);
    }
}
