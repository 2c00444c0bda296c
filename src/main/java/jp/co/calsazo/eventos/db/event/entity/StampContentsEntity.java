/*
 * Describes one item under a stamp card, with its image, its priority, its visibility dates as
 * strings and the number of stamps needed for a voucher. Serializing it also requires ImageObject
 * to be serializable; image starts as an empty instance.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.io.Serializable;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class StampContentsEntity implements Serializable {
    public int id;
    public int stamp_id;
    public int content_id;
    public String name;
    public String description;
    public ImageObject image = new ImageObject();
    public int priority;
    public boolean period_visible;
    public String visible_start_date;
    public String visible_end_date;
    public String create_at;
    public String update_at;
    public int voucher_need_stamp_number;

}
