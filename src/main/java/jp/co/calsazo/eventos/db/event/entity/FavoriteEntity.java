/*
 * Room row for favorite keyed by content_id alone, so the table holds at most one row per content
 * id regardless of module_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favorite")
public class FavoriteEntity {

    public int module_id; //モジュールID
    @PrimaryKey
    public int content_id; //コンテンツID
    public int detail_id; //ライン毎のID
    public int update_date;
}
