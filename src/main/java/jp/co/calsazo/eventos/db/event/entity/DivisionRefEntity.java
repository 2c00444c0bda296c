/*
 * Room row for division_ref that links a detail_id to a division_id within a content_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "division_ref")
public class DivisionRefEntity {
    @PrimaryKey
    public int detail_id;
    public int division_id;
    public int content_id;
}
