/*
 * Records, for one match viewer entry, the updated_at last marked as viewed for each of four
 * videos; all four start at 0L, not null.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerContentsBrowsedEntity {
    public int content_id;
    public int match_viewer_id;
    public Long highlight_video_updated_at = 0L;
    public Long replay_video_updated_at = 0L;
    public Long free_play_video_updated_at = 0L;
    public Long edit_play_video_updated_at = 0L;
}
