/*
 * Opens screens that are shown in a web view and checks what GeneralWebFragment loaded into its
 * WebView. These are news, the privacy terms, a web page and a link list. shownHtml reads a
 * screen's HTML through Robolectric's ShadowWebView: it finds the first WebView under the window's
 * decor view with the recursive webView search, then base64-decodes the last loadData payload. The
 * link test instead checks the URL argument handed to GeneralWebFragment, and that the WebView was
 * asked to load a URL.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, terms, web pages and links shown in the app's web screen (GeneralWebFragment). */
@RunWith(RobolectricTestRunner.class)
public class PortalWebTest {

    @Test
    public void newsAndTermsShowTheirTextInTheWebScreen() {
        PortalRootActivity root = AppTestSupport.startPortal();
        AppTestSupport.click(root, "Welcome to the sample portal"); // a news row of the home
        // A news row opens its article in a new activity, not inside the root.
        Activity news = AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        AppTestSupport.settle(300);
        String html = shownHtml(news);
        assertTrue(html, html.contains("<p>This portal is served by the backend stand-in.</p>"));
        // The news screen is closed so the terms page is started from the root.
        news.finish();

        // the terms pages, as the sign-up screen opens them
        AppTestSupport.settle(600);
        // The terms page is reached by handing its page info to pageChange directly, without
        // passing through any menu; this starts a new activity.
        root.pageChange(new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.PRIVACY_POLICY), null, 102);
        Activity privacy = AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        AppTestSupport.settle(300);
        // The page's title is part of the screen's texts, apart from the HTML body.
        assertTrue(AppTestSupport.texts(privacy).toString(), AppTestSupport.texts(privacy).contains("Privacy policy"));
        html = shownHtml(privacy);
        assertTrue(html, html.contains("<p>The stand-in keeps data in memory only.</p>"));
    }

    @Test
    public void webPageAndUnitedWebLinkFromTheMenu() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // Item 3 of the toolbar is the menu tab.
        root.onOptionsItemSelected(((Toolbar) root.findViewById(R.id.toolbar)).getMenu().getItem(3)); // "Menu" tab
        Activity menu = AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        AppTestSupport.click(menu, "About the portal");
        // The web page is shown inside the same modal that holds the menu, so its texts and HTML
        // are read from the menu activity.
        AppTestSupport.settle(600);
        assertTrue(AppTestSupport.texts(menu).toString(), AppTestSupport.texts(menu).contains("About the portal"));
        String html = shownHtml(menu);
        assertTrue(html, html.contains("<p>This sample portal lists the events of the stand-in.</p>"));

        // Back returns the modal from the web page to the menu list, so "Links" can be tapped
        // there.
        menu.onBackPressed();
        AppTestSupport.settle(600);
        AppTestSupport.click(menu, "Links");
        AppTestSupport.settle(600);
        List<String> links = AppTestSupport.texts(menu);
        // A link row shows both its title and its description.
        assertTrue(links.toString(), links.containsAll(Arrays.asList("Sample Expo access", "How to get to the venue.")));
        AppTestSupport.click(menu, "Sample Expo access"); // an inner link: the app's web screen loads it
        AppTestSupport.settle(300);
        // findFragment takes a FragmentActivity, hence the cast of the launched screen.
        GeneralWebFragment web = AppTestSupport.findFragment((FragmentActivity) menu, GeneralWebFragment.class);
        // The link's path is joined to the backend base URL that startBackend returns for the
        // running server, giving base + "/web/access.html".
        assertEquals(AppTestSupport.startBackend() + "/web/access.html", web.getArguments().getString(GeneralWebFragment.ARGS_KEY_URL));
        // Only the fact that a URL was loaded is checked here; which URL it was comes from the
        // fragment argument above.
        assertNotNull(shadowOf(webView(web.getView())).getLastLoadedUrl());
    }

    /** The HTML the screen's WebView was given (GeneralWebFragment loads it base64-encoded). */
    private static String shownHtml(Activity activity) {
        // The search starts at the decor view so a WebView inside any fragment of the window is
        // found.
        WebView web = webView(activity.getWindow().getDecorView());
        ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        // The payload is decoded as UTF-8 so the HTML can be matched as plain text.
        return new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static WebView webView(View view) {
        // The search is depth-first and returns the first WebView in child order.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test in the loop condition stops at once on a plain View, which has no
        // children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null means the tree under view holds no WebView.
        return null;
    }
}
