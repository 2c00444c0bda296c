package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルイベント検索一覧画面のエンティティ
 */
public class PortalEventSearchListEntity {

    // コンテンツID
    public int content_id;

    // タイトル
    public String title;

    // プレースホルダー
    public String place_holder;

    // 名称項目表示
    public boolean name_visible;

    // サムネイル項目表示
    public boolean thumbnail_visible;

    // 開催期間項目表示
    public boolean holding_period_visible;

    // 説明項目表示
    public boolean explanation_visible;
}
