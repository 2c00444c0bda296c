/*
 * Robolectric tests walk through event 1001's stamp rally. They open the list screen, feed scan
 * results straight to the scanner fragment and collect stamps until a card fills and yields a
 * voucher, then exchange that voucher for a gift. They also check that repeated or unknown codes
 * are refused, and so are gifts costing more vouchers than the user holds. Server traffic is
 * checked against BackendServer's recorded requests, counted only from the index noted before each
 * test. find searches nested fragment managers for a resumed fragment, and the dialog helpers read
 * or confirm whichever dialog Robolectric showed last.
 */
package jp.co.calsazo.eventos.jobs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.StampDetailPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampListPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampQRDoneFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampScanQRCodeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Stamp rally (stamps list, QR scan sent to the server, stamp shown as got, gift exchange). */
@RunWith(RobolectricTestRunner.class)
public class StampTest {

    /**
     * Starts the backend before each test and notes how many requests were already recorded, so
     * that count sees only this test's traffic.
     */
    @Before
    public void mark() {
        AppTestSupport.startBackend();
        mark = BackendServer.requests().size();
    }

    /**
     * Static because the static helpers read it; mark resets it before every test.
     */
    private static int mark;

    /**
     * Counts the requests made since mark whose path ends with suffix: with 10 requests at mark
     * and three later scans, count("/1001/1010/scan-qrcode") is 3, whatever the path's prefix.
     */
    private static long count(String suffix) {
        java.util.List<BackendServer.Recorded> all = BackendServer.requests();
        return all.subList(mark, all.size()).stream().filter(r -> r.path.endsWith(suffix)).count();
    }

    /**
     * Depth-first over the fragment tree, returning the first fragment of the type that is
     * resumed, or null. A match that is present but not resumed, such as one covered by another
     * screen, is skipped. Only added fragments are descended into, because a child manager is
     * reachable only once a fragment is attached.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stamp rally screen (module 50, content 1010), opened as the menu opens it. */
    private static View openList(EventRootActivity root) {
        // The list is opened only when no resumed one is found, so repeated calls reuse the screen
        // already shown.
        if (find(root.getSupportFragmentManager(), StampListPrizeFragment.class) == null) {
            CouponTest.settle();
            root.pageChange(new PageInfo(50, 1010), null, 101);
            AppTestSupport.waitFor(() -> find(root.getSupportFragmentManager(), StampListPrizeFragment.class) != null, 5000);
        }
        return find(root.getSupportFragmentManager(), StampListPrizeFragment.class).getView();
    }

    /** Opens the QR scanner from the stamp rally screen. */
    private static StampScanQRCodeFragment openScanner(EventRootActivity root) {
        // The user allows the camera.
        org.robolectric.Shadows.shadowOf(root.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Camera permission is granted before the tap so that the QR icon opens the scanner.
        AppTestSupport.touch(openList(root).findViewById(R.id.btn_open_scan_stamp));   // the QR icon
        AppTestSupport.waitFor(() -> find(root.getSupportFragmentManager(), StampScanQRCodeFragment.class) != null, 5000);
        return find(root.getSupportFragmentManager(), StampScanQRCodeFragment.class);
    }

    /** The camera's part: the scanner reads text. */
    private static void scan(StampScanQRCodeFragment scanner, String text) {
        // Builds a ZXing result with no raw bytes or points, wrapped with no source data, and
        // hands it straight to the fragment's barcodeResult callback in place of a camera read.
        scanner.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    @Test
    public void scanCollectsStampsAndAFullCardBuysAGift() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        StampScanQRCodeFragment scanner = openScanner(root);
        assertEquals("Gift voucher", text(openList(root), R.id.tv_voucher_name));

        scan(scanner, "STAMP-HALL-B");
        AppTestSupport.waitFor(() -> find(root.getSupportFragmentManager(), StampQRDoneFragment.class) != null, 5000);
        // Exactly one scan request since the mark: the code is sent to the server, not checked on
        // the device.
        assertEquals(1, count("/1001/1010/scan-qrcode"));
        View done = find(root.getSupportFragmentManager(), StampQRDoneFragment.class).getView();
        assertEquals("Stamp collected!", text(done, R.id.tv_qr_scan_done_title));
        assertEquals("1", text(done, R.id.tv_voucher_need_stamp));   // 3 a card, 2 got
        done.findViewById(R.id.button_close).performClick();   // closed at once, before its animation starts
        look();
        // A total of 2 after this single scan means the sample user already held one stamp.
        AppTestSupport.waitFor(() -> "2".equals(text(openList(root), R.id.tv_total_my_stamp)), 5000);

        // The third stamp fills the card: a voucher, and the gift that costs one can be taken.
        scan(openScanner(root), "STAMP-ENTRANCE");
        AppTestSupport.waitFor(() -> find(root.getSupportFragmentManager(), StampQRDoneFragment.class) != null, 5000);
        // Unlike the first scan, a second passes here with the done screen open, so its delayed
        // animation starts before it is closed.
        look();
        find(root.getSupportFragmentManager(), StampQRDoneFragment.class).getView().findViewById(R.id.button_close).performClick();
        // The third stamp fills the card, which shows as one voucher available for exchange.
        AppTestSupport.waitFor(() -> "1".equals(text(openList(root), R.id.tv_number_voucher_exchange)), 5000);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        look();
        android.app.Dialog popup = ShadowDialog.getLatestDialog();   // "voucher +1" popup: closed by its key
        AppTestSupport.touch(popup.findViewById(R.id.btn_close));
        assertFalse(popup.isShowing());

        RecyclerView prizes = openList(root).findViewById(R.id.recycler_prize);
        // getChildAt(0) is the first laid-out row, which is the first prize only while the list is
        // scrolled to its top.
        View tote = prizes.getChildAt(0);
        assertEquals("Tote bag", text(tote, R.id.tv_prize_name));
        tote.findViewById(R.id.btn_stamp_exchange).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "Exchange your stamps for this gift?".equals(message()), 5000);
        yes();
        // Confirming sends exactly one exchange request; the wait allows for its asynchronous
        // send.
        AppTestSupport.waitFor(() -> count("/1001/1010/exchange-gift") == 1, 5000);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && root.getString(R.string.stamp_exchange_done).equals(message()), 5000);
        yes();
        // The one-voucher gift used the only voucher, so the count returns to 0.
        AppTestSupport.waitFor(() -> "0".equals(text(openList(root), R.id.tv_number_voucher_exchange)), 5000);

