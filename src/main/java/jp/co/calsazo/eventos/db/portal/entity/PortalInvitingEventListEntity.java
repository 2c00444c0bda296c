/*
 * Holds the inviting event list screen settings as public fields, and getOrderType turns the
 * stored order_type text into an enum.
 */
package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventOrderType;

/**
 * 招待されているイベント一覧画面のエンティティ
 */
public class PortalInvitingEventListEntity {

    // コンテンツID
    public int content_id;

    // タイトル
    public String title;

    // 名称項目表示
    public boolean name_visible;

    // サムネイル項目表示
    public boolean thumbnail_visible;

    // 開催期間項目表示
    public boolean holding_period_visible;

    // 説明項目表示
    public boolean explanation_visible;

    // イベント表示順
    public String order_type;

    // イベント表示順
    public PortalEventOrderType getOrderType() {
        try {
            // Null or text that is not an exact constant name throws inside valueOf and is caught,
            // so the result is Unknown rather than an exception or null.
            return PortalEventOrderType.valueOf(order_type);
        } catch (Exception e) {
            return PortalEventOrderType.Unknown;
        }
    }
}
