/*
 * Declares Room access to ticket_limited: an insert that replaces a conflicting row, and a read of
 * one row that is null when the table is empty.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

@Dao
public interface TicketLimitedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TicketLimitedEntity ticketLimited);

    @Query("SELECT * FROM ticket_limited LIMIT 1")
    TicketLimitedEntity get();
}
