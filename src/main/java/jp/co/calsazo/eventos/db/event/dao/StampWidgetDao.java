/*
 * Declares Room access to stamp_widgets: replace-on-conflict inserts, deleting one widget by
 * content_id, clearing the table, and fetching the widget for a content id, or null when absent.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

@Dao
public interface StampWidgetDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertWidget(StampWidgetEntity... stampWidget);

  @Delete
  void delete(StampWidgetEntity widget);

  @Query("DELETE FROM stamp_widgets")
  void deleteAllWidget();

  @Query("SELECT * FROM stamp_widgets WHERE content_id=:contentId")
  StampWidgetEntity getWidgetByContentId(int contentId);
}
