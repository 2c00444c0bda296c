/*
 * Stores one content update time. get reads at most one row through LIMIT 1, and deleteAll clears
 * the table.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;

/**
 * The update time of the contents held in this database.
 */
@Dao
public interface ContentUpdatedAtDao {
    /**
     * Conflicting rows are replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContentUpdatedAtEntity entity);

    /**
     * Removes every stored time, after which get returns null.
     */
    @Query("DELETE FROM content_updated_at")
    void deleteAll();

    /**
     * Returns null when no time is stored.
     */
    @Query("SELECT * FROM content_updated_at LIMIT 1")
    ContentUpdatedAtEntity get();
}
