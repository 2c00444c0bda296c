/*
 * Declares Room access to summary_widgets: replace-on-conflict inserts of one or more widgets,
 * deleting a single widget by its primary key, emptying the table with deleteAllWidget, and
 * fetching the widget for a content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;

@Dao
public interface SummaryWidgetDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertWidget(SummaryWidgetEntity... summaryWidgetEntity);

  @Delete
  void delete(SummaryWidgetEntity widget);

  @Query("DELETE FROM summary_widgets")
  void deleteAllWidget();

  @Query("SELECT * FROM summary_widgets WHERE content_id=:contentId")
  SummaryWidgetEntity getWidgetByContentId(int contentId);
}
