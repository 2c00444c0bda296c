/*
 * Room DAO declaration for web_page_widget. It inserts rows, overwriting any that conflict,
 * deletes one row or all rows, reads every row, and looks up a row by content id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;

@Dao
public interface WebPageWidgetDao {
    /**
     * A key conflict replaces the stored row, so inserting the same settings again overwrites them
     * and does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WebPageWidgetEntity... webPageWidgets);

    @Delete
    void delete(WebPageWidgetEntity webPageWidgets);

    @Query("DELETE FROM web_page_widget")
    void deleteAll();

    @Query("SELECT * FROM web_page_widget")
    List<WebPageWidgetEntity> getAll();

    /**
     * Returns null when the content has no widget settings.
     */
    @Query("SELECT * FROM web_page_widget WHERE content_id=:contentId")
    WebPageWidgetEntity getByContentId(int contentId);
}
