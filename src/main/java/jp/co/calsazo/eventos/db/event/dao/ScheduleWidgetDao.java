/*
 * Declares Room's access to the schedule_widget table, keyed by content_id: replace-on-conflict
 * inserts, single and bulk deletes, and reads of all rows or of one row.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;

@Dao
public interface ScheduleWidgetDao {
    /**
     * With REPLACE, inserting a widget whose key already exists overwrites the stored row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(ScheduleWidgetEntity... widgets);

    @Delete
    public void delete(ScheduleWidgetEntity widget);

    @Query("DELETE FROM schedule_widget")
    public void deleteAll();

    @Query("SELECT * FROM schedule_widget")
    public List<ScheduleWidgetEntity> getAll();

    @Query("SELECT * FROM schedule_widget WHERE content_id=:id")
    public ScheduleWidgetEntity getByContentId(int id);
}
