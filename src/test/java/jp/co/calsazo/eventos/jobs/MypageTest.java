/*
 * Drives the portal's and an event's my page through Robolectric and checks both what
 * BackendServer recorded and what was stored locally. Each test starts an activity, then registers
 * and signs in a fresh account, seeds a profile row in the local database, and opens my page. From
 * there it goes into the profile editor or the login screens. newAccountLoggedIn, findEditText and
 * openMypage are the shared steps, and LoginTest and NetworkTest supply dialogs, content edits and
 * request lookups. Account and content state outlive a single test, so after() puts the content
 * back once each test ends.
 */
package jp.co.calsazo.eventos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangeMailAddressFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangePasswordFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginConfirmFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.MypageFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ProfileEditFragment;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalMypageFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalProfileEditFragment;

/** My page and the profile. */
@RunWith(RobolectricTestRunner.class)
public class MypageTest {

    @After
    public void after() {
        // JUnit runs @After even when the test fails midway, so content changed by portalContent
        // or editContent never carries into the next test.
        LoginTest.restoreContent();
    }

    /** Registers a new account and logs it in (tokens stored as LoginFragment stores them). */
    static String newAccountLoggedIn(String password) {
        // Defaults to the portal's sign-in (portal = true).
        return newAccountLoggedIn(true, password);
    }

    /** The same, to the portal's or to the event's sign-in. */
    static String newAccountLoggedIn(boolean portal, String password) {
        // nanoTime makes each address new, so repeated calls in one run never register an address
        // the backend already has.
        String mail = "mypage" + System.nanoTime() + "@example.com";
        // The account must exist on the backend before the authorization request below can
        // succeed.
        LoginTest.registerAccount(mail, password);
        // Stays null until the success listener fires. Only that listener is set, so a failed
        // sign-in stores nothing here.
        AtomicReference<Object> ok = new AtomicReference<>();
        new LoginAccountAuthorizationApi(portal, "Eventos", mail, password).setSuccessListener(ok::set).send();
        // Polls up to 10000 ms for the asynchronous response.
        AppTestSupport.waitFor(() -> ok.get() != null, 10000);
        LoginAccountAuthorizationApi.ResponseData tokens = (LoginAccountAuthorizationApi.ResponseData) ok.get();
        // Storing both tokens on the LoginAccount for the same portal flag is what makes later
        // screens treat the account as signed in, with method Eventos.
        LoginAccount.getInstance(RuntimeEnvironment.getApplication(), portal)
                .setAccount(mail, tokens.access_token, tokens.refresh_token, LoginEntity.MethodType.Eventos);
        // Returned so a caller can compare the address with the account later.
        return mail;
    }

    /** The EditText under view holding text, or null. */
    static EditText findEditText(android.view.View view, String text) {
        // Matches the whole text exactly, so searching for an old value does not find a field that
        // holds a longer edited value.
        if (view instanceof EditText && ((EditText) view).getText().toString().equals(text)) {
            return (EditText) view;
        }
        // Depth-first over children in index order, so the first matching field in layout order
        // wins.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Also reached when view is null, because both instanceof checks are false for null.
        return null;
    }

    static PortalMypageFragment openMypage(PortalRootActivity root) {
        // Lets the portal's start-up work settle before the page switch.
        AppTestSupport.settle(600);
        root.pageChange(new PortalPageInfo(22, 10022), null, 104);
        // Waits up to 5000 ms for the my page fragment to be attached and returns it.
        return AppTestSupport.waitForFragment(root, PortalMypageFragment.class, 5000);
    }

