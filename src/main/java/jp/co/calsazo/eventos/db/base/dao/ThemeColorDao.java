/*
 * Declares Room access to theme_color: an insert that replaces on conflict, removal of every row,
 * and a read that returns one row or null.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;

@Dao
public interface ThemeColorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ThemeColorEntity data);

    @Query("DELETE FROM theme_color")
    void deleteAll();

    @Query("SELECT * FROM theme_color LIMIT 1")
    ThemeColorEntity get();
}
