/*
 * Declares the Room operations on stamp_prize_detail: replace-on-conflict inserts, clearing the
 * whole table, and fetching the row for a content id, which yields null when none matches.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;

@Dao
public interface StampPrizeDetailDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertPrizeDetail(StampPrizeDetailEntity... stampList);

  @Query("DELETE FROM stamp_prize_detail")
  void deleteAll();

  @Query("SELECT * FROM stamp_prize_detail WHERE content_id=:contentId")
  StampPrizeDetailEntity getPrizeDetail(int contentId);
}
