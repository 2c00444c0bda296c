package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルダイジェストのエンティティ
 */
public class PortalDigestEntity {

    // コンテンツID
    public int content_id;

    // コンテンツ
    public String content;
}
