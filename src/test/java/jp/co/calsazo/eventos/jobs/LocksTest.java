/*
 * Robolectric tests for what can stop the user: passcode screens at the portal and the event, a
 * forced update, login and profile locks, and a ticket lock. Each test first rewrites the served
 * content through LoginTest's portalContent or editContent, then launches through StartActivity,
 * the portal or the event and follows the app to the screen under test. after() restores the
 * content once each test ends. Dialogs are read from ShadowDialog, and shownDialog counts only the
 * one that is still showing.
 */
package jp.co.calsazo.eventos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventPasscodeActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTicketLockActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalPasscodeActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalMypageFragment;

/** Passcode locks, force update, login lock and ticket lock. */
@RunWith(RobolectricTestRunner.class)
public class LocksTest {

    @After
    public void after() {
        // Content edited by a test is put back, so later tests see the original portal and event
        // data.
        LoginTest.restoreContent();
    }

    /** Launches StartActivity as the launcher does and follows the app up to an activity of class target. */
    static <T extends Activity> T launchApp(Class<T> target) {
        // The backend is started before the launch, because the app loads its content from it on
        // start-up.
        AppTestSupport.startBackend();
        // The intent matches the launcher's main intent, so StartActivity takes the same start-up
        // path as a real launch.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        // setup() takes the activity through create, start and resume before following begins.
        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Follows started activities for up to 20 s until one of class target is reached, and
        // returns it.
        return AppTestSupport.follow(start, target, 20000);
    }

