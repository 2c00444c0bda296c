/*
 * Room row for commentary_base with per-content location settings (a coordinate pair and a
 * distance), labels and screen titles. Its timestamps are kept as strings.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "commentary_base")
public class CommentaryBaseEntity {
    @PrimaryKey
    public int content_id;
    public boolean location_enable;
    public double location_latitude;
    public double location_longitude;
    public long location_distance;
    public String location_content_commentary;
    public String location_content_supporters_chat;
    public String auth_required_label;
    public String supporters_chat_screen_title;
    public String commentator_screen_title;
    public String created_at;
    /**
     * The column is named update_at, so any query on this table must use that exact spelling.
     */
    public String update_at;

}
