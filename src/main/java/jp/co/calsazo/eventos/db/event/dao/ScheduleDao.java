/*
 * Declares the Room queries and writes for four schedule tables: schedule_base,
 * schedule_booth_ref, schedule_contents and schedule_search. Each table gets a replacing insert
 * and a delete-all, and the base, booth-reference and search tables also get a lookup by id. Most
 * of the work is on schedule_contents, where most queries keep only rows with a positive
 * status_flag and many bound start_datetime by a day limit, then narrow by schedule id, category,
 * place or keyword. Several methods come in pairs, with and without a languageId argument.
 */
package jp.co.calsazo.eventos.db.event.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

@Dao
public interface ScheduleDao {

    /**
     * for ScheduleBase
     */

    @Query("SELECT * FROM schedule_base WHERE base_id = :baseId")
    ScheduleBaseEntity getBaseById(int baseId);

    /**
     * Replaces a stored row on key conflict, so loading the same base data again overwrites it
     * rather than failing.
     */
    @Insert(onConflict = REPLACE)
    void insertBase(ScheduleBaseEntity... entity);

    // ベース削除
    @Query("DELETE FROM schedule_base")
    void deleteAllBase();

    /**
     * for ScheduleBoothRef
     */

    @Query("SELECT * FROM schedule_booth_ref WHERE schedule_content_id = :contentId")
    List<ScheduleBoothRefEntity> getRef(int contentId);

    @Insert(onConflict = REPLACE)
    void insertRef(ScheduleBoothRefEntity... entity);

    // ref削除
    @Query("DELETE FROM schedule_booth_ref")
    void deleteAllRef();

    /**
     * for ScheduleContents
     */

    @Query("SELECT * FROM schedule_contents " +
            "WHERE status_flag > 0 " +
            "AND start_datetime >= :dayStart AND start_datetime < :dayEnd " +
            "ORDER BY start_datetime IS NULL ASC, end_date DESC, start_datetime ASC, schedule_id ASC")
    List<ScheduleContentsEntity> getContentsByDay(int eventId, int languageId, long dayStart, long dayEnd);

    /**
     * The day window is half-open: with dayStart 1000 and dayEnd 2000, a session starting at 1000
     * is included and one starting at 2000 belongs to the next window. Results are ordered by
     * end_date descending, then start_datetime ascending, with schedule_id breaking ties.
     */
    @Query("SELECT * FROM schedule_contents " +
            "WHERE status_flag > 0 " +
            "AND start_datetime >= :dayStart AND start_datetime < :dayEnd " +
            "ORDER BY start_datetime IS NULL ASC, end_date DESC, start_datetime ASC, schedule_id ASC")
    List<ScheduleContentsEntity> getContentsByDay(int eventId, long dayStart, long dayEnd);

    /**
     * Returns the active row with that schedule_id, or null when there is none.
     */
    @Query("SELECT * FROM schedule_contents WHERE schedule_id = :scheduleId AND status_flag > 0")
    ScheduleContentsEntity getContentsByScheduleId(int eventId, int scheduleId, long dayEnd);

    /**
     * Room expands the array into one placeholder per element, so scheduleIds {4, 9} becomes IN
     * (?, ?); dayEnd is an exclusive upper bound on start_datetime.
     */
    @Query("SELECT * FROM schedule_contents WHERE schedule_id IN (:scheduleIds) AND event_id = :eventId AND start_datetime < :dayEnd AND status_flag > 0")
    List<ScheduleContentsEntity> getContentsByScheduleIds(int eventId, int[] scheduleIds, long dayEnd);

    /**
     * Returns every row with a positive status_flag, in no defined order.
     */
    @Query("SELECT * FROM schedule_contents WHERE status_flag > 0")
    List<ScheduleContentsEntity> getPickupContents(int eventId, int languageId, long dayEnd);

    @Query("SELECT * FROM schedule_contents WHERE status_flag > 0")
    List<ScheduleContentsEntity> getPickupContents(int eventId, long dayEnd);

    /**
     * Yields one TagCountModel per category_id that has matching rows; for placeIds {3, 5}, with
     * three active rows in 3 and none in 5, the list holds only (3, 3).
     */
    @Query("SELECT category_id, count(category_id) AS count FROM schedule_contents WHERE status_flag > 0 AND category_id IN (:placeIds) GROUP BY category_id")
    List<TagCountModel> getCountContentsByPlaceId(int eventId, int languageId, int[] placeIds, long dayEnd);

    @Query("SELECT category_id, count(category_id) AS count FROM schedule_contents WHERE status_flag > 0 AND category_id IN (:placeIds) GROUP BY category_id")
    List<TagCountModel> getCountContentsByPlaceId(int eventId, int[] placeIds, long dayEnd);

