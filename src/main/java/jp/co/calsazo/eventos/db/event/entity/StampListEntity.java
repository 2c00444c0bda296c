/*
 * Holds visibility flags for the fields shown in a stamp list, keyed by content id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class StampListEntity {
    public int content_id;
    public boolean image_visible;
    public boolean name_visiable;
    public boolean description_visible;
    public boolean end_date_visible;
    public boolean voucher_need_stamp_number_visible;
}
