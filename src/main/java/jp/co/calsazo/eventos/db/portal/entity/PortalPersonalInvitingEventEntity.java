package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルパーソナル招待イベントのエンティティ
 */
public class PortalPersonalInvitingEventEntity {

    // ID
    public int id;

    // コンテンツID
    public int content_id;

    // イベントID
    public int event_id;
}
