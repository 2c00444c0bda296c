/*
 * Declares Room access to the digest table: insert-or-replace of several digests at once, delete
 * of one, delete of all, and lookup by content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.DigestEntity;

@Dao
public interface DigestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DigestEntity... digests);

    @Delete
    void delete(DigestEntity digest);

    @Query("DELETE FROM digest")
    void deleteAll();

    /**
     * Returns null when no digest has that content_id.
     */
    @Query("SELECT * FROM digest WHERE content_id=:id")
    DigestEntity getById(int id);
}
