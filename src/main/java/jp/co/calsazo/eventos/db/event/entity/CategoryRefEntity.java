/*
 * Room row for category_ref that links a detail_id to a category_id within a content_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "category_ref")
public class CategoryRefEntity {
    @PrimaryKey
    public int detail_id;
    public int category_id;
    public int content_id;
}