    @Query("SELECT category_id, count(category_id) AS count FROM schedule_contents WHERE status_flag > 0 AND category_id IN (:placeIds) AND event_id = :eventId AND language_id = :languageId AND start_datetime < :dayEnd")
    List<ScheduleContentsEntity> getContentsByPlaceId(int eventId, int languageId, int[] placeIds, long dayEnd);

    @Query("SELECT category_id, count(category_id) AS count FROM schedule_contents WHERE status_flag > 0 AND category_id IN (:placeIds) AND event_id = :eventId AND start_datetime < :dayEnd")
    List<ScheduleContentsEntity> getContentsByPlaceId(int eventId, int[] placeIds, long dayEnd);

    @Query("SELECT DISTINCT category_id, count(category_id) AS count FROM schedule_contents WHERE event_id = :eventId AND event_id = :eventId AND language_id = :languageId AND start_datetime <= :dayEnd AND status_flag > 0")
    TagCountModel getAllCountContents(int eventId, int languageId, long dayEnd);

    /**
     * Without GROUP BY the aggregate folds all matching rows into one row, and count skips NULL
     * category_id, so four matches with one NULL give 3. Here dayEnd is inclusive (<=), unlike the
     * strict < used in the other queries.
     */
    @Query("SELECT DISTINCT category_id, count(category_id) AS count FROM schedule_contents WHERE event_id = :eventId AND start_datetime <= :dayEnd AND status_flag > 0")
    TagCountModel getAllCountContents(int eventId, long dayEnd);

    @Query("SELECT * FROM schedule_contents WHERE event_id = :eventId AND (division_1 LIKE (:divisionId) OR division_2 LIKE (:divisionId) OR division_3 LIKE (:divisionId)) AND start_datetime < :dayEnd AND status_flag > 0")
    List<ScheduleContentsEntity> getContentsByDivisionId(int eventId, int divisionId, long dayEnd);

    /**
     * Matches any listed category within the given event and language, keeping rows that start
     * strictly before dayEnd.
     */
    @Query("SELECT * FROM schedule_contents WHERE category_id IN (:categoryIds) AND event_id = :eventId AND language_id = :languageId AND start_datetime < :dayEnd AND status_flag > 0")
    List<ScheduleContentsEntity> getContentsByCategoryIds(int eventId, int languageId, int[] categoryIds, long dayEnd);

    @Query("SELECT * FROM schedule_contents WHERE category_id IN (:categoryIds) AND event_id = :eventId AND start_datetime < :dayEnd AND status_flag > 0")
    List<ScheduleContentsEntity> getContentsByCategoryIds(int eventId, int[] categoryIds, long dayEnd);

    /**
     * Unlike the other contents queries this one has no status_flag filter, so rows with
     * status_flag 0 or below are returned too.
     */
    @Query("SELECT * FROM schedule_contents WHERE schedule_content_id = :contentId AND start_datetime < :dayEnd")
    List<ScheduleContentsEntity> getContentsByContentId(int contentId, long dayEnd);

    /**
     * LIKE adds no wildcards, so the caller must pass them: '%expo%' finds the word anywhere in
     * title, subtitle or description, while 'expo' matches only the whole value; ASCII letters
     * compare case-insensitively.
     */
    @Query("SELECT * FROM schedule_contents WHERE event_id = :eventId AND language_id = :languageId AND (title LIKE :keyword OR subtitle LIKE :keyword OR description LIKE :keyword) AND start_datetime < :dayEnd AND status_flag > 0")
    List<ScheduleContentsEntity> getContentsByKeyword(int eventId, int languageId, String keyword, long dayEnd);

    @Query("SELECT * FROM schedule_contents WHERE event_id = :eventId AND (title LIKE :keyword OR subtitle LIKE :keyword OR description LIKE :keyword) AND start_datetime < :dayEnd AND status_flag > 0")
    List<ScheduleContentsEntity> getContentsByKeyword(int eventId, String keyword, long dayEnd);

    /**
     * Replace on conflict, so inserting a schedule entry that is already stored overwrites it.
     */
    @Insert(onConflict = REPLACE)
    void insertContents(ScheduleContentsEntity... entity);

    // 登壇削除
    @Query("DELETE FROM schedule_contents")
    void deleteAllContents();


    /**
     * for ScheduleSearch
     */

    @Query("SELECT * FROM schedule_search WHERE search_id = :searchId")
    ScheduleSearchEntity getSearchById(int searchId);

    /**
     * Search entries are also replaced on key conflict rather than rejected.
     */
    @Insert(onConflict = REPLACE)
    void insertSearch(ScheduleSearchEntity... entity);

    // 検索削除
    @Query("DELETE FROM schedule_search")
    void deleteAllSearch();
}
