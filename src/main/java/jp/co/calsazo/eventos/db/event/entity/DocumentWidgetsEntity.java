/*
 * Room row for document_widgets that holds visibility flags and a display count. Two strings are
 * converted on demand into the displayType and filterType enums.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "document_widgets")
public class DocumentWidgetsEntity {
    @PrimaryKey
    public int content_id;
    public boolean image_visible;
    public boolean file_name_visible;
    public boolean file_size_visible;
    public boolean period_visible;
    public String display_type;
    public int number_of_display;
    public String filter_type;

    public enum displayType {
        Card, //カード
        List, //リスト
        Unknown;
    }

    /**
     * Needs a case-sensitive match with Card or List, and a null or unmatched value gives Unknown.
     */
    @Ignore
    public displayType getDisplayType() {
        try {
            return displayType.valueOf(display_type);
        }catch (Exception e) {
            return displayType.Unknown;
        }
    }

    public enum filterType {
        Pickup, //PickUp
        Random, //ランダム表示
        History, //閲覧履歴
        NewArrival, //新着順
        Unknown;
    }

    /**
     * This filterType has only Pickup, Random, History and NewArrival, so a value such as
     * "Favorite", which BoothWidgetEntity accepts, gives Unknown here.
     */
    @Ignore
    public filterType getFilterType() {
        try {
            return filterType.valueOf(filter_type);
        }catch (Exception e) {
            return filterType.Unknown;
        }
    }
}