        // A code already scanned is refused.
        scan(openScanner(root), "STAMP-ENTRANCE");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "already scanned".equals(message()), 5000);
        // Three scan requests in all: the repeated code is still sent, so the refusal comes from
        // the server's answer, and the stamp total stays at 3.
        assertEquals(3, count("/1001/1010/scan-qrcode"));
        assertEquals("3", text(openList(root), R.id.tv_total_my_stamp));
    }

    @Test
    public void unknownCodesAndShortVouchersAreRefused() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        StampScanQRCodeFragment scanner = openScanner(root);
        scan(scanner, "NOT-A-STAMP");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "unknown QR code".equals(message()), 5000);
        yes();
        // After an unknown code is refused, no done screen has opened.
        assertTrue(find(root.getSupportFragmentManager(), StampQRDoneFragment.class) == null);

        // A gift that costs more vouchers than the user has cannot be exchanged.
        root.onBackPressed();
        View robot = ((RecyclerView) openList(root).findViewById(R.id.recycler_prize)).getChildAt(1);
        assertEquals("Robot figure", text(robot, R.id.tv_prize_name));
        // The exchange button's label carries the number of vouchers still needed.
        assertTrue(text(robot, R.id.btn_stamp_exchange).contains("4"));   // vouchers still needed
        robot.findViewById(R.id.btn_stamp_exchange).performClick();
        AppTestSupport.waitFor(() -> true, 300);
        // No exchange request is recorded at all, so a gift the user cannot afford is refused
        // without reaching the server.
        assertEquals(0, count("/exchange-gift"));
    }

    @Test
    public void prizeOpensItsPage() {
        EventRootActivity root = AppTestSupport.openEvent(1001);   // the home's stamp rally widget lists the gifts
        AppTestSupport.waitFor(() -> AppTestSupport.findText(root.getWindow().getDecorView(), "Tote bag") != null, 15000);
        // opens taps the text on the home screen and returns the prize detail fragment it leads
        // to.
        View prize = EventHomeTest.opens(root, "Tote bag", StampDetailPrizeFragment.class).getView();
        assertTrue(AppTestSupport.texts(prize).toString(), AppTestSupport.texts(prize).containsAll(java.util.Arrays.asList(
                "Sample Expo tote bag.", "Expired: 2026/12/21 23:59")));
    }

    /** The user looks at the screen for a second (its animations start after a short delay). */
    private static void look() {
        // Moves the main looper's clock forward one second, running delayed tasks that fall due in
        // that time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps the positive button of the dialog shown (the app uses both dialog classes). */
    static void yes() {
        // The two AlertDialog classes share no getButton in a common base, so each is cast to its
        // own class; any other kind of dialog fails here with a ClassCastException.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private static String message() {
        // Returns null when the latest dialog has no standard message view, so a wait comparing a
        // literal with equals keeps polling instead of failing.
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return msg != null ? msg.getText().toString() : null;
    }
}
