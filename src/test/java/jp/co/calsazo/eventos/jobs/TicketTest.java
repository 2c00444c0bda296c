package jp.co.calsazo.eventos.jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.api.event.TicketCompletePurchaseApi;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.eventbus.event.SubscribeTicketRemaining;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.event.fragment.EVWebFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPossessionFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPurchaseFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tickets (top with purchase and possession tabs, remaining count, purchase page; check-in and cancel; ticket statuses). */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @After
    public void after() {
        LoginTest.restoreContent();
    }

    @Test
    public void topListsTicketsRenewsRemainingAndOpensThePurchasePage() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // The counts asked for as the event opened are in before the top asks again.
        AppTestSupport.waitFor(() -> new TicketWorker().getByContentId(1047).get(0).remaining != -1, 5000);
        int mark = BackendServer.requests().size();
        RemainingCounts counts = new RemainingCounts();
        EventBus.getDefault().register(counts);
        CouponTest.settle();
        root.pageChange(new PageInfo(47, 1047), null, 101);
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), TicketPurchaseFragment.class) != null, 5000);
        View purchase = StampTest.find(root.getSupportFragmentManager(), TicketPurchaseFragment.class).getView();
        ViewGroup rows = purchase.findViewById(R.id.ticket_purchase_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Day pass (Dec 20)", "Two-day pass"), titles);
        // Opening the top renews the remaining counts.
        AppTestSupport.waitFor(() -> {
            List<BackendServer.Recorded> all = BackendServer.requests();
            return all.subList(mark, all.size()).stream().anyMatch(r -> r.path.equals("/api/v2/ticket/remaining/243/1001"));
        }, 5000);
        // Their answer rebuilds the list: the row touched below is the one shown after it.
        AppTestSupport.waitFor(() -> counts.renewed, 5000);
        EventBus.getDefault().unregister(counts);
        // The paid ticket shows its price under its label; the free one shows none.
        View paid = rows.getChildAt(1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.price_label).getVisibility());
        assertEquals("Price", ((TextView) paid.findViewById(R.id.price_label)).getText().toString());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.price).getVisibility());
        assertEquals("¥1,500", ((TextView) paid.findViewById(R.id.price)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.price_label).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.price).getVisibility());

        // Not signed in: "My tickets" offers the login only.
        View mine = StampTest.find(root.getSupportFragmentManager(), TicketPossessionFragment.class).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ticket_possession_login_button).getVisibility());

        // A ticket opens its purchase page (web) on the backend.
        CouponTest.settle();
        AppTestSupport.touch(rows.getChildAt(0).findViewById(R.id.title));
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), EVWebFragment.class) != null, 5000);
        WebView web = StampTest.find(root.getSupportFragmentManager(), EVWebFragment.class).getView().findViewById(R.id.ticket_web_view);
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BackendServer.baseUrl()) && url.contains("243") && url.contains("1001") && url.contains("401"));
    }

    /** A sales period open at its end (no sales_period_end) keeps the ticket on sale in the list. */
    @Test
    public void ticketWithASalesPeriodOpenAtItsEndIsListedOnSale() {
        LoginTest.editContent("events/1001.json", e -> e.getAsJsonArray("ticket").get(0).getAsJsonObject()
                .getAsJsonArray("ticket_contents").get(0).getAsJsonObject().remove("sales_period_end"));
        EventRootActivity root = AppTestSupport.openEvent(1001);
        AppTestSupport.waitFor(() -> new TicketWorker().getByContentId(1047).get(0).remaining != -1, 5000);
        RemainingCounts counts = new RemainingCounts();
        EventBus.getDefault().register(counts);
        CouponTest.settle();
        root.pageChange(new PageInfo(47, 1047), null, 101);
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), TicketPurchaseFragment.class) != null, 5000);
        // The list shown after the remaining counts' answer rebuilt it.
        AppTestSupport.waitFor(() -> counts.renewed, 5000);
        EventBus.getDefault().unregister(counts);
        ViewGroup rows = StampTest.find(root.getSupportFragmentManager(), TicketPurchaseFragment.class).getView().findViewById(R.id.ticket_purchase_list);
        View first = rows.getChildAt(0);
        assertEquals("Day pass (Dec 20)", ((TextView) first.findViewById(R.id.title)).getText().toString());
        TextView status = first.findViewById(R.id.ticket_purchase_status);
        assertEquals("On sale", status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    /**
     * A signed-in owner (a new account; the box office passes 403/404 were sold to it, as the
     * payment page completes a purchase) checks one in with the staff button, cancels a free one
     * and charge-cancels a paid one from their detail pages; the server keeps each change.
     */
    @Test
    public void ownerChecksInCancelsAndChargeCancelsTickets() {
        EventRootActivity root = openEventWithSignIn();
        LoginAccount account = signIn();
        int mark = BackendServer.requests().size();
        for (int ticketId : new int[]{403, 403, 404}) {
            buy(account, ticketId);
        }
        AtomicBoolean fetched = new AtomicBoolean();
        account.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override public void onSuccess() { fetched.set(true); }
            @Override public void onFailure() { }
            @Override public void reLogin() { }
        });
        AppTestSupport.waitFor(fetched::get, 10000);
        CouponTest.settle();
        root.pageChange(new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Possession), null, 101);
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), TicketPossessionFragment.class) != null, 5000);
        assertEquals(Arrays.asList("Box office pass: Available", "Box office pass: Available", "Box office VIP pass: Available"), rows(root, true));

        // Check-in by the staff button: shown used (and last), no longer cancelable.
        AppTestSupport.touch(row(root, 1).findViewById(R.id.ticket_staff_button));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        StampTest.yes();
        AppTestSupport.waitFor(() -> rows(root, false).indexOf("Box office pass: Used") == 2, 10000);
        assertEquals("Box office pass: Used", rows(root, true).get(2));
        View used = detail(root, 3);
        assertEquals("Used", ((TextView) used.findViewById(R.id.ticket_detail_status)).getText().toString());
        assertEquals(View.GONE, used.findViewById(R.id.ticket_detail_cancel_button).getVisibility());
        root.onBackPressed();

        // Cancel (free) and charge cancel (paid): each ticket leaves "My tickets".
        cancel(root, 1);
        AppTestSupport.waitFor(() -> rows(root, false).equals(Arrays.asList("Box office VIP pass: Available", "Box office pass: Used")), 10000);
        cancel(root, 1);
        AppTestSupport.waitFor(() -> rows(root, false).equals(Arrays.asList("Box office pass: Used")), 10000);
        List<String> sent = new ArrayList<>();
        List<BackendServer.Recorded> all = BackendServer.requests();
        for (BackendServer.Recorded r : all.subList(mark, all.size())) {
            if (r.path.matches("/api/v2/ticket/(checkin|cancel|charge_cancel)/243/1001")) sent.add(r.path.split("/")[4]);
        }
        assertEquals(Arrays.asList("checkin", "cancel", "charge_cancel"), sent);
    }

    /** A ticket bought on its purchase page (the payment page completes it on the server) is in "My tickets" on return. */
    @Test
    public void ticketBoughtOnThePurchasePageIsListedOnReturnToMyTickets() {
        EventRootActivity root = openEventWithSignIn();
        LoginAccount account = signIn();
        CouponTest.settle(); // the ticket's purchase page, as a ticket widget opens it
        root.pageChange(new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Purchase, 401), null, 101);
        CouponTest.settle(); // (the page opens once the app's guard against a second tap has passed)
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), EVWebFragment.class) != null, 5000);
        buy(account, 401);

        root.onBackPressed();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains("My tickets"), 5000);
        BoothsTest.tap(root, "My tickets");
        AppTestSupport.waitFor(() -> rows(root, false).size() == 1, 10000);
        assertTrue(rows(root, true).toString(), rows(root, true).get(0).startsWith("Day pass (Dec 20): "));
        View window = root.getWindow().getDecorView();   // the window with the row draws
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        detail(root, 1);
    }

    /**
     * Hears the remaining counts' renewal after the ticket list has (a lower priority: EventBus
     * hands the answer to the list first, so once this has it the list is rebuilt).
     */
    public static class RemainingCounts {
        boolean renewed;

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void on(SubscribeTicketRemaining renewal) {
            renewed = true;
        }
    }

    /** Opens event 1001 with the event's own sign-in (where its tickets are kept), for this test only. */
    private static EventRootActivity openEventWithSignIn() {
        LoginTest.editContent("events/1001.json", e -> e.add("login", JsonParser.parseString(
                "[{\"content_id\": 1099, \"base\": {\"auth_method\": [\"Eventos\"], \"is_enabled\": true, \"auth_division_code\": \"\"}}]")));
        return AppTestSupport.openEvent(1001);
    }

    /** Buys the ticket for the account on the server, as the payment page completes a purchase. */
    private static void buy(LoginAccount account, int ticketId) {
        AtomicBoolean bought = new AtomicBoolean();
        new TicketCompletePurchaseApi(account, ticketId, "tx-" + System.nanoTime()).setSuccessListener(d -> bought.set(true)).send();
        AppTestSupport.waitFor(bought::get, 10000);
    }

    /** Signs a new account in to the event as LoginFragment stores it (tokens of the authorization). */
    private static LoginAccount signIn() {
        String mail = "tickets" + System.nanoTime() + "@example.com";
        LoginTest.registerAccount(mail, "ticket123");
        AtomicReference<Object> ok = new AtomicReference<>();
        new LoginAccountAuthorizationApi(false, "Eventos", mail, "ticket123").setSuccessListener(ok::set).send();
        AppTestSupport.waitFor(() -> ok.get() != null, 10000);
        LoginAccountAuthorizationApi.ResponseData tokens = (LoginAccountAuthorizationApi.ResponseData) ok.get();
        LoginAccount account = LoginAccount.getInstance(RuntimeEnvironment.getApplication(), false);
        account.setAccount(mail, tokens.access_token, tokens.refresh_token, LoginEntity.MethodType.Eventos);
        return account;
    }

    /** The ticket row at position in "My tickets" (0 is the header) as shown, the list scrolled to it. */
    private static View row(EventRootActivity root, int position) {
        ListView list = StampTest.find(root.getSupportFragmentManager(), TicketPossessionFragment.class).getView().findViewById(R.id.ticket_possession_list);
        list.setSelection(position);
        AppTestSupport.waitFor(() -> position - list.getFirstVisiblePosition() < list.getChildCount(), 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * "title: status" of each ticket in "My tickets" (none while it is not on screen): as the rows
     * show it when views, else as the list holds it (cheap, for waiting).
     */
    private static List<String> rows(EventRootActivity root, boolean views) {
        TicketPossessionFragment mine = StampTest.find(root.getSupportFragmentManager(), TicketPossessionFragment.class);
        List<String> out = new ArrayList<>();
        if (mine == null || mine.getView() == null) return out;
        ListView list = mine.getView().findViewById(R.id.ticket_possession_list);
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (views) {
                View row = list.getAdapter().getView(i, null, list);
                out.add(((TextView) row.findViewById(R.id.ticket_title_text_view)).getText() + ": "
                        + ((TextView) row.findViewById(R.id.ticket_status_view)).getText());
            } else {
                PersonalTicket t = (PersonalTicket) list.getAdapter().getItem(i);
                out.add(t.getSnapshot().title + ": " + t.getStatus().toString(root));
            }
        }
        return out;
    }

    /** Taps the ticket row and returns its detail page. */
    private static View detail(EventRootActivity root, int position) {
        AppTestSupport.waitFor(() -> rows(root, false).size() >= position, 5000);
        CouponTest.settle();
        AppTestSupport.touch(row(root, position).findViewById(R.id.ticket_title_text_view));
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), TicketDetailFragment.class) != null, 5000);
        return StampTest.find(root.getSupportFragmentManager(), TicketDetailFragment.class).getView();
    }

    /** Cancels the ticket at position from its detail page (the page goes back when done). */
    private static void cancel(EventRootActivity root, int position) {
        detail(root, position).findViewById(R.id.ticket_detail_cancel_button).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        StampTest.yes();
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), TicketDetailFragment.class) == null, 10000);
    }

    @Test
    public void numberedTicketOpensItsPage() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        CouponTest.settle();
        root.pageChange(new PageInfo(35, 1035), null, 101);
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), GeneralWebFragment.class) != null, 5000);
        GeneralWebFragment page = StampTest.find(root.getSupportFragmentManager(), GeneralWebFragment.class);
        assertEquals(BackendServer.baseUrl() + "/web/numbered_ticket.html", page.getArguments().getString(GeneralWebFragment.ARGS_KEY_URL));
    }

    @Test
    public void personalTicketStatusesFollowCheckinPeriodUseAndLottery() {
        long now = DateUtils.getCurrentJst();
        long hour = 3600_000L;
        assertEquals(PersonalTicket.Status.Expired, purchased(null, null, 0, false).getStatus());          // no period set
        assertEquals(PersonalTicket.Status.Before, purchased(now + hour, now + 2 * hour, 0, false).getStatus());
        assertEquals(PersonalTicket.Status.Available, purchased(now - hour, now + hour, 0, false).getStatus());
        assertEquals(PersonalTicket.Status.Expired, purchased(now - 2 * hour, now - hour, 0, false).getStatus());
        assertEquals(PersonalTicket.Status.Used, purchased(now - hour, now + hour, 1, false).getStatus());
        assertEquals(PersonalTicket.Status.Available, purchased(now - hour, now + hour, 1, true).getStatus()); // unlimited check-in
        assertEquals(PersonalTicket.Status.Used, purchased(now + hour, now + 2 * hour, 1, false).getStatus());

        assertEquals(PersonalTicket.Status.Lottery, applied("WAITING", null).getStatus());
        assertEquals(PersonalTicket.Status.Defeat, applied("FAIL", null).getStatus());
        assertEquals(PersonalTicket.Status.Unpaid, applied("PRIMARY_SUCCESS", "Fail").getStatus());
        assertEquals(PersonalTicket.Status.Expired, applied("PRIMARY_SUCCESS", "Sale").getStatus());

        // My tickets are ordered: unpaid, available, lottery, before, used, expired, defeat.
        assertTrue(applied("PRIMARY_SUCCESS", "Fail").getStatusPriority() < purchased(now - hour, now + hour, 0, false).getStatusPriority());
        assertTrue(purchased(now - hour, now + hour, 0, false).getStatusPriority() < applied("WAITING", null).getStatusPriority());
        assertTrue(purchased(now + hour, now + 2 * hour, 0, false).getStatusPriority() < purchased(now - hour, now + hour, 1, false).getStatusPriority());
        assertTrue(purchased(null, null, 0, false).getStatusPriority() < applied("FAIL", null).getStatusPriority());

        // A ticket can be cancelled only inside its cancel period (and before check-in, see above).
        assertTrue(cancelPeriod(now - hour, now + hour).isCancelable());
        assertFalse(cancelPeriod(now + hour, now + 2 * hour).isCancelable());
        assertFalse(cancelPeriod(now - 2 * hour, now - hour).isCancelable());
    }

    private static PersonalTicketEntity cancelPeriod(long start, long end) {
        PersonalTicketEntity t = purchased(start, end, 0, false);
        t.ticket_content_snapshot.enable_cancel_period = true;
        t.ticket_content_snapshot.cancel_period_start = start;
        t.ticket_content_snapshot.cancel_period_end = end;
        return t;
    }

    private static PersonalTicketEntity purchased(Long start, Long end, int checkins, boolean unlimited) {
        PersonalTicketEntity t = new PersonalTicketEntity();
        t.checkin_period_start = start;
        t.checkin_period_end = end;
        t.checkin_count = checkins;
        t.ticket_content_snapshot = new TicketEntity();
        t.ticket_content_snapshot.enable_unlimit_checkin = unlimited;
        return t;
    }

    private static PersonalUnprocessedTicketEntity applied(String lottery, String payment) {
        PersonalUnprocessedTicketEntity t = new PersonalUnprocessedTicketEntity();
        t.lottery_status = lottery;
        t.payment_status = payment;
        return t;
    }
}
