/*
 * Holds match viewer location settings: whether the check is on, its center coordinates and
 * distance, and the vod and streaming flags in LocationContents.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerBaseEntity {
    public int content_id;
    public boolean location_enable;
    public double location_latitude;
    public double location_longitude;
    public double location_distance;
    public LocationContents location_contents;

    public static class LocationContents {
        public boolean vod;
        public boolean streaming;
    }
}
