/*
 * Declares the Room operations on the report_rss table, which keeps a url and xml text per content
 * id: replacing insert, delete, xml-only update, clear all and lookup by id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;

@Dao
public interface ReportRssDao {

    @Insert(onConflict = REPLACE)
    void insert(ReportRssEntity... reportRssEntity);

    /**
     * 削除
     */
    @Delete
    void delete(ReportRssEntity... reportRssEntity);

    /**
     * Changes only the xml column of an existing row; a content_id with no row gets nothing
     * written.
     */
    @Query("UPDATE report_rss SET xml =:xml WHERE content_id=:content_id")
    void updateXml(int content_id, String xml);

    /**
     * 全件削除
     */
    @Query("DELETE FROM report_rss")
    void deleteAll();


    @Query("SELECT * FROM report_rss  WHERE content_id = :contentId")
    ReportRssEntity getById(int contentId);

}
