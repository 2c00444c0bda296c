/*
 * Holds one match viewer entry with four videos, and tracks whether each has been viewed since it
 * last changed. A viewed video's updated_at is copied into a MatchViewerContentsBrowsedEntity and
 * written through MatchViewerWorker. loadBrowsed must run first. Until it does, the browsed
 * methods do nothing and the isBrowsed checks return false. A check is true only while the stored
 * value equals the video's current updated_at, so a newer value makes the video unviewed again.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerContentsEntity {
    public int content_id;
    public int match_viewer_id;
    public boolean highlight_video_display;
    public boolean highlight_video_location_restrictions;
    public Long highlight_video_updated_at;
    public int highlight_video_visible_5g;
    public String highlight_video_url;
    public int priority;
    public boolean replay_video_display;
    public boolean replay_video_location_restrictions;
    public Long replay_video_updated_at;
    public int replay_video_visible_5g;
    public String replay_video_url;
    public boolean free_play_video_display;
    public boolean free_play_video_location_restrictions;
    public boolean free_play_video_status;
    public Long free_play_video_updated_at;
    public int free_play_video_visible_5g;
    public String free_play_video_url;
    public boolean edit_play_video_display;
    public boolean edit_play_video_location_restrictions;
    public boolean edit_play_video_status;
    public Long edit_play_video_updated_at;
    public int edit_play_video_visible_5g;
    public String edit_play_video_url;
    public String thumbnail_url;
    public String title;
    public Long updated_at;

    /**
     * Stays null until loadBrowsed; every browsed and isBrowsed method checks it first.
     */
    public MatchViewerContentsBrowsedEntity browsedEntity;

    /**
     * Fetches the stored record for match_viewer_id. If none exists, it builds a new one with all
     * four timestamps at 0L. That new record is only kept in memory until a browsed method saves
     * it.
     */
    public void loadBrowsed() {
        browsedEntity = new MatchViewerWorker().getContentsBrowsedByMatchViewerId(match_viewer_id);
        if (browsedEntity == null) {
            browsedEntity = new MatchViewerContentsBrowsedEntity();
            browsedEntity.content_id = content_id;
            browsedEntity.match_viewer_id = match_viewer_id;
        }
    }

    /**
     * Writes the whole record through MatchViewerWorker.insert, including the three timestamps
     * that did not change.
     */
    private void saveBrowsed() {
        if (browsedEntity != null) {
            new MatchViewerWorker().insert(browsedEntity);
        }
    }

    /**
     * Marks the highlight video as viewed at its current version. A null updated_at is stored as
     * 0L so the later equals check compares two values.
     */
    public void browsedHighlight() {
        if (browsedEntity != null) {
            // Example: with highlight_video_updated_at at 1800, the record stores 1800, and
            // isBrowsedHighlight becomes true until the value changes to something else.
            browsedEntity.highlight_video_updated_at = highlight_video_updated_at == null ? 0L : highlight_video_updated_at;
            saveBrowsed();
        }
    }

    public void browsedReplay() {
        if (browsedEntity != null) {
            browsedEntity.replay_video_updated_at = replay_video_updated_at == null ? 0L : replay_video_updated_at;
            saveBrowsed();
        }
    }

    public void browsedFree() {
        if (browsedEntity != null) {
            browsedEntity.free_play_video_updated_at = free_play_video_updated_at == null ? 0L : free_play_video_updated_at;
            saveBrowsed();
        }
    }

    public void browsedEdit() {
        if (browsedEntity != null) {
            browsedEntity.edit_play_video_updated_at = edit_play_video_updated_at == null ? 0L : edit_play_video_updated_at;
            saveBrowsed();
        }
    }

    /**
     * Treats a null current timestamp as 0L. A fresh record from loadBrowsed stores 0L, so with a
     * null timestamp this returns true even before any view is recorded.
     */
    public boolean isBrowsedHighlight() {
        if (browsedEntity != null) {
            // Example: stored 1700 and current 1700 gives true; if current moves to 1800, this
            // gives false until browsedHighlight runs again.
            return browsedEntity.highlight_video_updated_at.equals(highlight_video_updated_at == null ? 0L : highlight_video_updated_at);
        }
        return false;
    }

    /**
     * Uses the same comparison as isBrowsedHighlight, applied to the replay video timestamps.
     */
    public boolean isBrowsedReplay() {
        if (browsedEntity != null) {
            return browsedEntity.replay_video_updated_at.equals(replay_video_updated_at == null ? 0L : replay_video_updated_at);
        }
        return false;
    }

    /**
     * Uses the same comparison as isBrowsedHighlight, applied to the free play video timestamps.
     */
    public boolean isBrowsedFree() {
        if (browsedEntity != null) {
            return browsedEntity.free_play_video_updated_at.equals(free_play_video_updated_at == null ? 0L : free_play_video_updated_at);
        }
        return false;
    }

    /**
     * Uses the same comparison as isBrowsedHighlight, applied to the edit play video timestamps.
     */
    public boolean isBrowsedEdit() {
        if (browsedEntity != null) {
            return browsedEntity.edit_play_video_updated_at.equals(edit_play_video_updated_at == null ? 0L : edit_play_video_updated_at);
        }
        return false;
    }

    public boolean isHighlightVideo() {
        return highlight_video_display;
    }
}
