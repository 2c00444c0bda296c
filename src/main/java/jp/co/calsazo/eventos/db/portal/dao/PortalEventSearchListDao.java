/*
 * Declares the Room operations on portal_event_search_list: a batch insert-or-replace, a delete of
 * a single entity, a delete of every row, a full read, and a lookup by content_id that yields null
 * when no row matches.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;

@Dao
public interface PortalEventSearchListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalEventSearchListEntity... entity);

    @Delete
    void delete(PortalEventSearchListEntity entity);

    @Query("DELETE FROM portal_event_search_list")
    void deleteAll();

    @Query("SELECT * FROM portal_event_search_list")
    List<PortalEventSearchListEntity> getAll();

    @Query("SELECT * FROM portal_event_search_list WHERE content_id=:contentId")
    PortalEventSearchListEntity getByContentId(int contentId);
}
