/*
 * Room row for count_master that holds a named integer count keyed by id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "count_master")
public class CountEntity {
    @PrimaryKey
    public int id;
    public int count;
    public String name;
}
