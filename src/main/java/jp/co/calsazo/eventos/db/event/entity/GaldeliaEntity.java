/*
 * Room row for galdelia with an activation key and a secret key per content_id, keyed by pk_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "galdelia")
public class GaldeliaEntity {
    @PrimaryKey
    public int pk_id;
    public int content_id;
    public String activation_key;
    public String secret_key;
}
