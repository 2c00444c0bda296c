/*
 * Offers two ticket tabs for one content: purchase at index 0 and possession at index 1. The
 * constructor loads the ticket list entity once; its title and my_ticket_title become the tab
 * labels, with empty strings as the fallback when no entity exists.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPossessionFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPurchaseFragment;

public class TicketTopPagerAdapter extends FragmentPagerAdapter {

    public static final int TICKET_PAGE_NUM = 2;

    public static final int TICKET_PURCHASE_PAGE = 0;

    public static final int TICKET_POSSESSION_PAGE = 1;

    private TicketListEntity entity;

    private int contentId;

    private int ticketId;

    public TicketTopPagerAdapter(FragmentManager fm, int contentId, int ticketId) {
        super(fm);
        this.contentId = contentId;
        this.ticketId = ticketId;
        TicketWorker worker = new TicketWorker();
        entity = worker.getListByContentId(contentId);
    }

    @Override
    public Fragment getItem(int index) {
        // Only index 0 is tested. Every other index, 1 included, yields the possession fragment,
        // and only the purchase fragment also receives ticketId.
        if (index == TICKET_PURCHASE_PAGE) {
            return TicketPurchaseFragment.newInstance(contentId, ticketId);
        }

        return new TicketPossessionFragment(contentId);
    }

    @Override
    public CharSequence getPageTitle(int index) {
        if (index == TICKET_PURCHASE_PAGE) {
            return (this.entity != null) ? this.entity.title : "";
        } else {
            return (this.entity != null) ? this.entity.my_ticket_title : "";
        }
    }

    /**
     * This hard-coded 2 must stay equal to TICKET_PAGE_NUM and to the two branches of getItem.
     */
    @Override
    public int getCount() {
        // タブの数を返す
        return 2;
    }

}
