/*
 * Declares the reads and writes for booth data spread over the booth_base, booth_detail,
 * booth_contents, booth_option and booth_search tables. Most list queries return booth_contents
 * rows for one content id. Some narrow the result further by division (exhibition_cate_id),
 * keyword, category or booth ids. Most of them also apply the same visibility window from
 * start_end_events, compared against the now value the caller passes in. Insert methods replace
 * rows whose keys conflict, and the delete methods empty whole tables.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;

@Dao
public interface BoothDao {

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so importing the same booth again
     * overwrites it. Varargs let a whole batch go in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBase(BoothBaseEntity... booths);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContents(BoothContentsEntity... booths);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDetail(BoothDetailEntity... booths);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOption(BoothOptionEntity... booths);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearch(BoothSearchEntity... properties);

    /**
     * Clears the whole table, with no content_id filter.
     */
    @Query("DELETE FROM booth_base")
    void deleteAllBase();

    @Query("DELETE FROM booth_detail")
    void deleteAllDetail();

    @Query("DELETE FROM booth_contents")
    void deleteAllContents();

    @Query("DELETE FROM booth_search")
    void deleteAllSearch();

    /**
     * Room returns null when no row matches.
     */
    @Query("SELECT * FROM booth_base " +
            "WHERE id=:id")
    BoothBaseEntity getBaseById(int id);

    @Query("SELECT * FROM booth_detail " +
            "WHERE content_id=:contentId AND booth_id=:id")
    BoothDetailEntity getDetailById(int contentId, String id);

    @Query("SELECT * FROM booth_option " +
            "WHERE booth_id=:id")
    BoothOptionEntity getOptionById(int id);

    /**
     * The LEFT JOIN keeps a booth that has no booth event row (e.target_id IS NULL). A booth that
     * has one is kept only while start_date <= now <= end_date, with both ends inclusive. For
     * example, with start 100 and end 200, now=200 shows the booth and now=201 hides it. COLLATE
     * UNICODE sorts booth_number with Android's Unicode collator instead of the plain byte order
     * used by getContents.
     */
    @Query("SELECT c.* FROM booth_contents AS c " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=c.booth_id AND e.is_booth_product=0) " +
            "WHERE c.content_id=:contentId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsOrderKana(int contentId, long now);

    @Query("SELECT c.* FROM booth_contents AS c " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=c.booth_id AND e.is_booth_product=0) " +
            "WHERE c.content_id=:contentId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number")
    List<BoothContentsEntity> getContents(int contentId, long now);

    /**
     * Same window as getContents, but only rows with exhibit_switch_pickup=1 are returned.
     */
    @Query("SELECT c.* FROM booth_contents AS c " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=c.booth_id AND e.is_booth_product=0) " +
            "WHERE c.content_id=:contentId AND c.exhibit_switch_pickup=1 " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number")
    List<BoothContentsEntity> getPickupContents(int contentId, long now);

    /**
     * Adds a division filter on exhibition_cate_id to the pickup query.
     */
    @Query("SELECT c.* FROM booth_contents AS c " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=c.booth_id AND e.is_booth_product=0) " +
            "WHERE c.content_id=:contentId AND c.exhibition_cate_id=:divisionId AND c.exhibit_switch_pickup=1 " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number")
    List<BoothContentsEntity> getPickupContents(int contentId, int divisionId, long now);

    /**
     * Filters only by booth id and the window. LIMIT 1 gives the first matching row, or null when
     * there is none.
     */
    @Query("SELECT c.* FROM booth_contents AS c " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=c.booth_id AND e.is_booth_product=0) " +
            "WHERE c.booth_id=:id " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "LIMIT 1")
    BoothContentsEntity getContentsByBoothId(int id, int contentId, long now);

    /**
     * The keyword is matched as a substring of eight booth_base columns using '%' || keyword ||
     * '%'. An empty keyword therefore matches every non-null column, and any % or _ inside the
     * keyword acts as a wildcard. SQLite's LIKE ignores ASCII case by default. DISTINCT folds
     * duplicate rows from the joins into one.
     */
    @Query("SELECT DISTINCT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE c.content_id=:contentId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "AND (b.number LIKE '%' || :keyword || '%' " +
            "OR b.name LIKE '%' || :keyword || '%' " +
            "OR b.kana LIKE '%' || :keyword || '%' " +
            "OR b.slash_kana LIKE '%' || :keyword || '%' " +
            "OR b.leader_name LIKE '%' || :keyword || '%' " +
            "OR b.booth_category_1 LIKE '%' || :keyword || '%' " +
            "OR b.booth_category_2 LIKE '%' || :keyword || '%' " +
            "OR b.booth_category_3 LIKE '%' || :keyword || '%') " +
            "ORDER BY b.number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsByKeyword(int contentId, String keyword, long now);

    /**
     * Same keyword match with a division filter added, but sorted in plain byte order rather than
     * with the Unicode collator.
     */
    @Query("SELECT DISTINCT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE c.exhibition_cate_id=:divisionId " +
            "AND c.content_id=:contentId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "AND (b.number LIKE '%' || :keyword || '%' " +
            "OR b.name LIKE '%' || :keyword || '%' " +
            "OR b.kana LIKE '%' || :keyword || '%' " +
            "OR b.slash_kana LIKE '%' || :keyword || '%' " +
            "OR b.leader_name LIKE '%' || :keyword || '%' " +
            "OR b.booth_category_1 LIKE '%' || :keyword || '%' " +
            "OR b.booth_category_2 LIKE '%' || :keyword || '%' " +
            "OR b.booth_category_3 LIKE '%' || :keyword || '%') " +
            "ORDER BY b.number")
    List<BoothContentsEntity> getContentsByKeyword(int contentId, int divisionId, String keyword, long now);

    /**
     * DISTINCT folds repeated rows, for example when one booth matches several event rows in the
     * join.
     */
    @Query("SELECT DISTINCT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE c.exhibition_cate_id=:id " +
            "AND c.content_id=:contentId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsByDivisionIdOrderKana(int contentId, int id, long now);

    @Query("SELECT DISTINCT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE c.exhibition_cate_id=:id " +
            "AND c.content_id=:contentId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number")
    List<BoothContentsEntity> getContentsByDivisionId(int contentId, int id, long now);

    /**
     * The boothCategoryMainId argument is compared with booth_base.id, not with any category
     * column.
     */
    @Query("SELECT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE b.id=:boothCategoryMainId AND c.content_id=:contentId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsByCategoryId(int contentId, int boothCategoryMainId, long now);

    @Query("SELECT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE b.id=:boothCategoryMainId AND c.content_id=:contentId AND b.exhibition_cate_id=:divisionId " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsByCategoryId(int contentId, int boothCategoryMainId, int divisionId, long now);

    /**
     * Room expands IN (:categoryIds) into one placeholder per array element. The WHERE test on r
     * drops booths that have no ref row. GROUP BY b.id keeps one row per booth even when the booth
     * is linked to several of the listed categories.
     */
    @Query("SELECT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN booth_category_ref AS r ON (r.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE c.content_id=:contentId " +
            "AND r.booth_category_id IN (:categoryIds) " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "GROUP BY b.id " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsByCategoryIds(int contentId, int[] categoryIds, long now);

    @Query("SELECT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN booth_category_ref AS r ON (r.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE c.content_id=:contentId AND b.exhibition_cate_id=:divisionId " +
            "AND r.booth_category_id IN (:categoryIds) " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "GROUP BY b.id " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsByCategoryIds(int contentId, int divisionId, int[] categoryIds, long now);

    /**
     * The caller supplies the full SQL and its arguments. Room maps the result columns by name
     * onto BoothContentsEntity, so the query must return booth_contents columns.
     */
    @RawQuery
    List<BoothContentsEntity> getContentsByBoothCategoryIds(SupportSQLiteQuery query);

    /**
     * Filters only by the listed booth ids and the visibility window.
     */
    @Query("SELECT c.* FROM booth_base AS b " +
            "INNER JOIN booth_contents AS c ON (c.content_id=b.content_id AND c.booth_id=b.id) " +
            "LEFT JOIN start_end_events AS e ON (e.target_id=b.id AND e.is_booth_product=0) " +
            "WHERE b.id IN (:id) " +
            "AND (e.target_id IS NULL OR (e.target_id IS NOT NULL AND e.start_date<=:now AND e.end_date>=:now)) " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    List<BoothContentsEntity> getContentsByBoothIds(int contentId, int[] id, long now);

    /**
     * Room takes the first row of the result, so when several rows share the id, the one with the
     * lowest priority is returned.
     */
    @Query("SELECT b.* FROM booth_search AS b " +
            "WHERE b.id = :id " +
            "ORDER BY b.priority")
    BoothSearchEntity getSearchById(int id);

    /**
     * This uses an inner JOIN, so unlike the LEFT JOIN queries, a booth with no booth event row
     * never matches and null is returned.
     */
    @Query("SELECT c.* FROM booth_contents AS c " +
            "JOIN start_end_events AS e ON (e.target_id=c.booth_id AND e.is_booth_product=0) " +
            "WHERE c.booth_id=:boothId " +
            "AND e.start_date<=:now AND e.end_date>=:now " +
            "ORDER BY c.booth_number COLLATE UNICODE")
    BoothContentsEntity getByBoothId(int boothId, long now);

}
