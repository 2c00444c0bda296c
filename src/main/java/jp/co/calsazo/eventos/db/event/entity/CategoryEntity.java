/*
 * Room row for category_master. The embedded Items name becomes a column of this same table, not
 * of a separate one.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "category_master")
public class CategoryEntity {
    @PrimaryKey
    public int category_id;
    public int priority;
    @Embedded
    public Items items;

    public static class Items {
        public String name;
    }
}
