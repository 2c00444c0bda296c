package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルパーソナル条件設定イベントのエンティティ
 */
public class PortalPersonalConditionalEventEntity {

    // ID
    public int id;

    // コンテンツID
    public int content_id;

    // イベントID
    public int event_id;
}
