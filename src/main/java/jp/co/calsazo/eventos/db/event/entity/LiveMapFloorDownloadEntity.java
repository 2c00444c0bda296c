/*
 * Pairs a live map floor id with its image_updated_at text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveMapFloorDownloadEntity {
    public int live_map_floor_id;
    public String image_updated_at;
}
