/*
 * Declares Room access to the galdelia_cooperation table: an upsert, a delete by entity, a full
 * delete, and three reads returning every row, one single row, or the row for one content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;

@Dao
public interface GaldeliaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GaldeliaEntity... Entities);

    @Delete
    void delete(GaldeliaEntity Entity);

    @Query("DELETE FROM galdelia_cooperation")
    void deleteAll();

    @Query("SELECT * FROM galdelia_cooperation")
    List<GaldeliaEntity> getAll();

    /**
     * The query has no ORDER BY, so which row LIMIT 1 picks is up to SQLite.
     */
    @Query("SELECT * FROM galdelia_cooperation LIMIT 1")
    GaldeliaEntity getOne();

    @Query("SELECT * FROM galdelia_cooperation WHERE content_id=:contentId")
    GaldeliaEntity getByContentId(int contentId);
}
