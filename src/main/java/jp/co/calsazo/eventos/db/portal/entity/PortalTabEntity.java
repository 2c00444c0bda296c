package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルタブのエンティティ
 */
public class PortalTabEntity {

    // コンテンツID
    public int content_id;

    // 内容
    public String content;

    // リスト表示順
    public int list_order;
}
