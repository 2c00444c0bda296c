// Stand-in for Google Maps SDK (com.google.android.gms.maps.model.Circle): a circle the map keeps until removed.
package com.google.android.gms.maps.model;

public final class Circle {
    /** Called back by the owning map when the circle is removed. */
    public interface RemoveHandler {
        void onRemove(Circle circle);
    }

    private final CircleOptions options;
    private final RemoveHandler owner;
    private boolean removed = false;

    public Circle(CircleOptions options, RemoveHandler owner) {
        this.options = options;
        this.owner = owner;
    }

    /**
     * Getters read the options live, so changing the CircleOptions after addCircle changes this
     * circle too, unlike in the SDK.
     */
    public LatLng getCenter() { return options.getCenter(); }
    public double getRadius() { return options.getRadius(); }
    public int getFillColor() { return options.getFillColor(); }
    public int getStrokeColor() { return options.getStrokeColor(); }
    public float getZIndex() { return options.getZIndex(); }
    public boolean isRemoved() { return removed; }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemove(this);
    }
}
