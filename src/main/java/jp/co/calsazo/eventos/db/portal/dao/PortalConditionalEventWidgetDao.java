/*
 * Declares Room access to portal_conditional_event_widget with the same operations as the
 * conditional event list: replacing inserts, deletes, a wipe of all rows, a full read and a lookup
 * by content_id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;

@Dao
public interface PortalConditionalEventWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalConditionalEventWidgetEntity... mPortalConditionalEventWidgetEntities);

    @Delete
    void delete(PortalConditionalEventWidgetEntity mPortalConditionalEventWidgetEntity);

    @Query("DELETE FROM portal_conditional_event_widget")
    void deleteAll();

    @Query("SELECT * FROM portal_conditional_event_widget")
    List<PortalConditionalEventWidgetEntity> getAll();

    /**
     * Null is returned when no row has content_id equal to mId.
     */
    @Query("SELECT * FROM portal_conditional_event_widget WHERE content_id=:mId")
    PortalConditionalEventWidgetEntity getByContentId(int mId);
}
