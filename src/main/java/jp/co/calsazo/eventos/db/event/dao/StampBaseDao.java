/*
 * Declares the Room data access operations for the stamp_bases table: inserts that replace on
 * conflict, a delete of every row, and a lookup of one row by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface StampBaseDao {

    @Insert(onConflict = REPLACE)
    void insertBase(StampBaseEntity... baseEntity);

    @Query("DELETE FROM stamp_bases")
    void deleteAllBase();

    @Query("SELECT * FROM stamp_bases WHERE content_id=:contentId")
    StampBaseEntity getBaseById(int contentId);
}
