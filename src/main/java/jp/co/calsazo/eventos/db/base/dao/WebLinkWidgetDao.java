/*
 * Declares the data-access contract for the web_link_widget table. It covers batch insert with
 * replace on conflict, lookup by content_id returning a single entity, listing all rows, deleting
 * one entity by its primary key, and clearing the whole table.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;

@Dao
public interface WebLinkWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WebLinkWidgetEntity... weblinkWidgetEntities);

    @Query("SELECT * FROM web_link_widget WHERE content_id=:content_id")
    WebLinkWidgetEntity getByContentId(int content_id);

    @Query("SELECT * FROM web_link_widget")
    List<WebLinkWidgetEntity> getAll();

    @Delete
    void delete(WebLinkWidgetEntity weblinkWidgetEntity);

    @Query("DELETE FROM web_link_widget")
    void deleteAll();
}
