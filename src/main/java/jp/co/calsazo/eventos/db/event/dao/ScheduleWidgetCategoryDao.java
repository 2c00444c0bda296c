/*
 * Declares the Room operations on the schedule_widget_category table: list all rows or those of
 * one content_id, insert, delete one entity and clear the table; the list queries return an empty
 * list when nothing matches.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;

@Dao
public interface ScheduleWidgetCategoryDao {


    /**
     * 全件取得
     */
    @Query("SELECT * FROM schedule_widget_category" )
    List<ScheduleWidgetCategoryEntity> getAll();

    /**
     * コンテンツIDで取得
     */
    @Query("SELECT * FROM schedule_widget_category  WHERE content_id = :content_id" )
    List<ScheduleWidgetCategoryEntity> getByContentId(int content_id);



    /**
     * No onConflict is set, so Room's default ABORT applies: inserting a row whose key already
     * exists throws instead of replacing it.
     */
    @Insert
    void insert(ScheduleWidgetCategoryEntity... scheduleWidgetCategoryEntity);


    @Delete
    void delete(ScheduleWidgetCategoryEntity scheduleWidgetCategoryEntity);

    @Query("DELETE FROM schedule_widget_category")
    void deleteAll();


}
