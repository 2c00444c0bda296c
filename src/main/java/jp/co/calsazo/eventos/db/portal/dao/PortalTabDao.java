package jp.co.calsazo.eventos.db.portal.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;

/**
 * DAO for portal_tab.
 */
@Dao
public interface PortalTabDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(PortalTabEntity... tab);

    @Delete
    public void delete(PortalTabEntity tab);

    @Query("DELETE FROM portal_tab")
    public void deleteAll();

    /**
     * This returns the tab with the lowest list_order, or null if the table is empty.
     */
    @Query("SELECT * FROM portal_tab ORDER BY list_order ASC LIMIT 1")
    public PortalTabEntity getTab();
}
