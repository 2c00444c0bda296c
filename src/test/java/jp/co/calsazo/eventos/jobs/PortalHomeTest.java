package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalModalActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1: the portal home after the app's start: its widgets from the content, its tabs and menu. */
@RunWith(RobolectricTestRunner.class)
public class PortalHomeTest {

    @Test
    public void homeShowsTheDigestAndEachTabOpensItsScreen() {
        PortalRootActivity root = AppTestSupport.startPortal();
        List<String> home = AppTestSupport.texts(root);
        // the first tab (portal_digest) is the home: pickup, search, news and direct-access widgets
        assertTrue(home.toString(), home.containsAll(Arrays.asList("Pickup events", "Sample Expo 2026",
                "Sample Music Night", "News", "Welcome to the sample portal", "Enter event key", "Scan QR code")));

        // the other tabs are the toolbar's items; each opens its screen
        Menu menu = ((Toolbar) root.findViewById(R.id.toolbar)).getMenu();
        List<Integer> modules = new ArrayList<>();
        List<List<String>> screens = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                AppTestSupport.settle(600);
                root.onOptionsItemSelected(item);
                Intent intent = AppTestSupport.nextStarted(5000);
                assertEquals(PortalModalActivity.class.getName(), intent.getComponent().getClassName());
                modules.add(intent.getIntExtra(BaseActivity.INTENT_KEY_ROOT_MODULE_ID, 0));
                Activity screen = AppTestSupport.launch(intent);
                screens.add(AppTestSupport.texts(screen));
                screen.finish();
            }
        }
        assertEquals(Arrays.asList(17, 8, 2), modules); // search, news, menu; not home again
        assertTrue(screens.get(0).toString(), screens.get(0).containsAll(Arrays.asList("Sample Expo 2026", "Sample Music Night")));
        assertTrue(screens.get(1).toString(), screens.get(1).containsAll(Arrays.asList("Welcome to the sample portal", "Tickets for Sample Music Night")));
        assertTrue(screens.get(2).toString(), screens.get(2).containsAll(Arrays.asList("Pickup events", "Open an event by key",
                "Recently viewed", "Language", "Terms of use", "Invitations")));
    }

    @Test
    public void menuEntryOpensItsScreenInTheModal() {
        PortalRootActivity root = AppTestSupport.startPortal();
        Menu menu = ((Toolbar) root.findViewById(R.id.toolbar)).getMenu();
        root.onOptionsItemSelected(menu.getItem(3)); // the "Menu" tab
        Activity modal = AppTestSupport.launch(AppTestSupport.nextStarted(5000));

        AppTestSupport.click(modal, "Open an event by key");
        AppTestSupport.settle(300);
        List<String> texts = AppTestSupport.texts(modal);
        // the direct-access screen took the menu's place
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Open an event by key", "Scan QR code", "Enter event key")));
        assertFalse(texts.toString(), texts.contains("Recently viewed"));
    }
}
