/*
 * Declares Room queries for wg_stamp_tbl: inserts that replace on conflict, a single delete and a
 * delete of every row, and a lookup by a content id embedded in the properties text. It also
 * declares stamp lists joined with their widget's limit and a scan count.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.base.RoomBaseDatabase;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface StampContentDao {

    @Insert(onConflict = REPLACE)
    void insertContent(StampContentsEntity... widgetEntity);

    @Delete
    void delete(StampContentsEntity stamp);

    @Query("DELETE FROM wg_stamp_tbl")
    void deleteAllWidget();

    /**
     * Matches the id inside the properties text in three spellings: no space after the colon, one
     * space, or the id in double quotes. Rows come in id order, and only the first row is
     * returned, whatever value limit has.
     */
    @Query("SELECT * FROM wg_stamp_tbl " +
            "WHERE properties like '%\"content_id\":' || :stamp_id ||'%' " +
            "OR properties like '%\"content_id\": ' || :stamp_id ||'%' " +
            "OR properties like '%\"content_id\": \"' || :stamp_id ||'\"%' " +
            "Order By id limit :limit")
    StampContentsEntity getContentByStampId(int limit, int stamp_id);


    /**
     * scan_count counts the wg_stamp_collect rows for the given language and the stamp widget id
     * whose contents_id is this stamp's id; limit1 exposes the widget's limit column.
     */
    @Query("SELECT st.*, wg.limit AS limit1, " +
            "(SELECT count(wg_id) FROM wg_stamp_collect WHERE lang_cd=:lang and wg_id="+RoomBaseDatabase.WG_STAMP_ID+" and contents_id=st.id) as scan_count " +
            "FROM wg_stamp_tbl AS st " +
            "INNER JOIN widgets AS wg ON wg.container_id = st.container_id " +
            "WHERE st.content_id=:contentId and wg.widget_id="+RoomBaseDatabase.WG_STAMP_ID+" order by st.serial asc")
    List<StampContentsEntity> getAllStampByContentId(int contentId, String lang);

    /**
     * Here scan_count comes from the user's matching collect row, and IFNULL gives 0 when that
     * user has no row for the stamp.
     */
    @Query("SELECT st.*,wg.limit AS limit1, IFNULL(co.count,0) AS scan_count  " +
            "FROM wg_stamp_tbl as st " +
            "INNER JOIN widgets AS wg ON wg.container_id = st.container_id " +
            "LEFT OUTER JOIN wg_stamp_collect AS co ON st.id = co.contents_id AND co.user_id=:userId " +
            "WHERE st.content_id=:contentId and wg.widget_id="+RoomBaseDatabase.WG_STAMP_ID+" order by st.serial asc")
    List<StampContentsEntity> getAllStampByContentId(int contentId, int userId, String lang);
}
