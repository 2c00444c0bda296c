package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static jp.co.calsazo.eventos.jobs.BoothsTest.rows;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J19 (event side): the link list opens outside links in the browser and inside links in the app. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @Test
    public void outsideLinkOpensTheBrowserInsideLinkAWebPageInTheApp() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tap(root, "Menu");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("Links"), 5000);
        tap(root, "Links");
        AppTestSupport.waitFor(() -> rows(root, R.id.listView).contains("Access"), 5000);
        assertTrue(rows(root, R.id.listView).contains("Official site"));

        tap(root, "Official site");
        Intent outside = nextApp();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertTrue(outside.getDataString(), outside.getDataString().endsWith("/web/expo.html"));

        tap(root, "Access");
        // an inside link opens as a web page in the app's own screen, not in another app
        AppTestSupport.waitFor(() -> shownWebView(root) != null && !BoothsTest.shown(root, R.id.listView), 5000);
        Intent other;
        while ((other = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", other.getAction());
        }
    }

    /** The next activity intent the app starts, past the beacon permission request of the event's start. */
    static Intent nextApp() {
        Intent next;
        do {
            next = AppTestSupport.nextStarted(5000);
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    static WebView shownWebView(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static WebView find(View v) {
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
