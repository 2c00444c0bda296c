/*
 * Declares Room access to favorite_contents. Inserts replace rows on key conflict. Reads return
 * every row or one content's rows, ordered by ascending priority, or a single row by
 * favorite_contents_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;

/**
 * The items of the favorite contents.
 */
@Dao
public interface FavoriteContentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteContentsEntity... entity);

    @Query("SELECT * FROM favorite_contents ORDER BY priority ASC")
    List<FavoriteContentsEntity> getAll();

    /**
     * Rows that share a priority come back in no guaranteed order.
     */
    @Query("SELECT * FROM favorite_contents WHERE content_id=:content_id ORDER BY priority ASC")
    List<FavoriteContentsEntity> getByContentId(int content_id);

    /**
     * Returns null when no item has this favorite_contents_id.
     */
    @Query("SELECT * FROM favorite_contents WHERE favorite_contents_id=:id")
    FavoriteContentsEntity getById(int id);
}
