/*
 * Room row for coupon keyed by pk_id, which is separate from coupon_id. Coupon details are
 * embedded as columns of the same table, and an is_used flag sits beside them.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "coupon")
public class CouponEntity {
    @PrimaryKey
    public int pk_id;
    public int coupon_id;
    public int content_id;
    @Embedded
    public Items items;
    public boolean is_used;

    /**
     * These fields become unprefixed columns of coupon, so their names must not clash with the
     * outer fields.
     */
    public static class Items {
        public String coupon_name;
        public String description;
        public String detail_description;
        public String before_use_image;
        public String after_use_image;
        public boolean is_visible;
        public boolean visible_period;
        public String visible_start_date;
        public String visible_end_date;
        public int priority;
    }
}
