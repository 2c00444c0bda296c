package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルイベント検索ウィジェットのエンティティ
 */
public class PortalEventSearchWidgetEntity {

    // コンテンツID
    public int content_id;

    // プレースホルダー
    public String place_holder;
}
