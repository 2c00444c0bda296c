/*
 * Room row for digest that holds one content string per content_id primary key.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "digest")
public class DigestEntity {
    @PrimaryKey
    public int content_id;
    public String content;
}
