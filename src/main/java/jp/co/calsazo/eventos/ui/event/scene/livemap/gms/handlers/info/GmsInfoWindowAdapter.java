/*
 * Gives the map an info window for every marker; the window is a new, empty View created on each
 * request.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.info;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * インフォウィンドウ。
 * The live map shows a spot's details in the drawer, not in an info window, so the window is an
 * empty view.
 */
public class GmsInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    public GmsInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // In the Maps SDK, a non-null view from getInfoWindow is used as the whole window, so
        // getInfoContents is never consulted.
        return new View(context);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here would select the default contents, but this method is reached only
        // when getInfoWindow returns null.
        return null;
    }
}
