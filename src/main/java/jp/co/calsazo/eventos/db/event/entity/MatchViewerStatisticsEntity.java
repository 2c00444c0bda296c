/*
 * Pairs a content_id with one url, like the other match viewer page records.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerStatisticsEntity {
    public int content_id;
    /**
     * スタッツ画面URL
     */
    public String url;
}
