/*
 * Runs on every camera move but does work only when the nearest venue or its floor state changes.
 * The last venue id and floor state are cached in two fields, so moves within an unchanged state
 * return early. Venues are loaded once, in the constructor, through LiveMapWorker for the content
 * id; floors are passed in. A change flips venue-marker visibility, switches GmsMarkers' floor
 * display, and posts GmsEvent.Venue.ChangedWhenMoving.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.camera;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkers;

import org.greenrobot.eventbus.EventBus;

/**
 * カメラ移動時の処理。
 * The venue nearest to the camera target is the one in view. Its floors (and spot markers) are
 * shown once the camera is zoomed in to the venue's zoom level (where its tiles start); the venue
 * markers are shown while they are not. The floor selector is told whenever the venue or that
 * state changes.
 */
public class GmsOnCameraMoveListener implements GoogleMap.OnCameraMoveListener {

    private final int contentId;
    private final GoogleMap googleMap;
    private final GmsMarkers gmsMarkers;
    private final List<LiveMapFloorEntity> floorEntities;
    private final List<LiveMapVenueEntity> venueEntities;

    /**
     * -1 and null mean nothing has been applied yet, so the first move that finds a venue always
     * applies its state and posts.
     */
    private int currentVenueId = -1;
    private Boolean currentFloorVisible = null;

    public GmsOnCameraMoveListener(int contentId, GoogleMap googleMap, GmsMarkers gmsMarkers, List<LiveMapFloorEntity> floorEntities) {
        this.contentId = contentId;
        this.googleMap = googleMap;
        this.gmsMarkers = gmsMarkers;
        this.floorEntities = floorEntities;
        this.venueEntities = new LiveMapWorker().getVenueByContentId(contentId);
    }

    @Override
    public void onCameraMove() {
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        LiveMapVenueEntity venue = nearestVenue(cameraPosition);
        // With no venues there is nothing to compare, so markers and floors are left as they are.
        if (venue == null) {
            return;
        }

        // Example: for a venue with zoom 17, a camera zoom of 16.5 gives false and 17.0 gives
        // true, but only if the venue has at least one floor. A venue with no floors never turns
        // its floors visible.
        boolean isFloorVisible = hasFloor(venue.live_map_venue_id) && cameraPosition.zoom >= venue.zoom;

        // The move is skipped only when both the venue and the state match the cached values. The
        // null check prevents unboxing a null Boolean on the first move.
        if (currentVenueId == venue.live_map_venue_id && currentFloorVisible != null && currentFloorVisible == isFloorVisible) {
            return;
        }
        currentVenueId = venue.live_map_venue_id;
        currentFloorVisible = isFloorVisible;

        for (Marker venueMarker : gmsMarkers.getVenueMarkers()) {
            // All venue markers change together, shown when the floors are hidden and hidden when
            // the floors are shown.
            venueMarker.setVisible(!isFloorVisible);
        }
        gmsMarkers.setDisplayFloor(isFloorVisible);

        EventBus.getDefault().post(new GmsEvent.Venue.ChangedWhenMoving(contentId, venue.live_map_venue_id, isFloorVisible));
    }

    private LiveMapVenueEntity nearestVenue(CameraPosition cameraPosition) {
        if (venueEntities == null || venueEntities.isEmpty()) {
            return null;
        }
        // The Location objects are used only for distanceTo, which gives metres, so the empty
        // provider name plays no part.
        Location target = new Location("");
        target.setLatitude(cameraPosition.target.latitude);
        target.setLongitude(cameraPosition.target.longitude);

        LiveMapVenueEntity nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (LiveMapVenueEntity venue : venueEntities) {
            Location location = new Location("");
            location.setLatitude(venue.latitude);
            location.setLongitude(venue.longitude);
            float distance = target.distanceTo(location);
            // The strict less-than keeps the first listed venue when distances tie.
            if (nearest == null || distance < nearestDistance) {
                nearest = venue;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    /**
     * A linear scan of the floors, returning as soon as any floor belongs to the venue.
     */
    private boolean hasFloor(int venueId) {
        if (floorEntities == null) {
            return false;
        }
        for (LiveMapFloorEntity floor : floorEntities) {
            if (floor.live_map_venue_id == venueId) {
                return true;
            }
        }
        return false;
    }
}
