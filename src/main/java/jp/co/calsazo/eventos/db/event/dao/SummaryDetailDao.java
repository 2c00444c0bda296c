/*
 * Declares Room access to summary_details: replace-on-conflict inserts, deleting one row,
 * deleteAllWidget, which empties the whole table, and getContentByStampId, which looks a row up by
 * content_id and yields null when none matches.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity;

@Dao
public interface SummaryDetailDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertContent(SummaryDetailEntity... content);

  @Delete
  void delete(SummaryDetailEntity widget);

  @Query("DELETE FROM summary_details")
  void deleteAllWidget();

  @Query("SELECT * FROM summary_details WHERE content_id=:contentId")
  SummaryDetailEntity getContentByStampId(int contentId);
}
