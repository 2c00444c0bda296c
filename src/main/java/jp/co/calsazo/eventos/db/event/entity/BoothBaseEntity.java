/*
 * Room row for booth_base that holds one content string per content_id primary key.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "booth_base")
public class BoothBaseEntity {
    @PrimaryKey
    public int content_id;
    public String content;
}
