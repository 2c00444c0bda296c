/*
 * Room row for booth_category_ref that links a booth_id to a booth_category_id within a
 * content_id, keyed by its own id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "booth_category_ref")
public class BoothCategoryRefEntity {
    @PrimaryKey
    public int id;
    public int booth_category_id;
    public int booth_id;
    public int content_id;
}
