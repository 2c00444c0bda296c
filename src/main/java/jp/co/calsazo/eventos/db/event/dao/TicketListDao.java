/*
 * Declares Room access to the ticket_list table: insert-or-replace and delete of single rows, a
 * lookup by content id that returns null when nothing matches, and a full clear.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;

@Dao
public interface TicketListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TicketListEntity ticketList);

    @Delete
    void delete(TicketListEntity ticketList);

    @Query("SELECT * FROM ticket_list WHERE content_id=:contentId limit 1")
    TicketListEntity getByContentId(int contentId);

    @Query("DELETE FROM ticket_list")
    void deleteAll();
}
