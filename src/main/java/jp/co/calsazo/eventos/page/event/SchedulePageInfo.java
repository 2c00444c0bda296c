/*
 * Describes which schedule screen to open, and with which filter. The list constructor fills in
 * the listing type and heading. The model constructor fills in the ids of one detail entry.
 * Neither constructor sets stageId, stageIds or day, so the caller fills them in after
 * construction for the Stage, StageAll and Day listings.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

/**
 * Schedule module page state; the defaults open the Top page with All listing, and -1 means an ID
 * is unset.
 */
public class SchedulePageInfo extends PageInfo {

    public SchedulePageType schedulePageType = SchedulePageType.Top;
    public ScheduleListType scheduleListType = ScheduleListType.All;
    public int scheduleId = -1;

    // Stage 時は会場IDを保存
    public int stageId = -1;
    // StageAll 時は会場IDを全て保存
    public int[] stageIds;
    // Day 時は日付を保存
    public EVDate day;
    // 一覧画面のタイトルを保持
    public String pageTitle;

    /**
     * Passing a list type always opens the List page; the title is shown as the heading of the
     * list.
     */
    public SchedulePageInfo(ScheduleListType listType, String title) {
        // Only the module number is passed to the parent, so contentId stays unset here and
        // scheduleId stays -1.
        super(9);
        this.schedulePageType = SchedulePageType.List;
        this.scheduleListType = listType;
        this.pageTitle = title;
    }

    /**
     * Detail page of the schedule; only contentId and scheduleId are copied from the model.
     */
    public SchedulePageInfo(ScheduleDetailModel model) {
        super(9);
        this.schedulePageType = SchedulePageType.Detail;
        // Unlike the list constructor, this one copies contentId from the model, so the caller
        // does not have to set it; the model's title and times are not kept.
        this.contentId = model.contentId;
        this.scheduleId = model.scheduleId;
    }

    public enum SchedulePageType {
        Top, List, Detail
    }

    public enum ScheduleListType {
        All, History, Favorite, FavaritePage, Pickup, Stage, StageAll, Day
    }
}
