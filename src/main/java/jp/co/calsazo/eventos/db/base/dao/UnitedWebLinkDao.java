/*
 * Declares Room queries for the united_web_link table, letting callers read rows in bulk, by
 * content_id or by id, count rows per content_id, upsert rows and delete one row or all rows.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;

/**
 * The list-returning and counting queries allow several rows to share a content_id, while getById
 * yields a single entity; insert replaces a conflicting row instead of failing.
 */
@Dao
public interface UnitedWebLinkDao {
    // すべて取得
    @Query("SELECT * FROM united_web_link")
    List<UnitedWebLinkEntity> getAll();

    // content_id指定で取得
    @Query("SELECT * FROM united_web_link WHERE content_id=:content_id")
    List<UnitedWebLinkEntity> getByContentId(int content_id);

    // プライバシーポリシーなし
    @Query("SELECT * FROM united_web_link WHERE content_id=:content_id AND notPrivacyPolicy")
    List<UnitedWebLinkEntity> getByContentId(int content_id, int notPrivacyPolicy);

    // id指定で取得
    @Query("SELECT * FROM united_web_link WHERE id=:id")
    UnitedWebLinkEntity getById(int id);

    // contentId毎の件数を取得
    @Query("SELECT COUNT(*) FROM united_web_link WHERE content_id=:contentId")
    int getCountByContentId(int contentId);

    // 全内容を削除
    @Query("DELETE FROM united_web_link")
    void deleteAll();

    // データを追加
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UnitedWebLinkEntity... users);

    // データを削除
    @Delete
    void delete(UnitedWebLinkEntity user);

}
