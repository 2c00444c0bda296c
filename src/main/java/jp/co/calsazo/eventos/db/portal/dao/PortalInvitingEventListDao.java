/*
 * Declares the Room access operations for portal_inviting_event_list rows: upsert of one or more
 * entities, delete by key, delete of every row, and reads of all rows or of one row by content_id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;

@Dao
public interface PortalInvitingEventListDao {
    /**
     * REPLACE makes re-inserting an entity with an existing key overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalInvitingEventListEntity... listEntity);
    @Delete
    void delete(PortalInvitingEventListEntity factEntity);
    @Query("DELETE FROM portal_inviting_event_list")
    void deleteAll();
    @Query("SELECT * FROM portal_inviting_event_list")
    List<PortalInvitingEventListEntity> getAll();
    @Query("SELECT * FROM portal_inviting_event_list WHERE content_id=:contentId")
    PortalInvitingEventListEntity getByContentId(int contentId);
}
