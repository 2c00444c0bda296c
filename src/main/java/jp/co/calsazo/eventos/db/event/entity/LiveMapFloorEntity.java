/*
 * Holds one floor of a live map venue: its level, name, coordinates, default flag and image data.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveMapFloorEntity {
    public int content_id;
    public int live_map_venue_id;
    public int live_map_floor_id;
    public int level;
    public String name;
    public String image_updated_at;
    public String image_zip;
    public boolean is_default;
    public double latitude;
    public double longitude;
}
