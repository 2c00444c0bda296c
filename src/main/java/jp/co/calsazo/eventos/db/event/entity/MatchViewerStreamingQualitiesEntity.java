/*
 * Holds one streaming quality id for a content, with its priority and label.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerStreamingQualitiesEntity {
    public int match_viewer_streaming_quality_id;
    public int content_id;
    public int priority;
    public String label;
}
