// Stand-in for Google Maps SDK (com.google.android.gms.maps.model.TileOverlay): a tile layer the map keeps until removed.
package com.google.android.gms.maps.model;

public final class TileOverlay {
    /** Called back by the owning map when the overlay is removed. */
    public interface RemoveHandler {
        void onRemove(TileOverlay overlay);
    }

    private final TileOverlayOptions options;
    private final RemoveHandler owner;
    private boolean removed = false;

    public TileOverlay(TileOverlayOptions options, RemoveHandler owner) {
        this.options = options;
        this.owner = owner;
    }

    public TileProvider getTileProvider() { return options.getTileProvider(); }
    public boolean isRemoved() { return removed; }

    /** Asks the provider for one tile, as the renderer would. */
    public Tile getTile(int x, int y, int zoom) {
        // The real TileOverlay has no getTile; this stub asks the provider directly and gives null
        // when there is none.
        return options.getTileProvider() == null ? null : options.getTileProvider().getTile(x, y, zoom);
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemove(this);
    }
}
