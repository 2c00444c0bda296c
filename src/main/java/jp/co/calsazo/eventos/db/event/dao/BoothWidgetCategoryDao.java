/*
 * Declares storage for booth widget category rows. It covers batch insert that replaces
 * conflicting rows, deleting one row by its key, reading all rows or those of one content id, and
 * emptying the table.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;

@Dao
public interface BoothWidgetCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BoothWidgetCategoryEntity... items);

    @Delete
    void delete(BoothWidgetCategoryEntity entity);

    @Query("SELECT * FROM booth_widget_category")
    List<BoothWidgetCategoryEntity> getAll();

    @Query("SELECT * FROM booth_widget_category WHERE content_id=:contentId")
    List<BoothWidgetCategoryEntity> getByContentId(int contentId);

    @Query("DELETE FROM booth_widget_category")
    void deleteAll();
}
