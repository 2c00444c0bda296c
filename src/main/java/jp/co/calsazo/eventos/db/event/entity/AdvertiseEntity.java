/*
 * Room row for the advertise table keyed by content_id, with an enable flag, display seconds, a
 * title and contents.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "advertise")
public class AdvertiseEntity {
    @PrimaryKey
    public int content_id;
    public boolean enable;
    public int display_seconds;
    public String contents;
    public String title;
}
