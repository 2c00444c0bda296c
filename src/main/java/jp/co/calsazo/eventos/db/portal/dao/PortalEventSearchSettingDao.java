/*
 * Declares the Room operations on portal_event_search_setting: insert or replace one entity,
 * delete one entity, delete every row, and look up by content_id, which returns null when no row
 * matches.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;

@Dao
public interface PortalEventSearchSettingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalEventSearchSettingEntity entity);

    @Delete
    void delete(PortalEventSearchSettingEntity entity);

    @Query("DELETE FROM portal_event_search_setting")
    void deleteAll();

    @Query("SELECT * FROM portal_event_search_setting WHERE content_id=:contentId")
    PortalEventSearchSettingEntity getByContentId(int contentId);
}
