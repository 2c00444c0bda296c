/*
 * Declares Room operations on the information_widget table: an insert that replaces on conflict, a
 * single delete, a delete of all rows, and two reads.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;

@Dao
public interface InformationWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InformationWidgetEntity... information);

    @Delete
    void delete(InformationWidgetEntity information);

    @Query("DELETE FROM information_widget")
    void deleteAll();

    @Query("SELECT * FROM information_widget")
    List<InformationWidgetEntity> getAll();

    /**
     * Returns a single entity rather than a list, and null when no row has that content_id.
     */
    @Query("SELECT * FROM information_widget WHERE content_id=:content_id")
    InformationWidgetEntity getByContentId(int content_id);
}
