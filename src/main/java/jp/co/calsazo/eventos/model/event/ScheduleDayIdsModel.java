/*
 * Pairs a day with the ids of its schedules; both fields are public and the array is kept as
 * passed, without a copy.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;

/**
 * The schedules that start on one day: the day (start of the first schedule) and their ids.
 */
public class ScheduleDayIdsModel {

    public EVDate day;
    public int[] scheduleIds;

    public ScheduleDayIdsModel(EVDate day, int[] scheduleIds) {
        this.day = day;
        this.scheduleIds = scheduleIds;
    }
}
