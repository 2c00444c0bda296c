/*
 * Plain data holder for a user's stamp point totals and voucher count for one content, with its
 * timestamps.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class UserStampSummaryEntity {
    public int id;
    public int content_id;
    public int current_stamp_point_quantity;
    public int total_stamp_point_quantity;
    public int voucher_quantity;
    public String created_at;
    public String updated_at;
}
