/*
 * Declares the Room data-access contract for the portal_event_browsing_history_list table: bulk
 * upsert, delete by entity, clearing the table, listing every row, and looking up one row by
 * content_id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;

@Dao
public interface PortalEventBrowsingHistoryListDao {
    /**
     * REPLACE means an entity whose key matches an existing row overwrites it, so inserting the
     * same content_id again updates that entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalEventBrowsingHistoryListEntity ...portalEventBrowsingHistoryListEntity);

    @Delete
    void delete(PortalEventBrowsingHistoryListEntity portalEventBrowsingHistoryListEntity);

    @Query("DELETE FROM portal_event_browsing_history_list")
    void deleteAll();

    @Query("SELECT * FROM portal_event_browsing_history_list")
    List<PortalEventBrowsingHistoryListEntity> getAll();

    /**
     * The implementation returns null when no row has the given id.
     */
    @Query("SELECT * FROM portal_event_browsing_history_list WHERE content_id=:id")
    PortalEventBrowsingHistoryListEntity getByContentId(int id);
}
