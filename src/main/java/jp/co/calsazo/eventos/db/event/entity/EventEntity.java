/*
 * Room row for event_master with a numeric code and a name, keyed by pk_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "event_master")
public class EventEntity {
    /**
     * イベントを一意に特定するint値
     */
    @PrimaryKey
    public int pk_id;
    public int code;
    public String name;
}
