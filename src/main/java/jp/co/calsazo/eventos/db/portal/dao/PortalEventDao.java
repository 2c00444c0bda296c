/*
 * Declares the Room queries on the portal_event table. They cover a batch insert-or-replace, a
 * full read and a full wipe, pick-up listings limited by a current time and ordered by priority, a
 * keyword search over name, area and address, and a lookup by content_id. Every time filter
 * divides nowDateInMillis by 1000 and reads the result as Unix seconds, so callers pass epoch
 * milliseconds.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

@Dao
public interface PortalEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalEventEntity... entities);

    @Query("SELECT * FROM portal_event")
    List<PortalEventEntity> get();

    @Query("DELETE FROM portal_event")
    void deleteAll();

    /**
     * Keeps only rows whose display_end is later than the given time, with lower priority values
     * first; the division is integer, so 1500 ms becomes 1 second.
     */
    @Query("SELECT * FROM portal_event WHERE pick_up=:pickUp AND datetime(display_start) AND datetime(:nowDateInMillis/1000,'unixepoch')<datetime(display_end)  ORDER BY priority ASC")
    List<PortalEventEntity> getPickUpEvents(int pickUp, long nowDateInMillis);

    /**
     * Same filter and order as the overload above, returning at most limitCount rows.
     */
    @Query("SELECT * FROM portal_event WHERE pick_up=:pickUp AND datetime(display_start) AND datetime(:nowDateInMillis/1000,'unixepoch')<datetime(display_end)  ORDER BY priority ASC LIMIT :limitCount")
    List<PortalEventEntity> getPickUpEvents(int pickUp, int limitCount, long nowDateInMillis);

    /**
     * Counts the rows the pick-up filter above would return; ORDER BY has no effect on a single
     * count.
     */
    @Query("SELECT COUNT(*) FROM portal_event WHERE pick_up=:pickUp AND datetime(display_start) AND datetime(:nowDateInMillis/1000,'unixepoch')<datetime(display_end)  ORDER BY priority ASC")
    int getCountPickUpEvents(int pickUp, long nowDateInMillis);

    /**
     * The keyword matches as a substring of name, area or address, only rows with pick_up=0 count,
     * and higher priority values come first; a null keyword makes every pattern NULL, so no row
     * matches.
     */
    @Query("SELECT * FROM portal_event WHERE pick_up=0 AND datetime(display_start) AND datetime(:nowDateInMillis/1000,'unixepoch')<datetime(display_end) AND ((name LIKE '%'||:keyword||'%') OR (area LIKE '%'||:keyword||'%') OR (address LIKE '%'||:keyword||'%')) ORDER BY priority DESC")
    List<PortalEventEntity> getEventSearchKeywordForPoratlApp(String keyword, long nowDateInMillis);

    /**
     * The same keyword search and order as getEventSearchKeywordForPoratlApp, but without the
     * pick_up filter.
     */
    @Query("SELECT * FROM portal_event WHERE datetime(display_start) AND datetime(:nowDateInMillis/1000,'unixepoch')<datetime(display_end) AND ((name LIKE '%'||:keyword||'%') OR (area LIKE '%'||:keyword||'%') OR (address LIKE '%'||:keyword||'%')) ORDER BY priority DESC")
    List<PortalEventEntity> getEventSearchKeywordForEventosApp(String keyword, long nowDateInMillis);

    /**
     * Returns null when no row has this content_id.
     */
    @Query("SELECT * FROM portal_event WHERE content_id = :contentId")
    PortalEventEntity getEvent(int contentId);
}
