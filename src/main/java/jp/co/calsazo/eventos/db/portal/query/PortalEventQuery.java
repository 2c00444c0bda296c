/*
 * Builds the SQL text for reading portal events by joining string constants when the class loads,
 * leaving named parameters such as :content_id, :systemTime, :limit and :searchKeyWord for the
 * caller to bind. The list, limited list and count pickup queries share one FROM/WHERE fragment,
 * so all three filter the same rows. Each keyword search list joins three subqueries with UNION
 * ALL, split by whether hold_ended_at is at or after :systemTime, before it, or null. These three
 * tests never overlap, so every matching row appears once. The browsing list inner-joins the
 * browse history, so it returns only events still present in portal_event, with the newest browse
 * first.
 */
package jp.co.calsazo.eventos.db.portal.query;

public class PortalEventQuery {
    public static final String PORTAL_PICKUP_EVENT_SELECT = "SELECT portal_event.* ";
    public static final String PORTAL_PICKUP_EVENT_COUNT_SELECT = "SELECT count(*) ";
    /**
     * A pickup counts as public when visible is 1 and :systemTime lies inside its window, with
     * both ends inclusive; a null public_start or public_end leaves that side open. Example: a
     * start of 10:00, a null end and a :systemTime of 10:00 give a match.
     */
    public static final String PORTAL_PICKUP_EVENT_FROM =
            "FROM portal_event " +
                    "INNER JOIN portal_pickup " +
                    "ON portal_event.id = portal_pickup.event_id " +
                    "WHERE portal_pickup.content_id = :content_id " +
                    "AND portal_pickup.visible = 1 " +
                    "AND (portal_pickup.public_start is null OR portal_pickup.public_start <= :systemTime) " +
                    "AND (portal_pickup.public_end is null OR portal_pickup.public_end >= :systemTime) ";
    /**
     * id breaks ties between equal priorities so rows keep a fixed order; the trailing space lets
     * the next fragment be appended directly.
     */
    public static final String PORTAL_PICKUP_EVENT_ORDER = "ORDER BY portal_pickup.priority ASC, portal_event.id ASC ";

    public static final String PORTAL_PICKUP_EVENT_LIST =
            PORTAL_PICKUP_EVENT_SELECT
                    + PORTAL_PICKUP_EVENT_FROM
                    + PORTAL_PICKUP_EVENT_ORDER;

    /**
     * limit comes after ORDER BY, so the cap applies after sorting and gives the first :limit
     * pickups by priority.
     */
    public static final String PORTAL_PICKUP_EVENT_LIST_LIMIT =
            PORTAL_PICKUP_EVENT_SELECT
                    + PORTAL_PICKUP_EVENT_FROM
                    + PORTAL_PICKUP_EVENT_ORDER
                    + "limit :limit";

    /**
     * Leaves out the ORDER fragment because a count does not depend on order; its total matches
     * the row count of the unlimited list.
     */
    public static final String PORTAL_PICKUP_EVENT_COUNT =
            PORTAL_PICKUP_EVENT_COUNT_SELECT
                    + PORTAL_PICKUP_EVENT_FROM;

    /**
     * Bracket strings for splicing subqueries; the keyword lists below close each subquery with
     * CLOSE_BRACKET.
     */
    public static final String OPEN_BRACKET = "(";
    public static final String CLOSE_BRACKET = ")";

    // 開催イベントキーワード検索のブロック(Eventos link)
    public static final String PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_EVENTOS_APP =
            "SELECT * " +
                    "FROM portal_event " +
                    "WHERE keyword LIKE '%' || :searchKeyWord || '%' " +
                    "AND posted_eventos_application_type = 'opened' ";

    // 開催イベントキーワード検索のブロック(Eventos Connect)
    public static final String PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_PORTAL_APP =
            "SELECT * " +
                    "FROM portal_event " +
                    "WHERE keyword LIKE '%' || :searchKeyWord || '%' " +
                    "AND portal_application_type = 'opened' ";

    // 開催イベントキーワード検索の表示リスト(Eventos link)
    // 10,＜開催終了日が現在日付または未来日付＞ORDERBY 開催開始日(昇順),イベントID(昇順)
    // 20,＜公演済み。開催終了日が過去日付＞ORDERBY 開催開始日(降順),イベントID(昇順)
    // 30,＜未分類。開催終了日がnull＞ORDERBY 開催開始日(降順),イベントID(昇順)
    public static final String PORTAL_EVENT_KEYWORD_SEARCH_LIST_FOR_EVENTOS_APP =
            "SELECT * FROM (" + PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_EVENTOS_APP + "AND hold_ended_at >= :systemTime " + "Order By hold_started_at asc, id asc " + CLOSE_BRACKET
                    + " UNION ALL " + "SELECT * FROM (" + PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_EVENTOS_APP + "AND hold_ended_at < :systemTime " + "Order By hold_started_at desc, id asc " + CLOSE_BRACKET
                    + " UNION ALL " + "SELECT * FROM (" + PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_EVENTOS_APP + "AND hold_ended_at is null " + "Order By hold_started_at desc, id asc " + CLOSE_BRACKET;

    // 開催イベントキーワード検索の表示リスト(Eventos Connect)
    // 10,＜開催終了日が現在日付または未来日付＞ORDERBY 開催開始日(昇順),イベントID(昇順)
    // 20,＜公演済み。開催終了日が過去日付＞ORDERBY 開催開始日(降順),イベントID(昇順)
    // 30,＜未分類。開催終了日がnull＞ORDERBY 開催開始日(降順),イベントID(昇順)
    public static final String PORTAL_EVENT_KEYWORD_SEARCH_LIST_FOR_PORTAL_APP =
            "SELECT * FROM (" + PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_PORTAL_APP + "AND hold_ended_at >= :systemTime " + "Order By hold_started_at asc, id asc " + CLOSE_BRACKET
                    + " UNION ALL " + "SELECT * FROM (" + PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_PORTAL_APP + "AND hold_ended_at < :systemTime " + "Order By hold_started_at desc, id asc " + CLOSE_BRACKET
                    + " UNION ALL " + "SELECT * FROM (" + PORTAL_EVENT_KEYWORD_SEARCH_BLOCK_FOR_PORTAL_APP + "AND hold_ended_at is null " + "Order By hold_started_at desc, id asc " + CLOSE_BRACKET;

    // 閲覧履歴一覧(Eventos connect)
    public static final String PORTAL_EVENT_BROWSING_LIST = "SELECT portal_event.* " + "FROM portal_event " + "INNER JOIN portal_browse_event " + "ON portal_event.id = portal_browse_event.event_id "
            + "ORDER BY portal_browse_event.browse_date DESC ";
}
