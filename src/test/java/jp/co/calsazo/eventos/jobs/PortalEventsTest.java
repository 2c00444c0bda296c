/*
 * Drives the portal under Robolectric to find events in each way the home offers, and checks that
 * the right event opens. Each test starts from AppTestSupport.startPortal and acts only through
 * the app's own entry points: taps on row texts, toolbar items, and the search field's Enter key.
 * Each action starts an activity that the test picks up, either with nextStarted plus launch or
 * with follow. An opened event is identified by TrayPreference.getCurrentEventId, and a list by
 * the texts visible on screen. The account tests open the same screen once before signIn and once
 * after, so the difference shows what the signed-in account adds.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;
import jp.co.calsazo.eventos.ui.base.view.BaseLoginEditTextView;
import jp.co.calsazo.eventos.ui.base.view.SearchEditTextView;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Finding an event on the portal (pickup, keyword search, browsing history, invitations, events for the user) and opening it. */
@RunWith(RobolectricTestRunner.class)
public class PortalEventsTest {

    @Test
    public void pickedUpEventOpensAndThenShowsInTheBrowsingHistory() {
        // startPortal is the common starting point; every later step goes through the activity it
        // returns.
        PortalRootActivity root = AppTestSupport.startPortal();
        AppTestSupport.click(root, "Sample Music Night"); // the pickup widget's row
        // follow yields the EventRootActivity started from root, waiting up to 20000 ms for it.
        EventRootActivity event = AppTestSupport.follow(root, EventRootActivity.class, 20000);
        // 1002 is the Music Night event's id, the same one the events-for-you test expects after
        // tapping that title.
        assertEquals(1002, TrayPreference.getCurrentEventId(event));

        event.movePortal(); // back to the portal, the app's own way
        PortalRootActivity portal = AppTestSupport.follow(event, PortalRootActivity.class, 20000);
        // The toolbar is read from the live activity, so index 3 here must match the order in
        // which the portal builds its tabs.
        portal.onOptionsItemSelected(((Toolbar) portal.findViewById(R.id.toolbar)).getMenu().getItem(3)); // "Menu" tab
        // The menu tab does not switch fragments in the root; it starts a new activity, so the
        // next started intent is launched here.
        Activity menu = AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        AppTestSupport.click(menu, "Recently viewed");
        // The history list is given time to draw before its texts are read.
        AppTestSupport.settle(300);
        List<String> history = AppTestSupport.texts(menu);
        // The Expo event was never opened in this test, so its absence shows the history lists
        // visited events, not every event.
        assertTrue(history.toString(), history.contains("Sample Music Night"));
        assertFalse(history.toString(), history.contains("Sample Expo 2026"));
    }

    @Test
    public void keywordSearchListsTheMatchingEventsAndOpensTheChosenOne() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // search fills the field and sends Enter; from the home this starts the search screen
        // rather than filtering in place.
        search(root, "music"); // the home's search widget opens the search screen with the keyword
        // Unlike the later searches, this first one leaves the home, so the results are read from
        // the newly launched activity.
        Activity results = AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        AppTestSupport.settle(300);
        List<String> found = AppTestSupport.texts(results);
        assertTrue(found.toString(), found.contains("Sample Music Night"));
        assertFalse(found.toString(), found.contains("Sample Expo 2026"));

        // searching again on that screen: no match, then every event for an empty keyword
        search(results, "no such event");
        // The texts are read twice only so the failure message shows the current list.
        assertFalse(AppTestSupport.texts(results).toString(), AppTestSupport.texts(results).contains("Sample Music Night"));
        // An empty keyword is sent the same way as any other and brings back every event.
        search(results, "");
        assertTrue(AppTestSupport.texts(results).containsAll(Arrays.asList("Sample Expo 2026", "Sample Music Night")));

