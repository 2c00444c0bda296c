package jp.co.calsazo.eventos.jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static jp.co.calsazo.eventos.jobs.BoothsTest.rows;
import static jp.co.calsazo.eventos.jobs.BoothsTest.sent;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static org.junit.Assert.*;

/** J18: information (news) and the RSS reports, from the event's menu. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Test
    public void newsListAndDetailThenRssReports() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tap(root, "Menu");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("News"), 5000);
        tap(root, "News");
        AppTestSupport.waitFor(() -> rows(root, R.id.information_listview).contains("Doors open at 10:00"), 5000);
        List<String> news = rows(root, R.id.information_listview);
        assertTrue(news.toString(), news.contains("Stamp rally gifts announced"));
        tap(root, "Stamp rally gifts announced");
        // the detail page shows the news text in a web view
        AppTestSupport.waitFor(() -> !BoothsTest.shown(root, R.id.information_listview) && LinksTest.shownWebView(root) != null, 5000);

        root.onBackPressed();
        root.onBackPressed();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Reports"), 5000);
        tap(root, "Reports");
        AppTestSupport.waitFor(() -> rows(root, R.id.rss_listview).contains("Day 1: robots everywhere"), 5000);
        assertTrue(rows(root, R.id.rss_listview).contains("Day 2: cooking show"));
        assertTrue("feed read through ReportRssApi", sent("/rss/report.xml"));
    }
}
