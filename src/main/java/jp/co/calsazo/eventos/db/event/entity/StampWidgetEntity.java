/*
 * Holds a stamp widget's visibility flags for the stamp count, stamp images and item fields, plus
 * how many items it displays.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class StampWidgetEntity {
    public int content_id;
    public boolean stamp_count_visiable;
    public boolean stamp_image_visible;
    public boolean image_visible;
    public boolean name_visiable;
    public boolean voucher_need_stamp_number_visible;
    public boolean description_visible;
    public boolean end_date_visible;
    public int number_of_display;
}
