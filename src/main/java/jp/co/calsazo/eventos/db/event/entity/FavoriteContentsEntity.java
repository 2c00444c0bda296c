/*
 * Room row for favorite_contents keyed by pk_id. Embedded Items adds title and target_content_id
 * as columns of the same table.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favorite_contents")
public class FavoriteContentsEntity {
    @PrimaryKey
    public int pk_id;
    public int favorite_contents_id;
    public int content_id;
    public int priority;
    @Embedded
    public Items items;

    public static class Items {
        public String title;
        public int target_content_id;
    }
}
