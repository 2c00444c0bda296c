/*
 * Declares Room operations on the view_history table: inserts that replace a row on conflict,
 * deletion of every row, and lookup of all rows that match both a module id and a content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;

@Dao
public interface ViewHistoryDao {

    /**
     * 閲覧履歴insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ViewHistoryEntity... viewHistoryEntity);

    /**
     * 閲覧履歴削除
     */
    @Query("DELETE FROM view_history")
    void deleteAll();

    /**
     * 閲覧履歴取得
     */
    @Query("SELECT * FROM view_history WHERE module_id=:moduleId AND content_id=:contentId")
    List<ViewHistoryEntity> getByContentId(int moduleId, int contentId);
}
