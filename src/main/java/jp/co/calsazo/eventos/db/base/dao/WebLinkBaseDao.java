/*
 * Room DAO for the web_link_base table. Inserts replace rows that conflict on the key, and delete
 * matches the entity's primary key. Rows can be cleared, listed, or looked up singly by
 * content_id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;

@Dao
public interface WebLinkBaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WebLinkBaseEntity... menuEntity);

    @Delete
    void delete(WebLinkBaseEntity menuEntity);

    @Query("DELETE FROM web_link_base")
    void deleteAll();

    @Query("SELECT * FROM web_link_base")
    List<WebLinkBaseEntity> getAll();

    /**
     * Returns null when no row has this content_id.
     */
    @Query("SELECT * FROM web_link_base WHERE content_id=:id")
    WebLinkBaseEntity getByContentId(int id);
}
