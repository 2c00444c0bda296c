/*
 * Room row for commentary_profile, one ordered key, label and value entry of a commentary's
 * profile with a type and an enable flag.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "commentary_profile")
public class CommentaryProfileEntity {
    @PrimaryKey
    public int id;
    public int content_id;
    public int commentary_id;
    public int priority;
    public String type;
    public String key;
    public String label;
    public String value;
    public boolean enable;
}
