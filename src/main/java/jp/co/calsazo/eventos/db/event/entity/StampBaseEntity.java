/*
 * Holds a stamp card's base settings: the total stamp count, names and messages shown to the user,
 * the period dates as strings, and the before and after stamp images. Both images start as empty
 * ImageObject instances, so they are non-null unless replaced. The scan-count, day and reset
 * limits are kept as strings, not numbers.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class StampBaseEntity {

    public int id;
    public int content_id;
    public int stamp_total_number;
    public String stamp_name;
    public String stamp_unit_name;
    public String voucher_name;
    public String period_start_date;
    public String period_end_date;
    public boolean period_visible;
    public ImageObject stamp_get_before_image = new ImageObject();
    public ImageObject stamp_get_after_image = new ImageObject();
    public String stamp_header_title;
    public String qrcode_scan_done_title;
    public String qrcode_scan_done_message;
    public String voucher_get_message;
    public String prize_exchange_confirm_message;
    public boolean unauthorized_prevent_visible;
    public String unauthorized_prevent_scan_times_limit;
    public String unauthorized_prevent_day_limit;
    public String unauthorized_prevent_time_reset;
}
