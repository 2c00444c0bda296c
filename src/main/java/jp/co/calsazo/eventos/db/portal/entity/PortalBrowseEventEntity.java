package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータル閲覧イベントのエンティティ
 */
public class PortalBrowseEventEntity {

    // イベントID
    public int event_id;

    // 閲覧日時
    public long browse_date;
}
