/*
 * Content block for the coupon widget: the base widget fields plus the coupon widget settings
 * entity, tagged with the Coupon block type so it can be told apart from other widgets.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;

public class CouponWidgetBlockModel extends WidgetBlockModel {

    /**
     * The settings row this block carries, stored as given; it is null if the caller passes none.
     */
    public CouponWidgetEntity widgetEntity;

    /**
     * The Coupon type is set after super() so that it replaces the Widget type of the base.
     */
    public CouponWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, CouponWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        type = ContentBlockModel.Type.Coupon;
        this.widgetEntity = widgetEntity;
    }
}
