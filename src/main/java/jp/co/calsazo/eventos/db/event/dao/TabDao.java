/*
 * Declares Room operations on the tab table: a replace-on-conflict insert of any number of tabs,
 * deletion of one tab or all rows, and a read of a single row.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.TabEntity;

@Dao
public interface TabDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TabEntity... tab);

    @Delete
    void delete(TabEntity tab);

    @Query("DELETE FROM tab")
    void deleteAll();

    @Query("SELECT * FROM tab LIMIT 1")
    TabEntity getTab();
}
