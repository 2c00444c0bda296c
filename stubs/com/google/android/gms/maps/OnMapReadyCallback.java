// Stand-in for Google Maps SDK (com.google.android.gms.maps.OnMapReadyCallback): told when a GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
