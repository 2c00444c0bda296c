/*
 * Declares Room access to the united_web_link_widget table: reading all rows or one row by
 * content_id, upserting, deleting one row, and clearing the table.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;

/**
 * getByContentId uses limit 1, so it returns at most one entity, or null when nothing matches,
 * even if several rows share that content_id.
 */
@Dao
public interface UnitedWebLinkWidgetDao {
    // すべて取得
    @Query("SELECT * FROM united_web_link_widget")
    List<UnitedWebLinkWidgetEntity> getAll();

    // content_id指定で1件取得
    @Query("SELECT * FROM united_web_link_widget WHERE content_id=:content_id limit 1")
    UnitedWebLinkWidgetEntity getByContentId(int content_id);

    // 全内容を削除
    @Query("DELETE FROM united_web_link_widget")
    void deleteAll();

    // データを追加
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UnitedWebLinkWidgetEntity... users);

    // データを削除
    @Delete
    void delete(UnitedWebLinkWidgetEntity user);

}
