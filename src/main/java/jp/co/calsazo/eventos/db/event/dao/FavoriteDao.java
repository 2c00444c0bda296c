/*
 * Declares Room access to the favorite table. Single rows can be inserted with replacement or
 * deleted, and looked up by the full key. Lists are read by module and content, or by a set of
 * modules.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;

/**
 * The user's favorites; a row is keyed by module, content and detail.
 */
@Dao
public interface FavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteEntity entity);

    @Delete
    void delete(FavoriteEntity entity);

    /**
     * Returns null when the detail is not a favorite.
     */
    @Query("SELECT * FROM favorite WHERE module_id=:module_id AND content_id=:content_id AND detail_id=:detail_id")
    FavoriteEntity getById(int module_id, int content_id, int detail_id);

    @Query("SELECT * FROM favorite WHERE module_id=:module_id AND content_id=:content_id")
    List<FavoriteEntity> getByContentId(int module_id, int content_id);

    /**
     * An empty array gives an IN list with no values, which matches no row.
     */
    @Query("SELECT * FROM favorite WHERE module_id IN (:moduleIds)")
    List<FavoriteEntity> getByModuleIds(int[] moduleIds);
}
