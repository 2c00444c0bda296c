/*
 * Sets up a Google Map for one content id and then keeps it in step with the rest of the live-map
 * screen through EventBus. The constructor registers for events at once, but the map, markers and
 * listeners exist only after onMapReady, so each handler does its map work only after that.
 * Padding offsets are still recorded early and applied once the map arrives. onMapReady loads
 * purposes, floors and base data through LiveMapWorker, builds GmsMarkers, wires the tap, camera
 * and info-window listeners, styles the UI and asks for location permission. Drawer, control-layer
 * and search events then become GmsMarkers calls, floor tile overlays and camera moves, until
 * dispose unregisters the object.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import im.delight.android.location.SimpleLocation;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.EventGpsLogApi;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.content.ContentView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.control.ControlLayerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.camera.GmsOnCameraMoveListener;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.info.GmsInfoWindowAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.manual.GmsSingleTapListener;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsBitmapDescriptors;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkers;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.tile.GmsTileProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitCandidate;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GmsInitiator implements OnMapReadyCallback {

    /* Google Map */
    private Context context;
    /**
     * Key for every LiveMapWorker query in onMapReady, and passed on to GmsMarkers and the
     * camera-move listener.
     */
    private int contentId;
    /**
     * Null until onMapReady runs; the event handlers test it before touching the map.
     */
    private GoogleMap googleMap = null;
    private GmsMarkers gmsMarkers = null;
    /**
     * Holds the current floor's tile overlay so the next floor selection can remove it; within
     * this class it is only set by the floor-selection handler.
     */
    private TileOverlay tileOverlay = null;

    /* マニュアルタップ */
    private GmsSingleTapListener gmsSingleTapListener = null;

    /* Content View */
    private int topOffset = 0;

    /* Drawer View */
    private int bottomOffset = 0;

    /* フロア・会場のIDを保持しておく */
    private int targetFloorId = 0;
    private int targetVenueId = 0;

    /* 上の Drawer */
    private LiveMapDrawerContentViewEntity firstViewEntity = null;

    /* permissions */
    public final static String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Registers with EventBus at once, so events can reach this object before the map exists; the
     * handlers' null checks cover that gap, and the caller owns the matching dispose call.
     */
    public GmsInitiator(Context context, int contentId, LiveMapDrawerContentViewEntity firstViewEntity) {
        this.context = context;
        this.contentId = contentId;
        this.firstViewEntity = firstViewEntity;
        // Created here rather than in onMapReady, so the listener exists even if the map never
        // becomes ready.
        gmsSingleTapListener = new GmsSingleTapListener();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus first so no further events arrive, then releases the single-tap
     * listener; the GoogleMap and its other listeners are not detached here.
     */
    public void dispose() {
        EventBus.getDefault().unregister(this);
        if (gmsSingleTapListener != null) {
            gmsSingleTapListener.dispose();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        /* BitmapDescriptor を用意 */
        LiveMapWorker liveMapWorker = new LiveMapWorker();

        // Marker icons for the content's purposes are prepared with setUp before GmsMarkers is
        // built; this class keeps no reference to the descriptors.
        GmsBitmapDescriptors descriptors = new GmsBitmapDescriptors(context, liveMapWorker.getPurposeByContentId(contentId));
        descriptors.setUp();

        /* Spot を用意 */
        liveMapWorker.getVenueByContentId(contentId);
        // The same floor list goes to both GmsMarkers and the camera-move listener.
        List<LiveMapFloorEntity> floorEntities = liveMapWorker.getFloorByContentId(contentId);
        // May be null; controlUI falls back to the default style in that case.
        LiveMapBaseEntity baseEntity = liveMapWorker.getBaseByContentId(contentId);

        /* マーカーの準備 */
        gmsMarkers = new GmsMarkers(context, googleMap, contentId, baseEntity, floorEntities, firstViewEntity);

        /* インフォウィンドーの登録 */
        googleMap.setInfoWindowAdapter(new GmsInfoWindowAdapter(context));

        /* マップのシングルタップを登録 */
        googleMap.setOnMapClickListener(gmsSingleTapListener);

        /* カメラが移動した時のイベントを登録 */
        googleMap.setOnCameraMoveListener(new GmsOnCameraMoveListener(contentId, googleMap, gmsMarkers, floorEntities));

        /* マーカーのタップを登録 */
        googleMap.setOnMarkerClickListener(gmsMarkers);

        /* アイドル状態になった時のイベントを登録 */
        googleMap.setOnCameraIdleListener(gmsMarkers);

        /* 地図の UI を設定 */
        controlUI(baseEntity);

        // Runs last, once every listener is in place, because its callback turns on the
        // my-location layer of the fully set-up map.
        checkMyLocation();
    }

    private void controlUI(LiveMapBaseEntity mapBaseEntity) {
        UiSettings uiSettings = googleMap.getUiSettings();
        // All gestures are enabled first and then tilt is switched off, so tilt is the only
        // gesture excluded.
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);

        /* 自作のものを使用 */
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);

        // Applies any offsets already recorded by the margin and drawer handlers that fired before
        // the map was ready.
        googleMap.setPadding(0, topOffset, 0, bottomOffset);

        /* Google Map を表示しない設定 */
        if (mapBaseEntity == null || mapBaseEntity.google_map_flag) {
            // A null base entity is treated the same as google_map_flag being true.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.live_map_style_default));
        } else {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.live_map_style_nothing));
        }
    }

    private void checkMyLocation() {
        // The context is cast to Activity, so this class must be built with an Activity context.
        // Both coarse and fine permissions must be granted; that enables the my-location layer and
        // sends a GPS log through EventGpsLogApi, otherwise a short toast is shown.
        PermissionRequestManager.getInstance().requestPermissions((Activity)context, permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {
            @Override
            public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult results) {
                if (results.isGrantedPermissions(permissions)) {
                    googleMap.setMyLocationEnabled(true);
                    (new EventGpsLogApi((Activity)context)).send();
                } else {
                    Toast.makeText(context, R.string.live_map_missing_permissions, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private LatLng getMyLocation() {
        // Returns null unless the my-location layer is on and both location permissions are
        // currently granted.
        if (googleMap.isMyLocationEnabled() && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            SimpleLocation location = new SimpleLocation(context);
            if (!location.hasLocationEnabled()) {
                // Opening settings does not end the method; it still goes on to read a position
                // below.
                SimpleLocation.openSettings(context);
            }

            location.beginUpdates();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            location.endUpdates();
            // A zero in either coordinate counts as no fix: latitude 35.0 with longitude 0.0
            // returns null.
            if (latitude != 0.00 && longitude != 0.00) {
                return new LatLng(latitude, longitude);
            }
        }
        return null;
    }

    @Subscribe
    public void on(ContentView.Event.OnTopMarginDidAdjust event) {
        // The toolbar height is added to the content offset; getDimension gives pixels as a float
        // and the cast drops the fraction, so offset 120 plus 56.5 gives 176. The value is kept
        // even without a map so controlUI can apply it later.
        topOffset = event.offset + (int) context.getResources().getDimension(R.dimen.live_map_tool_bar_height);
        if (googleMap == null) {
            return;
        }
        googleMap.setPadding(0, topOffset, 0, bottomOffset);
    }

    @Subscribe
    public void on(DrawerEvent.OnUpdateBottomOffset event) {
        // Stored before the null check for the same reason as topOffset.
        bottomOffset = event.offset;
        if (googleMap == null) {
            return;
        }
        googleMap.setPadding(0, topOffset, 0, bottomOffset);
    }

    @Subscribe
    public void on(DrawerEvent.OnCategoryTap event) {
        if (gmsMarkers == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }
        gmsMarkers.displayCategoryMarkers(event.categoryId);
    }

    @Subscribe
    public void on(DrawerEvent.OnBoothTap event) {
        if (gmsMarkers == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }

        // When other markers should disappear, both content and purpose markers are hidden before
        // the spot is selected.
        if (!event.isVisibleOtherMarkers) {
            gmsMarkers.controlDisplayAllContentMarkers(false);
            gmsMarkers.controlDisplayAllPurposeMarkers(false);
        }

        gmsMarkers.selectMarker(event.spotId);
    }

    @Subscribe
    public void on(DrawerEvent.OnPlaceTap event) {
        if (gmsMarkers == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }
        if (!event.isVisibleOtherMarkers) {
            gmsMarkers.controlDisplayAllContentMarkers(false);
            gmsMarkers.controlDisplayAllPurposeMarkers(false);
        }
        gmsMarkers.selectMarker(event.spotId);
    }

    @Subscribe
    public void on(DrawerEvent.OnPurposeTap event) {
        if (gmsMarkers == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }
        gmsMarkers.selectPurposeMarkers(event.purposeIds);
    }

    /**
     * Like the other handlers, this one does nothing if it runs before onMapReady.
     */
    @Subscribe
    public void on (DrawerEvent.OnDefaultDrawerRedisplay event) {
        if (gmsMarkers == null) {
            return;
        }
        // Clears the selection before restoring the top drawer's marker set.
        gmsMarkers.setSelectedMarkerInfo(null);
        gmsMarkers.topDrawerVisibleMarkers();
    }

    @Subscribe
    public void on(ControlLayerView.Event.OnCurrentLocationButton event) {
        if (googleMap == null) {
            return;
        }
        // With the layer on, the camera moves to the device position, keeping the current zoom and
        // bearing, and does nothing if no position comes back. With the layer off, permission is
        // requested again.
        if (googleMap.isMyLocationEnabled()) {
            LatLng latLng = getMyLocation();
            if (latLng != null) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(googleMap.getCameraPosition().zoom)
                        .bearing(googleMap.getCameraPosition().bearing)
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        } else {
            checkMyLocation();
        }
    }

    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        if (gmsMarkers == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }
        gmsMarkers.updateFavoriteMarkers();
    }

    @Subscribe
    public void on(ControlLayerView.Event.OnSelectFloor event) {
        if (gmsMarkers == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }
        // The marker set switches floors before the tile overlay is replaced.
        gmsMarkers.setDisplayFloorId(event.floorId);

        // Removing the old overlay keeps only one floor's tiles on the map at a time.
        if (tileOverlay != null) {
            tileOverlay.remove();
        }

        // Tiles are fetched per floor id and per the app's chosen language code.
        tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(new GmsTileProvider(event.floorId, EVLanguage.getPrivateLanguageCode(context))));
    }

    @Subscribe
    public void on (SearchDidSubmitCandidate event) {
        // Only gmsMarkers is checked; onMapReady sets it after googleMap, so a non-null value
        // means the map exists too.
        if (gmsMarkers == null) {
            return;
        }
        // Only Place and Booth candidates move the map: all markers are hidden and the candidate's
        // spot is selected. Other types are ignored.
        switch (event.entity.getType()) {
            case Place:
            case Booth:
                gmsMarkers.controlDisplayAllMarkers(false);
                gmsMarkers.selectMarker(event.entity.live_map_spot_id);
                break;
        }
    }

    @Subscribe
    public void on (SearchDidSubmitSearch event) {
        if (gmsMarkers == null) {
            return;
        }
        // An empty result leaves the map unchanged.
        if (event.entities.size() == 0) {
            return;
        }
        // A single Place or Booth result is handled like a submitted candidate, and a single
        // result of any other type does nothing. Two or more results show markers for the whole
        // list.
        if (event.entities.size() == 1) {
            LiveMapDrawerContentViewEntity entity = event.entities.get(0);
            switch (entity.getType()) {
                case Place:
                case Booth:
                    gmsMarkers.controlDisplayAllMarkers(false);
                    gmsMarkers.selectMarker(entity.live_map_spot_id);
                    break;
            }
        } else {
            gmsMarkers.displayContentMarkers(event.entities);
        }
    }

    @Subscribe
    public void on(DrawerEvent.OnTopDrawerTitleTap event) {
        if (gmsMarkers == null) {
            return;
        }
        if (googleMap == null) {
            return;
        }
        // Uses the same call as a multi-result search, showing markers for the event's entity
        // list.
        gmsMarkers.displayContentMarkers(event.entities);
    }
}
