/*
 * Room row for coupon_widget with display flags and a display count; display_type is converted on
 * demand into displayType.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "coupon_widget")
public class CouponWidgetEntity {
    @PrimaryKey
    public int content_id;
    public boolean title_visible;
    public boolean image_visible;
    public boolean icon_visible;
    public boolean date_visible;
    public boolean header_visible;
    public String display_type;
    public int number_of_display;

    public enum displayType {
        Card, //カード
        List, //リスト
        Unknown;
    }

    /**
     * Needs an exact, case-sensitive match with Card or List, and a null or other string is
     * returned as Unknown.
     */
    @Ignore
    public displayType getDisplayType() {
        try {
            return displayType.valueOf(display_type);
        }catch (Exception e) {
            return displayType.Unknown;
        }
    }
}
