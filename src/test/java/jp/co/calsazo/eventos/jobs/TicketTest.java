package jp.co.calsazo.eventos.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.event.fragment.EVWebFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPossessionFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPurchaseFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: tickets (top with purchase and possession tabs, remaining count, purchase page; ticket statuses). */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Test
    public void topListsTicketsRenewsRemainingAndOpensThePurchasePage() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        int mark = BackendServer.requests().size();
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

        // Not signed in: "My tickets" offers the login only.
        View mine = StampTest.find(root.getSupportFragmentManager(), TicketPossessionFragment.class).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ticket_possession_login_button).getVisibility());

        // A ticket opens its purchase page (web) on the backend.
        CouponTest.settle();
        rows.getChildAt(0).findViewById(R.id.ticket_purchase_base_layout).performClick();
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), EVWebFragment.class) != null, 5000);
        WebView web = StampTest.find(root.getSupportFragmentManager(), EVWebFragment.class).getView().findViewById(R.id.ticket_web_view);
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BackendServer.baseUrl()) && url.contains("243") && url.contains("1001") && url.contains("401"));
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
