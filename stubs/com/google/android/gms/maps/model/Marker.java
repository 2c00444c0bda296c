// Stand-in for Google Maps SDK (com.google.android.gms.maps.model.Marker): a marker the map keeps until removed.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Called back by the owning map when the marker is removed. */
    public interface RemoveHandler {
        void onRemove(Marker marker);
    }

    private final RemoveHandler owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float zIndex;
    private boolean visible;
    private boolean flat;
    private String title;
    private String snippet;
    private Object tag;
    private boolean removed = false;

    public Marker(MarkerOptions options, RemoveHandler owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
        this.flat = options.isFlat();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() { return position; }
    /**
     * Stores the position only, whereas in the Google Maps SDK the marker shown on the map moves
     * too.
     */
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isFlat() { return flat; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isRemoved() { return removed; }

    /**
     * A second call returns at once, and the owner is told only on the first. The map SDK takes
     * the marker off the map itself.
     */
    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemove(this);
    }
}
