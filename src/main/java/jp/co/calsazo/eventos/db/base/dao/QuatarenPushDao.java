/*
 * Room DAO for quataren_push_cooperation rows, implemented separately for the contents database
 * and the portal database. Inserts replace rows on a key conflict; getOne returns a first row and
 * getByContentId the row for a content id, each null when none exists.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.QuatarenPushEntity;

@Dao
public interface QuatarenPushDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(QuatarenPushEntity... items);

  @Delete
  void delete(QuatarenPushEntity item);

  @Query("DELETE FROM quataren_push_cooperation")
  void deleteAll();

  @Query("SELECT * FROM quataren_push_cooperation")
  List<QuatarenPushEntity> getAll();

  @Query("SELECT * FROM quataren_push_cooperation LIMIT 1")
  QuatarenPushEntity getOne();

  @Query("SELECT * FROM quataren_push_cooperation WHERE content_id=:contentId")
  QuatarenPushEntity getByContentId(int contentId);
}
