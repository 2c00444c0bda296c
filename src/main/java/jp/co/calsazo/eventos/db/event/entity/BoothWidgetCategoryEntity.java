/*
 * Room row for booth_widget_category that pairs a content_id with a category_id, keyed by pk_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "booth_widget_category")
public class BoothWidgetCategoryEntity {
    @PrimaryKey
    public int pk_id;
    public int content_id;
    public int category_id;
}
