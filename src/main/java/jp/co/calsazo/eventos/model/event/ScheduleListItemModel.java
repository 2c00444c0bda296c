/*
 * Single row class for the schedule top list: type picks the row kind, and only the fields noted
 * for that kind are meant to be set, while the rest keep their Java defaults.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;

/**
 * One row of the schedule top list; which fields are used depends on the item type.
 */
public class ScheduleListItemModel {

    public enum ItemType {
        SearchTypeTitle,
        ScheduleDetail,
        ScheduleDay,
        TagTitle,
        PlaceAll,
        Place,
        Day,
        Margin,
        Footer
    }

    public ItemType type;

    /**
     * SearchTypeTitle: 見出しのレイアウト
     */
    public LayoutModel layout;
    /**
     * 件数
     */
    public int count;
    /**
     * ScheduleDetail: スケジュール
     */
    public ScheduleDetailModel detail;
    /**
     * TagTitle / Place / Day: 表示タイトル
     */
    public String contentTitle;
    /**
     * Place: 会場ID
     */
    public int placeId;
    /**
     * PlaceAll: 全会場のID
     */
    public int[] placeIds;
    /**
     * Day: 日付
     */
    public EVDate day;
    /**
     * ScheduleDay: 日付の表示文字列
     */
    public String titleDay;

    /**
     * Only the type is set here; the caller fills in the fields that this type uses.
     */
    public ScheduleListItemModel(ItemType type) {
        this.type = type;
    }
}
