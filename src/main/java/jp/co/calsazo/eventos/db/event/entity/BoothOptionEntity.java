/*
 * Room row for booth_option that records, per content_id, whether booth categories are used.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "booth_option")
public class BoothOptionEntity {
    @PrimaryKey
    public int content_id;
    public boolean use_booth_category;
}
