package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルメニュー子一覧画面のエンティティ
 */
public class PortalMenuChildListEntity {

    // コンテンツID
    public int content_id;

    // 親のコンテンツID
    public int parent_id;

    // コンテンツ
    public String content;

    // リスト表示順
    public int list_order;
}
