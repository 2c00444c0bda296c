/*
 * Declares the portal_pickup_widget operations by annotation: a replacing insert, delete by
 * primary key, delete-all, and two reads.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;

@Dao
public interface PortalPickupWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(PortalPickupWidgetEntity... widget);

    @Delete
    public void delete(PortalPickupWidgetEntity widget);

    @Query("DELETE FROM portal_pickup_widget")
    public void deleteAll();

    @Query("SELECT * FROM portal_pickup_widget")
    public List<PortalPickupWidgetEntity> getAll();

    /**
     * Returns one entity: the first matching row when there is one, otherwise null.
     */
    @Query("SELECT * FROM portal_pickup_widget WHERE content_id=:content_id")
    public PortalPickupWidgetEntity getByContentId(final int content_id);
}
