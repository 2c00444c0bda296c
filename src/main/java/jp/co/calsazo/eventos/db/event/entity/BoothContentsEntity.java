/*
 * Room row for booth_contents keyed by booth_id. It holds a booth's titles, kana reading, image,
 * keyword, pickup ordering and visibility window. Its dates and timestamps are stored as long
 * values, not strings.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "booth_contents")
public class BoothContentsEntity {
    @PrimaryKey
    public int booth_id;
    public int content_id;
    public String title;
    public String title_kana;
    public String image_url;
    public String keyword;
    public boolean pickup;
    public int pickup_priority;
    public boolean visible_period;
    public long visible_start_date;
    public long visible_end_date;
    public String output_html;
    public long created_at;
    public long updated_at;
}
