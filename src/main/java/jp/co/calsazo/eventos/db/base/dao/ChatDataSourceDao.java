/*
 * Room DAO for the chat_data_source table. A REPLACE insert overwrites rows that clash on a key,
 * delete removes a row by its primary key, and the reads return all rows or the single row for a
 * content id, or null if none.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;

@Dao
public interface ChatDataSourceDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(ChatDataSourceEntity... items);

  @Delete
  void delete(ChatDataSourceEntity item);

  @Query("DELETE FROM chat_data_source")
  void deleteAll();

  @Query("SELECT * FROM chat_data_source")
  List<ChatDataSourceEntity> getAll();

  @Query("SELECT * FROM chat_data_source WHERE content_id=:contentId")
  ChatDataSourceEntity getByContentId(int contentId);
}
