/*
 * Declares Room access to portal_browse_event, a table pairing event ids with a browse_date. It
 * supports replacing inserts, deletes, and reads ordered newest browse_date first.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;

@Dao
public interface PortalBrowseEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PortalBrowseEventEntity... mPortalBrowseEventEntities);

    @Delete
    void delete(PortalBrowseEventEntity mPortalBrowseEventEntity);

    @Query("DELETE FROM portal_browse_event")
    void deleteAll();

    /**
     * off skips that many newer rows, so 0 picks the latest browse and 1 the one before it.
     */
    @Query("SELECT * FROM portal_browse_event ORDER BY browse_date desc LIMIT 1 OFFSET :off")
    PortalBrowseEventEntity getTargetData(int off);

    @Query("SELECT * FROM portal_browse_event ORDER BY browse_date desc")
    List<PortalBrowseEventEntity> getList();
}
