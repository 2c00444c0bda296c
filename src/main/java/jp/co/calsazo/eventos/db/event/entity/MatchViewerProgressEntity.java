/*
 * Pairs a match viewer content_id with a single url field.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerProgressEntity {
    public int content_id;
    /**
     * 運営スコア入力画面URL
     */
    public String url;
}
