/*
 * Holds one map link entry; its nested Items gives a title plus latitude, longitude, zoom and
 * bearing.
 */
package jp.co.calsazo.eventos.db.event.entity;

/**
 * 地図リンクコンテンツ
 */
public class MapLinkContentsEntity {
    /**
     * Coordinates here are float, not double as in the live map records, so they keep fewer
     * significant digits.
     */
    public static class Items {
        public String title;
        public float latitude;
        public float longitude;
        public float zoom;
        public float bearing;
    }

    /**
     * 個別ID
     */
    public int map_link_contents_id;
    /**
     * コンテンツID
     */
    public int content_id;
    /**
     * PK ID
     */
    public int pk_id;
    /**
     * 表示フラグ
     */
    public int is_visible;
    /**
     * 該当個別情報
     */
    public Items items;
    /**
     * 優先度
     */
    public int priority;
}
