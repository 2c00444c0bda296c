/*
 * Builds the live-map markers for one content id and keeps their visibility, selection and the
 * camera in step with user actions. The constructor loads venues, purposes and spots on a
 * background thread, then creates the map markers on the constructing thread. Every display method
 * does nothing until that step sets isAddMarkers. Display methods only change per-spot flags in
 * markerInfos and then call updateMarkerVisible, which runs one refresh pass at a time through a
 * one-permit semaphore. A pass hides spots that are off the displayed floor or off screen, sorts
 * the rest by priority, and uses an AsyncTask to hide lower-priority icons and titles that
 * overlap. Tap and camera-idle callbacks drive selection, guide navigation and floor notifications
 * sent over EventBus.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.LiveMapGuidePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.builder.VenueMarkerOptionsBuilder;
import jp.co.calsazo.eventos.ui.event.scene.livemap.control.ControlLayerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.comparator.LiveMapPriorityComparator;

import org.greenrobot.eventbus.EventBus;

public class GmsMarkers implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {
    private static final String TAG = GmsMarkers.class.getSimpleName();
    private Context context;
    private GoogleMap googleMap;
    /**
     * Key for every LiveMapWorker query made here: venues, purposes, spots, favorites and
     * categories are all fetched by this id.
     */
    private int contentId = 0;
    /**
     * Floor whose spots may be shown; -1 matches no floor until setDisplayFloorId is called.
     */
    private int displayFloorId = -1;
    /**
     * Floor to announce at the next camera idle; -1 means nothing is pending. selectMarker sets it
     * and onCameraIdle clears it after posting.
     */
    private int selectFloorId = -1;
    /**
     * Master switch checked in updateMarkerVisibleImpl: while false, every spot marker is hidden,
     * whatever its own visible flag says.
     */
    private boolean displayFloor = false;

    /**
     * Filled on the background thread in the same order as venueEntities, so index i of both lists
     * describes one venue; createMarkers relies on this pairing.
     */
    private List<MarkerOptions> venueOptions = new ArrayList<>();
    private List<LiveMapVenueEntity> venueEntities = new ArrayList<>();
    private List<LiveMapFloorEntity> floorEntities;
    private List<LiveMapSpotEntity> spotEntities = new ArrayList<>();
    private List<Marker> venueMarkers = new ArrayList<>();
    private LiveMapBaseEntity baseEntity;
    /**
     * Spot marker state keyed by live_map_spot_id. If two spots share an id, the later put
     * replaces the earlier one.
     */
    private HashMap<Integer, GmsMarkerInfo> markerInfos = new HashMap<>();
    private GmsMarkerInfo selectedMarkerInfo = null;
    /**
     * One permit, so at most one visibility pass is in flight; see updateMarkerVisible.
     */
    private Semaphore semaphore = new Semaphore(1);
    /**
     * Set only at the end of createMarkers; before that the display methods return early because
     * no spot marker exists on the map yet.
     */
    private boolean isAddMarkers = false;
    /**
     * Volatile because worker threads write it while the main-thread callback in
     * updateMarkerVisibleImpl reads it.
     */
    private volatile boolean isUpdateRequested = false;

    public GmsMarkers(Context context, GoogleMap googleMap, int contentId, LiveMapBaseEntity baseEntity, List<LiveMapFloorEntity> floorEntities) {
        this(context, googleMap, contentId, baseEntity, floorEntities, null);
    }

    /**
     * Optional spot to open with; when set, createMarkers selects it instead of showing all
     * markers and fitting the venues.
     */
    private LiveMapDrawerContentViewEntity firstViewEntity = null;

    public GmsMarkers(Context context, GoogleMap googleMap, int contentId, LiveMapBaseEntity baseEntity, List<LiveMapFloorEntity> floorEntities, LiveMapDrawerContentViewEntity firstViewEntity) {
        this.context = context;
        this.googleMap = googleMap;
        this.contentId = contentId;
        this.baseEntity = baseEntity;
        this.floorEntities = floorEntities;
        this.firstViewEntity = firstViewEntity;

        // マーカーオプションの生成
        final Handler handler = new Handler();
        // The Handler above is bound to the looper of the constructing thread, so the database
        // work runs here off that thread and createMarkers is posted back to it. The map calls in
        // createMarkers depend on this ordering, because they need the lists filled by
        // createMarkerOptions.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                GmsMarkers.this.createMarkerOptions();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GmsMarkers.this.createMarkers();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Adds one venue marker per venue and then every spot marker, marks the markers as added, and
     * chooses the opening view. With firstViewEntity it hides everything, then shows and selects
     * that spot with the venue bearing. Otherwise it shows all markers and fits the camera to the
     * venues.
     */
    private void createMarkers() {
        for (int i = 0; i < venueEntities.size(); i++) {
            // ヴェニューマーカーを描画
            venueMarkers.add(createVenueMarker(venueOptions.get(i), venueEntities.get(i)));
        }
        // 必要性は低いかもしれないが破棄
        venueOptions = null;

        // スポットマーカーの描画
        for (Integer key : markerInfos.keySet()) {
            // Each GmsMarkerInfo creates its own map marker from the options prepared in setUp on
            // the background thread.
            markerInfos.get(key).addMarker(googleMap);
        }

        // This must come before the display calls below, which all return early while it is false.
        this.isAddMarkers = true;

        if (firstViewEntity != null) {
            // マーカーの選択されたマーカーの表示制御
            this.controlDisplayAllMarkers(false);
            // 選択されたマーカーの表示
            selectMarker(firstViewEntity.live_map_spot_id, true);
        } else {
            this.controlDisplayAllMarkers(true);
            // カメラを初期化
            initializeCamera();
        }
    }

    /**
     * マーカーオプションの生成
     */
    private void createMarkerOptions() {
        // Runs off the main thread. It only queries the database and builds marker options and
        // bitmap descriptors, and makes no GoogleMap call.
        LiveMapWorker worker = new LiveMapWorker();

        venueEntities = worker.getVenueByContentId(contentId);

        // ヴェニューマーカーオプションの生成
        for (LiveMapVenueEntity venueEntity : venueEntities) {
            venueOptions.add(createVenueMarkerOptions(venueEntity));
        }

        // スポットマーカーオプションの生成
        GmsBitmapDescriptors bitmapDescriptors = new GmsBitmapDescriptors(context, worker.getPurposeByContentId(contentId)).setUp();

        spotEntities = worker.getSpotByContentId(contentId);

        for (LiveMapSpotEntity entity : spotEntities) {
            // Each spot gets a GmsMarkerInfo prepared with the purpose bitmaps and the base
            // entity; its map marker is added later in createMarkers.
            this.markerInfos.put(entity.live_map_spot_id, new GmsMarkerInfo(entity).setUp(bitmapDescriptors, this.baseEntity));
        }
    }

    /**
     * 表示階のIDを設定
     * @param id
     */
    public void setDisplayFloorId(int id) {
        // The floor id is stored even before the markers exist; it is applied by the first
        // visibility pass that gets past the isAddMarkers check.
        displayFloorId = id;
        this.updateMarkerVisible();
    }

    /**
     * 表示状態を設定
     * @param displayFloor
     */
    public void setDisplayFloor(boolean displayFloor) {
        this.displayFloor = displayFloor;
        this.updateMarkerVisible();
    }

    public List<Marker> getVenueMarkers() {
        return venueMarkers;
    }

    /**
     * マーカーの表示制御
     * @param isVisible
     */
    public void controlDisplayAllMarkers(final boolean isVisible) {
        // Each half triggers its own updateMarkerVisible, so one call here requests two passes;
        // the second usually lands on the pending-request path.
        controlDisplayAllPurposeMarkers(isVisible);
        controlDisplayAllContentMarkers(isVisible);
    }

    /**
     * お気に入り表示状態の反映
     */
    public void updateFavoriteMarkers() {
        // Favorite flags are rebuilt from scratch: all are cleared first, so a spot removed from
        // favorites loses its flag.
        if(!this.isAddMarkers) {
            return;
        }

        // お気に入りフラグをアップデート
        for (Integer key  : markerInfos.keySet()) {
            markerInfos.get(key).setIsFavorite(false);
        }
        // Favorites whose spot id has no GmsMarkerInfo are skipped by the null check below.
        List<LiveMapDrawerContentViewEntity> favoriteViewContentEntities = new LiveMapWorker().getFavoriteContent(contentId);
        for (LiveMapDrawerContentViewEntity viewEntity : favoriteViewContentEntities) {
            if (markerInfos.get(viewEntity.live_map_spot_id) != null) {
                markerInfos.get(viewEntity.live_map_spot_id).setIsFavorite(true);
            }
        }
        this.updateMarkerVisible();
    }

    /**
     * 目的マーカーの表示制御
     * @param isVisible
     */
    public void controlDisplayAllPurposeMarkers(boolean isVisible) {
        if(!this.isAddMarkers) {
            return;
        }

        // Only Purpose spots are touched; Booth, Place and Guide keep their visible flag.
        for (Integer key  : markerInfos.keySet()) {
            switch (markerInfos.get(key).getType()){
                case Purpose:
                    markerInfos.get(key).setIsVisible(isVisible);
                    break;
            }
        }
        this.updateMarkerVisible();
    }
    /**
     * コンテンツに係るマーカーの表示制御
     * @param isVisible
     */
    public void controlDisplayAllContentMarkers(boolean isVisible) {
        if(!this.isAddMarkers) {
            return;
        }

        // Booth and Place count as content markers. Guide spots are changed by neither this method
        // nor the purpose one, so controlDisplayAllMarkers leaves them as they were.
        for (Integer key  : markerInfos.keySet()) {
            switch (markerInfos.get(key).getType()){
                case Booth:
                case Place:
                    markerInfos.get(key).setIsVisible(isVisible);
                    break;
            }
        }
        this.updateMarkerVisible();
    }

    /**
     * コンテンツマーカーの表示
     *
     * @param viewEntityList
     */
    public void displayContentMarkers(List<LiveMapDrawerContentViewEntity> viewEntityList) {
        if(!this.isAddMarkers) {
            return;
        }

        // Clearing the selection with null deselects the previous marker without moving the
        // camera. Then everything is hidden so that only the listed spots end up visible.
        setSelectedMarkerInfo(null);
        this.controlDisplayAllMarkers(false);
        for (LiveMapDrawerContentViewEntity viewEntity : viewEntityList) {
            GmsMarkerInfo markerInfo = this.markerInfos.get(viewEntity.live_map_spot_id);
            if (markerInfo != null) {
                markerInfo.setIsVisible(true);
            }
        }
        this.updateMarkerVisible();
    }

    /**
     * コンテンツマーカーの選択表示
     *
     * @param spotId
     */
    public void selectMarker(final int spotId) {
        selectMarker(spotId, false);
    }

    /**
     * Shows the spot even if its group is hidden, makes it the only selected marker and animates
     * to it. With isFloor the camera takes the bearing of the spot's venue. The spot's floor is
     * sent out once the camera stops. An unknown spot id does nothing.
     */
    public void selectMarker(final int spotId, boolean isFloor) {
        if(!this.isAddMarkers) {
            return;
        }

        // マーカーを表示
        GmsMarkerInfo markerInfo = this.markerInfos.get(spotId);
        if (markerInfo != null) {
            markerInfo.setIsVisible(true);
            this.setSelectedMarkerInfo(markerInfo, isFloor);
            // Read by onCameraIdle, which posts OnSelectFloor for this floor after the selection
            // animation ends.
            selectFloorId = markerInfo.getFloorId();
            this.updateMarkerVisible();
        }
    }

    /**
     * Unlike displayContentMarkers, this shows only category spots on the currently displayed
     * floor; matching spots on other floors stay hidden.
     */
    public void displayCategoryMarkers(int categoryId) {
        if(!this.isAddMarkers) {
            return;
        }

        this.setSelectedMarkerInfo(null);
        this.controlDisplayAllMarkers(false);
        LiveMapWorker worker = new LiveMapWorker();
        List<LiveMapDrawerContentViewEntity> viewEntities = worker.getCategoryContent(
                contentId,
                categoryId);
        for (LiveMapDrawerContentViewEntity viewEntity : viewEntities) {
            GmsMarkerInfo markerInfo = this.markerInfos.get(viewEntity.live_map_spot_id);
            if (markerInfo != null && markerInfo.getFloorId() == displayFloorId) {
                markerInfo.setIsVisible(true);
            }
        }

        this.updateMarkerVisible();
    }

    /**
     * トップの下部ドロワーマーカーを表示する
     */
    public void topDrawerVisibleMarkers() {
        if(!this.isAddMarkers) {
            return;
        }

        // An empty list shows every marker and deselects all purpose markers;
        // controlDisplayAllMarkers(true) then repeats the show-all.
        this.selectPurposeMarkers(new ArrayList<Integer>());
        this.controlDisplayAllMarkers(true);
    }

    /**
     * 目的マーカーを選択する
     * @param connectionIds
     */
    public void selectPurposeMarkers(List<Integer> connectionIds) {
        if(!this.isAddMarkers) {
            return;
        }

        if (connectionIds.size() > 0) {
            controlDisplayAllMarkers(false);
        } else {
            controlDisplayAllMarkers(true);
        }

        List<GmsMarkerInfo> purposeMarkerInfos = new ArrayList<>();
        for (Integer key : markerInfos.keySet()) {
            if (markerInfos.get(key).getType() == LiveMapSpotEntity.Type.Purpose) {
                purposeMarkerInfos.add(markerInfos.get(key));
            }
        }

        for (GmsMarkerInfo markerInfo : purposeMarkerInfos) {
            boolean isFind = false;
            for (int i = 0; i < connectionIds.size(); i++) {
                // Null ids on either side never match, so a purpose marker without a connection id
                // is never selected.
                if (markerInfo.getConnectionId() != null
                        && connectionIds.get(i) != null
                        && markerInfo.getConnectionId().equals(connectionIds.get(i))) {
                    isFind = true;
                    break;
                }
            }
            markerInfo.setIsSelected(isFind);
            // With an empty list the visible flags set above by controlDisplayAllMarkers(true) are
            // kept; only selection is cleared.
            if (connectionIds.size() > 0) {
                markerInfo.setIsVisible(isFind);
            }
        }

        this.updateMarkerVisible();
    }

    public void setSelectedMarkerInfo(GmsMarkerInfo markerInfo) {
        setSelectedMarkerInfo(markerInfo, false);
    }

    /**
     * Only one marker is selected at a time: the previous one is deselected first. A non-null
     * marker is selected and the camera moves to it; null just clears the selection without moving
     * the camera.
     */
    public void setSelectedMarkerInfo(GmsMarkerInfo markerInfo, boolean isFloor) {
        if (this.selectedMarkerInfo != null) {
            this.selectedMarkerInfo.setIsSelected(false);
        }
        if (markerInfo != null) {
            markerInfo.setIsSelected(true);
            this.selectedMarkerInfo = markerInfo;
            this.moveSpotAnimateCamera(markerInfo, isFloor);
        } else {
            this.selectedMarkerInfo = markerInfo;
        }


    }

    /**
     * The venue entity is stored as the tag; onMarkerClick and moveMarkerAnimateCamera use the tag
     * type to tell venue markers from spot markers.
     */
    private Marker createVenueMarker(MarkerOptions venueOption, LiveMapVenueEntity entity) {
        Marker venueMarker = googleMap.addMarker(venueOption);
        venueMarker.setTag(entity);
        return venueMarker;
    }

    /**
     * A venue without an image passes an empty file path to the builder.
     */
    public MarkerOptions createVenueMarkerOptions(LiveMapVenueEntity venueEntity) {
        VenueMarkerOptionsBuilder builder = new VenueMarkerOptionsBuilder(context);
        return builder.setLatLng(venueEntity.latitude, venueEntity.longitude)
                .setName(venueEntity.name)
                .setUseScreenshot(this.baseEntity.map_screenshot)
                .setImageFilepath(venueEntity.image != null ? venueEntity.image.file : "")
                .build();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {


        GmsMarkerInfo markerInfo;
        if (marker.getTag() instanceof GmsMarkerInfo) {
            markerInfo = (GmsMarkerInfo) marker.getTag();
            // 選択されたマーカーコンテンツをセット
            switch (markerInfo.getType()) {
                case Booth:
                    // Booth and Place taps are acted on only when the spot has a connection id.
                    // Tapping the marker that is already selected posts nothing and does not move
                    // the camera again.
                    if (markerInfo.getEntity().connection_id != null) {
                        if (selectedMarkerInfo == null || !(markerInfo.getSpotId().equals(selectedMarkerInfo.getSpotId()))) {
                            EventBus.getDefault().post(new GmsEvent.MarkerTap.BoothMarkerDidTap(markerInfo.getEntity().getConnectionContentId(), markerInfo.getEntity().connection_id));
                            this.setSelectedMarkerInfo(markerInfo);
                        }
                    }
                    return true;
                case Place:
                    if (markerInfo.getEntity().connection_id != null) {
                        if (selectedMarkerInfo == null || !(markerInfo.getSpotId().equals(selectedMarkerInfo.getSpotId()))) {
                            EventBus.getDefault().post(new GmsEvent.MarkerTap.PlaceMarkerDidTap(markerInfo.getEntity().getConnectionContentId(), markerInfo.getEntity().connection_id));
                            this.setSelectedMarkerInfo(markerInfo);
                        }
                    }
                    return true;
                case Guide:
                    // A guide opens its page only when it has an image path and that file already
                    // exists locally; otherwise the tap is consumed and nothing happens.
                    LiveMapGuideEntity guideEntity = new LiveMapWorker().getGuideById(markerInfo.getEntity().connection_id);
                    if (guideEntity != null && guideEntity.image != null && guideEntity.image.file != null && !guideEntity.image.file.isEmpty()) {
                        // ファイルがダウンロード済みか
                        File file = new EventFileLoader().targetFile(guideEntity.image.file);
                        if (!file.exists()) {
                            return true;
                        }
                        // 誘導ページへの遷移
                        ((BaseActivity) context).pageChange(new LiveMapGuidePageInfo(contentId, markerInfo.getEntity().live_map_spot_id), null, ViewInfo.SHOW_TYPE_ADD_VIEW);
                    }
                    return true;
                case Purpose:
                // Purpose markers are consumed with no action.
                default:
                    return true;
            }
        } else if (marker.getTag() instanceof LiveMapVenueEntity) {
            // A venue tap animates to that venue's own zoom and rotation.
            moveMarkerAnimateCamera(marker);
            return true;
        }
        return false;
    }

    @Override
    public void onCameraIdle() {
        // 階に係る位置補正
        if (selectFloorId > -1) {
            EventBus.getDefault().post(new ControlLayerView.Event.OnSelectFloor(selectFloorId));
            selectFloorId = -1;
        }
        // Removes the max-zoom cap set by initializeCamera once the first camera move has settled.
        googleMap.resetMinMaxZoomPreference();
        // Waits up to 500 ms for a running pass instead of giving up at once, because the
        // projection has just changed.
        updateMarkerVisible(500);

    }

    /**
     * With several venues, the max zoom is capped just below the smallest venue zoom. Example:
     * zooms 17 and 18.5 give a cap of 16.99, so the fit-to-bounds animation stays zoomed out past
     * every venue; onCameraIdle lifts the cap. A single venue goes straight to its own position,
     * zoom and rotation.
     */
    public void initializeCamera() {
        if (venueEntities == null || venueEntities.size() == 0) {
            return;
        }
        if (venueEntities.size() > 1) {
            float minMaxZoom = venueEntities.get(0).zoom;
            for (LiveMapVenueEntity entity : venueEntities) {
                minMaxZoom = Math.min(minMaxZoom, entity.zoom);
            }
            googleMap.setMaxZoomPreference(minMaxZoom - 0.01f);
        }
        moveMarkerAnimateCamera(venueMarkers);
    }

    public void moveSpotAnimateCamera(GmsMarkerInfo markerInfo, boolean isFloor) {
        moveMarkerAnimateCamera(markerInfo.getMarker(), isFloor);
    }

    public void moveMarkerAnimateCamera(Marker marker) {
        moveMarkerAnimateCamera(marker, false);
    }

    /**
     * Spot markers take the zoom and rotation of the venue that owns the spot's floor, found
     * through floorEntities and then venueEntities. Zoom is max(current, venue zoom), so the
     * camera only zooms in. Example: current 15 and venue 18 give 18; current 19 stays 19. If no
     * floor matches, the venue zoom stays 0, so the current zoom is kept and the bearing is 0 when
     * isFloor is set.
     */
    public void moveMarkerAnimateCamera(Marker marker, boolean isFloor) {
        LatLng latLng;
        float zoom;
        float bearing;

        if (marker.getTag() instanceof GmsMarkerInfo) {
            LiveMapSpotEntity spotEntity = ((GmsMarkerInfo) marker.getTag()).getEntity();
            latLng = new LatLng(spotEntity.latitude, spotEntity.longitude);

            float floorZoom = 0;
            float floorBearing = 0;
            for (LiveMapFloorEntity floorEntity : floorEntities) {
                if(floorEntity.live_map_floor_id == spotEntity.live_map_floor_id) {
                    for (LiveMapVenueEntity venueEntity : venueEntities) {
                        if (venueEntity.live_map_venue_id == floorEntity.live_map_venue_id) {
                            floorZoom = venueEntity.zoom;
                            floorBearing = venueEntity.rotate;
                            break;
                        }
                    }
                    break;
                }
            }
            zoom = Math.max(googleMap.getCameraPosition().zoom, floorZoom);
            // Without isFloor the user's current rotation is kept; with it the map turns to the
            // venue's rotation.
            if (isFloor) {
                bearing = floorBearing;
            } else {
                bearing = googleMap.getCameraPosition().bearing;
            }
        } else if (marker.getTag() instanceof LiveMapVenueEntity) {
            LiveMapVenueEntity venueEntity = (LiveMapVenueEntity) marker.getTag();
            latLng = new LatLng(venueEntity.latitude, venueEntity.longitude);
            zoom = venueEntity.zoom;
            bearing = venueEntity.rotate;
        } else {
            // Markers with any other tag leave the camera where it is.
            return;
        }
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(zoom)
                .bearing(bearing)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * No markers does nothing, and one marker takes the single-marker path with its own zoom. Two
     * or more are fitted into their bounding box, inset by the first-view padding dimension in
     * pixels.
     */
    public void moveMarkerAnimateCamera(List<Marker> markers) {
        if (markers == null || markers.size() == 0) {
            return;
        }
        if (markers.size() == 1) {
            moveMarkerAnimateCamera(markers.get(0));
            return;
        }

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude))
                .build();
        for (int i = 1; i < markers.size(); i++) {
            bounds = bounds.including(new LatLng(markers.get(i).getPosition().latitude, markers.get(i).getPosition().longitude));
        }

        int margin = context.getResources().getDimensionPixelSize(R.dimen.live_map_first_view_padding);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, margin);
        googleMap.animateCamera(cu);
    }

    /**
     * マーカーの表示・非表示の制御
     */
    public void updateMarkerVisible() {
        updateMarkerVisible(0);
    }

    /**
     * Requests a visibility pass. The early returns skip work when there is no map, the markers
     * are not created yet, or there are no spots. The wait for the semaphore runs on a worker
     * thread so the calling thread never blocks. If the permit is won, the pass is posted back to
     * the calling thread through the Handler built here.
     */
    public void updateMarkerVisible(final int timeOut) {
        if (googleMap == null) {
            return;
        }

        if(!this.isAddMarkers) {
            return;
        }

        if(markerInfos.size() == 0) {
            return;
        }

        final Handler handler = new Handler();
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The semaphore is held from here until a pass ends: released when no marker
                    // is in view, in the AsyncTask callback, or on an exception. If tryAcquire
                    // times out, the request is noted and the running pass runs one more pass when
                    // it ends. onCameraIdle waits up to 500 ms; all other callers pass 0.
                    isUpdateRequested = true;
                    if (semaphore.tryAcquire(timeOut, TimeUnit.MILLISECONDS)) {
                        // Cleared only by the thread that wins the permit. A request that times
                        // out leaves it true for the running pass to pick up.
                        isUpdateRequested = false;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateMarkerVisibleImpl();
                            }
                        });
                    }
                } catch (Exception e) {
                    DebugLog.d(TAG, "updateMarkerVisible", e);
                }
            }
        });
        thread.start();
    }

    /**
     * Must run on the map's thread while holding the permit. Every path out of it releases the
     * permit: here when nothing is in view, on an exception, or otherwise in the AsyncTask
     * callback.
     */
    public void updateMarkerVisibleImpl() {
        try {
            // マーカーの取得
            List<GmsMarkerInfo> calsInfos = new ArrayList<>();

            // 表示領域を取得
            Projection projection = googleMap.getProjection();
            VisibleRegion vr = projection.getVisibleRegion();

            for (Integer key : markerInfos.keySet()) {
                GmsMarkerInfo markerInfo = markerInfos.get(key);

                // 表示すべき階のスポットかを確認する
                if (displayFloor && markerInfo.getEntity().live_map_floor_id == displayFloorId) {
                    if (markerInfo.getIsVisible()) {
                        // 画像表示判定に利用
                        if (vr.latLngBounds.contains(markerInfo.getLatLng())) {
                            Point point = projection.toScreenLocation(markerInfo.getLatLng());
                            markerInfo.setIsHidden(false);
                            markerInfo.setIsTitleHidden(false);
                            markerInfo.calcIconRect(point);
                            markerInfo.calcTitleRect(point);
                            calsInfos.add(markerInfo);
                            continue;
                        }
                    }
                }
                // Non-candidates are hidden and applied to the map right away; candidates are
                // applied only after the overlap test.
                markerInfo.setIsHidden(true);
                markerInfo.setIsTitleHidden(true);
                markerInfo.configureVisible();
            }

            if (calsInfos.size() == 0) {
                semaphore.release();
                return;
            }

            //ソート
            Collections.sort(calsInfos, new LiveMapPriorityComparator());

            new UpdateMarkerVisible(googleMap, markerInfos, calsInfos).setCallback(new UpdateMarkerVisibleCallback() {
                @Override
                public void CallBack(boolean isSuccess) {
                    // This runs through onPostExecute on the main thread, so configureVisible can
                    // touch the map markers here.
                    super.CallBack(isSuccess);

                    // 各マーカーの表示非表示を修正
                    for (GmsMarkerInfo markerInfo : calsInfos) {
                        markerInfo.configureVisible();
                    }

                    semaphore.release();
                    // Runs the request that arrived during this pass, after the permit is released
                    // so that the new pass can take it.
                    if (isUpdateRequested) updateMarkerVisible();
                }
            }).execute();
        } catch (Exception e) {
            semaphore.release();
        }
    }

    /**
     * Overlap test for the sorted candidates, run off the main thread on rectangles computed
     * earlier. It only sets hidden flags; the callback applies them to the map. Any exception
     * returns false, and the callback still applies whatever flags were set.
     */
    private static class UpdateMarkerVisible extends AsyncTask<Void, Void, Boolean> {
        private GoogleMap googleMap = null;
        private List<GmsMarkerInfo> calsInfos = null;
        private HashMap<Integer, GmsMarkerInfo> markerInfos;

        public UpdateMarkerVisible(GoogleMap googleMap, HashMap<Integer, GmsMarkerInfo> markerInfos, List<GmsMarkerInfo> calsInfos) {
            this.googleMap = googleMap;
            this.markerInfos = markerInfos;
            this.calsInfos = calsInfos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            if (callback != null) {
                callback.CallBack(aBoolean);
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        private UpdateMarkerVisibleCallback callback;

        public UpdateMarkerVisible setCallback(UpdateMarkerVisibleCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Rect limitRect = new Rect();
                // 画像の表示判定
                for (int i = 0; i < calsInfos.size(); i++) {
                    GmsMarkerInfo infoI = calsInfos.get(i);
                    if (infoI.getIsHidden()) {
                        continue;
                    }

                    for (int j = i + 1; j < calsInfos.size(); j++) {
                        GmsMarkerInfo infoJ = calsInfos.get(j);
                        if (infoJ.getIsHidden()) {
                            continue;
                        }

                        if (Rect.intersects(infoJ.getIconRect(), infoI.getIconRect())) {
                            // 見えないように上書き
                            infoJ.setIsHidden(true);
                            infoJ.setIsTitleHidden(true);
                            continue;
                        }
                    }
                }

                // タイトルの表示判定
                for (int i = 0; i < calsInfos.size(); i++) {
                    GmsMarkerInfo infoI = calsInfos.get(i);
                    if (infoI.getIsHidden()) {
                        continue;
                    }

                    for (int j = 0; j < calsInfos.size(); j++) {
                        GmsMarkerInfo infoJ = calsInfos.get(j);
                        if (i == j) {
                            continue;
                        }
                        if (infoJ.getIsHidden()) {
                            continue;
                        }

                        if (Rect.intersects(infoI.getTitleRect(), infoJ.getIconRect())) {
                            infoI.setIsTitleHidden(true);
                        }
                    }
                }

                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * No-op base class; updateMarkerVisibleImpl overrides CallBack to apply the flags and release
     * the semaphore.
     */
    private static class UpdateMarkerVisibleCallback {
        public void CallBack(boolean isSuccess) {
        }
    }
}
