/*
 * Checks the portal home as started by AppTestSupport.startPortal, and how PortalModule maps a
 * page info to a fragment. The tab test walks every visible toolbar item and captures the intent
 * each selection starts. It records that intent's root module id and the launched screen's texts,
 * then finishes the screen so the next selection starts from the home again. The PortalModule test
 * calls newFragment directly, relying on startPortal having loaded the portal's content modules.
 * The retry test stops BackendServer before the app starts and restarts it on the same port, in a
 * finally block if needed, so later tests find it running.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.nio.file.Paths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.page.portal.PortalEventDirectAccessPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalInformationPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalModalActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalDigestFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessQrCodeFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventSearchFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalInformationFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalMenuFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The portal home after the app's start: its widgets from the content, its tabs and menu; PortalModule's choice of screen. */
@RunWith(RobolectricTestRunner.class)
public class PortalHomeTest {

    @Test
    public void homeShowsTheDigestAndEachTabOpensItsScreen() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // The home's texts come from the widgets of the first tab, laid out in the root activity
        // itself.
        List<String> home = AppTestSupport.texts(root);
        // the first tab (portal_digest) is the home: pickup, search, news and direct-access widgets
        assertTrue(home.toString(), home.containsAll(Arrays.asList("Pickup events", "Sample Expo 2026",
                "Sample Music Night", "News", "Welcome to the sample portal", "Enter event key", "Scan QR code")));

