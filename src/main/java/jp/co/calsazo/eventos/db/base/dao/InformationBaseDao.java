/*
 * Declares the Room data access interface for the information_base table. It offers a batch insert
 * that replaces on conflict, a lookup of one row by content_id, a read of every row, and deletion
 * of one row or of all rows.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;

/**
 * getByContentId returns a single entity, so if several rows share a content_id only one comes
 * back; with no match the implementations return null.
 */
@Dao
public interface InformationBaseDao {
    /**
     * DBにデータ格納メソッド
     * @param informationBaseEntities
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InformationBaseEntity... informationBaseEntities);

    /**
     * DBからデータの取得（単体）
     * @param contentId
     * @return InformationBaseEntity
     */
    @Query("SELECT * FROM information_base WHERE content_id=:contentId")
    InformationBaseEntity getByContentId(int contentId);

    /**
     * DBからデータの取得（全て）
     * @return List<InformationBaseEntity>
     */
    @Query("SELECT * FROM information_base")
    List<InformationBaseEntity> getAll();

    /**
     * DBからデータの削除
     * @param informationBaseEntity
     */
    @Delete
    void delete(InformationBaseEntity informationBaseEntity);

    /**
     * DBからデータの消去
     */
    @Query("DELETE FROM information_base")
    void deleteAll();
}
