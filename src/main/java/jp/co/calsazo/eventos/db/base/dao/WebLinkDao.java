/*
 * Room DAO declaration for the web_link table. It inserts rows, overwriting any that conflict, and
 * deletes one row or all rows. It reads every link, the links of one content, or one link by
 * web_link_id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;

@Dao
public interface WebLinkDao {
    /**
     * On a key conflict the stored row is replaced by the new entity, so the insert does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WebLinkEntity... entitys);

    @Delete
    void delete(WebLinkEntity entity);

    @Query("DELETE FROM web_link")
    void deleteAll();

    @Query("SELECT * FROM web_link")
    List<WebLinkEntity> getAll();

    @Query("SELECT * FROM web_link WHERE content_id=:content_id")
    List<WebLinkEntity> getByContentId(int content_id);

    /**
     * Returns null when no link has this web_link_id.
     */
    @Query("SELECT * FROM web_link WHERE web_link_id=:id")
    WebLinkEntity getById(int id);
}
