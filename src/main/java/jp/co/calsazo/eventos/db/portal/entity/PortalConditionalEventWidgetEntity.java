/*
 * Holds the conditional event widget settings as public fields, with getDisplayType and
 * getOrderType converting the stored text values into enums.
 */
package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventOrderType;

/**
 * ポータル条件設定イベントウィジェットのエンティティ
 */
public class PortalConditionalEventWidgetEntity {

    // コンテンツID
    public int content_id;

    // バナー画像
    public ImageObject banner_image = new ImageObject();

    // 表示形式
    public String display_type;

    // 表示イベント数
    public int number_of_display;

    // イベント表示順
    public String order_type;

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
            // valueOf needs an exact, case-sensitive constant name; null display_type or any other
            // text throws and is caught, giving Unknown.
            return PortalEventDisplayType.valueOf(display_type);
        } catch (Exception e) {
            return PortalEventDisplayType.Unknown;
        }
    }

    // イベント表示順
    public PortalEventOrderType getOrderType() {
        try {
            // Same fallback rule as display_type: a null or unmatched order_type returns Unknown
            // rather than throwing.
            return PortalEventOrderType.valueOf(order_type);
        } catch (Exception e) {
            return PortalEventOrderType.Unknown;
        }
    }
}
