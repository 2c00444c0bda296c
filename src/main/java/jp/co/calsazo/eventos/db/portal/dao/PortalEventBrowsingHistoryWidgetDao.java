/*
 * Declares the Room data-access contract for the portal_event_browsing_history_widget table,
 * mirroring the list table's contract: bulk upsert, delete by entity, clearing the table, listing
 * every row, and looking up one row by content_id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;

@Dao
public interface PortalEventBrowsingHistoryWidgetDao {
    /**
     * REPLACE means inserting an entity whose key already exists overwrites the stored row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalEventBrowsingHistoryWidgetEntity ...portalEventBrowsingHistoryWidget);

    @Delete
    void delete(PortalEventBrowsingHistoryWidgetEntity portalEventBrowsingHistoryWidget);

    @Query("DELETE FROM portal_event_browsing_history_widget")
    void deleteAll();

    @Query("SELECT * FROM portal_event_browsing_history_widget")
    List<PortalEventBrowsingHistoryWidgetEntity> getAll();

    /**
     * Looks up a single row by content_id; the list table's counterpart yields null when nothing
     * matches.
     */
    @Query("SELECT * FROM portal_event_browsing_history_widget WHERE content_id=:id")
    PortalEventBrowsingHistoryWidgetEntity getByContentId(int id);
}
