/*
 * Holds the pickup list screen settings, with the display options grouped in a nested class.
 */
package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルピックアップ一覧画面のエンティティ
 */
public class PortalPickupBaseEntity {

    // コンテンツID
    public int content_id;

    // リスト
    public List list;

    /**
     * Inside this file the name List means this nested class, not java.util.List, so the list
     * field is a single settings object.
     */
    public static class List {

        // タイトル
        public String title;

        // 名称項目表示
        public boolean name_visible;

        // サムネイル項目表示
        public boolean thumbnail_visible;

        // 開催期間項目表示
        public boolean holding_period_visible;

        // 説明項目表示
        public boolean explanation_visible;
    }
}
