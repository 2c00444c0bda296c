/*
 * Changes the app's language through the portal's and the event's language pages, then checks the
 * stored code, the requests made afterwards and the restart. chooseLanguage drives the portal
 * page: it jumps to the page, picks the row whose language code matches, taps OK and confirms the
 * dialog, after which a portal splash restarts the portal. Request order is proved by indexes into
 * BackendServer's record, and dropRequests makes the language endpoint fail for the rollback test.
 */
package jp.co.calsazo.eventos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.event.fragment.LanguageSettingFragment;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalLanguageSettingFragment;

/** The portal's language setting. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Path of the language request; its "language" header carries the code the app sends.
     */
    private static final String LANGUAGE = "/api/language/243";

    /**
     * Reads the portal's stored language code from the application context; every test compares
     * against this value.
     */
    static String language() {
        return EVLanguage.getPortalPrivateLanguageCode(RuntimeEnvironment.getApplication());
    }

    /** Opens the language page from the portal menu's content, picks a language and confirms. */
    static void chooseLanguage(PortalRootActivity root, String code) {
        // pageChange jumps straight to the portal language page instead of tapping through the
        // menu.
        root.pageChange(new PortalPageInfo(6, 10006), null, 104);
        PortalLanguageSettingFragment page = AppTestSupport.waitForFragment(root, PortalLanguageSettingFragment.class, 5000);
        ListView list = page.getView().findViewById(R.id.language_setting_listview);
        // More than one child means the rows are laid out, so getChildAt below can find them.
        AppTestSupport.waitFor(() -> list.getChildCount() > 1, 5000);
        int position = -1;
        // Searches adapter items by code. If several match, the last one wins; if none matches,
        // position stays -1 and the assertion fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((EVLanguage) list.getAdapter().getItem(i)).code.equals(code)) {
                position = i;
            }
        }
        assertTrue(code, position >= 0);
        // Taps the child view at the adapter position, which is the right row only while the list
        // shows from its first row.
        BoothsTest.tap(list.getChildAt(position));
        BoothsTest.tap(root, root.getString(R.string.common_ok));
        // OK raises a confirmation dialog, and button1, the positive button, confirms it.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void changingTheLanguageRefetchesTheContent() {
        PortalRootActivity root = AppTestSupport.startPortal();
        assertEquals(EVLanguage.LANGUAGE_CODE_ENGLISH, language());
        // Requests recorded so far. The language request must sit at or after this index, which
        // shows the change sent it.
        int before = BackendServer.requests().size();

        chooseLanguage(root, EVLanguage.LANGUAGE_CODE_JAPAN);
        // The change starts a portal splash, which is launched and followed until the portal root
        // is back.
        android.app.Activity splash = AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        assertEquals(PortalSplashActivity.class, splash.getClass());
        AppTestSupport.follow(splash, PortalRootActivity.class, 20000);

        assertEquals(EVLanguage.LANGUAGE_CODE_JAPAN, language());
        BackendServer.Recorded asked = NetworkTest.last(LANGUAGE);
        assertEquals(EVLanguage.LANGUAGE_CODE_JAPAN, asked.headers.get("language"));
        assertTrue(BackendServer.requests().indexOf(asked) >= before);
        assertNotNull(NetworkTest.last("/api/userdata/243"));
        // The user data request must come after the language request, so content is fetched again
        // once the new code is set.
        assertTrue(BackendServer.requests().lastIndexOf(NetworkTest.last("/api/userdata/243")) > BackendServer.requests().indexOf(asked));
    }

    @Test
    public void aFailedChangeRollsBack() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // From here the language request is dropped, so the change fails to reach the backend.
        BackendServer.dropRequests(LANGUAGE, true);
        try {
            chooseLanguage(root, EVLanguage.LANGUAGE_CODE_JAPAN);
            PortalSplashActivity splash = AppTestSupport.follow(root, PortalSplashActivity.class, 10000);
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.button2) != null
                    && ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).isShown(), 20000);
            // While the failure dialog is up, the new code is already stored.
            assertEquals(EVLanguage.LANGUAGE_CODE_JAPAN, language());
            // Dropping stops before the second button is pressed, so the request that follows
            // reaches the backend, where the header check at the end reads it.
            BackendServer.dropRequests(LANGUAGE, false);
            Dialog failed = ShadowDialog.getLatestDialog();
            failed.findViewById(android.R.id.button2).performClick();
            AppTestSupport.follow(splash, PortalRootActivity.class, 20000);
        } finally {
            // finally stops the dropping even when a wait or an assertion fails, so later tests
            // find the endpoint working.
            BackendServer.dropRequests(LANGUAGE, false);
        }
        // Rollback: both the stored code and the header of the last language request are back to
        // English.
        assertEquals(EVLanguage.LANGUAGE_CODE_ENGLISH, language());
        assertEquals(EVLanguage.LANGUAGE_CODE_ENGLISH, NetworkTest.last(LANGUAGE).headers.get("language"));
    }

    @Test
    public void confirmingTheEventLanguageUntouchedKeepsTheCheckedOne() {
        PortalRootActivity portal = AppTestSupport.startPortal();
        chooseLanguage(portal, EVLanguage.LANGUAGE_CODE_JAPAN);
        // The portal restarts in Japanese before the event is opened, and the check below shows
        // the event's code is Japanese too.
        portal = AppTestSupport.follow(AppTestSupport.launch(AppTestSupport.nextStarted(5000)), PortalRootActivity.class, 20000);
        EventRootActivity root = AppTestSupport.openEvent(portal, 1001);
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertEquals(EVLanguage.LANGUAGE_CODE_JAPAN, EVLanguage.getPrivateLanguageCode(app));

        // The event's language page is reached directly through pageChange.
        root.pageChange(new PageInfo(20, 1020), null, 104);
        LanguageSettingFragment page = AppTestSupport.waitForFragment(root, LanguageSettingFragment.class, 5000);
        ListView list = page.getView().findViewById(R.id.language_setting_listview);
        AppTestSupport.waitFor(() -> list.getChildCount() > 1, 5000);
        // The list checks Japanese, the second row; the user confirms without tapping a row.
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.radiobutton)).isChecked());
        BoothsTest.tap(page.getView().findViewById(R.id.btn_lang_confirm));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog names the checked language even though no row was tapped.
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains(EVLanguage.JAPAN.name));
        confirm.findViewById(android.R.id.button1).performClick();

        // The event restarts from its splash in the language the dialog named.
        assertEquals(EventSplashActivity.class.getName(), AppTestSupport.nextStarted(5000).getComponent().getClassName());
        assertEquals(EVLanguage.LANGUAGE_CODE_JAPAN, EVLanguage.getPrivateLanguageCode(app));
    }
}
