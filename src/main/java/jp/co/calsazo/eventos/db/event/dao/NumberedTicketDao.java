/*
 * Declares insert, delete and lookup operations for NumberedTicketEntity rows; getByContentId
 * returns one entity, getAll returns every stored entity.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;

public interface NumberedTicketDao {

    void insert(NumberedTicketEntity... numberedTickets);

    void delete(NumberedTicketEntity numberedTicket);

    void deleteAll();

    NumberedTicketEntity getByContentId(int contentId);

    List<NumberedTicketEntity> getAll();
}
