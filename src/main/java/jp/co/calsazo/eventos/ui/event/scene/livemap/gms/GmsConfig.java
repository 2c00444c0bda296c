/*
 * Holds fixed zoom bounds and tile pixel sizes for the live map, plus an enum of spot kinds.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms;

public class GmsConfig {
    public static final int MIN_ZOOM = 16;
    public static final int MAX_ZOOM = 21;
    public static final int TILE_WIDTH = 256;
    public static final int TILE_HEIGHT = 256;

    public enum spotType {
        Venue,
        Content,
        Guide,
        Porpose
    }
}
