/*
 * Holds one live map venue: its name, coordinates, rotate and zoom values, and an image created up
 * front.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveMapVenueEntity {
    public int content_id;
    public int live_map_venue_id;
    public String name;
    public double latitude;
    public double longitude;
    public float rotate;
    public int zoom;
    public ImageObject image = new ImageObject();
}
