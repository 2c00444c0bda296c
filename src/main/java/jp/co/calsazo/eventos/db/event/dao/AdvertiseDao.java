/*
 * Declares Room access to the advertise table: an upsert, a single-row delete, a full delete, and
 * a read that yields one entity rather than a list.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;

@Dao
public interface AdvertiseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdvertiseEntity... Entitys);

    @Delete
    void delete(AdvertiseEntity Entity);

    @Query("DELETE FROM advertise")
    void deleteAll();

    @Query("SELECT * FROM advertise")
    AdvertiseEntity getAll();
}
