// Stand-in for Google Maps SDK (com.google.android.gms.maps.CameraUpdate): a change of camera, applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * The SDK's CameraUpdate is an opaque final class, while here each update computes its own
 * resulting position.
 */
public abstract class CameraUpdate {
    /** Returns the camera position after this update, for a map of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
