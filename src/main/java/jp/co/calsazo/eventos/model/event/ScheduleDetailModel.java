/*
 * Schedule entry model built from a ScheduleContentsEntity. It copies the ids, text, image,
 * timestamps and visibility window, and wraps the start and end dates in EVDate. The entity
 * constructors chain down to the (entity, placeName) one, which does the copying; the outer ones
 * then set isFavorite. StartTimeComparator orders entries by start time, then end time.
 * WidgetRemain turns a start/end pair into the countdown category, amount and unit that a widget
 * shows.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.Comparator;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;

/**
 * スケジュール情報を格納するModelクラス。
 */
public class ScheduleDetailModel {
    public int contentId;
    public int scheduleId;
    public int placeId;
    public String title;
    public String outputHtml;
    public String imageUrl;
    public long updatedAt;
    public EVDate start;
    public EVDate end;
    public String titleKana;
    public String placeName;

    public long visibleStartDate;
    public long visibleEndDate;

    public boolean isFavorite;

    public ScheduleDetailModel(){
        // 空のインスタンスを生成
    }

    /**
     * コンストラクタ。
     * @param entity LocalDBから取得したSchedule情報(スケジュールのcontent情報は解析済みであること)
     * @param isFavorite お気に入りかどうか
     */
    public ScheduleDetailModel(ScheduleContentsEntity entity, boolean isFavorite) {
        // Chains with a null placeName, so placeName stays null for entries built this way.
        this(entity, null, isFavorite);
        this.isFavorite = isFavorite;
    }

    /**
     * コンストラクタ。
     * @param entity LocalDBから取得したSchedule情報(スケジュールのcontent情報は解析済みであること)
     * @param placeName 会場名
     * @param isFavorite お気に入りかどうか
     */
    public ScheduleDetailModel(ScheduleContentsEntity entity, String placeName, boolean isFavorite){
        this(entity, placeName);
        this.isFavorite = isFavorite;
    }

    /**
     * コンストラクタ
     * @param entity LocalDBから取得したSchedule情報(スケジュールのcontent情報は解析済みであること)
     * @param placeName 会場名
     */
    public ScheduleDetailModel(ScheduleContentsEntity entity, String placeName){
        this.placeName = placeName;

        // With a null entity only placeName is set, and every other field keeps its default. That
        // includes null start and end, which StartTimeComparator and WidgetRemain both
        // dereference.
        if(entity == null) {
            return;
        }
        contentId = entity.content_id;
        scheduleId = entity.schedule_id;
        placeId = entity.place_id;

        title = entity.title;
        outputHtml = entity.output_html;
        imageUrl = entity.image_url;

        updatedAt = entity.updated_at;
        titleKana = entity.title_kana;

        start = new EVDate(entity.start_date);
        end = new EVDate(entity.end_date);

        visibleStartDate = entity.visible_start_date;
        visibleEndDate = entity.visible_end_date;
    }

    /**
     * スケジュールを比較するクラス。
     * 開始時刻が早い方が上位となる。
     * 開始時刻が同じ場合は終了時刻が早い方が上位になる。
     */
    public static class StartTimeComparator implements Comparator<ScheduleDetailModel> {
        /**
         * Example: two starts at 10:00 with ends at 11:00 and 12:00 are compared by end, giving a
         * negative result, so the first sorts earlier. Different starts never reach the end
         * comparison.
         */
        @Override
        public int compare(ScheduleDetailModel o1, ScheduleDetailModel o2) {
           // Equal start and end return 0. Both start and end must be non-null.
           if(o1.start.date().getTime() == o2.start.date().getTime()) {
               return Long.compare(o1.end.date().getTime(), o2.end.date().getTime());
           }else{
               return o1.start.date().getTime() > o2.start.date().getTime() ? 1 : -1;
           }
        }
    }

    /**
     * ウィジェット用の開始日までの残り日算出クラス。
     * 開始日が100日以上先の場合、時間や「始まるまであとX日」ということを表示しない。
     */
    public static class WidgetRemain {
        public enum Type {
            // 100日以上前
            BeforeExtra,
            // 1日～99日前
            // 1時間前～23時間前
            // 00分前～59分前
            Before,
            // 開始前ではなく、すでに始まっている
            InSession,
            // 開始前ではなく、かつ終了時刻を過ぎ「すでに終了している」
            Closed
        }
        private Type type = Type.Before;
        private String unit;
        private int time;
        private long diff;
        /**
         * Millisecond units. DAY fits in int arithmetic (86,400,000), but EXTRA needs the long
         * suffix because 100 days is 8,640,000,000 ms.
         */
        private final long MIN = 1 * 60 * 1000;
        private final long HOUR = 1 * 60 * 60 * 1000;
        private final long DAY= 1 * 24 * 60 * 60 * 1000;
        private final long EXTRA = 100 * 24 * 60 * 60 * 1000L;
        private long start;
        private long end;

        /**
         * start and end must be non-null. The result is computed once here from the current time
         * and is never refreshed.
         */
        public WidgetRemain(EVDate start, EVDate end) {
            this.start = start.getTime();
            this.end = end.getTime();
            calc();
        }

        private void calc() {
            long jst = DateUtils.getCurrentJst();
            // A start exactly at the current time gives diff 0. That takes the minutes branch with
            // time 0, not InSession.
            diff = start - jst;
            if (diff < 0) {
                // Once started, only end decides the category; an end equal to the current time
                // counts as Closed.
                if (end > jst) {
                    // 開始前ではなく、すでに始まっている
                    type = Type.InSession;
                } else {
                    // 開始前ではなく、かつ終了時刻を過ぎ「すでに終了している」
                    type = Type.Closed;
                }
                unit = "";
                return;
            }
            else {
                try {
                    // Example: a start 90 minutes ahead gives diff 5,400,000. That is not below
                    // HOUR but is below DAY, so the unit is the hours string and time is 5,400,000
                    // / 3,600,000 = 1. Long division already truncates, so floor changes nothing
                    // here.
                    if (diff < HOUR) {
                        unit = ApplicationController.getInstance().getStringResource(R.string.schedule_widget_min);
                        time = (int)Math.floor(diff / MIN);
                    } else if (diff < DAY) {
                        unit = ApplicationController.getInstance().getStringResource(R.string.schedule_widget_hours);
                        time = (int)Math.floor(diff / HOUR);
                    } else if (diff < EXTRA) {
                        unit = ApplicationController.getInstance().getStringResource(R.string.schedule_widget_days);
                        time = (int)Math.floor(diff / DAY);
                    } else {
                        // Here unit is never assigned, so getUnit() returns null and time stays 0.
                        type = Type.BeforeExtra;
                    }
                } catch (Exception e) {
                    // If looking up a unit string fails, the result also falls back to
                    // BeforeExtra, with an empty unit and zero time.
                    type = Type.BeforeExtra;
                    unit = "";
                    time = 0;
                }
            }
        }

        public Type getType() {
            return type;
        }

        public int getTime() {
            return time;
        }

        public String getUnit() {
            return unit;
        }
    }
}
