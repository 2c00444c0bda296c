/*
 * Declares Room access to five live-stream cache tables: list, details, contents, widget and video
 * HTML. Each table is filtered by content_id and ordered by updated_at. Most getters keep only the
 * newest matching row with ORDER BY updated_at DESC LIMIT 1. Each table has an insert that
 * replaces conflicting rows, a delete for a single entity and a delete that clears the whole
 * table. Overloaded insert and delete calls pick their table from the entity type passed in.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

@Dao
public interface LiveStreamDao {

    // List
    @Query("SELECT * FROM live_stream_list WHERE content_id = :contentId ORDER BY updated_at DESC LIMIT 1")
    LiveStreamListEntity getListByContentId(int contentId);

    /**
     * Varargs insert; a row that clashes with a stored key replaces it instead of raising an
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveStreamListEntity... entity);

    /**
     * Deletes the stored row whose primary key matches the given entity.
     */
    @Delete
    void delete(LiveStreamListEntity entity);

    @Query("DELETE FROM live_stream_list")
    void deleteAllList();


    // Details
    @Query("SELECT * FROM live_stream_details WHERE content_id = :contentId ORDER BY updated_at DESC LIMIT 1")
    LiveStreamDetailsEntity getDetailsByContentId(int contentId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveStreamDetailsEntity... entity);

    @Delete
    void delete(LiveStreamDetailsEntity entity);

    @Query("DELETE FROM live_stream_details")
    void deleteAllDetails();


    // LiveStreamContent
    @Query("SELECT * FROM live_stream_contents WHERE content_id = :contentId AND live_stream_id = :liveStreamId ORDER BY updated_at DESC LIMIT 1")
    LiveStreamContentsEntity getContentsByLiveStreamId(int contentId, long liveStreamId);

    /**
     * Although this returns a List, LIMIT 1 caps it at one element, and it is empty when no row
     * matches content, stream and type.
     */
    @Query("SELECT * FROM live_stream_contents WHERE content_id = :contentId AND live_stream_id = :liveStreamId AND type = :type ORDER BY updated_at DESC LIMIT 1")
    List<LiveStreamContentsEntity> getContentsByContentId(int contentId, long liveStreamId, int type);

    /**
     * Same filters without type and without a limit: every matching row, newest first.
     */
    @Query("SELECT * FROM live_stream_contents WHERE content_id = :contentId AND live_stream_id = :liveStreamId ORDER BY updated_at DESC")
    List<LiveStreamContentsEntity> getContentsByContentId(int contentId, long liveStreamId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveStreamContentsEntity... entity);

    @Delete
    void delete(LiveStreamContentsEntity entity);

    /**
     * Clears only live_stream_contents; each of the other four tables has its own deleteAll
     * method.
     */
    @Query("DELETE FROM live_stream_contents")
    void deleteAllContents();



    // Widget
    @Query("SELECT * FROM live_stream_widget WHERE content_id = :contentId ORDER BY updated_at DESC LIMIT 1")
    LiveStreamWidgetEntity getWidgetByContentId(int contentId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveStreamWidgetEntity... entity);

    @Delete
    void delete(LiveStreamWidgetEntity entity);

    @Query("DELETE FROM live_stream_widget")
    void deleteAllWidget();

    // Video html
    @Query("SELECT * FROM live_stream_video_html WHERE content_id = :content_id ORDER BY updated_at DESC LIMIT 1")
    LiveStreamVideoHtmlEntity getVideoHtmlByContentId(int content_id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveStreamVideoHtmlEntity... entity);

    @Delete
    void delete(LiveStreamVideoHtmlEntity entity);

    @Query("DELETE FROM live_stream_video_html")
    void deleteAllVideoHtml();
}
