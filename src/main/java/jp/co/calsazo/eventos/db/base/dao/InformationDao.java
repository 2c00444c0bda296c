/*
 * Declares the Room data access interface for the information table. It offers a batch insert that
 * replaces on conflict, a lookup of one row by id, all rows sharing a content_id, every row, and
 * deletion of one row or of all of them.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.InformationEntity;

/**
 * Unlike getById, getByContentId returns a list, so the query may yield many rows for one
 * content_id. The REPLACE strategy on insert overwrites a row that conflicts on a key rather than
 * failing.
 */
@Dao
public interface InformationDao {
    /**
     * DBにデータ格納メソッド
     * @param informationEntities
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InformationEntity... informationEntities);

    /**
     * DBからデータの取得
     * @param id
     * @return InformationEntity
     */
    @Query("SELECT * FROM information WHERE id=:id")
    InformationEntity getById(int id);

    /**
     * DBからデータの取得（カテゴリー別）
     * @param contentId
     * @return List<InformationEntity>
     */
    @Query("SELECT * FROM information WHERE content_id=:contentId")
    List<InformationEntity> getByContentId(int contentId);

    /**
     * DBからデータの取得（全て）
     * @return List<InformationEntity>
     */
    @Query("SELECT * FROM information")
    List<InformationEntity> getAll();

    /**
     * DBからデータの削除
     * @param informationEntity
     */
    @Delete
    void delete(InformationEntity informationEntity);

    /**
     * DBからデータの消去
     */
    @Query("DELETE FROM information")
    void deleteAll();
}
