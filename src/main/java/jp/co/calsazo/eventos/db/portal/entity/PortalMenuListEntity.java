package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルメニュー一覧画面のエンティティ
 */
public class PortalMenuListEntity {

    // コンテンツID
    public int content_id;

    // コンテンツ
    public String content;

    // リスト表示順
    public int list_order;
}
