/*
 * Declares the Room statements on `force_update`: a replacing insert, a delete of every row, and a
 * read of one row.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;

/**
 * The force update setting; the workers keep at most one row.
 */
@Dao
public interface ForceUpdateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ForceUpdateEntity entity);

    /**
     * Clearing the table first lets the next insert leave exactly one row.
     */
    @Query("DELETE FROM force_update")
    void deleteAll();

    /**
     * Returns null when no setting is stored.
     */
    @Query("SELECT * FROM force_update LIMIT 1")
    ForceUpdateEntity get();
}
