/*
 * Exercises push delivery without a device. receive builds AppFirebaseMessagingService with
 * Robolectric and hands it a RemoteMessage. Services the app starts are only recorded by
 * Robolectric's shadow application, so receive drains that record and runs each
 * RichPushIntentService intent by calling its onHandleIntent through reflection.
 * latestNotification then reads the newest notification posted to NotificationManager through its
 * shadow. Both tests rely on startPortal having set up QuatarenPush from the portal content before
 * any message arrives.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

import biz.quataren.push.android.sdk.RichPushIntentService;
import jp.co.calsazo.eventos.common.push.AppFirebaseMessagingService;
import jp.co.calsazo.eventos.common.push.QuatarenPush;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push set-up from the portal content, an FCM message shown as a rich push, opened as a dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushIsShownAndOpensDialog() {
        PortalRootActivity root = AppTestSupport.startPortal();
        // Push set-up is done by the portal's start, before any message is handled.
        assertTrue(QuatarenPush.isInitialized());

        // The message carries the "quataren_push" entry; the second test leaves it out to get a
        // message that is never shown.
        receive(new RemoteMessage.Builder("sender").addData("quataren_push", "1")
                .addData("title", "Doors open").addData("message", "Hall A is open now.")
                .addData("w", "https://example.org/hall-a").addData("x", "internal").build());
        Notification shown = latestNotification();
        assertNotNull(shown);
        assertEquals("Doors open", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hall A is open now.", shown.extras.getString(Notification.EXTRA_TEXT));

        // Tapping it brings the portal forward with the push: its dialog shows the message and a link.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The notification's tap target is the portal root.
        assertEquals(PortalRootActivity.class.getName(), tap.getComponent().getClassName());
        // The tap is delivered as a new intent to the running root, as happens when the portal is
        // already in front; this is what raises the dialog.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(root, tap);
        // The dialog is shown after the intent is handled, so the test waits until one exists and
        // is showing.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hall A is open now.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Each caption says what its button does: the push's link button opens it, the other only closes.
        android.app.AlertDialog alert = (android.app.AlertDialog) dialog;
        assertEquals("Open", alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Close", alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A real touch on the "Close" button, not performClick, so the button's touch handling is
        // part of the test.
        AppTestSupport.touch(alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // After "Close" the dialog is no longer showing.
        assertTrue(!dialog.isShowing());
    }

    /** With receiving turned off, pushes are dropped; messages not sent by the push service never show. */
    @Test
    public void disabledOrForeignMessagesAreNotShown() {
        AppTestSupport.startPortal();
        // Without the "quataren_push" entry nothing is posted, though receiving is on.
        receive(new RemoteMessage.Builder("sender").addData("title", "Not ours").addData("message", "x").build());
        assertNull(latestNotification());

        QuatarenPush.updatePushEnableStatus(false, RuntimeEnvironment.getApplication());
        // The switch may not take effect at once, so the wait confirms it before the next message
        // is sent.
        AppTestSupport.waitFor(() -> !QuatarenPush.isPushEnable(), 2000);
        receive(new RemoteMessage.Builder("sender").addData("quataren_push", "1")
                .addData("title", "Muted").addData("message", "y").build());
        // Muted: a message from the push service is dropped while receiving is off.
        assertNull(latestNotification());

        QuatarenPush.updatePushEnableStatus(true, RuntimeEnvironment.getApplication());
        // After turning receiving back on, the same wait confirms it before the last message is
        // sent.
        AppTestSupport.waitFor(QuatarenPush::isPushEnable, 2000);
        receive(new RemoteMessage.Builder("sender").addData("quataren_push", "1")
                .addData("title", "Back on").addData("message", "z").build());
        // latestNotification reads only the newest entry; that the muted message was not posted
        // was already checked while receiving was off.
        assertEquals("Back on", latestNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    /** FCM hands the message to the app's service; the rich push service it starts shows it. */
    static void receive(RemoteMessage message) {
        Application app = RuntimeEnvironment.getApplication();
        // A new service instance is created for each message, so no state is carried between
        // receive calls.
        AppFirebaseMessagingService fcm = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        fcm.onMessageReceived(message);
        Intent started;
        // The loop drains every service started so far and ends when the record is empty. Intents
        // for other services are taken off the record and ignored.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(RichPushIntentService.class.getName())) {
                RichPushIntentService service = Robolectric.buildService(RichPushIntentService.class, started).create().get();
                try {
                    // onHandleIntent is not public, so it is called through reflection with access
                    // turned on.
                    Method handle = RichPushIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                    handle.setAccessible(true);
                    handle.invoke(service, started);
                } catch (ReflectiveOperationException e) {
                    // A reflection failure becomes a test failure instead of a checked exception
                    // that each test would have to declare.
                    throw new AssertionError(e);
                }
            }
        }
        AppTestSupport.waitFor(() -> true, 1);
    }

    static Notification latestNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // Null when nothing was posted; otherwise the last element, which is the most recently
        // posted.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
