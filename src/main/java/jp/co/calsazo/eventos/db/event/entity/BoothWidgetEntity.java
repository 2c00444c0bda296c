/*
 * Room row for booth_widget that holds one widget's visibility flags and display count. It also
 * keeps two strings that getDisplayType and getFilterType convert into enums on demand.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "booth_widget")
public class BoothWidgetEntity {
    @PrimaryKey
    public int content_id;
    public boolean image_visible;
    public boolean title_visible;
    public boolean header_visible;
    public boolean category_visible;
    public String display_type;
    public int number_of_display;
    public String filter_type;

    public enum displayType {
        Card, //カード
        List, //リスト
        Unknown;
    }

    /**
     * Needs an exact constant name: "Card" gives Card, while "card" or null throws inside valueOf
     * and is returned as Unknown.
     */
    @Ignore
    public displayType getDisplayType() {
        try {
            return displayType.valueOf(display_type);
        }catch (Exception e) {
            return displayType.Unknown;
        }
    }

    /**
     * True only when the image is shown and both title and category are hidden; header_visible
     * does not affect the result.
     */
    public boolean isImageOnly() {
        return image_visible && !title_visible && !category_visible;
    }

    public enum filterType {
        Pickup, //PickUp
        History, //閲覧履歴
        Favorite, //興味リスト
        Category, //選択したカテゴリ
        Random, //ランダム表示
        NewArrival, //新着順
        OldArrival, //旧着順
        UpdateNewArrival, //最新更新順
        WordSoundOrder, //あいうえお順
        Kana, //ブースかな順
        Unknown;
    }

    /**
     * Matches filter_type case-sensitively against filterType, so "Random" gives Random while
     * "random" or null gives Unknown.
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
