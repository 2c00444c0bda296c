package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルイベント閲覧履歴一覧画面のエンティティ
 */
public class PortalEventBrowsingHistoryListEntity {

    // コンテンツID
    public int content_id;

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
