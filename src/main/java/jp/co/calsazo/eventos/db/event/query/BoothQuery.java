/*
 * SQL text with named placeholders for booth_contents rows (alias bc) that are visible at :now,
 * meaning visible_start_date <= :now <= visible_end_date. Each constant narrows that set by
 * content, booth, category through category_ref, booth category through booth_category_ref,
 * division through division_ref, or keyword. The joined tables link to a booth by content_id plus
 * detail_id or booth_id. The code that runs these strings binds the values, and the IN (...)
 * placeholders take a list of ids.
 */
package jp.co.calsazo.eventos.db.event.query;

public class BoothQuery {
    /**
     * Has no ORDER BY, so the rows come back in whatever order the database produces.
     */
    public static final String GET_CONTENTS =
            "SELECT bc.*" +
            " FROM booth_contents bc" +
            " WHERE bc.content_id=:content_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now ";
    /**
     * Same filter as GET_CONTENTS, sorted by the kana reading of the title.
     */
    public static final String GET_CONTENTS_ORDER_KANA =
            "SELECT bc.*" +
            " FROM booth_contents bc" +
            " WHERE bc.content_id=:content_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " ORDER BY bc.title_kana";
    /**
     * Narrows to one booth within a content. Several rows come back only if booth_contents holds
     * several visible rows for that pair.
     */
    public static final String GET_CONTENTS_BY_BOOTH_ID =
            "SELECT * FROM booth_contents bc" +
            " WHERE bc.content_id=:content_id" +
            "   AND bc.booth_id=:booth_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now ";
    /**
     * Matches on booth_id alone, without content_id, so the same booth_id under different contents
     * returns one row per content.
     */
    public static final String GET_CONTENTS_BY_BOOTH_ID_ONLY =
            "SELECT * FROM booth_contents bc" +
            " WHERE bc.booth_id=:booth_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now ";
    /**
     * Pickup rows only, ordered by pickup_priority. booth_id breaks ties, so booths with equal
     * priority come out in a fixed order.
     */
    public static final String GET_PICKUP_CONTENTS =
            "SELECT bc.* FROM booth_contents bc" +
            " WHERE bc.content_id=:content_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            "   AND bc.pickup = 1" +
            " ORDER BY pickup_priority, booth_id";
    /**
     * The booth_ids list is matched with IN, and the result is sorted by kana title rather than by
     * the order of the list.
     */
    public static final String GET_CONTENTS_BY_BOOTH_IDS =
            "SELECT * FROM booth_contents bc" +
            " WHERE bc.content_id=:content_id" +
            " AND bc.booth_id IN(:booth_ids)" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " ORDER BY title_kana";
    /**
     * The WHERE clause tests cr.category_id, so booths with no matching category_ref row are
     * dropped. In effect the LEFT JOIN acts as an inner join here.
     */
    public static final String GET_CONTENTS_BY_CATEGORY_ID =
            "SELECT bc.*" +
            "FROM booth_contents bc " +
            "LEFT JOIN category_ref cr " +
            "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id " +
            "WHERE bc.content_id=:content_id" +
            " AND cr.category_id=:category_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " GROUP BY booth_id ORDER BY title_kana";
    /**
     * A booth linked to several of the listed categories joins once per match. GROUP BY booth_id
     * folds those rows into one per booth.
     */
    public static final String GET_CONTENTS_BY_CATEGORY_IDS =
            "SELECT bc.*" +
            "FROM booth_contents bc " +
            "LEFT JOIN category_ref cr " +
            "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id " +
            "WHERE bc.content_id=:content_id" +
            " AND cr.category_id IN (:category_ids)" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " GROUP BY booth_id ORDER BY title_kana";
    /**
     * Like the category version, but joins booth_category_ref on booth_id and filters by
     * booth_category_id.
     */
    public static final String GET_CONTENTS_BY_BOOTH_CATEGORY_IDS =
            "SELECT bc.*" +
            "FROM booth_contents bc " +
            "LEFT JOIN booth_category_ref cr " +
            "    ON cr.content_id=bc.content_id AND cr.booth_id = bc.booth_id " +
            "WHERE bc.content_id=:content_id" +
            " AND cr.booth_category_id IN (:booth_category_ids)" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " GROUP BY bc.booth_id ORDER BY title_kana";
    /**
     * Keeps only booths that division_ref links to :division_id. Unlike the category queries, it
     * has no GROUP BY.
     */
    public static final String GET_CONTENTS_BY_DIVISION_ID =
            "SELECT bc.* FROM booth_contents bc" +
            " LEFT JOIN division_ref dr" +
            "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id" +
            " WHERE bc.content_id=:content_id" +
            "  AND dr.division_id=:division_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now ";
    public static final String GET_CONTENTS_BY_DIVISION_ID_ORDER_KANA =
            "SELECT bc.* FROM booth_contents bc" +
            " LEFT JOIN division_ref dr" +
            "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id" +
            " WHERE bc.content_id=:content_id" +
            "  AND dr.division_id=:division_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " ORDER BY title_kana";
    /**
     * Both joins can multiply the rows per booth, and GROUP BY booth_id keeps one row for each.
     */
    public static final String GET_DIVISION_CONTENTS_BY_CATEGORY_ID =
            "SELECT bc.*" +
            "FROM booth_contents bc " +
            "LEFT JOIN category_ref cr " +
            "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id " +
            "LEFT JOIN division_ref dr " +
            "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id " +
            "WHERE bc.content_id=:content_id" +
            " AND cr.category_id=:category_id" +
            "  AND dr.division_id=:division_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " GROUP BY booth_id ORDER BY title_kana";
    public static final String GET_DIVISION_CONTENTS_BY_CATEGORY_IDS =
            "SELECT bc.*" +
            "FROM booth_contents bc " +
            "LEFT JOIN category_ref cr " +
            "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id " +
            "LEFT JOIN division_ref dr " +
            "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id " +
            "WHERE bc.content_id=:content_id" +
            " AND cr.category_id IN (:category_ids)" +
            "  AND dr.division_id=:division_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " GROUP BY booth_id ORDER BY title_kana";
    public static final String GET_DIVISION_CONTENTS_BY_BOOTH_CATEGORY_IDS =
            "SELECT bc.*" +
            "FROM booth_contents bc " +
            "LEFT JOIN booth_category_ref cr " +
            "    ON cr.content_id=bc.content_id AND cr.booth_id = bc.booth_id " +
            "LEFT JOIN division_ref dr " +
            "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id " +
            "WHERE bc.content_id=:content_id" +
            " AND cr.booth_category_id IN (:booth_category_ids)" +
            "  AND dr.division_id=:division_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " GROUP BY bc.booth_id ORDER BY title_kana";
    /**
     * Fragments for composing other queries with a division filter. The join expects the alias bc,
     * and the surrounding spaces keep tokens apart when the fragments are concatenated.
     */
    public static final String DIVISION_JOIN =
            "LEFT JOIN division_ref dr" +
            "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id ";
    public static final String DIVISION_AND =
            " AND dr.division_id=:division_id ";
    /**
     * Substring match on title, title_kana or keyword using '%' || :keyword || '%'. % and _ inside
     * the keyword act as wildcards. An empty keyword becomes '%%', which matches every non-null
     * value. category_ref is joined without being filtered, so GROUP BY collapses the extra rows
     * it creates.
     */
    public static final String GET_CONTENTS_BY_KEYWORD =
            "SELECT bc.* FROM booth_contents bc" +
            " LEFT JOIN category_ref cr" +
            "     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id" +
            " WHERE bc.content_id=:content_id" +
            "  AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " AND (title LIKE '%' || :keyword || '%' OR title_kana LIKE '%' || :keyword || '%' OR keyword LIKE '%' || :keyword || '%')" +
            " GROUP BY booth_id ORDER BY title_kana";
    /**
     * Keyword search restricted to one division, with the same collapsing by booth_id.
     */
    public static final String GET_DIVISION_CONTENTS_BY_KEYWORD =
            "SELECT bc.* FROM booth_contents bc" +
            " LEFT JOIN category_ref cr" +
            "     ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id" +
            " LEFT JOIN division_ref dr" +
            "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id" +
            " WHERE bc.content_id=:content_id" +
            " AND dr.division_id=:division_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            " AND (title LIKE '%' || :keyword || '%' OR title_kana LIKE '%' || :keyword || '%' OR keyword LIKE '%' || :keyword || '%')" +
            " GROUP BY booth_id ORDER BY title_kana";
    /**
     * Division version of GET_PICKUP_CONTENTS, with the same ordering and tie-break.
     */
    public static final String GET_DIVISION_PICKUP_CONTENTS =
            "SELECT bc.* FROM booth_contents bc" +
            " LEFT JOIN division_ref dr" +
            "     ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id" +
            " WHERE bc.content_id=:content_id" +
            "  AND dr.division_id=:division_id" +
            "   AND bc.visible_start_date <=:now" +
            "   AND bc.visible_end_date >=:now" +
            "   AND bc.pickup = 1 ORDER BY pickup_priority, booth_id";
}
