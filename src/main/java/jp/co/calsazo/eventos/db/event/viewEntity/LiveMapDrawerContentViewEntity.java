/*
 * Holds one drawer row as public fields and turns the stored type string into the spot type enum
 * on demand.
 */
package jp.co.calsazo.eventos.db.event.viewEntity;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;

/**
 * One row of the live map drawer: a spot joined with the booth or place it stands for.
 * connection_content_id is the content of that booth or place, and image is the booth's image
 * URL (null for places).
 */
public class LiveMapDrawerContentViewEntity {
    public int live_map_spot_id;
    public int content_id;
    public String name;
    public String type;
    public Integer connection_id;
    public String keyword;
    public Integer connection_content_id;
    public String image;

    /**
     * The spot type; a type that is not a LiveMapSpotEntity.Type name, or null, gives Unknown.
     */
    public LiveMapSpotEntity.Type getType() {
        // valueOf matches names exactly and is case-sensitive. Catching Exception covers the
        // IllegalArgumentException for an unknown name and the NullPointerException for null.
        try {
            return LiveMapSpotEntity.Type.valueOf(type);
        } catch (Exception e) {
            return LiveMapSpotEntity.Type.Unknown;
        }
    }
}
