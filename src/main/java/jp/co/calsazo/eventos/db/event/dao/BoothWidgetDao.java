/*
 * Declares storage for booth widget rows: a batch insert that replaces conflicts, a keyed delete,
 * reading all rows, reading one row by content id, and emptying the table.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;

@Dao
public interface BoothWidgetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BoothWidgetEntity... items);

    @Delete
    void delete(BoothWidgetEntity entity);

    @Query("SELECT * FROM booth_widget")
    List<BoothWidgetEntity> getAll();

    /**
     * Room returns null when no row matches and the first row when several match.
     */
    @Query("SELECT * FROM booth_widget WHERE content_id=:contentId")
    BoothWidgetEntity getByContentId(int contentId);

    @Query("DELETE FROM booth_widget")
    void deleteAll();
}
