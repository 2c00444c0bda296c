/*
 * Drives beacon handling end to end: permissions and Bluetooth are set through shadows, event 1001
 * is opened, then scan results are handed straight to every registered scan callback and the
 * resulting notification is followed into a dialog. The static helpers are reused by other tests:
 * startedAsSystemWould routes an intent as the system would, advertise builds and delivers one
 * advertisement, and leave finishes and destroys an activity. Whether a scan runs is read from the
 * shadow scanner's list of callbacks.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Galdelia;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Beacons: the event's Galdelia keys start the BLE scan; a defined beacon's notification opens as a dialog. */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {

    /**
     * The same UUID serves both the beacon no event defines (9, 9) and the defined one (1, 1), so
     * matching must also go by major and minor.
     */
    static final String UUID_EXPO = "B9407F30-F5F8-466E-AFF9-25556B57FE6D";

    @Test
    public void definedBeaconPostsNotificationThatOpensDialog() throws Exception {
        // Granted before the event opens, so the scan can start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Galdelia.permissions);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EventRootActivity root = LiveStreamTest.openEvent1001();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // Scan registration happens later than the open, so the test polls up to 5 s for a
        // callback before advertising.
        AppTestSupport.waitFor(() -> !shadowOf(scanner).getScanCallbacks().isEmpty(), 5000);

        // A beacon that no event defines: nothing is posted.
        advertise(UUID_EXPO, 9, 9);
        // A fixed wait rather than a poll, because the check is for something that must not
        // happen.
        AppTestSupport.settle(2500);
        assertNull(PushTest.latestNotification());

        // The Hall A beacon of event 1001: its notification; the tap opens the app with its message and a link button.
        advertise(UUID_EXPO, 1, 1);
        AppTestSupport.waitFor(() -> PushTest.latestNotification() != null, 5000);
        Notification shown = PushTest.latestNotification();
        assertEquals("Welcome to Hall A", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's PendingIntent is unwrapped to the Intent it holds and delivered as if
        // tapped while the event screen is in front.
        Activity opened = startedAsSystemWould(root, shadowOf(shown.contentIntent).getSavedIntent());   // tapped with the event open
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Robots on show all day.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE) != null);
        dialog.dismiss();
        // The message extra is removed from the intent once displayed, so the same intent does not
        // bring the dialog back.
        AppTestSupport.waitFor(() -> opened.getIntent().getBundleExtra("Galdelia.Message") == null, 2000); // shown once

        // Leaving the event stops the scan.
        leave(opened);
        // opened may be root itself when the intent went to onNewIntent; the scan must stop only
        // after both are left.
        leave(root);
        AppTestSupport.waitFor(() -> shadowOf(scanner).getScanCallbacks().isEmpty(), 5000);
    }

    /** The system's delivery of an intent started while top is in front: to top's onNewIntent when the manifest's launch mode or the intent's flags reuse it, else a new activity. */
    static Activity startedAsSystemWould(Activity top, Intent intent) throws Exception {
        // The launch mode comes from the manifest entry of the intent's target component.
        int mode = top.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        // A new activity starts when the target is another class, or the same class in standard
        // mode without FLAG_ACTIVITY_SINGLE_TOP. Otherwise the intent is delivered to top; for
        // example, a standard target started with SINGLE_TOP reuses top.
        if (!intent.getComponent().getClassName().equals(top.getClass().getName())
                || (mode == ActivityInfo.LAUNCH_MULTIPLE && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0)) {
            return AppTestSupport.launch(intent);
        }
        // The existing instance gets the intent and is returned, as the system would do.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(top, intent);
        return top;
    }

    /**
     * Without the location and Bluetooth permissions no scan starts and the user is told why; with
     * them but Bluetooth off, the scan starts once Bluetooth is turned on.
     */
    @Test
    public void scanWaitsForPermissionsAndBluetooth() {
        EventRootActivity root = LiveStreamTest.openEvent1001();
        // One denial per requested permission, so the arrays match what the activity asked for.
        int[] denied = new int[Galdelia.permissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The request code is taken from the activity's last request, so the answer reaches the
        // handler that asked.
        root.onRequestPermissionsResult(shadowOf(root).getLastRequestedPermission().requestCode, Galdelia.permissions, denied);
        // The toast is the visible sign of the refusal; polling allows for it being posted later.
        AppTestSupport.waitFor(() -> root.getString(R.string.galdelia_missing_permissions).equals(ShadowToast.getTextOfLatestToast()), 5000);
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());

        // Permissions granted, Bluetooth off: the event opens again and waits for Bluetooth.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Galdelia.permissions);
        // The old screen is left and a new one launched, so the start-up checks run again with
        // permissions now granted.
        leave(root);
        Activity again = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), EventRootActivity.class));
        AppTestSupport.waitFor(() -> true, 500);
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
        // The adapter is enabled first so that, when the STATE_ON broadcast arrives, the app finds
        // Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        again.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppTestSupport.waitFor(() -> !shadowOf(scanner).getScanCallbacks().isEmpty(), 5000);
        leave(again);
    }

    /** An iBeacon's advertisement (tx power -59 dBm at 1 m), as the radio hands it to every BLE scan of the app. */
    static void advertise(String uuid, int major, int minor) {
        // UUID.fromString throws on a malformed string; its two halves are written big-endian,
        // most significant first, as ByteBuffer does by default.
        UUID id = UUID.fromString(uuid);
        // The buffer is exactly 30 bytes: a 9-byte prefix, 16 UUID bytes, 2 each for major and
        // minor and 1 for tx power. Major and minor are cast to short, so only their low 16 bits
        // are kept.
        ByteBuffer record = ByteBuffer.allocate(30).put(new byte[] {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15})
                .putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) -59);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The device address is fixed and -65 is the reported signal strength; the timestamp is
        // the current elapsed time.
        ScanResult result = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(record.array()), -65, SystemClock.elapsedRealtimeNanos());
        // A copy of the list is iterated, so a callback that stops or restarts the scan while
        // handling the result cannot disturb the loop.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The event screen closes (finish, then destroyed as the system does). */
    static void leave(Activity activity) {
        activity.finish();
        // onDestroy is called right after finish, so the activity's teardown, including stopping
        // the scan, runs at once.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }
}
