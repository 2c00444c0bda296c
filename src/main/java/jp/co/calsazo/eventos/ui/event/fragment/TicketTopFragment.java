/*
 * Hosts a two-tab pager for one content, picking the first tab and an optional ticket to open from
 * its arguments. newInstance stores the tab as an enum name, and onCreate turns it back into the
 * enum with valueOf. onCreateView styles the tabs, hands contentId and ticketId to
 * TicketTopPagerAdapter, and then clears the stored ticketId. Every onResume calls
 * RenewTicket.renew so the tabs can refresh their remaining counts.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.renew.RenewTicket;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.TicketTopPagerAdapter;

/**
 * チケットのトップ。「購入」と「マイチケット」の2タブ（TicketTopPagerAdapter）。
 * 開くタブは TicketTopType で選び、ticketId があれば購入タブがそのチケットの購入ページを開く。
 */
public class TicketTopFragment extends ContentsBaseFragment {

    private static final String TAG = TicketTopFragment.class.getSimpleName();

    private static final String ARGS_KEY_TOP_TYPE = "ARGS_KEY_TOP_TYPE";
    private static final String ARGS_KEY_TICKET_ID = "ARGS_KEY_TICKET_ID";

    /**
     * These defaults apply when the fragment has no arguments: the purchase tab and no ticket.
     */
    private TicketPageInfo.TicketTopType topType = TicketPageInfo.TicketTopType.Purchase;
    private int ticketId = -1;

    public static TicketTopFragment newInstance(int contentId) {
        return newInstance(contentId, TicketPageInfo.TicketTopType.Purchase, -1);
    }

    public static TicketTopFragment newInstance(int contentId, TicketPageInfo.TicketTopType topType, int ticketId) {
        TicketTopFragment fragment = new TicketTopFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        // A null topType is stored as Purchase, so onCreate always gets a valid constant name for
        // fragments built here.
        args.putString(ARGS_KEY_TOP_TYPE, topType != null ? topType.name() : TicketPageInfo.TicketTopType.Purchase.name());
        args.putInt(ARGS_KEY_TICKET_ID, ticketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            topType = TicketPageInfo.TicketTopType.valueOf(args.getString(ARGS_KEY_TOP_TYPE, TicketPageInfo.TicketTopType.Purchase.name()));
            ticketId = args.getInt(ARGS_KEY_TICKET_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class view is returned; this screen's layout is added into contentsArea and
        // fills it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        View base = inflater.inflate(R.layout.content_ticket_top, null);
        contentsArea.addView(base, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base.setBackgroundColor(getThemeColor().background.base);

        attachEventContentInfoTitle(contentId);

        TabLayout tabLayout = base.findViewById(R.id.ticket_top_tab);
        ViewPager viewPager = base.findViewById(R.id.ticket_top_view_pager);

        tabLayout.setBackgroundColor(getThemeColor().background.base);
        tabLayout.setSelectedTabIndicatorColor(getThemeColor().main.base);
        // Unselected tab text uses the background text color at half alpha; the selected tab text
        // and the indicator use the main color.
        tabLayout.setTabTextColors(ColorUtil.addAlpha(getThemeColor().background.text, 0.5f), getThemeColor().main.base);

        // ticketId reaches the adapter here, before the argument is cleared below.
        viewPager.setAdapter(new TicketTopPagerAdapter(getChildFragmentManager(), contentId, ticketId));
        tabLayout.setupWithViewPager(viewPager);
        // The tab is chosen only on first creation; after a restore the pager keeps its saved
        // page. Passing false skips the scroll animation.
        if (savedInstanceState == null) {
            viewPager.setCurrentItem(topType == TicketPageInfo.TicketTopType.Possession
                    ? TicketTopPagerAdapter.TICKET_POSSESSION_PAGE : TicketTopPagerAdapter.TICKET_PURCHASE_PAGE, false);
        }
        // 指定チケットは最初の1回だけ開く
        getArguments().putInt(ARGS_KEY_TICKET_ID, -1);
        // Because the argument was cleared just above, a recreated fragment reads -1 in onCreate
        // and hands -1 to its new adapter, so the ticket opens only once.
        return rootView;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so remaining counts are fetched again each time the screen comes
        // back into view.
        super.onResume();
        // 残数を取り直す（結果は SubscribeTicketRemaining で各タブに届く）
        RenewTicket.renew();
    }

    @Override
    protected int getModuleId() {
        // The same value is the first argument of EVWebPageInfo in TicketPurchaseFragment.
        return 47;
    }
}
