/*
 * Navigation target for module 47 that opens either the ticket top page or one personal ticket's
 * detail. The first constructor builds the Detail case from a personal ticket id and its type. The
 * other two build the Top case for a given TicketTopType, with an optional ticketId that otherwise
 * stays -1.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.PersonalTicket;

public class TicketPageInfo extends PageInfo {

    public TicketPageType ticketPageType = TicketPageType.Top;
    public TicketTopType ticketTopType = TicketTopType.Purchase;
    public int personalTicketId = -1;
    public int ticketId = -1;
    public PersonalTicket.Type personalTicketType = PersonalTicket.Type.Unknown;

    /**
     * ticketTopType keeps its Purchase default with this constructor.
     */
    public TicketPageInfo(int contentId, int personalTicketId, PersonalTicket.Type personalTicketType) {
        super(47);
        this.ticketPageType = TicketPageType.Detail;
        this.contentId = contentId;
        this.personalTicketId = personalTicketId;
        this.personalTicketType = personalTicketType;
    }

    public TicketPageInfo(int contentId, TicketTopType ticketTopType) {
        super(47);
        this.ticketPageType = TicketPageType.Top;
        this.ticketTopType = ticketTopType;
        this.contentId = contentId;
    }

    public TicketPageInfo(int contentId, TicketTopType ticketTopType, int ticketId) {
        super(47);
        this.ticketPageType = TicketPageType.Top;
        this.ticketTopType = ticketTopType;
        this.contentId = contentId;
        this.ticketId = ticketId;
    }

    public enum TicketPageType {
        Top, Detail
    }

    public enum TicketTopType {
        Purchase, Possession
    }
}
