/*
 * Declares Room access to the passcode table, with a batch insert that replaces conflicting rows.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;

@Dao
public interface PasscodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PasscodeEntity...entities);

    @Delete
    void delete(PasscodeEntity entity);

    @Query("DELETE FROM passcode")
    void deleteAll();

    /**
     * Yields a single entity: the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM passcode")
    PasscodeEntity getAll();
}
