/*
 * Exercises the app's own API classes against BackendServer and inspects the requests it records.
 * A backend is started before every test. Static helpers send a request and block until its
 * callback sets an AtomicReference, polled with waitFor. last and accountCallsSince search the
 * recorded request list. The tests cover the v1 and v2 response shapes, token refresh and account
 * deletion during getAccountData, a dropped connection leading to the error dialog and an app
 * restart, and which firebase token goes into the authorization header.
 */
package jp.co.calsazo.eventos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import com.auth0.android.jwt.JWT;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRefreshmentApi;
import jp.co.calsazo.eventos.api.portal.PortalEventsApi;
import jp.co.calsazo.eventos.common.error.DialogTimerIntentService;
import jp.co.calsazo.eventos.common.error.ErrorDialogActivity;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;

/** Network: the app's own api classes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * The path PortalEventsApi calls. It is used both for lookups and for dropping requests.
     */
    private static final String EVENTS = "/api/portal/243/events";

    /** Per test, not per class: the stand-in must make its TLS context once Robolectric has installed Conscrypt. */
    @Before
    public void backend() {
        AppTestSupport.startBackend();
    }

    /** Sends a PortalEventsApi; returns the events JSON, or "FAILED". */
    static String portalEvents() {
        // Holds the events body on success or the "FAILED" marker on failure. It is null until
        // either callback runs.
        AtomicReference<String> body = new AtomicReference<>();
        new PortalEventsApi(new PortalEventsApi.PortalEventsApiListener() {
            @Override
            public void onSuccess(String events) {
                body.set(events);
            }

            @Override
            public void onFailed() {
                body.set("FAILED");
            }
        }).send();
        // Blocks up to 10000 ms for one of the two callbacks.
        AppTestSupport.waitFor(() -> body.get() != null, 10000);
        return body.get();
    }

    @Test
    public void v1PortalEventsListsTheEvents() {
        String events = portalEvents();
        // The recorded requests are appended to the failure message for diagnosis.
        assertTrue(events + BackendServer.requests(), events.contains("Sample Expo 2026"));
        BackendServer.Recorded sent = last(EVENTS);
        // Recorded header names are looked up in lower case. The token goes out with the "bearer "
        // prefix.
        assertTrue(sent.headers.get("authorization").startsWith("bearer "));
        assertEquals("211", sent.headers.get("version"));
    }

    @Test
    public void v2EnvelopeGivesDataOrError() {
        AtomicReference<Object> ok = new AtomicReference<>();
        // Both requests are sent before any waiting, so they run side by side. One uses the right
        // password, the other the wrong one.
        new LoginAccountAuthorizationApi(true, "Eventos", "user@example.com", "password123")
                .setSuccessListener(ok::set).send();
        AtomicReference<ApiV2Responce.Error> error = new AtomicReference<>();
        new LoginAccountAuthorizationApi(true, "Eventos", "user@example.com", "wrong-password")
                .setFailureListener422(error::set).send();
        // Waits until both the success and the 422 failure have arrived.
        AppTestSupport.waitFor(() -> ok.get() != null && error.get() != null, 10000);
        LoginAccountAuthorizationApi.ResponseData tokens = (LoginAccountAuthorizationApi.ResponseData) ok.get();
        assertNotNull(tokens.access_token);
        assertNotNull(tokens.refresh_token);
        // The 422 error carries keys from ERROR_KEYS and at least one message.
        assertTrue(error.get().isExistKeys(LoginAccountAuthorizationApi.ERROR_KEYS));
        assertNotNull(error.get().getFirstErrorMessage());
    }

    /** Logs the registered account in (as LoginFragment does) on a portal whose content is synced. */
    static LoginAccount logIn() {
        // startPortal comes first so the content is synced before the sign-in.
        AppTestSupport.startPortal();
        return logInWithApi();
    }

    /** Logs the registered account in through LoginAccountAuthorizationApi and LoginAccount.setAccount. */
    static LoginAccount logInWithApi() {
        AtomicReference<Object> ok = new AtomicReference<>();
        new LoginAccountAuthorizationApi(true, "Eventos", "user@example.com", "password123")
                .setSuccessListener(ok::set).send();
        AppTestSupport.waitFor(() -> ok.get() != null, 10000);
        LoginAccountAuthorizationApi.ResponseData tokens = (LoginAccountAuthorizationApi.ResponseData) ok.get();
        // The portal's LoginAccount (portal = true), the same instance accountData and the tests
        // read back.
        LoginAccount account = LoginAccount.getInstance(RuntimeEnvironment.getApplication(), true);
        // Storing the tokens is what makes getAccessToken and isLoggedIn reflect the sign-in.
        account.setAccount("user@example.com", tokens.access_token, tokens.refresh_token, LoginEntity.MethodType.Eventos);
        return account;
    }

    /** Runs LoginAccount.getAccountData (PortalPersonalApi); returns "success", "failure" or "relogin". */
    static String accountData(LoginAccount account) {
        // Each listener callback maps to one string, so a test can assert the outcome with
        // assertEquals.
        AtomicReference<String> result = new AtomicReference<>();
        account.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }

            @Override
            public void reLogin() {
                result.set("relogin");
            }
        });
        AppTestSupport.waitFor(() -> result.get() != null, 10000);
        return result.get();
    }

    @Test
    public void code551RefreshesTheTokensAndRetries() {
        LoginAccount account = logIn();
        String oldAccessToken = account.getAccessToken();
        // After this the server rejects the current access token, which forces the refresh path.
        BackendServer.expireAccessTokens();
        // The request count before the call, so only requests made by this accountData are
        // checked.
        int before = BackendServer.requests().size();

        assertEquals("success", accountData(account));

        List<String> paths = accountCallsSince(before);
        // The exact order: the rejected personal call, one refreshment, then the retried personal
        // call.
        assertEquals(List.of("/api/v2/personal/243", "/api/v2/account_refreshment/243", "/api/v2/personal/243"), paths);
        assertNotEquals(oldAccessToken, account.getAccessToken());
        // The retry carried the refreshed token in the access-token header.
        assertEquals(account.getAccessToken(), last("/api/v2/personal/243").headers.get("access-token"));
        assertTrue(account.isLoggedIn());
    }

    @Test
    public void code552DuringRefreshDeletesTheStoredAccount() {
        LoginAccount account = logIn();
        // The stored refresh token is used up elsewhere, so the server no longer knows it.
        AtomicReference<Object> used = new AtomicReference<>();
        // Uses the stored refresh token once here, so the later refresh inside accountData
        // presents a token the server no longer accepts.
        new LoginAccountRefreshmentApi(true, account.getRefreshToken()).setSuccessListener(used::set).send();
        AppTestSupport.waitFor(() -> used.get() != null, 10000);
        // Expiring the access token makes accountData need that refresh.
        BackendServer.expireAccessTokens();

        assertEquals("relogin", accountData(account));
        assertFalse(account.isLoggedIn());
        // Deleting the account leaves an empty address.
        assertEquals("", account.getAccount());
    }

    @Test
    public void droppedConnectionEndsInTheErrorDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // From here the backend drops connections on the events path. The finally block turns this
        // off even if the assertion fails, so later requests are not dropped.
        BackendServer.dropRequests(EVENTS, true);
        try {
            assertEquals("FAILED", portalEvents());
        } finally {
            BackendServer.dropRequests(EVENTS, false);
        }
        // processRequestError -> DialogTimerIntentService -> TIMER_FINISHED -> DialogTimerReceiver
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DialogTimerIntentService.class.getName(), service.getComponent().getClassName());
        // The service intent carries error_code 404.
        assertEquals(404, service.getIntExtra("error_code", 0));
        // Robolectric does not run started services, so the intent service is built and its intent
        // handled directly.
        Robolectric.buildIntentService(DialogTimerIntentService.class, service).create().handleIntent();
        AppTestSupport.waitFor(() -> true, 1);
        // The next started activity is the error dialog screen.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorDialogActivity.class.getName(), dialog.getComponent().getClassName());
        Robolectric.buildActivity(ErrorDialogActivity.class, dialog).setup();
        // Waits up to 2000 ms for the dialog that ErrorDialogActivity shows.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The message must contain the expected fragment. Its full text is the failure message.
        assertTrue(message.getText().toString(), message.getText().toString().contains("接続"));
        // OK restarts the app from its splash screen (started from the application context).
        AppTestSupport.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The restart is recorded on the application, because it was started from the application
        // context.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertNotNull("OK started nothing", restart);
        assertEquals(EventSplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void expiredOrBrokenFirebaseTokenSignsInBeforeSending() {
        Application app = RuntimeEnvironment.getApplication();
        // JWT exp is in seconds, so this is 60 seconds before now.
        long past = System.currentTimeMillis() / 1000 - 60;
        // An unsigned token: the header, the payload with that exp, and an empty signature after
        // the final dot.
        String expired = b64("{\"alg\":\"none\"}") + "." + b64("{\"sub\":\"old\",\"exp\":" + past + "}") + ".";
        // Three stored values that are unusable: expired, not a JWT at all, and empty.
        for (String stored : new String[] {expired, "not-a-jwt", ""}) {
            EVPreference.putFirebaseToken(app, stored);
            portalEvents();
            String sent = last(EVENTS).headers.get("authorization");
            // The stored value itself must not be what was sent.
            assertNotEquals("bearer " + stored, sent);
            // A fresh token from the sign-in (another sign-in of the app may have stored a newer one since).
            assertFalse(sent, new JWT(sent.substring("bearer ".length())).isExpired(0));
        }
        // A valid token goes out as it is.
        String valid = BackendServer.idToken("kept-user");
        // A token from BackendServer.idToken that has not expired.
        EVPreference.putFirebaseToken(app, valid);
        portalEvents();
        // It is sent unchanged, after the bearer prefix.
        assertEquals("bearer " + valid, last(EVENTS).headers.get("authorization"));
    }

    private static String b64(String s) {
        // URL_SAFE, NO_PADDING and NO_WRAP give the base64url form JWT segments use: no padding
        // and no line breaks.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** Account calls (personal data, token refreshment) received since index. */
    static List<String> accountCallsSince(int index) {
        List<String> paths = new ArrayList<>();
        List<BackendServer.Recorded> all = BackendServer.requests();
        // subList skips requests recorded before index. An index larger than the list size throws.
        for (BackendServer.Recorded r : all.subList(index, all.size())) {
            // Keeps only personal-data and token-refreshment calls, so other traffic does not
            // break the expected sequence.
            if (r.path.startsWith("/api/v2/personal/") || r.path.startsWith("/api/v2/account_refreshment/")) {
                paths.add(r.path);
            }
        }
        return paths;
    }

    static BackendServer.Recorded last(String path) {
        BackendServer.Recorded found = null;
        // Scans the whole list and keeps overwriting, so the latest matching request wins.
        for (BackendServer.Recorded r : BackendServer.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        // Fails naming the path when no request went there.
        assertNotNull("no request to " + path, found);
        return found;
    }
}
