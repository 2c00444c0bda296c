/*
 * Declares Room access to ticket_widgets: an insert that replaces a conflicting row, deletion of
 * one entity, a lookup by content id that yields null when nothing matches, and removal of all
 * rows.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;

@Dao
public interface TicketWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TicketWidgetEntity ticketWidgetEntity);

    @Delete
    void delete(TicketWidgetEntity ticketWidgetEntity);

    @Query("SELECT * FROM ticket_widgets WHERE content_id=:contentId LIMIT 1")
    TicketWidgetEntity getByContentId(int contentId);

    @Query("DELETE FROM ticket_widgets")
    void deleteAll();
}