        AppTestSupport.click(results, "Sample Expo 2026");
        EventRootActivity event = AppTestSupport.follow(results, EventRootActivity.class, 20000);
        // 1001 is the Expo event's id, so this confirms the tapped row and not the first row was
        // opened.
        assertEquals(1001, TrayPreference.getCurrentEventId(event));
    }

    @Test
    public void invitationsListTheEventsTheSignedInUserIsInvitedTo() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // Without an account the invitations screen has nothing to list.
        assertFalse(invitations(root).contains("Sample Music Night")); // nobody signed in

        signIn(root); // as the invited user

        List<String> invited = invitations(root);
        assertTrue(invited.toString(), invited.contains("Sample Music Night"));
        assertFalse(invited.toString(), invited.contains("Sample Expo 2026"));
    }

    @Test
    public void eventsForTheUserAreListedByHoldDateAndOpenTheChosenOne() {
        PortalRootActivity root = AppTestSupport.startPortal();
        Activity menu = menuScreen(root, "Events for you");
        // Before sign-in the events-for-you screen is empty of events.
        assertFalse(AppTestSupport.texts(menu).contains("Sample Expo 2026")); // nobody signed in
        // The screen is closed so the next menuScreen call starts a fresh one that reads the
        // signed-in account.
        menu.finish();

        signIn(root); // the server lists Music Night, then Expo for this user
        menu = menuScreen(root, "Events for you");
        List<String> shown = AppTestSupport.texts(menu);
        // Worked order: if Expo is at index 4 and Music Night at 6, both conditions hold. If Music
        // Night were missing, indexOf would give -1, so 4 < -1 fails; if Expo were missing, expo
        // >= 0 fails.
        int expo = shown.indexOf("Sample Expo 2026");
        assertTrue(shown.toString(), expo >= 0 && expo < shown.indexOf("Sample Music Night")); // the earlier one first

        AppTestSupport.settle(600); // past the app's guard against a second page change within 500 ms
        // The tap is made from the menu screen, so the event is followed from that activity, not
        // from root.
        AppTestSupport.click(menu, "Sample Music Night");
        EventRootActivity event = AppTestSupport.follow(menu, EventRootActivity.class, 20000);
        assertEquals(1002, TrayPreference.getCurrentEventId(event));
    }

    /** Signs in through the portal's login screen as user@example.com. */
    private static void signIn(PortalRootActivity root) {
        // Opening the login screen from the portal starts LoginActivity as a separate activity.
        root.login(null, false, false, false);
        LoginActivity login = (LoginActivity) AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        // The activity can exist before its LoginFragment is attached, so the form is read only
        // once findFragment returns it.
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(login, LoginFragment.class) != null, 5000);
        View form = AppTestSupport.findFragment(login, LoginFragment.class).getView();
        ((BaseLoginEditTextView) form.findViewById(R.id.login_id_edit_text_view)).editText.setText("user@example.com");
        ((BaseLoginEditTextView) form.findViewById(R.id.login_password_edit_text_view)).editText.setText("password123");
        // The pause puts the OK tap at a user's pace after the screen opened.
        AppTestSupport.settle(1100);
        form.findViewById(R.id.login_ok_button).performClick();
        // The wait returns only once LoginAccount reports a login, so callers can open account
        // screens straight away. It gives up after 10000 ms.
        AppTestSupport.waitFor(() -> LoginAccount.getInstance(root, true).isLoggedIn(), 10000);
    }

    /** The texts of the "Invitations" screen, opened from the portal's menu tab. */
    private static List<String> invitations(PortalRootActivity root) {
        // Each call opens its own menu screen, so it can be used both before and after signIn.
        Activity menu = menuScreen(root, "Invitations");
        List<String> texts = AppTestSupport.texts(menu);
        // Finishing the screen leaves the portal root on top for the caller's next tab selection.
        menu.finish();
        return texts;
    }

    /** Opens the portal's menu tab and, in it, the entry titled entry; returns the menu's screen. */
    private static Activity menuScreen(PortalRootActivity root, String entry) {
        // As in the events-for-you test, 600 ms keeps this tab selection out of the page-change
        // guard's window after the previous one.
        AppTestSupport.settle(600);
        root.onOptionsItemSelected(((Toolbar) root.findViewById(R.id.toolbar)).getMenu().getItem(3)); // "Menu" tab
        Activity menu = AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        AppTestSupport.click(menu, entry);
        AppTestSupport.settle(300);
        return menu;
    }

    /** Types the keyword into the screen's search field and presses Enter. */
    private static void search(Activity activity, String keyword) {
        // The field is inside SearchEditTextView; the text goes to its inner EditText, which is
        // where the key event is handled.
        EditText field = ((SearchEditTextView) activity.findViewById(R.id.search_edit_text)).getEditText();
        field.setText(keyword);
        // Only the key-down of Enter is sent, and that alone triggers the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The list is given time to update before the caller reads it.
        AppTestSupport.settle(300);
    }
}
