/*
 * Plain object, not a Room table, that pairs a content_id with coupons, each holding a coupon_id
 * and a used_at string. Its fields are package-private and set only through the constructors.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.List;

public class CouponRequestEntity {
    int content_id;
    List<Coupon> coupons;

    public CouponRequestEntity(int content_id, List<Coupon> coupons) {
        this.content_id = content_id;
        this.coupons = coupons;
    }

    public static class Coupon {
        int coupon_id;
        String used_at;

        public Coupon(int coupon_id, String used_at) {
            this.coupon_id = coupon_id;
            this.used_at = used_at;
        }
    }
}
