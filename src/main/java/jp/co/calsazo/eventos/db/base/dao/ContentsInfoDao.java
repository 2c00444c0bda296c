/*
 * Declares the Room statements on `contents_info`: a replacing bulk insert and two lookups by
 * content_id, one returning the whole row and one returning only the title.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;

/**
 * Titles of the contents.
 */
@Dao
public interface ContentsInfoDao {
    /**
     * A row that clashes on a key is overwritten. An empty argument list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContentsInfoEntity... entitys);

    /**
     * Returns null when the content has no row.
     */
    @Query("SELECT * FROM contents_info WHERE content_id=:content_id")
    ContentsInfoEntity getById(int content_id);

    /**
     * Returns null when the content has no row.
     */
    @Query("SELECT title FROM contents_info WHERE content_id=:content_id")
    String getTitleById(int content_id);
}
