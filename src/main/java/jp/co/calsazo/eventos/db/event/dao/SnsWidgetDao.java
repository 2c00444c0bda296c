/*
 * Declares the Room operations for SnsWidgetEntity rows in the sns_widget table:
 * replace-on-conflict batch insert, single and full delete, and reads of every row or of the row
 * for one content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;

@Dao
public interface SnsWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SnsWidgetEntity... snsWidgetEntityList);

    @Delete
    void delete(SnsWidgetEntity SnsWidgetEntity);

    @Query("DELETE FROM sns_widget")
    void deleteAll();

    @Query("SELECT * FROM sns_widget")
    List<SnsWidgetEntity> getAll();

    @Query("SELECT * FROM sns_widget WHERE content_id=:content_id")
    SnsWidgetEntity getByContentId(int content_id);


}
