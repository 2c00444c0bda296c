/*
 * Declares Room access to united_web_link_base: a bulk insert of any number of entities using
 * Room's default abort-on-conflict, listing and clearing all rows, deleting one entity by its key,
 * and fetching one row for a content_id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;

@Dao
public interface UnitedWebLinkBaseDao {
    @Insert
    void insert(UnitedWebLinkBaseEntity... items);

    @Query("DELETE FROM united_web_link_base")
    void deleteAll();

    @Query("SELECT * FROM united_web_link_base")
    List<UnitedWebLinkBaseEntity> getAll();

    @Delete
    void delete(UnitedWebLinkBaseEntity item);

    @Query("SELECT * FROM united_web_link_base WHERE content_id=:content_id LIMIT 1")
    UnitedWebLinkBaseEntity getByContentId(int content_id);
}
