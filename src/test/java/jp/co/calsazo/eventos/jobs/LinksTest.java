/*
 * Covers links, web links, united web links, web pages and terms, reached from the menu, from home
 * widgets or from a booth's contact form, and judged by where each one opens. An outside link must
 * start an ACTION_VIEW intent, found with nextApp. An inside link must show a WebView in the app,
 * and loadedUrl reads its URL from the shown GeneralWebFragment; HTML pages are read back with
 * shownHtml. The view and fragment searches only count what is shown, so screens hidden underneath
 * are ignored.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static jp.co.calsazo.eventos.jobs.BoothsTest.rows;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tapMenuItem;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Links, web links, united web links, web pages and terms of the event guide. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @Test
    public void outsideLinkOpensTheBrowserInsideLinkAWebPageInTheApp() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tapMenuItem(root, "Links");
        AppTestSupport.waitFor(() -> rows(root, R.id.listView).contains("Access"), 5000);
        assertTrue(rows(root, R.id.listView).contains("Official site"));

        tap(root, "Official site");
        // nextApp passes over permission requests, so the first intent it returns is the browser
        // one.
        Intent outside = nextApp();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertTrue(outside.getDataString(), outside.getDataString().endsWith("/web/expo.html"));

        tap(root, "Access");
        // an inside link opens as a web page in the app's own screen, not in another app
        AppTestSupport.waitFor(() -> shownWebView(root) != null && !BoothsTest.shown(root, R.id.listView), 5000);
        Intent other;
        // Drains the remaining started intents; only permission requests may be among them, which
        // proves the inside link started no other app.
        while ((other = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", other.getAction());
        }
    }

    @Test
    public void webLinkAndUnitedWebLinksOpenTheirPages() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // a web link: its page in the app's web screen
        tapMenuItem(root, "Floor guide");
        // loadedUrl stays null until the web screen's WebView has loaded something, so this waits
        // for the page itself.
        AppTestSupport.waitFor(() -> loadedUrl(root) != null, 5000);
        assertTrue(loadedUrl(root), loadedUrl(root).endsWith("/web/floor.html"));

        // united web links: the list, an outside link in the browser, an inside one in the app
        root.onBackPressed();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Useful links"), 5000);
        tap(root, "Useful links");
        AppTestSupport.waitFor(() -> rows(root, R.id.united_web_link_listview).contains("Venue access"), 5000);
        // The list shows each link's title followed by its description, in this order.
        assertEquals(Arrays.asList("Venue access", "Trains and buses to the venue.", "Organiser's site", "News from the organiser."),
                rows(root, R.id.united_web_link_listview));
        tap(root, "Organiser's site");
        Intent outside = nextApp();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertTrue(outside.getDataString(), outside.getDataString().endsWith("/web/expo.html"));
        tap(root, "Venue access");
        AppTestSupport.waitFor(() -> loadedUrl(root) != null, 5000);
        assertTrue(loadedUrl(root), loadedUrl(root).endsWith("/web/access.html"));
    }

    @Test
    public void webPageAndTermsShowTheirStoredText() {
        EventRootActivity root = BoothsTest.openBooths();
        // the terms, as the booth contact form opens them
        tap(root, "Robotics Lab");
        AppTestSupport.waitFor(() -> BoothsTest.shown(root, R.id.interest_button), 5000);
        // The interest button opens the contact form, whose terms text leads to the terms page.
        tap(BoothsTest.shownView(root, R.id.interest_button));
        AppTestSupport.waitFor(() -> BoothsTest.shown(root, R.id.login_terms_text_view), 5000);
        tap(root, "Terms of use");
        AppTestSupport.waitFor(() -> shownHtml(root) != null, 5000);
        // The terms arrive as HTML data loaded into the WebView, not as a URL, which is why
        // shownHtml reads them.
        assertTrue(shownHtml(root), shownHtml(root).contains("<p>Be kind to the exhibitors.</p>"));

        // a web page from the menu: its HTML under its title
        tapMenuItem(root, "About the expo");
        // shownHtml searches only shown views, so the wait passes on whichever WebView is showing;
        // the content check below tells the new page apart from the terms.
        AppTestSupport.waitFor(() -> shownHtml(root) != null, 5000);
        assertTrue(shownHtml(root), shownHtml(root).contains("<p>The Sample Expo shows robots, food and talks.</p>"));
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("About the expo"));
    }

    @Test
    public void homeWidgetsShowTheLinksAndThePage() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Trains and buses to the venue."), 10000);
        List<String> texts = AppTestSupport.texts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Useful links", "Venue access", "Organiser's site",
                "Floor guide", "Halls and rooms of the venue.", "About the expo")));

        // the web link widget opens its page
        tap(root, "Halls and rooms of the venue.");
        // This widget starts a separate activity, which is launched here so that loadedUrl can
        // inspect its fragments.
        FragmentActivity page = (FragmentActivity) AppTestSupport.launch(nextApp());
        AppTestSupport.waitFor(() -> loadedUrl(page) != null, 5000);
        assertTrue(loadedUrl(page), loadedUrl(page).endsWith("/web/floor.html"));
    }

    /** The URL of the shown web screen (GeneralWebFragment), once its WebView has loaded something; or null. */
    static String loadedUrl(FragmentActivity a) {
        // The URL comes from the fragment's arguments. The WebView's last loaded URL only tells
        // whether loading has begun.
        GeneralWebFragment web = shownWeb(a.getSupportFragmentManager().getFragments());
        return web == null || shadowOf(shownWebView(a)).getLastLoadedUrl() == null ? null
                : web.getArguments().getString(GeneralWebFragment.ARGS_KEY_URL);
    }

    private static GeneralWebFragment shownWeb(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Fragments that are not added or not shown are skipped together with their children,
            // so a page hidden under a newer one is never picked.
            if (!f.isAdded() || f.getView() == null || !f.getView().isShown()) continue;
            if (f instanceof GeneralWebFragment) return (GeneralWebFragment) f;
            // Recursing into child managers finds web screens nested in container fragments; the
            // first match in list order wins.
            GeneralWebFragment inner = shownWeb(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The HTML the shown WebView was given (GeneralWebFragment passes it base64-encoded), or null. */
    static String shownHtml(Activity a) {
        WebView web = shownWebView(a);
        // getLastLoadData covers only content passed as data, so a page loaded by URL gives null
        // here.
        ShadowWebView.LoadData data = web == null ? null : shadowOf(web).getLastLoadData();
        // The data is base64 text and is decoded as UTF-8.
        return data == null ? null : new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** The next activity intent the app starts, past the beacon permission request of the event's start. */
    static Intent nextApp() {
        Intent next;
        // Loops past permission requests, calling nextStarted with a 5000 limit on each round.
        do {
            next = AppTestSupport.nextStarted(5000);
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /**
     * Searches from the window's decor view for the first shown WebView.
     */
    static WebView shownWebView(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static WebView find(View v) {
        // isShown is false for a view that is hidden or has a hidden ancestor, so a hidden subtree
        // is pruned at its root. Children are searched depth-first, in order.
        if (!v.isShown()) return null;
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