    @Test
    public void profileIsEditedFromMypageAndSaved() {
        // The portal starts before the sign-in, and the sign-in happens before my page opens, so
        // my page sees a logged-in account.
        PortalRootActivity root = AppTestSupport.startPortal();
        newAccountLoggedIn("profile123");
        // Seeds a nickname answer under content id 10016. The save is later looked up on the
        // profile path ending in that same 10016.
        new PortalPersonalProfileWorker().insert(new PersonalProfileEntity(10016, true, "nickname", "Kei"));
        PortalMypageFragment mypage = openMypage(root);
        List<String> texts = AppTestSupport.texts(mypage.getView());
        // The whole text list is the failure message, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.contains(root.getString(R.string.mypage_modify_mail_address)));
        assertTrue(texts.contains(root.getString(R.string.mypage_modify_password)));
        assertTrue(texts.contains(root.getString(R.string.logout_button)));

        AppTestSupport.settle(600);
        AppTestSupport.click(root, root.getString(R.string.mypage_modify_profile));
        PortalProfileEditFragment edit = AppTestSupport.waitForFragment(root, PortalProfileEditFragment.class, 5000);
        // The field has no id used here, so it is found by the value seeded above.
        EditText nickname = findEditText(edit.getView(), "Kei");
        assertNotNull(AppTestSupport.texts(edit.getView()).toString(), nickname);
        nickname.setText("Kei Tanaka");
        // Clicks the real save button, which sends the profile to the backend.
        edit.getView().findViewById(R.id.profile_save_button).performClick();
        // A showing dialog marks the end of the save. It is left open here.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);

        // last asserts that such a request exists and returns the latest one.
        BackendServer.Recorded saved = NetworkTest.last("/api/v2/profile/243/10016");
        assertTrue(saved.body, saved.body.contains("Kei Tanaka"));
        boolean stored = false;
        for (PersonalProfileEntity p : new PortalPersonalProfileWorker().getAll(true)) {
            // The OR over every row passes if any stored row has the nickname key with the new
            // value, whatever the row order.
            stored |= "nickname".equals(p.entry_form_key) && "Kei Tanaka".equals(p.text_value);
        }
        assertTrue(stored);
    }

    @Test
    public void mailDeliverySwitchIsSavedFromThePortalProfile() {
        // A mail address item (with its delivery switch) in the portal profile, for this test only.
        LoginTest.portalContent(p -> p.getAsJsonArray("portal_profile").get(0).getAsJsonObject()
                .getAsJsonArray("share_profile_contents").add(JsonParser.parseString("{\"share_profile_id\": 3,"
                        + " \"entry_form_key\": \"MAILADDRESS\", \"label\": \"Mail\", \"is_uneditable\": false, \"is_required\": true,"
                        + " \"is_hidden\": false, \"priority\": 3, \"is_enabled\": true, \"answer_method\": \"MAILADDRESS\","
                        + " \"setting\": {\"place_holder\": \"\", \"use_kana\": false}, \"selector_items\": []}")));
        // The content is edited before the portal starts, so the extra MAILADDRESS item is part of
        // the profile the portal loads.
        PortalRootActivity root = AppTestSupport.startPortal();
        newAccountLoggedIn("deliver123");
        new PortalPersonalProfileWorker().insert(new PersonalProfileEntity(10016, true, "nickname", "Kei"));
        openMypage(root);
        AppTestSupport.settle(600);
        AppTestSupport.click(root, root.getString(R.string.mypage_modify_profile));
        PortalProfileEditFragment edit = AppTestSupport.waitForFragment(root, PortalProfileEditFragment.class, 5000);
        // Precondition: delivery is off before the switch is touched, so the final assertion shows
        // a change.
        assertFalse(TrayPreference.getIsMailDeliverEnable(root));
        // Touching the common_valid label turns the delivery switch on.
        AppTestSupport.touch(AppTestSupport.findText(edit.getView(), root.getString(R.string.common_valid)));
        edit.getView().findViewById(R.id.profile_save_button).performClick();
        // Dismisses the dialog that follows the save.
        LoginTest.okDialog();

        // the personal data read back from the server carries the new setting
        assertEquals("success", NetworkTest.accountData(LoginTest.account()));
        // Read after accountData, so the flag reflects the data fetched back from the server. The
        // failure message is the body that was sent to the profile path.
        assertTrue(NetworkTest.last("/api/v2/profile/243/10016").body, TrayPreference.getIsMailDeliverEnable(root));
    }

