/*
 * Declares the Room access operations for portal_inviting_event_widget: upsert of one or more
 * widgets with REPLACE on conflict, delete by the entity's primary key, delete of every row, and
 * reads of all rows or of one row by content_id, which yields null when none matches.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;

@Dao
public interface PortalInvitingEventWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalInvitingEventWidgetEntity... widgetEntity);
    @Delete
    void delete(PortalInvitingEventWidgetEntity widgetEntity);
    @Query("DELETE FROM portal_inviting_event_widget")
    void deleteAll();
    @Query("SELECT * FROM portal_inviting_event_widget")
    List<PortalInvitingEventWidgetEntity> getAll();
    @Query("SELECT * FROM portal_inviting_event_widget WHERE content_id=:contentId")
    PortalInvitingEventWidgetEntity getByContentId(int contentId);
}
