/*
 * Widget block that carries a TicketWidgetEntity; the constructor hands the common widget fields
 * to WidgetBlockModel, then overwrites the inherited type with ContentBlockModel.Type.Ticket.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;

public class TicketWidgetBlockModel extends WidgetBlockModel {

    public TicketWidgetEntity widgetEntity;

    public TicketWidgetBlockModel(int unique_id, int sortOrder, String title, String time, TicketWidgetEntity ticketWidgetEntity) {
        super(unique_id, sortOrder, title, time);
        type = ContentBlockModel.Type.Ticket;
        widgetEntity = ticketWidgetEntity;
    }

}
