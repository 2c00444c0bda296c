/*
 * Tracks whether the surface items are shown only inside this object, starting in the shown state,
 * so each tap posts the opposite event. dispose is one-way and leaves the shown flag as it was.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.manual;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 地図のシングルタップ。
 * Each tap on the map (outside a marker) toggles the items over the map: the first tap hides the
 * tool bar, controls and drawer, the next one brings them back. After dispose taps do nothing.
 */
public class GmsSingleTapListener implements GoogleMap.OnMapClickListener {

    /** The surface items (tool bar, controls, drawer) are shown. */
    private boolean isDecorated = true;

    private boolean isDisposed = false;

    @Override
    public void onMapClick(LatLng latLng) {
        if (isDisposed) {
            return;
        }
        if (isDecorated) {
            EventBus.getDefault().post(new GmsEvent.SingleTap.ScatterAndHideSurfaceItems());
        } else {
            EventBus.getDefault().post(new GmsEvent.SingleTap.DecorateSurfaceWithItems());
        }
        // The flag flips after posting, whichever event was sent, so the next tap posts the other
        // one.
        isDecorated = !isDecorated;
    }

    public void dispose() {
        isDisposed = true;
    }
}
