package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

/**
 * スケジュール 要約比較クラス
 */
public class ScheduleDefaultComparator implements Comparator<ScheduleDetailModel> {

    /**
     * The current time is captured once, so every comparison in a single sort sees the same "now".
     * A reused instance keeps that old time.
     */
    private long systemDate;

    public ScheduleDefaultComparator() {
        systemDate = DateUtils.getCurrentJst();
    }

    @Override
    public int compare(ScheduleDetailModel detail1, ScheduleDetailModel detail2) {

        // Schedules still running, with end after now, come before finished ones. Within each
        // group they are ordered by ascending start, and equal starts return 0.
        if(detail1.end.getTime() > systemDate && detail2.end.getTime()  > systemDate) {
            return Long.compare(detail1.start.getTime(), detail2.start.getTime());
        }
        else if(detail1.end.getTime() > systemDate)  {
            return -1;
        } else if(detail2.end.getTime() > systemDate) {
            return 1;
        }
        else {
            return Long.compare(detail1.start.getTime(), detail2.start.getTime());
        }
    }
}
