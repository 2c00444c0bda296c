/*
 * Checks that the portal opens an event from a six-digit access key typed on a keypad screen, or
 * from a scanned QR code. An unknown key or code must show the backend's error text in a dialog.
 * Each test starts the portal, launches the activity its click started and drives that activity.
 * It then reads BackendServer's recorded paths and the current event id in TrayPreference. Helpers
 * type digits by clicking their button labels, wrap text in a BarcodeResult, find the latest API
 * request and collect the latest dialog's texts.
 */
package jp.co.calsazo.eventos.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.GridLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessQrCodeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening an event directly, by its access key or by a scanned QR code. */
@RunWith(RobolectricTestRunner.class)
public class PortalDirectAccessTest {

    @Test
    public void rightKeyOpensTheEventAndWrongKeyShowsTheServersError() {
        PortalRootActivity root = AppTestSupport.startPortal();
        AppTestSupport.click(root, "Enter event key");
        // Builds the keypad activity from the intent the click started, waiting up to 5000 ms for
        // it.
        Activity keypad = AppTestSupport.launch(AppTestSupport.nextStarted(5000));

        type(keypad, "999999"); // the sixth digit sends the key
        // The key is sent as a GET with the digits at the end of the path.
        assertEquals("GET /api/v2/portal/access/key/243/999999", last().method + " " + last().path);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("no event for this key"));

        // the key was cleared; the cancel key takes back the last digit
        type(keypad, "20261");
        GridLayout pad = keypad.findViewById(R.id.direct_access_key_button_area);
        // The last child of the key pad is the cancel key. Trace: "20261", then cancel gives
        // "2026", then "12" makes "202612", whose sixth digit sends it.
        AppTestSupport.touch(pad.getChildAt(pad.getChildCount() - 1));
        type(keypad, "12");
        // Waits up to 20000 ms for the keypad to start the event screen.
        EventRootActivity event = AppTestSupport.follow(keypad, EventRootActivity.class, 20000);
        // reduce((a, b) -> b) keeps the last access-key request, which is the one that opened the
        // event.
        assertEquals("/api/v2/portal/access/key/243/202612", BackendServer.requests().stream()
                .filter(r -> r.path.contains("/access/key/")).reduce((a, b) -> b).get().path);
        assertEquals(1001, TrayPreference.getCurrentEventId(event));
    }

    @Test
    public void scannedQrCodeTakesTheSamePath() {
        // Camera permission is granted before the scanner starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PortalRootActivity root = AppTestSupport.startPortal();
        AppTestSupport.click(root, "Scan QR code");
        FragmentActivity scanner = (FragmentActivity) AppTestSupport.launch(AppTestSupport.nextStarted(5000));
        PortalEventDirectAccessQrCodeFragment fragment = AppTestSupport.findFragment(scanner, PortalEventDirectAccessQrCodeFragment.class);

        // Hands a scan result straight to the fragment, without the camera.
        fragment.barcodeResult(scan("eventos://event/9"));
        AppTestSupport.waitFor(() -> dialogTexts().contains("no event for this key"), 5000);

        fragment.barcodeResult(scan("eventos://event/1002"));
        EventRootActivity event = AppTestSupport.follow(scanner, EventRootActivity.class, 20000);
        // The QR text is URL-encoded into the path, with ':' as %3A and '/' as %2F.
        assertEquals("/api/v2/portal/access/qr_code/243/eventos%3A%2F%2Fevent%2F1002", BackendServer.requests().stream()
                .filter(r -> r.path.contains("/access/qr_code/")).reduce((a, b) -> b).get().path);
        // The event id stored is the one named by the second scan.
        assertEquals(1002, TrayPreference.getCurrentEventId(event));
    }

    private static void type(Activity keypad, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is clicked by its button label.
            AppTestSupport.click(keypad, String.valueOf(c));
        }
        // Lets the requests and screens that the typing triggered settle.
        AppTestSupport.settle(300);
    }

    private static BarcodeResult scan(String text) {
        // Only the text and the QR_CODE format are set. The raw bytes, the points and the source
        // image are null.
        return new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
    }

    private static BackendServer.Recorded last() {
        List<BackendServer.Recorded> all = BackendServer.requests();
        // Ignores non-API requests. get throws if no API request was recorded.
        return all.stream().filter(r -> r.path.startsWith("/api/")).reduce((a, b) -> b).get();
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty list when no dialog has been shown yet, so callers can poll it safely.
        return dialog == null ? List.of() : AppTestSupport.texts(dialog.getWindow().getDecorView());
    }
}
