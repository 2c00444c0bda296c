/*
 * Ticket persistence in contentsDb for list, widget and ticket rows, plus assembly of the widget's
 * ticket list. getWidgetContents joins all three: the widget's number_of_display decides whether
 * and how much to show, and ticket rows fetched against the current JST time are filtered by sale
 * status. The list row then supplies the large-category definitions used to fold the tickets of
 * one category into a single entry. Remaining counts can be set for one ticket or reset across all
 * rows.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;

public class TicketWorker extends BaseWorker {
    public void insertList(TicketListEntity item) {
        contentsDb.TicketListDao().insert(item);
    }

    public TicketListEntity getListByContentId(int contentId) {
        return contentsDb.TicketListDao().getByContentId(contentId);
    }

    public void insertWidget(TicketWidgetEntity item) {
        contentsDb.TicketWidgetDao().insert(item);
    }

    public TicketWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.TicketWidgetDao().getByContentId(contentId);
    }

    public List<TicketEntity> getByContentId(int contentId) {
        return contentsDb.TicketDao().getByContentId(contentId, DateUtils.getCurrentJst());
    }

    public TicketEntity getByTicketId(int ticketId) {
        return contentsDb.TicketDao().getByTicketId(ticketId);
    }

    public void insert(TicketEntity item) {
        contentsDb.TicketDao().insert(item);
    }

    public List<TicketEntity> getWidgetContents(int contentId) {
        TicketWidgetEntity widgetEntity = getWidgetByContentId(contentId);
        TicketListEntity listEntity = getListByContentId(contentId);
        // A missing widget row counts as -1, so it returns an empty list just like any negative
        // display count.
        int number_of_display = widgetEntity == null ? -1 : widgetEntity.number_of_display;
        if (number_of_display < 0) return new ArrayList<>();

        List<TicketEntity> listResult = new ArrayList<>();
        List<TicketEntity> listItems = getByContentId(contentId);
        if (listItems == null || listItems.size() == 0) return listResult;

        long currentJst = DateUtils.getCurrentJst();

        for (TicketEntity item : listItems) {
            // Tickets whose sale has ended are dropped; every other status is kept in DAO order.
            if (item.getStatus() != TicketEntity.Status.AfterSale) listResult.add(item);
        }

        // Tickets with a large category are grouped into one entry per category
        List<TicketEntity> groupedTickets = new ArrayList<>();
        List<TicketEntity> ungroupedTickets = new ArrayList<>();

        for (TicketEntity item : listResult) {

            TicketListEntity.TicketLargeCategory ticketLargeCategory = null;
            // -1 marks a ticket with no large category; an id that the list row does not define
            // also leaves the ticket ungrouped.
            if (item.ticket_large_category_id != -1)
                ticketLargeCategory = listEntity.getTicketLargeCategory(item.ticket_large_category_id);

            if (ticketLargeCategory == null) {
                ungroupedTickets.add(item);
                continue;
            }

            TicketEntity foundItem = null;

            for (TicketEntity temp : groupedTickets) {
                if (temp.ticket_large_category.ticket_large_category_id == item.ticket_large_category_id) {
                    foundItem = temp;
                    break;
                }
            }

            // The first ticket seen for a category stands for the whole category: it receives the
            // category and starts category_status from its own status. Each later ticket of that
            // category only feeds its status into updateCategoryStatus and is not listed itself.
            if (foundItem == null) {
                item.ticket_large_category = ticketLargeCategory;
                item.category_status = item.getTicketStatus();
                groupedTickets.add(item);
            } else {
                foundItem.updateCategoryStatus(item.getTicketStatus());
            }
        }

        // Category entries come before uncategorised tickets, and each group keeps DAO order.
        List<TicketEntity> result = new ArrayList<>();
        result.addAll(groupedTickets);
        result.addAll(ungroupedTickets);

        // 0 means no limit; a positive count caps the list, e.g. 3 with 5 entries returns the
        // first 3, and 3 with 2 entries returns both.
        if (number_of_display == 0)
            return result;
        else {
            int n = number_of_display > result.size() ? result.size() : number_of_display;
            // subList returns a view backed by result, not a copy.
            return result.subList(0, n);
        }
    }

    public void updateRemaining(int ticketId, int ticketLargeCategoryId, int remaining) {
        contentsDb.TicketDao().updateRemaining(ticketId, ticketLargeCategoryId, remaining);
    }

    public void resetRemaining() {
        // -1 is written as the remaining count of every ticket row.
        contentsDb.TicketDao().updateRemainingAll(-1);
    }
}
