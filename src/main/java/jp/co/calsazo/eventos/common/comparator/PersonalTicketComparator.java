/*
 * Sorts tickets by ascending status priority value and, within one priority, by ascending id.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.util.DateUtils;

/**
 * チケット比較
 */
public class PersonalTicketComparator implements Comparator<PersonalTicket> {

    private long systemDate;

    public PersonalTicketComparator() {
        systemDate = DateUtils.getCurrentJst();
    }

    @Override
    public int compare(PersonalTicket ticket, PersonalTicket t1) {
        // A lower getStatusPriority value sorts first. For example, priorities 1 and 3 give -1,
        // which puts the priority-1 ticket ahead.
        if(ticket.getStatusPriority() != t1.getStatusPriority()) {
            return ticket.getStatusPriority() < t1.getStatusPriority() ? -1 : 1;
        }

        return ticket.getId() <  t1.getId() ? -1 : 1;
    }
}
