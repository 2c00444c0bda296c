/*
 * Holds visibility flags for the fields of a stamp prize detail, keyed by content id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class StampPrizeDetailEntity {
    public int content_id;
    public boolean image_visible;
    public boolean name_visiable;
    public boolean voucher_need_stamp_number_visible;
    public boolean description_visible;
    public boolean end_date_visible;
}
