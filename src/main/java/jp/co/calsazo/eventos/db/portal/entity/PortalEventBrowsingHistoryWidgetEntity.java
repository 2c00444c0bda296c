/*
 * Holds the browsing history widget settings as public fields, and getDisplayType turns the stored
 * display_type text into an enum with a default.
 */
package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;

/**
 * ポータルイベント閲覧履歴ウィジェットのエンティティ
 */
public class PortalEventBrowsingHistoryWidgetEntity {

    // コンテンツID
    public int content_id;

    // バナー画像
    public ImageObject banner_image = new ImageObject();

    // 表示形式
    public String display_type;

    // 表示イベント数
    public int number_of_display;

    // 名称項目表示
    public boolean name_visible;

    // サムネイル項目表示
    public boolean thumbnail_visible;

    // 説明項目表示
    public boolean description_visible;

    // 開催期間項目表示
    public boolean holding_period_visible;

    // 表示形式
    public PortalEventDisplayType getDisplayType() {
        try {
            // A null or unmatched display_type throws inside valueOf and is caught; here the
            // fallback is Card, unlike the Unknown returned by the conditional and inviting
            // widgets.
            return PortalEventDisplayType.valueOf(display_type);
        } catch (Exception e) {
            return PortalEventDisplayType.Card;
        }
    }
}
