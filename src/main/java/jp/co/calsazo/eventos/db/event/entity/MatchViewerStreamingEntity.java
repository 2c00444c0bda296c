/*
 * Pairs a match viewer content_id with its player_url.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerStreamingEntity {
    public int content_id;
    /**
     * プレイヤーURL
     */
    public String player_url;
}
