// Stand-in for Google Maps SDK (com.google.android.gms.maps.CameraUpdateFactory): makes CameraUpdates (Web Mercator maths).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * This stub has no zoomIn, zoomOut, zoomBy, scrollBy, or newLatLngBounds with explicit width and
 * height, all of which the SDK's factory offers.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        };
    }

    /** Centres the bounds and picks the largest zoom at which they fit inside the map less the padding; bearing and tilt become 0. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double x1 = Projection.worldX(bounds.southwest.longitude);
                double x2 = Projection.worldX(bounds.northeast.longitude);
                if (x2 < x1) x2 += 1.0;
                double y1 = Projection.worldY(bounds.northeast.latitude);
                double y2 = Projection.worldY(bounds.southwest.latitude);
                double cx = (x1 + x2) / 2.0;
                double cy = (y1 + y2) / 2.0;
                // A map that has not been laid out yet gives width 0, so w becomes 1 and the zoom
                // is clamped to its minimum, where the SDK's map throws IllegalStateException for
                // this update instead.
                double w = Math.max(1, width - 2 * padding);
                double h = Math.max(1, height - 2 * padding);
                double spanX = Math.max(x2 - x1, 1e-12);
                double spanY = Math.max(y2 - y1, 1e-12);
                double zoom = Math.min(Math.log(w / (spanX * Projection.TILE_SIZE)), Math.log(h / (spanY * Projection.TILE_SIZE))) / Math.log(2);
                zoom = Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, zoom));
                return new CameraPosition(new LatLng(Projection.latitude(cy), Projection.longitude(cx)), (float) zoom, 0f, 0f);
            }
        };
    }
}