    @Test
    public void eventProfileIsEditedFromTheEventMypageAndSaved() {
        // The event's own sign-in, a "My page" menu item and profile items, for this test only.
        LoginTest.editContent("events/1001.json", e -> {
            // Gives event 1001 its own sign-in entry, with Eventos as the only auth method.
            e.add("login", JsonParser.parseString(
                    "[{\"content_id\": 1099, \"base\": {\"auth_method\": [\"Eventos\"], \"is_enabled\": true, \"auth_division_code\": \"\"}}]"));
            // The first menu's menu_contents holds the list the app turns into menu items.
            JsonObject menu = e.getAsJsonArray("menu").get(0).getAsJsonObject().getAsJsonObject("menu_contents");
            // The new my page item goes first and the original items are appended after it, so the
            // existing entries stay in the menu.
            JsonArray items = JsonParser.parseString("[{\"id\": 49, \"code\": \"mypage\", \"content_id\": 1049,"
                    + " \"settings\": {\"title\": \"My page\", \"is_visible\": 1, \"menu_icon_url\": \"/images/menu_link.png\"}}]").getAsJsonArray();
            items.addAll(menu.getAsJsonArray("list"));
            menu.add("list", items);
            // One profile content, 1045, with a single nickname item. The local row and the save
            // path below both use 1045.
            e.add("profile", JsonParser.parseString("[{\"content_id\": 1045, \"share_profile_contents\": [{\"share_profile_id\": 1,"
                    + " \"entry_form_key\": \"nickname\", \"label\": \"Nickname\", \"is_uneditable\": false, \"is_required\": true,"
                    + " \"is_hidden\": false, \"priority\": 1, \"is_enabled\": true, \"answer_method\": \"SINGLETEXT\","
                    + " \"setting\": {\"place_holder\": \"\", \"use_kana\": false}, \"selector_items\": []}]}]"));
        });
        // Opened after editContent, so the event loads the edited JSON.
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // portal = false stores the tokens on the event's LoginAccount, not the portal's.
        newAccountLoggedIn(false, "event123");
        // The event's own profile table (PersonalProfileWorker), not the portal one.
        new PersonalProfileWorker().insert(new PersonalProfileEntity(1045, true, "nickname", "Kei"));
        // The title matches the settings title in the menu item added above.
        BoothsTest.tapMenuItem(root, "My page");
        List<String> texts = AppTestSupport.texts(AppTestSupport.waitForFragment(root, MypageFragment.class, 5000).getView());
        assertTrue(texts.toString(), texts.contains(root.getString(R.string.mypage_modify_profile)));
        assertTrue(texts.contains(root.getString(R.string.logout_button)));

        ProfileEditFragment edit = openEventProfile(root);
        EditText nickname = findEditText(edit.getView(), "Kei");
        assertNotNull(AppTestSupport.texts(edit.getView()).toString(), nickname);
        nickname.setText("Kei Tanaka");
        edit.getView().findViewById(R.id.profile_save_button).performClick();
        LoginTest.okDialog();
        // For an event, the save path carries both the event id 1001 and the profile content id
        // 1045.
        BackendServer.Recorded saved = NetworkTest.last("/api/v2/profile/243/1001/1045");
        assertTrue(saved.body, saved.body.contains("Kei Tanaka"));

        // back on my page, the profile opens with the saved value
        root.onBackPressed();
        // Waiting until the editor is gone keeps openEventProfile from returning the old fragment
        // instead of a newly opened one.
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(root, ProfileEditFragment.class) == null, 5000);
        // The reopened editor must show the saved value, matched exactly.
        assertNotNull(findEditText(openEventProfile(root).getView(), "Kei Tanaka"));
    }

    private static ProfileEditFragment openEventProfile(EventRootActivity root) {
        // Settles pending work so the my page label is on screen before the click.
        AppTestSupport.settle(600);
        AppTestSupport.click(root, root.getString(R.string.mypage_modify_profile));
        return AppTestSupport.waitForFragment(root, ProfileEditFragment.class, 5000);
    }

    @Test
    public void passwordAndMailAreChangedAndLogoutEndsTheSession() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // The original address is kept for the check after logout.
        String mail = newAccountLoggedIn("before123");
        new PortalPersonalProfileWorker().insert(new PersonalProfileEntity(10016, true, "nickname", "Kei"));
        PortalMypageFragment mypage = openMypage(root);

        // Password: my page opens the login screen on its change-password page.
        AppTestSupport.settle(600);
        // The click starts LoginActivity by intent. Robolectric does not launch it, so the test
        // builds it from the started intent.
        AppTestSupport.click(root, root.getString(R.string.mypage_modify_password));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppTestSupport.nextStarted(5000)).setup().get();
        // The login screen shows its change-password page asynchronously, so the test waits up to
        // 5000 ms.
        AppTestSupport.waitFor(() -> LoginTest.visible(login, LoginChangePasswordFragment.class) != null, 5000);
        LoginChangePasswordFragment password = LoginTest.visible(login, LoginChangePasswordFragment.class);
        LoginTest.type(password, R.id.login_password_edit_text_view, "after1234");
        LoginTest.click(password, R.id.login_ok_button);
        // Confirms the result dialog, which ends the change.
        LoginTest.okDialog();
        // The last change_password request body must contain the new password.
        assertTrue(NetworkTest.last("/api/v2/change_password/243").body.contains("after1234"));

        // Mail: the new address is confirmed with the passcode mailed to it.
        String newMail = "changed" + System.nanoTime() + "@example.com";
        AppTestSupport.settle(600);
        AppTestSupport.click(root, root.getString(R.string.mypage_modify_mail_address));
        // A second LoginActivity, built from the newly started intent, not the one used for the
        // password.
        LoginActivity change = Robolectric.buildActivity(LoginActivity.class, AppTestSupport.nextStarted(5000)).setup().get();
        AppTestSupport.waitFor(() -> LoginTest.visible(change, LoginChangeMailAddressFragment.class) != null, 5000);
        LoginChangeMailAddressFragment address = LoginTest.visible(change, LoginChangeMailAddressFragment.class);
        LoginTest.type(address, R.id.login_id_edit_text_view, newMail);
        LoginTest.click(address, R.id.login_ok_button);
        // Up to 10000 ms, because the address is sent to the backend before the confirm page
        // appears.
        AppTestSupport.waitFor(() -> LoginTest.visible(change, LoginConfirmFragment.class) != null, 10000);
        LoginConfirmFragment confirm = LoginTest.visible(change, LoginConfirmFragment.class);
        // passcodeFor gives the passcode the backend issued for that address, standing in for
        // reading the mail.
        LoginTest.type(confirm, R.id.login_passcode_edit_text_view, BackendServer.passcodeFor(newMail));
        LoginTest.click(confirm, R.id.login_ok_button);
        LoginTest.okDialog();
        // After the passcode is confirmed, the stored account holds the new address.
        assertEquals(newMail, LoginTest.account().getAccount());

        // Logout: confirmed in a dialog, the stored account is gone and the app starts over.
        AppTestSupport.settle(600);
        AppTestSupport.click(root, root.getString(R.string.logout_button));
        // Confirms the logout dialog.
        LoginTest.okDialog();
        // The stored account no longer counts as logged in.
        assertFalse(LoginTest.account().isLoggedIn());
        assertFalse(mail.equals(LoginTest.account().getAccount()));
    }
}
