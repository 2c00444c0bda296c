/*
 * Room row for division_master. The embedded Items name becomes a column of this same table.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "division_master")
public class DivisionEntity {
    @PrimaryKey
    public int division_id;
    public int priority;
    @Embedded
    public Items items;

    public static class Items {
        public String name;
    }
}
