/*
 * Room row for booth_detail whose type string getDisplayType converts to the Type enum.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "booth_detail")
public class BoothDetailEntity {
    @PrimaryKey
    public int id;
    public int content_id;
    public String type;
    public String button_title;
    public boolean is_enabled;
    public String message;

    public enum Type {
        Interest, //興味リスト
        Contact, //お問い合わせ
        Unknown;
    }

    /**
     * valueOf needs the exact, case-sensitive constant name. A null or unmatched string throws,
     * and the exception is caught and returned as Unknown, so "contact" yields Unknown while
     * "Contact" yields Contact.
     */
    @Ignore
    public BoothDetailEntity.Type getDisplayType() {
        try {
            return BoothDetailEntity.Type.valueOf(type);
        }catch (Exception e) {
            return BoothDetailEntity.Type.Unknown;
        }
    }
}
