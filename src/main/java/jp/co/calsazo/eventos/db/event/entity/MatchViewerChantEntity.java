/*
 * Holds the url and enable flag of a match viewer chant entry.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerChantEntity {
    public int content_id;
    public String url;
    /**
     * 応援画面表示フラグ
     */
    public boolean enable;
}