        // the other tabs are the toolbar's items; each opens its screen
        Menu menu = ((Toolbar) root.findViewById(R.id.toolbar)).getMenu();
        // modules and screens run in parallel: entry i of each comes from the same visible tab.
        List<Integer> modules = new ArrayList<>();
        List<List<String>> screens = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items are skipped, so an index in modules or screens counts visible tabs
            // only, not menu positions.
            if (item.isVisible()) {
                // A pause between selections keeps each one outside the page-change guard's window
                // after the last.
                AppTestSupport.settle(600);
                root.onOptionsItemSelected(item);
                Intent intent = AppTestSupport.nextStarted(5000);
                // Every tab opens in PortalModalActivity; none replaces the home inside the root.
                assertEquals(PortalModalActivity.class.getName(), intent.getComponent().getClassName());
                // The extra falls back to 0 when absent, which would make the list comparison
                // below fail.
                modules.add(intent.getIntExtra(BaseActivity.INTENT_KEY_ROOT_MODULE_ID, 0));
                Activity screen = AppTestSupport.launch(intent);
                screens.add(AppTestSupport.texts(screen));
                // The screen is finished so the next item is selected with the home in front
                // again.
                screen.finish();
            }
        }
        assertEquals(Arrays.asList(17, 8, 2), modules); // search, news, menu; not home again
        // The search screen with no keyword lists both events.
        assertTrue(screens.get(0).toString(), screens.get(0).containsAll(Arrays.asList("Sample Expo 2026", "Sample Music Night")));
        assertTrue(screens.get(1).toString(), screens.get(1).containsAll(Arrays.asList("Welcome to the sample portal", "Tickets for Sample Music Night")));
        assertTrue(screens.get(2).toString(), screens.get(2).containsAll(Arrays.asList("Pickup events", "Open an event by key",
                "Recently viewed", "Language", "My page", "Invitations")));
    }

    @Test
    public void menuEntryOpensItsScreenInTheModal() {
        PortalRootActivity root = AppTestSupport.startPortal();
        Menu menu = ((Toolbar) root.findViewById(R.id.toolbar)).getMenu();
        // Selecting a tab is called directly on the activity rather than through a touch on the
        // toolbar.
        root.onOptionsItemSelected(menu.getItem(3)); // the "Menu" tab
        Activity modal = AppTestSupport.launch(AppTestSupport.nextStarted(5000));

        // The menu entry does not start another activity; the direct-access screen replaces the
        // menu inside the same modal.
        AppTestSupport.click(modal, "Open an event by key");
        AppTestSupport.settle(300);
        List<String> texts = AppTestSupport.texts(modal);
        // the direct-access screen took the menu's place
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Open an event by key", "Scan QR code", "Enter event key")));
        // "Recently viewed" is gone, so the menu was replaced rather than left showing beside the
        // new screen.
        assertFalse(texts.toString(), texts.contains("Recently viewed"));
    }

    @Test
    public void portalModuleChoosesTheScreenForAModuleId() {
        AppTestSupport.startPortal(); // the portal's content modules come from portal.json
        // Each pair is a module id and a content id from portal.json. A matching pair gives that
        // module's screen.
        assertTrue(PortalModule.newFragment(new PortalPageInfo(2, 10002)) instanceof PortalMenuFragment);
        assertTrue(PortalModule.newFragment(new PortalPageInfo(3, 10003)) instanceof PortalDigestFragment);
        assertTrue(PortalModule.newFragment(new PortalPageInfo(8, 10008)) instanceof PortalInformationFragment);
        assertTrue(PortalModule.newFragment(new PortalPageInfo(17, 10017)) instanceof PortalEventSearchFragment);
        assertTrue(PortalModule.newFragment(new PortalPageInfo(19, 10019)) instanceof PortalEventDirectAccessFragment);
        // a page info subclass picks the module's other screen
        assertTrue(PortalModule.newFragment(new PortalEventDirectAccessPageInfo(19, 10019,
                PortalEventDirectAccessPageInfo.PageType.QrCode)) instanceof PortalEventDirectAccessQrCodeFragment);

        // an unknown module id, a module id that is not the content's module, a known module with
        // no screen (the tab bar), a profile without its page info and an information list page
        // info: the "unknown" screen
        assertTrue(PortalModule.newFragment(new PortalPageInfo(999, 10002)) instanceof UnknownFragment);
        // Module 8 gives its screen with 10008 above but not with 10002, so the content id must
        // belong to the module.
        assertTrue(PortalModule.newFragment(new PortalPageInfo(8, 10002)) instanceof UnknownFragment);
        // Module 1 exists in the content but has no screen of its own, so it falls through to the
        // unknown screen.
        assertTrue(PortalModule.newFragment(new PortalPageInfo(1, 10001)) instanceof UnknownFragment);
        assertTrue(PortalModule.newFragment(new PortalPageInfo(16, 10016)) instanceof UnknownFragment);
        // The list page info gets module 8's matching content id through the field, yet still gets
        // no screen from newFragment.
        PortalPageInfo list = new PortalInformationPageInfo(PortalInformationPageInfo.PortalInformationPageType.List);
        list.contentId = 10008;
        assertTrue(PortalModule.newFragment(list) instanceof UnknownFragment);
        // the digest source flag is carried onto the chosen screen
        PortalPageInfo fromDigest = new PortalPageInfo(8, 10008);
        // The flag is set on the page info, and newFragment copies it onto the fragment it
        // returns.
        fromDigest.isSourceDigest = true;
        assertTrue(PortalModule.newFragment(fromDigest).isSourceDigest);
    }

    @Test
    public void withTheBackendStoppedTheStartOffersRetry() throws Exception {
        // Only the port of the backend's base URL is kept, so the server can come back at the
        // address the app already uses.
        int port = URI.create(AppTestSupport.startBackend()).getPort();
        // Stopping the server before the launch makes the splash's first content request fail.
        BackendServer.stop();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
            // setup runs the launcher activity through its start-up, which hands over to the
            // splash.
            Robolectric.buildActivity(StartActivity.class, launch).setup();
            Activity splash = AppTestSupport.launch(AppTestSupport.nextStarted(10000));
            assertTrue(splash instanceof PortalSplashActivity);
            // no content was ever stored: the splash's data failure dialog, with retry only
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null, 20000);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Failed to get data", shadowOf(dialog).getTitle().toString());
            assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
            // with the stand-in back, retry reaches the portal home
            BackendServer.start(Paths.get("stubs/backend/content"), port, true);
            // The positive button is the retry; pressing it repeats the start-up and lands on the
            // portal home.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.follow(splash, PortalRootActivity.class, 20000);
        } finally {
            // A null baseUrl is read as the server being down, which happens when the try body
            // failed before its own restart; it is then started again for the other tests.
            if (BackendServer.baseUrl() == null) {
                BackendServer.start(Paths.get("stubs/backend/content"), port, true);
            }
        }
    }
}
