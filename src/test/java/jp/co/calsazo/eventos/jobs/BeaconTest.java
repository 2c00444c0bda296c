package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Galdelia;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: beacons: the event's Galdelia keys start the BLE scan; a beacon notification opens as a dialog. */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {

    @Test
    public void eventKeysStartScanAndNotificationOpensDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Galdelia.permissions);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EventRootActivity root = LiveStreamTest.openEvent1001();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        AppTestSupport.waitFor(() -> !shadowOf(scanner).getScanCallbacks().isEmpty(), 5000);

        // The app is opened from a beacon notification: its message is shown with a link button.
        Bundle message = new Bundle();
        message.putInt("eventId", 7);
        message.putString("title", "Welcome to Hall A");
        message.putString("message", "Robots on show all day.");
        message.putString("language", "en");
        message.putString("url", "https://example.org/hall-a");
        message.putString("type", "internal");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), EventRootActivity.class).putExtra("Galdelia.Message", message);
        Activity opened = AppTestSupport.launch(tap);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Robots on show all day.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE) != null);
        dialog.dismiss();
        AppTestSupport.waitFor(() -> opened.getIntent().getBundleExtra("Galdelia.Message") == null, 2000); // shown once

        // Leaving the event stops the scan.
        leave(opened);
        leave(root);
        AppTestSupport.waitFor(() -> shadowOf(scanner).getScanCallbacks().isEmpty(), 5000);
    }

    /**
     * Without the location and Bluetooth permissions no scan starts and the user is told why; with
     * them but Bluetooth off, the scan starts once Bluetooth is turned on.
     */
    @Test
    public void scanWaitsForPermissionsAndBluetooth() {
        EventRootActivity root = LiveStreamTest.openEvent1001();
        int[] denied = new int[Galdelia.permissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        root.onRequestPermissionsResult(shadowOf(root).getLastRequestedPermission().requestCode, Galdelia.permissions, denied);
        AppTestSupport.waitFor(() -> root.getString(R.string.galdelia_missing_permissions).equals(ShadowToast.getTextOfLatestToast()), 5000);
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());

        // Permissions granted, Bluetooth off: the event opens again and waits for Bluetooth.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Galdelia.permissions);
        leave(root);
        Activity again = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), EventRootActivity.class));
        AppTestSupport.waitFor(() -> true, 500);
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        again.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppTestSupport.waitFor(() -> !shadowOf(scanner).getScanCallbacks().isEmpty(), 5000);
        leave(again);
    }

    /** The event screen closes (finish, then destroyed as the system does). */
    static void leave(Activity activity) {
        activity.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }
}