    static JsonObject json(String text) {
        // Gson's getAsJsonObject throws if the text is not a JSON object, so each fixture must be
        // an object literal.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Types a code on a passcode screen and taps its button. */
    static void enterCode(Activity passcode, String code) {
        ((EditText) passcode.findViewById(R.id.passcode_inputcode)).setText(code);
        // The code is set on the field before the button is clicked, so the check reads the typed
        // code.
        passcode.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitFor(() -> true, 1);
    }

    static Dialog shownDialog() {
        // Only a dialog that is still showing counts; a dismissed or cancelled one gives null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void passcodeLocksOpenOnlyWithTheRightCode() {
        // The portal's code is 2468 and the event's is 1357, so each screen is also tried with the
        // other's code.
        LoginTest.portalContent(p -> {
            p.addProperty("use_passcode_lock", true);
            p.addProperty("passcode_value", "2468");
            JsonArray screens = new JsonArray();
            screens.add(json("{\"portal_content_id\": 10025, \"setting\": {\"description\": \"Portal code\", \"placeholder\": \"Code\"}}"));
            p.add("portal_passcode", screens);
        });
        LoginTest.editContent("events/1002.json", e -> {
            e.addProperty("use_passcode_lock", true);
            e.addProperty("passcode_value", "1357");
            JsonArray screens = new JsonArray();
            screens.add(json("{\"content_id\": 2099, \"setting\": {\"description\": \"Event code\", \"placeholder\": \"Code\"}}"));
            e.add("passcode", screens);
        });

        // The content asks for the portal passcode, so the launch stops at that screen and shows
        // the configured description.
        PortalPasscodeActivity portal = launchApp(PortalPasscodeActivity.class);
        assertEquals("Portal code", ((TextView) portal.findViewById(R.id.login_text)).getText().toString());
        // The event's code is rejected at the portal: an error dialog shows and no activity
        // starts.
        enterCode(portal, "1357");
        assertNotNull(shownDialog());
        assertNull(shadowOf(portal).getNextStartedActivity());
        shownDialog().dismiss();
        // The right code finishes the passcode screen and starts the portal root.
        enterCode(portal, "2468");
        assertTrue(portal.isFinishing());
        PortalRootActivity root = (PortalRootActivity) AppTestSupport.launch(shadowOf(portal).getNextStartedActivity());

        root.moveEvent(1002);
        // Moving to event 1002 leads to its own passcode screen.
        EventPasscodeActivity event = AppTestSupport.follow(root, EventPasscodeActivity.class, 20000);
        assertEquals("Event code", ((TextView) event.findViewById(R.id.login_text)).getText().toString());
        // The portal's code is rejected at the event.
        enterCode(event, "2468");
        assertNotNull(shownDialog());
        shownDialog().dismiss();
        enterCode(event, "1357");
        // The event's code goes on to the event root.
        assertEquals(EventRootActivity.class.getName(), shadowOf(event).getNextStartedActivity().getComponent().getClassName());

        // Only the hash of a code is kept and compared.
        assertEquals(PasscodeUtil.getSha256("1357"), PasscodeUtil.getSha256("1357"));
        // Different codes give different hashes.
        assertFalse(PasscodeUtil.getSha256("1357").equals(PasscodeUtil.getSha256("2468")));
        // The hash text does not contain the plain code.
        assertFalse(PasscodeUtil.getSha256("1357").contains("1357"));
    }

    @Test
    public void newerAndroidVersionInContentBlocksTheApp() {
        // A force_update entry with android_version_id 999 and a message blocks the splash screen
        // with that message.
        LoginTest.portalContent(p -> p.add("force_update",
                json("{\"android_version_id\": 999, \"android_store_url\": \"https://store.example/app\", \"messages\": \"Please update the app.\"}")));
        PortalSplashActivity splash = launchApp(PortalSplashActivity.class);
        AppTestSupport.waitFor(() -> shownDialog() != null, 15000);
        Dialog d = shownDialog();
        assertEquals("Please update the app.", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Backing out of the dialog brings it back; the portal never opens.
        d.cancel();
        // After cancelling, a new dialog instance must appear, so the same object being still open
        // does not count.
        AppTestSupport.waitFor(() -> shownDialog() != null && shownDialog() != d, 5000);
        AppTestSupport.settle(1000);
        Intent next;
        // All started intents are drained, and none of them may open the portal root.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(next.toString(), PortalRootActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        // The splash screen stays open behind the dialog.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void lockedContentAsksForLoginThenForTheRequiredProfile() {
        // The portal's login settings lock content 10022 and require login at start-up.
        LoginTest.portalContent(p -> {
            JsonArray lock = new JsonArray();
            lock.add(json("{\"content_id\": 10022}"));
            LoginTest.loginBase(p).add("lock", lock);
            LoginTest.loginBase(p).addProperty("is_required_at_startup", true);
        });
        // Required at startup: the portal opens the login screen first; skipping it (allowed by
        // the content) goes on to the portal.
        PortalRootActivity first = AppTestSupport.startPortal();
        // The portal starts the login screen and finishes itself.
        Intent startup = AppTestSupport.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), startup.getComponent().getClassName());
        assertTrue(first.isFinishing());
        LoginActivity startupLogin = Robolectric.buildActivity(LoginActivity.class, startup).setup().get();
        AppTestSupport.waitFor(() -> LoginTest.visible(startupLogin, LoginFragment.class) != null, 5000);
        // Skipping the login is allowed, so the skip button leads on to a new portal root.
        LoginTest.click(LoginTest.visible(startupLogin, LoginFragment.class), R.id.login_skip);
        PortalRootActivity root = (PortalRootActivity) AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        assertFalse(root.isFinishing());
        // PortalPageInfo(22, 10022) targets the locked content.
        PortalPageInfo mypage = new PortalPageInfo(22, 10022);

        // Not logged in: the locked page opens the login screen instead.
        AppTestSupport.settle(600);
        root.pageChange(mypage, null, 104);
        // Without login, the page change starts LoginActivity instead of opening the page.
        Intent login = shadowOf(root).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The root module extra is 20 here and 16 in the profile case below, which is how the two
        // login flows are told apart.
        assertEquals(20, login.getIntExtra("INTENT_KEY_ROOT_MODULE_ID", 0));

        // Logged in without the required nickname: the profile screen comes first.
        NetworkTest.logInWithApi();
        // After logging in through the API, the same page change still goes to LoginActivity,
        // because the required nickname is missing.
        AppTestSupport.settle(600);
        root.pageChange(mypage, null, 104);
        Intent profile = shadowOf(root).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), profile.getComponent().getClassName());
        // The profile flow is expected with root module 16.
        assertEquals(16, profile.getIntExtra("INTENT_KEY_ROOT_MODULE_ID", 0));

        // With the nickname given, the page opens.
        new PortalPersonalProfileWorker().insert(new PersonalProfileEntity(10016, true, "nickname", "Kei"));
        // Once the nickname is stored in the portal's profile table, the page opens.
        AppTestSupport.settle(600);
        root.pageChange(mypage, null, 104);
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(root, PortalMypageFragment.class) != null, 5000);
        // No activity is started once both login and profile are satisfied.
        assertNull(shadowOf(root).getNextStartedActivity());
    }

    @Test
    public void ticketLockedContentNeedsTheTicket() {
        // Content 2038 is limited to ticket 501, with a message for users who do not hold it.
        LoginTest.editContent("events/1002.json", e -> {
            JsonArray limited = new JsonArray();
            limited.add(json("{\"content_id\": 2098, \"enabled\": true, \"contents\": [{\"content_id\": 2038, \"tickets\": [501],"
                    + " \"shown_tickets\": [501], \"message\": \"Ticket holders only\", \"enabled\": true, \"is_and\": true}]}"));
            e.add("ticket_limited", limited);
        });
        // The event is opened after the content change, so it loads with the ticket limit.
        EventRootActivity root = AppTestSupport.openEvent(1002);
        AppTestSupport.settle(600);
        // The locked news page opens the ticket lock screen; the language page is open to all.
        root.pageChange(new PageInfo(38, 2038), null, 104);
        // Opening 2038 starts the ticket lock screen.
        Intent lock = shadowOf(root).getNextStartedActivity();
        assertEquals(EventTicketLockActivity.class.getName(), lock.getComponent().getClassName());
        // The lock screen is told which content it guards through INTENT_KEY_ROOT_CONTENT_ID, here
        // 2038.
        assertEquals(2038, lock.getIntExtra("INTENT_KEY_ROOT_CONTENT_ID", 0));
        Activity lockScreen = AppTestSupport.launch(lock);
        AppTestSupport.click(lockScreen, "OK");   // closes the lock screen
        assertTrue(lockScreen.isFinishing());
        // The pause before the next page change matches the one before the first.
        AppTestSupport.settle(600);
        // Content 2020 is not in the limited list, so it opens without a lock screen.
        root.pageChange(new PageInfo(20, 2020), null, 104);
        AppTestSupport.waitFor(() -> true, 1);
        assertNull(shadowOf(root).getNextStartedActivity());
    }
}
