/*
 * Declares the Room operations on the web_page table: replace-on-conflict inserts of any number of
 * entities, deletion of one entity by its primary key, clearing the table, reading every row, and
 * a lookup by content_id that returns null when no row matches.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;

@Dao
public interface WebPageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WebPageEntity... widgets);

    @Delete
    void delete(WebPageEntity widget);

    @Query("DELETE FROM web_page")
    void deleteAll();

    @Query("SELECT * FROM web_page")
    List<WebPageEntity> getAll();

    @Query("SELECT * FROM web_page WHERE content_id=:contentId")
    WebPageEntity getByContentId(int contentId);
}
