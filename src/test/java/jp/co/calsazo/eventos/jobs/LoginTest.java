/*
 * Drives the login screens end to end under Robolectric against the local backend. Each test
 * starts the portal and opens LoginActivity through root.login. It finds the visible fragment,
 * types into its edit views and taps with click, which waits out the app's double-tap guards.
 * editContent lets a test serve a temporary copy of the backend content with one JSON file
 * changed; the static served and copy fields carry that state between calls, and the After hook
 * switches the backend back so later tests see the sample content. Outcomes are checked on the
 * LoginAccount singleton and on the requests NetworkTest.last returns.
 */
package jp.co.calsazo.eventos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginConfirmFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginRegisterFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginResetPasswordConfirmFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginResetPasswordFragment;
import jp.co.calsazo.eventos.ui.base.view.BaseLoginEditTextView;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalProfileEditFragment;

/** Log in, register and approve, reset the password, the set_token redirect. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Directory the backend served before this test's first editContent, as returned by
     * BackendServer.useContent; null when no copy is in use, which restoreContent checks.
     */
    private static Path served;
    /**
     * Temporary copy being served and edited; null means the next editContent makes a new copy, so
     * several edits within one test all land in the same copy.
     */
    private static Path copy;

    @After
    public void after() {
        // Runs after every test, passed or failed, so an edited copy never leaks into the next
        // test.
        restoreContent();
    }

    /** Serves the sample content again (after {@link #editContent}). */
    static void restoreContent() {
        // Nothing to undo when the test edited no content; clearing both fields makes a second
        // call a no-op and makes the next editContent copy afresh.
        if (served != null) {
            BackendServer.useContent(served);
            served = null;
            copy = null;
        }
    }

    /**
     * Serves a copy of the sample content with file (e.g. "portal.json", "events/1002.json")
     * changed by edit, for this test only (restoreContent in @After).
     */
    static void editContent(String file, Consumer<JsonObject> edit) {
        // Makes sure the backend is started before its content directory is switched.
        AppTestSupport.startBackend();
        try {
            // Only the first edit in a test copies the tree; later edits read and rewrite the file
            // already in the copy, so edits to the same file accumulate.
            if (copy == null) {
                Path from = Paths.get("stubs/backend/content").toAbsolutePath();
                Path to = Files.createTempDirectory("w5-content");
                // Files.walk yields a directory before its entries, so each target directory
                // exists before files are copied into it; try-with-resources closes the walk
                // stream.
                try (Stream<Path> files = Files.walk(from)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        // Rebuilds the relative path under the temporary directory; for the root
                        // itself the relative path is empty, so target is the temporary directory
                        // and createDirectories leaves it as is.
                        Path target = to.resolve(from.relativize(f).toString());
                        if (Files.isDirectory(f)) {
                            Files.createDirectories(target);
                        } else {
                            Files.copy(f, target);
                        }
                    }
                }
                // useContent hands back the directory served until now, which restoreContent later
                // puts back.
                served = BackendServer.useContent(to);
                copy = to;
            }
            Path path = copy.resolve(file);
            // Reads the whole file as UTF-8; getAsJsonObject throws unless the top-level value is
            // a JSON object.
            JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
            edit.accept(json);
            // serializeNulls keeps properties whose value is null in the rewritten file instead of
            // dropping them.
            Gson gson = new GsonBuilder().serializeNulls().create();
            Files.write(path, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Unchecked so callers and their lambdas need no throws clause; the test fails with
            // the I/O error.
            throw new UncheckedIOException(e);
        }
    }

    static void portalContent(Consumer<JsonObject> edit) {
        editContent("portal.json", edit);
    }

    /** The base settings of the portal login content. */
    static JsonObject loginBase(JsonObject portal) {
        // Uses the first element of the portal_login array; throws if the array, the element or
        // its base object is missing.
        return portal.getAsJsonArray("portal_login").get(0).getAsJsonObject().getAsJsonObject("base");
    }

    /** The portal asks for a login (BaseActivity.login); the LoginActivity it starts is built. */
    static ActivityController<LoginActivity> openLogin(PortalRootActivity root) {
        // Robolectric does not start the requested activity; it only records the intent, which is
        // read back and built here by hand.
        root.login(null, false, false, false);
        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume so its fragments get
        // attached.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // The login fragment appears asynchronously, so this waits up to 5 seconds for it.
        AppTestSupport.waitFor(() -> visible(c.get(), LoginFragment.class) != null, 5000);
        return c;
    }

    /** The topmost fragment of class type that the activity shows, or null. */
    static <T extends Fragment> T visible(Activity activity, Class<T> type) {
        // Keeps the last match, not the first: later entries and children after their parent
        // overwrite it. Only one level of child fragments is searched.
        T found = null;
        // The cast means passing any activity other than LoginActivity throws ClassCastException.
        for (Fragment f : ((LoginActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                found = type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.isVisible()) {
                    found = type.cast(child);
                }
            }
        }
        return found;
    }

    /**
     * Sets the inner EditText's text directly, without key events; throws if the view with that id
     * is not a BaseLoginEditTextView.
     */
    static void type(Fragment f, int id, String text) {
        ((BaseLoginEditTextView) f.getView().findViewById(id)).editText.setText(text);
    }

    /**
     * Taps a view at a user's pace: the app ignores a second tap within a second (BaseLoginFragment,
     * main looper clock) and a page change within R.integer.multiple_activation_control_time of
     * the last one (RootFragment, wall clock).
     */
    static void click(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        // Fails at once, naming the view, when it is disabled, instead of making a tap that would
        // do nothing.
        assertTrue("enabled " + v, v.isEnabled());
        try {
            // A real sleep covers the wall-clock guard; the interval is read from resources so it
            // tracks the app's value.
            Thread.sleep(f.getResources().getInteger(R.integer.multiple_activation_control_time));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Advances the paused main looper clock by one second so this tap is past the looper-clock
        // guard, running any tasks due in between.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        v.performClick();
    }

    /** Presses the positive button of the dialog on top; returns its message. */
    static String okDialog() {
        // The latest dialog can be one already dismissed, so it must also be showing before it
        // counts.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog d = ShadowDialog.getLatestDialog();
        // The message view is read before the click, since pressing the button can dismiss the
        // dialog.
        TextView message = d.findViewById(android.R.id.message);
        // button1 is the positive button of platform AlertDialogs.
        d.findViewById(android.R.id.button1).performClick();
        AppTestSupport.waitFor(() -> true, 1);
        // An empty string when the dialog has no standard message view.
        return message != null ? message.getText().toString() : "";
    }

    /** Registers and approves an account through the api classes (as LoginRegister/LoginConfirm do). */
    static void registerAccount(String mail, String password) {
        // Holds what the success listener receives; it is cleared between the two requests so the
        // second wait cannot pass on the first result.
        AtomicReference<Object> done = new AtomicReference<>();
        new LoginAccountRegisterApi(true, "Eventos", mail, password, null, true).setSuccessListener(done::set).send();
        AppTestSupport.waitFor(() -> done.get() != null, 10000);
        done.set(null);
        // Approval uses the passcode the backend recorded for this address during registration, so
        // it must come after the register call.
        new LoginAccountRegisterApprovalApi(true, "Eventos", mail, BackendServer.passcodeFor(mail)).setSuccessListener(done::set).send();
        // Only success sets done; on failure nothing sets it and the wait runs its full 10
        // seconds.
        AppTestSupport.waitFor(() -> done.get() != null, 10000);
    }

    static LoginAccount account() {
        // Looked up again at each assertion rather than kept in a field.
        return LoginAccount.getInstance(RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void logInWithMailAndPassword() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // A fresh portal is logged out; checking this first makes the later isLoggedIn prove the
        // login happened here.
        assertFalse(account().isLoggedIn());
        LoginActivity login = openLogin(root).get();
        LoginFragment f = visible(login, LoginFragment.class);

        type(f, R.id.login_id_edit_text_view, "user@example.com");
        type(f, R.id.login_password_edit_text_view, "password123");
        click(f, R.id.login_ok_button);

        // The required nickname is not given yet: the profile onboarding follows the login.
        AppTestSupport.waitFor(() -> visible(login, PortalProfileEditFragment.class) != null, 10000);
        assertTrue(account().isLoggedIn());
        assertEquals("user@example.com", account().getAccount());
        // Both the authentication request and the personal data request must have reached the
        // backend.
        assertNotNull(NetworkTest.last("/api/v2/account_authentication/243"));
        assertNotNull(NetworkTest.last("/api/v2/personal/243"));
    }

    @Test
    public void registerThenApproveWithTheMailedPasscode() {
        // Sets is_required_registration on the login base for this test only; restoreContent
        // undoes it.
        portalContent(p -> loginBase(p).addProperty("is_required_registration", true));
        LoginActivity login = openLogin(AppTestSupport.startPortal()).get();
        LoginFragment f = visible(login, LoginFragment.class);
        click(f, R.id.login_register_text_view);
        AppTestSupport.waitFor(() -> visible(login, LoginRegisterFragment.class) != null, 5000);

        LoginRegisterFragment register = visible(login, LoginRegisterFragment.class);
        // nanoTime makes the address unique, so registration cannot collide with an account an
        // earlier test made on the same backend.
        String mail = "new" + System.nanoTime() + "@example.com";
        type(register, R.id.login_id_edit_text_view, mail);
        type(register, R.id.login_password_edit_text_view, "newpass123");
        CheckBox agree = register.getView().findViewById(R.id.login_agree_checkbox);
        // Checks the agreement box directly, before the tap on OK.
        agree.setChecked(true);
        click(register, R.id.login_ok_button);
        AppTestSupport.waitFor(() -> visible(login, LoginConfirmFragment.class) != null, 10000);

        // A wrong passcode is refused; the one mailed (passcodeFor) is taken.
        LoginConfirmFragment confirm = visible(login, LoginConfirmFragment.class);
        String passcode = BackendServer.passcodeFor(mail);
        assertNotNull(passcode);
        // Picks a code sure to differ from the real one: 111111 when the real one is 000000,
        // otherwise 000000.
        type(confirm, R.id.login_passcode_edit_text_view, passcode.equals("000000") ? "111111" : "000000");
        click(confirm, R.id.login_ok_button);
        // The refusal shows a dialog, which is closed so the same confirm fragment can be used for
        // the right code.
        okDialog();
        assertFalse(account().isLoggedIn());

        type(confirm, R.id.login_passcode_edit_text_view, passcode);
        click(confirm, R.id.login_ok_button);
        AppTestSupport.waitFor(() -> visible(login, PortalProfileEditFragment.class) != null, 10000);
        assertTrue(account().isLoggedIn());
        assertEquals(mail, account().getAccount());
        assertNotNull(NetworkTest.last("/api/v2/account_approval/243"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn: the check box's label takes its row
    public void signUpOpensTheTermsOfUse() throws Exception {
        // The test changes the JVM-wide SSL default, so the previous one is saved here and
        // restored in finally, both as SSLContext default and as HttpsURLConnection's default
        // socket factory.
        SSLContext trusted = SSLContext.getDefault();   // this sandbox's backend trusts its own certificate JVM-wide; the other tests' is trusted again after
        try {
            portalContent(p -> loginBase(p).addProperty("is_required_registration", true));
            LoginActivity login = openLogin(AppTestSupport.startPortal()).get();
            click(visible(login, LoginFragment.class), R.id.login_register_text_view);
            AppTestSupport.waitFor(() -> visible(login, LoginRegisterFragment.class) != null, 5000);
            AppTestSupport.settle(600);
            AppTestSupport.click(login, "Terms of use");
            AppTestSupport.waitFor(() -> visible(login, GeneralWebFragment.class) != null, 5000);
        } finally {
            SSLContext.setDefault(trusted);
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted.getSocketFactory());
        }
    }

    @Test
    public void resetThePasswordWithTheMailedPasscode() {
        PortalRootActivity root = AppTestSupport.startPortal();
        String mail = "reset" + System.nanoTime() + "@example.com";
        // The account is made through the api classes first, so the test begins at the reset flow
        // with a known old password.
        registerAccount(mail, "oldpass123");
        LoginActivity login = openLogin(root).get();
        click(visible(login, LoginFragment.class), R.id.login_forget_button);
        AppTestSupport.waitFor(() -> visible(login, LoginResetPasswordFragment.class) != null, 5000);

        LoginResetPasswordFragment reset = visible(login, LoginResetPasswordFragment.class);
        type(reset, R.id.login_id_edit_text_view, mail);
        click(reset, R.id.login_ok_button);
        AppTestSupport.waitFor(() -> visible(login, LoginResetPasswordConfirmFragment.class) != null, 10000);

        LoginResetPasswordConfirmFragment confirm = visible(login, LoginResetPasswordConfirmFragment.class);
        // The reset passcode is the one the backend recorded for this address after the reset
        // request.
        type(confirm, R.id.login_passcode_edit_text_view, BackendServer.passcodeFor(mail));
        type(confirm, R.id.login_password_edit_text_view, "newpass456");
        click(confirm, R.id.login_ok_button);
        okDialog();
        AppTestSupport.waitFor(() -> visible(login, LoginFragment.class) != null, 5000);

        // The old password no longer opens the account; the new one does.
        LoginFragment f = visible(login, LoginFragment.class);
        type(f, R.id.login_id_edit_text_view, mail);
        type(f, R.id.login_password_edit_text_view, "oldpass123");
        click(f, R.id.login_ok_button);
        // A non-empty message shows the old password was refused with an error dialog, not
        // silently ignored.
        assertFalse(okDialog().isEmpty());
        assertFalse(account().isLoggedIn());
        type(f, R.id.login_password_edit_text_view, "newpass456");
        click(f, R.id.login_ok_button);
        // Only the login itself is waited for here, not the screen that follows it.
        AppTestSupport.waitFor(() -> account().isLoggedIn(), 10000);
    }

    @Test
    public void setTokenRedirectConnectsTheWebLogin() throws Exception {
        portalContent(p -> {
            JsonObject base = loginBase(p);
            // Adds OpenId to the login base's auth_method array and sets share_open_id_setting to
            // the one-element array [1].
            base.getAsJsonArray("auth_method").add("OpenId");
            com.google.gson.JsonArray share = new com.google.gson.JsonArray();
            share.add(1);
            base.add("share_open_id_setting", share);
        });
        ActivityController<LoginActivity> c = openLogin(AppTestSupport.startPortal());
        LoginActivity login = c.get();
        click(visible(login, LoginFragment.class), R.id.login_other_button);
        // The other-login tap starts a browser intent whose data URI is the web login page
        // carrying the state.
        Intent browser = shadowOf(login).getNextStartedActivity();
        Uri page = browser.getData();
        String state = page.getQueryParameter("state");
        // The state is checked only by length, 64 characters; its value differs each run and is
        // reused below for the matching redirect.
        assertEquals(64, state.length());

        // A redirect whose state is not the one sent is ignored.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webLogin("user@example.com", "password123", "other-state"))));
        AppTestSupport.waitFor(() -> true, 1);
        // Still logged out shows the redirect with a mismatched state was rejected.
        assertFalse(account().isLoggedIn());

        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webLogin("user@example.com", "password123", state))));
        AppTestSupport.waitFor(() -> visible(login, PortalProfileEditFragment.class) != null, 10000);
        assertTrue(account().isLoggedIn());
        // The stored login method must be OpenId, not mail and password.
        assertEquals(LoginEntity.MethodType.OpenId, account().getLoginAuthMethod());
        assertNotNull(NetworkTest.last("/api/v2/account_connection/243"));
    }

    /** Signs in on the stand-in's web login page as a browser would; returns the redirect it answers. */
    static String webLogin(String account, String password, String state) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.baseUrl() + "/auth/login").openConnection();
        // For https the socket factory is taken from the default SSLContext at call time, not the
        // one HttpsURLConnection cached earlier.
        if (http instanceof HttpsURLConnection) {
            try {
                ((HttpsURLConnection) http).setSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }
        // Redirects must not be followed: the 302 and its Location header are the result.
        http.setInstanceFollowRedirects(false);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // Each value is URL-encoded so characters such as @, & or = cannot break the form fields.
        String form = "account=" + URLEncoder.encode(account, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&state=" + URLEncoder.encode(state, "UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request; any status other than 302 fails the test.
        assertEquals(302, http.getResponseCode());
        return http.getHeaderField("Location");
    }
}
