/*
 * Declares Room operations on the login table; insert overwrites any row with a conflicting key.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;

@Dao
public interface LoginDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LoginEntity entity);

    @Delete
    void delete(LoginEntity entity);

    @Query("DELETE FROM login")
    void deleteAll();

    /**
     * Returns only the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM login")
    LoginEntity get();
    @Query("SELECT * FROM login WHERE content_id=:contentId")
    LoginEntity getByContentId(int contentId);
}
