package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルイベント検索設定のエンティティ
 */
public class PortalEventSearchSettingEntity {

    // コンテンツID
    public int content_id;

    // 招待されているイベントのみを表示
    public boolean is_inviting_event_only;
}
