/*
 * Declares Room access to map-link base rows and map-link content rows, which are stored in two
 * tables. getBase returns the most recently updated base row for a content id. Content queries
 * filter by content id, and can also filter by linked division id. They have no ORDER BY, so row
 * order is not fixed.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;

@Dao
public interface MapLinkDao {

    @Query("SELECT * FROM maplink_base WHERE content_id = :content_id ORDER BY updated_at DESC LIMIT 1")
    MapLinkBaseEntity getBase(int content_id);

    @Query("SELECT * FROM maplink_contents")
    List<MapLinkContentsEntity> getAll();

    @Query("SELECT * FROM maplink_contents WHERE content_id = :content_id AND linked_division_id = :linked_division_id")
    List<MapLinkContentsEntity> getByContentIdAndDivisionId(int content_id, int linked_division_id);

    @Query("SELECT * FROM maplink_contents WHERE content_id = :content_id")
    List<MapLinkContentsEntity> getByContentId(int content_id);

    /**
     * Both inserts replace conflicting rows; contents and base use separate method names.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MapLinkContentsEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBase(MapLinkBaseEntity... entity);


    @Delete
    void delete(MapLinkBaseEntity entity);

    @Delete
    void delete(MapLinkContentsEntity entity);

    /**
     * Empties only maplink_contents; base rows stay until deleteAllBase is called.
     */
    @Query("DELETE FROM maplink_contents")
    void deleteAll();

    @Query("DELETE FROM maplink_base")
    void deleteAllBase();
}
