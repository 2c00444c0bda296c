/*
 * Declares Room access to the ticket table, including a filtered listing per category and updates
 * of each ticket's remaining count.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

@Dao
public interface TicketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TicketEntity ticket);

    @Delete
    void delete(TicketEntity ticket);

    /**
     * A ticket in the category is listed if it is enabled, or if it is disabled with
     * disable_action 2 while nowTs is before disable_start_at, or if limit_rule is 2 and remaining
     * is above 0. For example, with enabled 0, disable_action 2 and disable_start_at 1000, the
     * ticket is listed at nowTs 900 but not at 1000.
     */
    @Query("SELECT * FROM ticket WHERE category_id = :categoryId AND ( (enabled = 1) OR (enabled = 0 AND disable_action = 2 AND :nowTs < disable_start_at) OR (limit_rule = 2 AND remaining > 0) ) ORDER BY order_in_category")
    List<TicketEntity> getByContentId(int categoryId, long nowTs);

    @Query("SELECT * FROM ticket WHERE ticket_id = :ticketId LIMIT 1")
    TicketEntity getByTicketId(int ticketId);

    @Query("DELETE FROM ticket")
    void deleteAll();

    @Query("UPDATE ticket SET remaining = :remaining WHERE category_id = :categoryId AND ticket_id = :ticketId")
    void updateRemaining(int categoryId, int ticketId, int remaining);

    @Query("UPDATE ticket SET remaining = max_order WHERE category_id = :categoryId")
    void updateRemainingAll(int categoryId);

}
