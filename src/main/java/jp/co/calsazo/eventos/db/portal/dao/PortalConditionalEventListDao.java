/*
 * Declares Room access to portal_conditional_event_list, whose rows carry a content_id, a title,
 * four visibility flags and an order_type. It supports replacing inserts, deletes, a full read and
 * a lookup by content_id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;

@Dao
public interface PortalConditionalEventListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalConditionalEventListEntity... mPortalConditionalEventListEntities);

    @Delete
    void delete(PortalConditionalEventListEntity mPortalConditionalEventListEntity);

    @Query("DELETE FROM portal_conditional_event_list")
    void deleteAll();

    @Query("SELECT * FROM portal_conditional_event_list")
    List<PortalConditionalEventListEntity> getAll();

    /**
     * Returns null when no row has the given content_id.
     */
    @Query("SELECT * FROM portal_conditional_event_list WHERE content_id=:mId")
    PortalConditionalEventListEntity getByContentId(int mId);
}
