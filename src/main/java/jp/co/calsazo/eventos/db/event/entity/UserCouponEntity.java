/*
 * Records when one coupon was used and whether the server has that use.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class UserCouponEntity {
    public int content_id;
    public int coupon_id;
    public String used_at;
    public boolean is_sync_with_server;
}
