/*
 * Declares the Room access operations for the portal_event_search_widget table: upsert of one or
 * more widgets, delete by key, delete of every row, and reads of all rows or of one row by
 * content_id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;

@Dao
public interface PortalEventSearchWidgetDao {
    /**
     * REPLACE overwrites a conflicting row, so re-inserting a widget with an existing key updates
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalEventSearchWidgetEntity... widgetEntity);
    @Delete
    void delete(PortalEventSearchWidgetEntity widgetEntity);
    @Query("DELETE FROM portal_event_search_widget")
    void deleteAll();
    @Query("SELECT * FROM portal_event_search_widget")
    List<PortalEventSearchWidgetEntity> getAll();
    @Query("SELECT * FROM portal_event_search_widget WHERE content_id=:contentId")
    PortalEventSearchWidgetEntity getByContentId(int contentId);
}
