/*
 * Opens event 1001 and reaches the information screens either through BoothsTest.tapMenuItem or
 * through a home widget. Each test then checks the listed rows, the page a row opens, and the
 * requests or intents that follow. A detail page counts as open once a WebView is shown while the
 * list is hidden. The SNS and summary pages are checked through the URL loaded in the current
 * pager page or through the browser intent that is started.
 */
package jp.co.calsazo.eventos.jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.SnsFragment;

import static jp.co.calsazo.eventos.jobs.BoothsTest.rows;
import static jp.co.calsazo.eventos.jobs.BoothsTest.sent;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tapMenuItem;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Information (news), RSS reports, staff announcements and the summary from the event's menu; SNS from its home widget. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Test
    public void newsListAndDetailThenRssReports() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tapMenuItem(root, "News");
        AppTestSupport.waitFor(() -> rows(root, R.id.information_listview).contains("Doors open at 10:00"), 5000);
        List<String> news = rows(root, R.id.information_listview);
        assertTrue(news.toString(), news.contains("Stamp rally gifts announced"));
        tap(root, "Stamp rally gifts announced");
        // the detail page shows the news text in a web view
        AppTestSupport.waitFor(() -> !BoothsTest.shown(root, R.id.information_listview) && LinksTest.shownWebView(root) != null, 5000);

        // Two back presses leave the detail and then the news list, after which the menu with its
        // Reports item is awaited.
        root.onBackPressed();
        root.onBackPressed();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Reports"), 5000);
        tap(root, "Reports");
        AppTestSupport.waitFor(() -> rows(root, R.id.rss_listview).contains("Day 1: robots everywhere"), 5000);
        assertTrue(rows(root, R.id.rss_listview).contains("Day 2: cooking show"));
        // Besides showing the rows, the backend must have received a request for the feed's path.
        assertTrue("feed read through ReportRssApi", sent("/rss/report.xml"));
    }

    @Test
    public void staffAnnouncementListOpensTheAnnouncementPage() {
        EventRootActivity root = openFromMenu("Staff calls");
        // Waiting for exactly two rows keeps the order check from running on a list that is only
        // partly filled.
        AppTestSupport.waitFor(() -> rows(root, R.id.content_staff_announcement_list).size() == 2, 5000);
        // sorted by their reading (phonetic), not by id
        assertEquals(Arrays.asList("Car park full", "Lost child at Hall A"), rows(root, R.id.content_staff_announcement_list));
        tap(root, "Lost child at Hall A");
        AppTestSupport.waitFor(() -> !BoothsTest.shown(root, R.id.content_staff_announcement_list) && LinksTest.shownWebView(root) != null, 5000);
        GeneralWebFragment page = AppTestSupport.findFragment(root, GeneralWebFragment.class);
        // The expected URL is the backend base returned by startBackend plus the announcement's
        // web path. It is read from the fragment's arguments, not from the WebView.
        assertEquals(AppTestSupport.startBackend() + "/web/staff_lost_child.html", page.getArguments().getString(GeneralWebFragment.ARGS_KEY_URL));
    }

    @Test
    public void snsWidgetCardOpensTheSnsScreenOnThatAccountsTab() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // the home's SNS widget: one card per visible account (Instagram is hidden)
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).containsAll(Arrays.asList("Follow us", "twitter", "facebook")), 15000);
        assertFalse(AppTestSupport.texts(root).contains("Instagram"));
        tap(root, "facebook");
        // follow waits for the EventModalActivity the card starts; the SNS screen is looked up
        // there.
        EventModalActivity sns = AppTestSupport.follow(root, EventModalActivity.class, 5000);
        AppTestSupport.waitFor(() -> "https://facebook.example/robotexpo".equals(snsPageUrl(sns)), 5000);
        assertTrue(AppTestSupport.texts(sns).containsAll(Arrays.asList("twitter", "facebook")));
        // Clicking the twitter tab changes the pager's current item, so the loaded URL switches to
        // that account's page.
        AppTestSupport.click(sns, "twitter");
        AppTestSupport.waitFor(() -> "https://twitter.example/robotexpo".equals(snsPageUrl(sns)), 5000);
    }

    /** The url loaded in the SNS page the pager has current (its page fragment, as FragmentPagerAdapter tags it). */
    private static String snsPageUrl(FragmentActivity a) {
        // A null from any step tells the polling caller to try again, since the pager or the
        // SnsFragment may not be shown yet.
        ViewPager pager = (ViewPager) BoothsTest.shownView(a, R.id.sns_view_pager);
        SnsFragment sns = AppTestSupport.findFragment(a, SnsFragment.class);
        if (pager == null || sns == null) return null;
        // The tag is built the way FragmentPagerAdapter names its pages, with the current item as
        // the last part. It finds the page only while item ids equal positions.
        Fragment page = sns.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        // A page that has no view yet also yields null; otherwise the Robolectric shadow reports
        // the last URL given to the WebView.
        return page == null || page.getView() == null ? null
                : shadowOf((WebView) page.getView().findViewById(R.id.sns_tab_webview)).getLastLoadedUrl();
    }

    @Test
    public void summaryShowsEnabledRowsAndOpensTheWebsiteInTheBrowser() {
        EventRootActivity root = openFromMenu("Event outline");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Robot Expo 2026"), 5000);
        List<String> shown = AppTestSupport.texts(root);
        assertTrue(shown.toString(), shown.contains("Venue") && shown.contains("Hall A, Harbour Convention Centre"));
        assertFalse("disabled row is left out", shown.contains("Dress code"));
        // The website row shows the full URL as its text, so the tap targets that string, and
        // nextApp skips permission requests to reach the browser intent.
        String site = AppTestSupport.startBackend() + "/web/expo.html";
        tap(root, site);
        Intent browser = LinksTest.nextApp();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(site, browser.getDataString());
    }

    /**
     * Opens the event and taps a menu item, leaving it to the caller to wait for the screen that
     * opens.
     */
    private static EventRootActivity openFromMenu(String item) {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tapMenuItem(root, item);
        return root;
    }
}
