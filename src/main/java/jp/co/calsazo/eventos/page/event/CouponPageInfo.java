/*
 * Page state that passes 17 to PageInfo; its only constructor always sets Detail with a coupon id,
 * so List and -1 are just field defaults.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * Coupon module page state: the list, or the detail of couponId.
 */
public class CouponPageInfo extends PageInfo {

    public CouponPageType couponPageType = CouponPageType.List;
    public int couponId = -1;

    public CouponPageInfo(int contentId, int couponId) {
        super(17, contentId);
        this.couponPageType = CouponPageType.Detail;
        this.couponId = couponId;
    }

    public enum CouponPageType {
        List, Detail
    }
}
