/*
 * Declares Room's access to the sns table: replace-on-conflict inserts, single and bulk deletes,
 * and a lookup of one row by content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.SnsEntity;

@Dao
public interface SnsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(SnsEntity... snsList);

    @Delete
    public void delete(SnsEntity sns);

    @Query("DELETE FROM sns")
    public void deleteAll();

    /**
     * Returns a single entity; Room gives null when no row has this content_id.
     */
    @Query("SELECT * FROM sns WHERE content_id=:id")
    public SnsEntity getByContentId(int id);
}
