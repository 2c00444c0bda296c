/*
 * Shows event venues on a Google map and switches between two views: an outdoor view that clusters
 * whole venues, and an indoor view that overlays floor-plan tiles and clusters points of interest
 * for the venue nearest the camera. Every camera move runs updateMap, which picks that venue from
 * the camera target and then either adds tile overlays, building clustering and a floor selector
 * or removes them again. The user's position comes from fused GPS updates or, after a beacon is
 * detected, from the last detected beacon; the positionByGps flag decides which of the two
 * myLocation returns. A follow flag lets each new position recenter the camera until a gesture,
 * drawer choice or POI selection turns it off. The drawer, search box, floor selector and POI
 * panel all feed back into the cluster filter and a forced map refresh.
 */
package tokyo.eventos.livemap.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.Beacon;

import tokyo.eventos.livemap.R;
import tokyo.eventos.livemap.adapter.EMDrawerAdapter;
import tokyo.eventos.livemap.adapter.EMDrawerHeaderAdapter;
import tokyo.eventos.livemap.constant.EMConstants;
import tokyo.eventos.livemap.entity.EMLocationEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueAreaEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueBeaconEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueBuildingEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueFloorEntity;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueTagEntity;
import tokyo.eventos.livemap.map.EMTileProvider;
import tokyo.eventos.livemap.map.beacon.EMBeaconManager;
import tokyo.eventos.livemap.map.cluster.EMClusterItem;
import tokyo.eventos.livemap.map.cluster.EMClusterManager;
import tokyo.eventos.livemap.map.cluster.EMPoiClusterItem;
import tokyo.eventos.livemap.map.cluster.EMVenueClusterItem;
import tokyo.eventos.livemap.model.EMSettingModel;
import tokyo.eventos.livemap.model.EMVenueModel;
import tokyo.eventos.livemap.util.EMPermissionUtils;
import tokyo.eventos.livemap.util.EMUtils;
import tokyo.eventos.livemap.view.EMFloorSelectView;
import tokyo.eventos.livemap.view.EMPoiView;
import tokyo.eventos.livemap.view.EMSearchResultView;

/**
 * EMMapActivity have a role of controlling the Google Maps
 */
public class EMMapActivity extends EMActivity
        implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener, ClusterManager.OnClusterClickListener<EMClusterItem>, ClusterManager.OnClusterItemClickListener<EMClusterItem>, View.OnFocusChangeListener, TextWatcher, EMFloorSelectView.FloorSelectListener, EMSearchResultView.SearchResultListener, GoogleMap.OnIndoorStateChangeListener, EMBeaconManager.BeaconListener {
    /**
     * Stays null until the first onMapReady. Camera helpers return early while it is null, and
     * onResume uses null to decide whether to request the map.
     */
    private GoogleMap googleMap;

    /**
     * Created in onMapReady. The drawer filters and POI selection call into it, so they expect the
     * map to have loaded.
     */
    private EMClusterManager clusterManager;

    /**
     * While true, each GPS update (in GPS mode) and each beacon detection moves the camera to the
     * user. User gestures, drawer taps and POI or venue jumps set it to false through
     * setFollowing.
     */
    private boolean followLocation = true;
    /**
     * Set by populateMapWithVenue and reset by clearTiles. Together with a non-empty tileOverlays
     * list, it stops the same venue's tiles from being added twice.
     */
    private boolean mapPopulated = false;

    /**
     * Latest fused-location fix. It stays null until the first update arrives, which only happens
     * after permission is granted and onResume has requested updates.
     */
    private Location currentLocation;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient locationClient;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ListView drawerHeaderList;

    private EMFloorSelectView floorSelectView;
    private EMPoiView poiView;

    private EMSearchResultView searchResultView;
    private EMDrawerAdapter drawerAdapter;
    private EMDrawerHeaderAdapter drawerHeaderAdapter;

    private EMVenueDataEntity currentVenue;

    /**
     * Tile overlays now on the map, one per building of the populated venue. The list is created
     * on first population and emptied by clearTiles.
     */
    private ArrayList<TileOverlay> tileOverlays;

    private EMVenueModel venueModel;
    private EMSettingModel settingModel;

    private EMBeaconManager beaconManager;

    /**
     * Duration in milliseconds for the camera animations of the location, venue and POI helpers.
     */
    private final static int CAMERA_ANIMATION_DURATION = 1000;

    /**
     * True while the shown position comes from GPS. It turns false on a beacon detection and turns
     * true again once a GPS update arrives 5000 ms or more after the beacon manager's timestamp.
     */
    private boolean positionByGps = true;
    /**
     * Beacon position overlays. Every add and remove is posted to the UI thread, so these fields
     * change there.
     */
    private Marker beaconMarker = null;
    private Circle beaconCircle = null;

    /**
     * Callbacks for activity lifecycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);

        // Hide the soft-input method while this activity started.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Get the location client to retrieve current location
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Only used after permission is confirmed; requestLocationUpdates passes it to the fused
        // client in each onResume.
        locationRequest = LocationRequest.create()
                // Use balanced power accuracy
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                // Set the update interval to 5 seconds
                .setInterval(5000);

        // Receives fixes while onResume's request is active. Besides storing the newest fix, it
        // decides whether beacon positioning has gone stale and whether the camera should follow.
        locationCallback = new LocationCallback() {
            /**
             * Callback when location updated
             *
             * @param locationResult result of latest location
             */

            @Override
            public void onLocationResult(LocationResult locationResult) {
                List<Location> locations = locationResult.getLocations();
                currentLocation = locations.get(0);

                // Beacon mode expires by time. If the manager's timestamp is 12 s old, 12000 >=
                // 5000 and the activity returns to GPS mode; if it is 3 s old, the beacon stays in
                // use.
                if (!positionByGps && (System.currentTimeMillis() - beaconManager.getTimestamp() >= 5000)) {
                    setPositionByGps(true);

                    // setPositionByGps(true) already posts overlay removal. These calls also clear
                    // the manager's last detected beacon, but only when a marker or circle object
                    // exists.
                    if (beaconMarker != null) {
                        removeBeaconMarker();
                        beaconManager.resetLastDetectedBeacon();
                    }

                    if (beaconCircle != null) {
                        removeBeaconCircle();
                        beaconManager.resetLastDetectedBeacon();
                    }
                }

                // If location updated, move the camera to new location.
                if (0 < locations.size() && followLocation == true && positionByGps == true) {
                    setCameraToMyLocation();
                }
            }
        };

        venueModel = EMVenueModel.getInstance(this);
        settingModel = EMSettingModel.getInstance(this);

        // currentLocation has not been assigned yet here, so the starting venue is whatever the
        // model returns for a null location.
        currentVenue = venueModel.getNearestVenueFromLocation(currentLocation);

        TextView textView = (TextView) findViewById(R.id.attentionMessageTextView);
        textView.setVisibility(View.GONE);

        // The banner stays hidden unless the venue has an attention message. In that case the
        // text, style, colour, size and background all come from that message.
        if (currentVenue.hasAttentionMessage()) {
            // Set attention message

            textView.setText(currentVenue.getAttention().getMessage());
            textView.setTypeface(textView.getTypeface(), currentVenue.getAttention().getStyle());
            textView.setTextColor(currentVenue.getAttention().getColor());
            textView.setTextSize(currentVenue.getAttention().getSize());
            textView.setBackgroundColor(currentVenue.getAttention().getBackground().getColor());
            textView.setVisibility(View.VISIBLE);
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.right_drawer);

        // The adapter is built from the starting venue, and its selected tags later drive
        // FILTER_TYPE_TAG clustering.
        drawerAdapter = new EMDrawerAdapter(this, currentVenue);
        drawerList.setAdapter(drawerAdapter);

        // Header
        View drawerHeader = LayoutInflater.from(this).inflate(R.layout.header_drawer, null);
        ImageView imageView = (ImageView) drawerHeader.findViewById(R.id.header_image);
        Glide.with(this).load(currentVenue.getIconUrl()).apply(new RequestOptions().fitCenter()).into(imageView);
        // Header list view
        drawerHeaderList = (ListView) drawerHeader.findViewById(R.id.static_list);
        // The static rows come from one of two string arrays, chosen by whether favourites are
        // enabled in the settings.
        drawerHeaderAdapter = new EMDrawerHeaderAdapter(this, this.getResources().getStringArray(EMSettingModel.getInstance(this).isEnableFavorite() ? R.array.drawer_static_items : R.array.drawer_static_items_without_favorite));
        drawerHeaderList.setAdapter(drawerHeaderAdapter);
        // Static-row taps clear every tag selection. Position 0 removes filtering, position 1
        // filters to favourites, and any other position keeps the current filter type before the
        // map is force-refreshed.
        drawerHeaderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setFollowing(false);
                drawerHeaderAdapter.setSelectedIndex(position);
                drawerHeaderAdapter.notifyDataSetChanged();
                drawerAdapter.clearAllSelected();
                drawerAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        clusterManager.setFilterType(EMClusterManager.FilterType.FILTER_TYPE_NONE);
                        break;
                    case 1:
                        clusterManager.setFilterType(EMClusterManager.FilterType.FILTER_TYPE_FAVORITE);
                        break;
                }
                forceRefreshMap();
                drawerLayout.closeDrawer(Gravity.END);
            }
        });

        // Add header
        drawerList.addHeaderView(drawerHeader);

        // A tag row tap toggles that tag; for example, i = 3 toggles tag index 2. Clusters are
        // then filtered by every tag now selected, the static rows are deselected, and the camera
        // jumps to the current venue.
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setFollowing(false);
                drawerHeaderAdapter.setSelectedIndex(-1);
                drawerHeaderAdapter.notifyDataSetChanged();
                // Handle selected tag(s)
                drawerAdapter.toggleSelectedWithIndex(i - 1);
                clusterManager.setFilterType(EMClusterManager.FilterType.FILTER_TYPE_TAG);
                clusterManager.setTagFilterList(drawerAdapter.getSelectedTagEntityList());
                forceRefreshMap();
                drawerLayout.closeDrawer(Gravity.END);
                setCameraToVenue(currentVenue);
                drawerAdapter.notifyDataSetChanged();
            }
        });

        floorSelectView = (EMFloorSelectView) findViewById(R.id.floor_select_view);
        floorSelectView.setListener(this);

        poiView = ((EMPoiView) findViewById(R.id.poi_view));
        // The favourite listener is static shared state in EMConstants, and onDestroy clears it.
        poiView.setFavoriteListener(EMConstants.favoriteListener);

        searchResultView = ((EMSearchResultView) findViewById(R.id.search_result_view));
        searchResultView.setListener(this);

        EditText searchEdit = ((EditText) findViewById(R.id.search_edit));
        searchEdit.setOnFocusChangeListener(this);
        // The same activity handles focus (to show or hide results) and each text change (to
        // update the search word).
        searchEdit.addTextChangedListener(this);

        // The manager receives the starting venue's data. It is bound in onResume and unbound in
        // onPause, so beacon callbacks come only while the activity is resumed.
        beaconManager = new EMBeaconManager(this);
        beaconManager.setBeaconListener(this);
        beaconManager.setVenueDataEntity(currentVenue);
    }

    @Override
    protected void onPause() {
        // Both position sources stop while paused; onResume restarts them in the same order.
        super.onPause();

        // Remove location updates to save battery life
        // Updates are restored in the onResume() method
        locationClient.removeLocationUpdates(locationCallback);

        beaconManager.unbind();
    }

    @Override
    protected void onResume() {
        // The map is requested only while googleMap is null. Location updates are requested only
        // with permission, so without it currentLocation stays null.
        super.onResume();

        // Activate map if it is still not activated
        if (googleMap == null) {
            initializeMap();
        }

        requestLocationUpdates();

        beaconManager.bind();
    }

    @Override
    protected void onDestroy() {
        // These static EMConstants values outlive the activity, so they are cleared before the
        // activity is torn down.
        EMConstants.BOOTHS.clear();
        EMConstants.favoriteListener = null;

        super.onDestroy();
    }


    /**
     * Request permission callback
     *
     * @param requestCode id of request
     * @param permissions requested permissions
     * @param grantResults result of request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only onResume requests location updates, so a grant here only turns on the my-location
        // layer, and only if the map already exists.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // The request code sent by EMPermissionUtils.requestLocationPermission.
            case EMPermissionUtils.REQUEST_CODE_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (0 < permissions.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                    if (googleMap != null && EMPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                        // Setup the my-location layer in map
                        googleMap.setMyLocationEnabled(true);
                    }
                } else {
                    if (0 < permissions.length) {
                        int result = grantResults[0];
                    }
                }
                break;
        }
    }


    /**
     * Callbacks for map interactions
     */

    /**
     * Callback when map is ready
     *
     * @param googleMap loaded google map object
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If googleMap object already exists, do nothing.
        // Only set initial parameters if the map is firstly ready.
        if (this.googleMap != null) { return; }

        // Assigned before anything else, so that a second onMapReady returns at the guard above.
        this.googleMap = googleMap;

        clusterManager = new EMClusterManager(this, googleMap);

        // The map's marker and info-window clicks go to the underlying ClusterManager, which
        // routes them to onClusterClick and onClusterItemClick below.
        googleMap.setOnMarkerClickListener(clusterManager.getClusterManager());
        googleMap.setOnInfoWindowClickListener(clusterManager.getClusterManager());

        clusterManager.getClusterManager().setOnClusterClickListener(this);
        clusterManager.getClusterManager().setOnClusterItemClickListener(this);

        // The map starts in the outdoor mode with venue items; updateMap switches modes as the
        // camera moves.
        clusterManager.switchToVenueClusterItems();

        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnCameraMoveListener(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnIndoorStateChangeListener(this);
        googleMap.setOnCameraIdleListener(this);

        // The map style JSON comes from the setting model.
        googleMap.setMapStyle(new MapStyleOptions(settingModel.getMapSettingJsonString()));

        // Check permission for using user's current location
        if (EMPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == true) {
            // Setup the my-location layer
            googleMap.setMyLocationEnabled(true);
        } else {
            // Ask user for permission
            EMPermissionUtils.requestLocationPermission(this);
        }

        // The built-in toolbar and my-location button are hidden; the layout's own button calls
        // onClickCurrentLocation instead.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Builds a one-off POI from the intent's strings. Double.parseDouble throws if latitude or
        // longitude is missing or not numeric. The POI is added to the current floor of the
        // nearest building of the nearest venue, then selected with that venue's default bearing.
        if (getIntent().hasExtra("startup-with-poi")) {
            Bundle bundle = getIntent().getBundleExtra("startup-with-poi");

            EMLocationEntity locationEntity = new EMLocationEntity();
            locationEntity.setLatitude(Double.parseDouble(bundle.getString("latitude")));
            locationEntity.setLongitude(Double.parseDouble(bundle.getString("longitude")));

            final EMVenueTagEntity tagEntity = new EMVenueTagEntity();
            tagEntity.setName(bundle.getString("tag"));

            EMVenuePoiEntity myPoi = new EMVenuePoiEntity();
            myPoi.setName(bundle.getString("name"));
            myPoi.setBooth(bundle.getString("booth"));
            // The double-brace initializer creates an anonymous ArrayList subclass that holds the
            // single tag.
            myPoi.setTags(new ArrayList<EMVenueTagEntity>() {{ add(tagEntity); }});
            myPoi.setLocation(locationEntity);
            myPoi.setContentUrl(bundle.getString("url"));
            myPoi.setSelected(true);

            EMVenueDataEntity venueDataEntity = EMVenueModel.getInstance(this).getNearestVenueFromLocation(locationEntity.getLocation());
            EMVenueBuildingEntity buildingEntity = venueDataEntity.nearestBuildingWithLocation(locationEntity.getLocation());
            EMVenueFloorEntity floorEntity = buildingEntity.getCurrentFloor();

            floorEntity.addPoi(myPoi);

            selectPoi(myPoi, venueDataEntity.getDefaultBearing());
        }

        // Move the camera to the position given by startup-option
        if (getIntent().hasExtra("startup-option")) {
            // Each key falls back to "0.0". For example, a bundle with only latitude and longitude
            // animates there at zoom 0 and bearing 0. Following is switched off so GPS updates do
            // not pull the camera away, and this animation starts after any selectPoi animation
            // above.
            Bundle bundle = getIntent().getBundleExtra("startup-option");

            String latitude = bundle.getString("latitude", "0.0");
            String longitude = bundle.getString("longitude", "0.0");
            String bearing = bundle.getString("bearing", "0.0");
            String zoom = bundle.getString("zoom", "0.0");

            setFollowing(false);

            // Set camera position
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                    .zoom(Float.parseFloat(zoom))
                    .bearing(Float.parseFloat(bearing))
                    .build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);

        }
    }

    /**
     * load Google Map on Fragment
     */
    private void initializeMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync delivers onMapReady later; until then googleMap stays null.
        mapFragment.getMapAsync(this);
    }

    /**
     * load map target's location
     */
    private Location targetLocation() {
        // Wraps the camera target in a Location so that distanceTo and the venue model's location
        // lookups can be used on it.
        Location location = new Location("");
        location.setLatitude(googleMap.getCameraPosition().target.latitude);
        location.setLongitude(googleMap.getCameraPosition().target.longitude);
        return location;
    }

    /**
     * update map
     */
    private void updateMap() {
        // Called on every camera move. It reselects currentVenue from the camera target, so the
        // drawer, attention banner and route target follow whichever venue is closest.
        final ImageButton route_button = findViewById(R.id.route_button);

        Location location = targetLocation();

        // Get nearest venue from current position
        currentVenue = venueModel.getNearestVenueFromLocation(location);

        // Check if current position is in the range of the venue
        if (currentVenue.isIndoorCameraPosition(googleMap.getCameraPosition())) {
            // Indoor mode: the route button is hidden, the venue's buildings are clustered and its
            // floor tiles are added. populateMapWithVenue returns at once when tiles are already
            // present.
            route_button.setVisibility(View.GONE);
            clusterManager.switchToBuildingsClusterMode(currentVenue);
            populateMapWithVenue(currentVenue);

            // Set nearest buildings overlays
            EMVenueBuildingEntity buildingEntity = currentVenue.nearestBuildingWithLocation(location);
            // Location.distanceTo gives metres. For a building with 3 floors and range distance
            // 200, a target 150 m away shows the selector, while 250 m away hides it; a
            // single-floor building never shows it.
            double distance = location.distanceTo(buildingEntity.getLocation().getLocation());

            if (1 < buildingEntity.getFloors().size() && buildingEntity.getRangeDistance() > distance) {
                showFloorSelectView();
            } else {
                hideFloorSelectView();
            }
        } else {
            // Outdoor mode: every indoor overlay is dropped, and venue-level clustering is
            // restored.
            route_button.setVisibility(View.VISIBLE);
            clusterManager.switchToVenueClusterItems();
            clearTiles();

            hideFloorSelectView();
        }
    }

    /**
     * force refresh
     */
    private void forceRefreshMap() {
        // Order matters. The cluster manager is flagged first, then clearTiles resets mapPopulated
        // so that the updateMap call can add tiles again for each building's current floor.
        clusterManager.forceRefreshNextUpdate();

        // Because clearTiles function have a flag, if map is not camera changed, cannot refresh the map.
        // So clearTiles once.
        clearTiles();

        // If next update will be done, tiles cleared before.
        updateMap();
    }

    /**
     * select selected poi
     *
     * @param poiEntity selected poi
     */
    private void selectPoi(EMVenuePoiEntity poiEntity) {
        // Keeps the current camera bearing. It reads the camera, so googleMap must exist.
        selectPoi(poiEntity, googleMap.getCameraPosition().bearing);
    }

    /**
     * Only the selected POI's area stays open. The POI panel and cluster manager get the POI, the
     * map is rebuilt, and the camera zooms in on the POI with the given bearing.
     */
    private void selectPoi(EMVenuePoiEntity poiEntity, float bearing) {
        EMVenueModel venueModel = EMVenueModel.getInstance(this);

        venueModel.closeAllArea();

        EMVenueAreaEntity areaEntity = poiEntity.getArea();

        if (areaEntity != null) {
            areaEntity.open();
        }

        poiView.setPoiEntity(poiEntity);

        clusterManager.setSelectedPoiEntity(poiEntity);
        forceRefreshMap();
        // cluster() recomputes clusters right after the refresh, so the new selection and open
        // area are applied without waiting for the next camera change.
        clusterManager.getClusterManager().cluster();

        setCameraToPoi(poiEntity, bearing);

        // A hidden or fully visible panel both drop to preview; a panel already in preview is left
        // alone.
        if (poiView.getViewState() != EMPoiView.PoiViewState.POI_VIEW_STATE_PREVIEW) {
            poiView.preview();
        }
    }

    private void animateHeader() {
        final LinearLayout animateHeader = (LinearLayout) findViewById(R.id.animate_header);
        final LinearLayout header = (LinearLayout) findViewById(R.id.header);

        // A translationY of exactly 0 means the header is shown, so a tap slides it up by the
        // header's current height and fades out the banner and floor selector; any other value
        // reverses the move.
        if (animateHeader.getTranslationY() == 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animateHeader, "translationY", 0, -header.getHeight());
            objectAnimator.setDuration(300);
            objectAnimator.start();

            fadeOutAttentionMessageView();
            fadeOutFloorSelectView();
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animateHeader, "translationY", -header.getHeight(), 0);
            objectAnimator.setDuration(300);
            objectAnimator.start();

            fadeInAttentionMessageView();
            fadeInFloorSelectView();
        }
    }

    /**
     * button animation
     */
    private void slideButtons() {
        // The 60 dp offset is converted to pixels. The animation always starts from 0, so calling
        // it again replays the same slide.
        final int margin = EMUtils.dpToPx(this, 60);
        final RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.button_layout);

        // Slide out buttonLayout margin 60dp
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(buttonLayout, "translationX", 0, - margin);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * reset button position
     */
    private void resetButtonPositions() {
        // Mirrors slideButtons by animating from -60 dp back to 0.
        final int margin = EMUtils.dpToPx(this, 60);
        final RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.button_layout);

        // Slide buttonLayout back by 60dp
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(buttonLayout, "translationX", - margin, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * clear float map tile
     */
    private void clearTiles() {
        // tileOverlays is null until the first population, so there is nothing to remove.
        // Otherwise every overlay is removed from the map and mapPopulated is reset so the next
        // updateMap can add tiles again.
        if (tileOverlays == null) { return; }

        for (TileOverlay tileOverlay : tileOverlays) {
            tileOverlay.remove();
        }

        tileOverlays.clear();
        mapPopulated = false;
    }

    /**
     * populate map with floor plan tiles of the venue
     */
    private void populateMapWithVenue(EMVenueDataEntity venue) {
        // If map is already populated with venue, do not re-populate.
        // If googleMap object does not exist, do not populate map.
        if (mapPopulated || googleMap == null) { return; }

        if (tileOverlays == null) {
            tileOverlays = new ArrayList<>();
        }

        // If there are tiles, it means that the map is already populated.
        if (0 < tileOverlays.size()) { return; }

        mapPopulated = true;

        for (EMVenueBuildingEntity building : venue.getBuildings()) {
            EMVenueFloorEntity floor = building.getCurrentFloor();

            EMTileProvider tileProvider = new EMTileProvider(256, 256, floor.getPlanUrl());
            TileOverlay tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
            tileOverlays.add(tileOverlay);
        }
    }


    /**
     * Location
     */

    /**
     * setting request
     */
    private void requestLocationUpdates() {
        // Without fine-location permission, nothing is requested and the callback never runs.
        if (EMPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == true) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * set camera position to current location
     */
    private void setCameraToMyLocation() {
        // myLocation picks the GPS fix or the beacon position. With no map or no position the
        // method returns before changing the follow state; otherwise following is switched on.
        Location location = myLocation();

        if (googleMap == null || location == null) { return; }
        setFollowing(true);

        // Make latitude, longitude from current location
        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Bounds builder for seeing all venues
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(currentLatLng);

        for (EMVenueDataEntity venueData : venueModel.getEntity().getData()) {
            LatLng latLng = new LatLng(venueData.getLocation().getLatitude(), venueData.getLocation().getLongitude());
            builder.include(latLng);
        }

        // Get nearest venue
        EMVenueDataEntity nearest = venueModel.getNearestVenueFromLocation(location);

        // Inside a venue's indoor range, the camera centres on the venue rather than the user and
        // zooms by distance; for example, a user 300 m from the venue centre gets zoom 16.
        if (nearest.isIndoorRangeTheDistanceWithLocation(location)) {
            // If current location is inner venue, set camera position to venue

            double distance = location.distanceTo(nearest.getLocation().getLocation());

            // Set camera position
            final CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(nearest.getLocation().getLatitude(), nearest.getLocation().getLongitude()))
                    .zoom(getZoomLevelWithDistance(distance))
                    .bearing(nearest.getDefaultBearing())
                    .build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), CAMERA_ANIMATION_DURATION, null);
        } else {
            // If current location is out of venue, fit the camera to the current location and all venues

            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 60 * 2);

            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    googleMap.animateCamera(cameraUpdate, CAMERA_ANIMATION_DURATION, null);
                }
            });
        }
    }

    /**
     * set camera position
     */
    private void setCameraToVenue(EMVenueDataEntity venue) {
        // Uses the venue's default zoom and bearing and switches following off, so GPS updates do
        // not move the camera away again.
        if (googleMap == null) { return; }
        setFollowing(false);

        // Set camera position
        final CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(venue.getLocation().getLatitude(), venue.getLocation().getLongitude()))
                .zoom(venue.getDefaultZoomLevel())
                .bearing(venue.getDefaultBearing())
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), CAMERA_ANIMATION_DURATION, null);
    }

    /**
     * Set Camera
     * @param poi EMVenuePoiEntity
     */
    private void setCameraToPoi(EMVenuePoiEntity poi) {
        // Keeps the current camera bearing; googleMap must not be null for this read.
        setCameraToPoi(poi, googleMap.getCameraPosition().bearing);
    }

    /**
     * set camera position to selected marker
     * @param poi EMVenuePoiEntity, bearing float
     */
    private void setCameraToPoi(EMVenuePoiEntity poi, float bearing) {
        // A zoom of 30 is beyond any map level, so the map clamps it to its maximum zoom.
        if (googleMap == null) { return; }
        setFollowing(false);


        Location poiLocation = new Location("");
        poiLocation.setLatitude(poi.getLocation().getLatitude());
        poiLocation.setLongitude(poi.getLocation().getLongitude());

        // Set camera position
        final CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(poi.getLocation().getLatitude(), poi.getLocation().getLongitude()))
                .zoom(30.0f)
                .bearing(bearing)
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), CAMERA_ANIMATION_DURATION, null);
    }

    /**
     * set camera position to destination marker
     * @param latLng LatLng
     */
    private void setCameraToLocation(LatLng latLng) {
        // The bearing comes from currentVenue, which updateMap keeps set to the venue nearest the
        // camera.
        if (googleMap == null) { return; }
        setFollowing(false);

        // Set camera position
        final CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(30.0f)
                .bearing(currentVenue.getDefaultBearing())
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), CAMERA_ANIMATION_DURATION, null);
    }


    /**
     * Map callbacks
     */

    @Override
    public void onCameraMove() {
        // Runs continuously during a move. Repeated indoor updates stay cheap because
        // populateMapWithVenue returns early once tiles exist.
        updateMap();
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only user gestures stop following; animations started by this code keep it. The floor
        // selector fades out on every move start and fades back in at onCameraIdle.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            setFollowing(false);
        }

        fadeOutFloorSelectView();
    }

    @Override
    public void onMapClick(LatLng position) {
        // Animate header layout
        animateHeader();

        if (poiView != null && poiView.getViewState() == EMPoiView.PoiViewState.POI_VIEW_STATE_PREVIEW) {
            poiView.hide();
        }
    }

    @Override
    public boolean onClusterClick(Cluster<EMClusterItem> cluster) {
        // Fitting bounds gives a north-up camera, so the bearing is saved here and reapplied with
        // the fitted target and zoom after the 60 px fit.
        float bearing = googleMap.getCameraPosition().bearing;

        // Bounds builder for seeing all items in the cluster
        LatLngBounds.Builder builder = LatLngBounds.builder();

        // Each pass first closes all areas, then opens the area of that item's POI. instanceof is
        // false for null, so POIs without an area are skipped.
        for (EMClusterItem item : cluster.getItems()) {
            EMVenueModel model = EMVenueModel.getInstance(this);
            model.closeAllArea();

            builder.include(item.getPosition());

            if (item instanceof EMPoiClusterItem) {
                EMVenueAreaEntity areaEntity = ((EMPoiClusterItem)item).getPoiEntity().getArea();

                if (areaEntity instanceof EMVenueAreaEntity) {
                    areaEntity.open();
                }
            }
        }

        forceRefreshMap();
        clusterManager.getClusterManager().cluster();

        LatLngBounds bounds =  builder.build();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));

        // Set camera position
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(googleMap.getCameraPosition().target)
                .zoom(googleMap.getCameraPosition().zoom)
                .bearing(bearing)
                .build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // Returning true consumes the click, so the default marker behaviour does not run.
        return true;
    }

    @Override
    public boolean onClusterItemClick(EMClusterItem item) {
        // A venue item jumps to that venue's default view, and a POI item goes through selectPoi.
        // Either way the click is consumed.
        if (item instanceof EMVenueClusterItem) {
            setCameraToVenue(((EMVenueClusterItem) item).getVenueEntity());
        } else if (item instanceof EMPoiClusterItem) {
            selectPoi(((EMPoiClusterItem) item).getPoiEntity());
        }

        return true;
    }

    @Override
    public void onIndoorBuildingFocused() {
        // While the map reports a focused indoor building, the button column slides 60 dp left;
        // when focus is lost, it slides back.
        if (googleMap.getFocusedBuilding() == null) {
            resetButtonPositions();
        } else {
            slideButtons();
        }
    }

    @Override
    public void onIndoorLevelActivated(IndoorBuilding building) {
    }


    /**
     * Button callbacks
     */

    public void setFollowing(boolean follow) {
        // Keeps the current-location icon in step with the flag: the "on" icon while following,
        // the plain icon otherwise.
        followLocation = follow;

        final ImageButton currentLocationButton = (ImageButton) findViewById(R.id.current_location_button);

        if (followLocation) {
            currentLocationButton.setImageResource(R.drawable.ic_place_on);
        } else {
            currentLocationButton.setImageResource(R.drawable.ic_place);
        }
    }

    public void onClickClose(View view) {
        // The close button first closes the search results; a press with no results showing ends
        // the activity.
        if (searchResultView.isVisible()) {
            hideSearchResultView();
        } else {
            setFollowing(false);
            finish();
        }
    }

    public void onClickMenu(View view) {
        drawerLayout.openDrawer(Gravity.END);
    }

    public void onClickCurrentLocation(View view) {
        // A press while already following does nothing. Otherwise the my-location layer is enabled
        // (or permission is requested), following is switched on and the camera moves to the user.
        if (followLocation) { return; }

        // Check location permission
        if (EMPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == true) {
            // Setup the my-location layer
            googleMap.setMyLocationEnabled(true);
        } else {
            // Ask user for permission
            EMPermissionUtils.requestLocationPermission(this);
        }

        setFollowing(!followLocation);
        setCameraToMyLocation();
    }

    public void onClickRoute(View view) {
        // Following should be turned off to make changes on camera position
        followLocation = false;

        final LatLng latLng = new LatLng(currentVenue.getLocation().getLatitude(), currentVenue.getLocation().getLongitude());

        // Animate camera
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), 500, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // Show route dialog after camera moved
                showRouteDialog();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showRouteDialog() {
        // Show route dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_route_title))
                .setItems(R.array.route_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String travelModeString = "";

                        /**
                         the possible values for [#travelModeString] are:
                         - driving (default)
                         - walking
                         - bicycling
                         - transit
                         */
                        switch (which) {
                            // Dialog rows map as 0 to driving, 1 to transit and 2 to walking. Any
                            // other index leaves travelmode empty.
                            case 0:
                                travelModeString = "driving";
                                break;
                            case 1:
                                travelModeString = "transit";
                                break;
                            case 2:
                                travelModeString = "walking";
                                break;
                        }

                        // The origin is the GPS fix, not the beacon position. %f gives six decimal
                        // places. If no fix has arrived yet, the origin is left out and Maps asks
                        // for it or uses the device location.
                        String origin = (currentLocation == null) ? "" : String.format("origin=%1$f,%2$f&",
                                currentLocation.getLatitude(), currentLocation.getLongitude());
                        // Builds a Google Maps directions URL. The origin segment carries its own
                        // trailing & so it fits before destination, which is always the current
                        // venue's centre.
                        String targetUrl = String.format(
                                "https://www.google.com/maps/dir/?api=1&%1$sdestination=%2$f,%3$f&travelmode=%4$s",
                                origin, currentVenue.getLocation().getLatitude(), currentVenue.getLocation().getLongitude(), travelModeString
                        );

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                        startActivity(intent);
                    }
                }).setNegativeButton(getString(R.string.dialog_cancel_button), null);

        builder.create().show();
    }


    /**
     * Search and search result view callbacks
     */

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke passes the full current text to the results view.
        searchResultView.setSearchWord(String.valueOf(s));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void afterTextChanged(Editable editable) { }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // Focus on the search box alone decides whether results are shown, so clearing focus
        // closes them.
        if (isFocus) {
            // If the edit text has focused
            showSearchResultView();
        } else {
            // If the edit text has unfocused
            hideSearchResultView();
        }
    }

    private void showSearchResultView() {
        // The banner is hidden while results are open, the close button becomes a back button, and
        // the menu is removed so the drawer cannot open over the results.
        hideAttentionMessageTextView();

        searchResultView.show();

        // Change button image and visibility
        ImageButton closeButton = (ImageButton) findViewById(R.id.close_button);
        ImageButton menuButton = (ImageButton) findViewById(R.id.menu_button);
        closeButton.setImageResource(R.drawable.btn_back);
        menuButton.setVisibility(View.GONE);
    }

    private void hideSearchResultView() {
        // The banner comes back only if the current venue has a message, and the keyboard is
        // dismissed from whichever view holds focus before the search box loses focus.
        showAttentionMessageTextView();

        searchResultView.hide();

        // Change button image and visibility
        ImageButton closeButton = (ImageButton) findViewById(R.id.close_button);
        ImageButton menuButton = (ImageButton) findViewById(R.id.menu_button);
        closeButton.setImageResource(R.drawable.btn_close);
        menuButton.setVisibility(View.VISIBLE);

        // Hide soft input method
        View currentFocusedView = this.getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }

        ((EditText)findViewById(R.id.search_edit)).clearFocus();
    }

    private void showFloorSelectView() {
        Location location = targetLocation();
        // The selector is built from the venue nearest the camera and the camera target, so it
        // lists the floors of the building being viewed.
        floorSelectView.setVenueWithLocation(currentVenue, location);

        floorSelectView.setVisibility(View.VISIBLE);
    }

    private void hideFloorSelectView() {
        floorSelectView.setVisibility(View.GONE);
    }

    @Override
    public void onFloorSelected(EMVenueFloorEntity floorEntity) {
        // A floor change closes any POI preview, and the refresh clears and re-adds tiles so the
        // new current floor's plan is drawn.
        if (poiView.getViewState() == EMPoiView.PoiViewState.POI_VIEW_STATE_PREVIEW) {
            poiView.hide();
        }
        forceRefreshMap();
    }

    @Override
    public void onPoiSelected(EMVenuePoiEntity poiEntity) {
        // Every POI that matches the chosen one is marked selected in the model before the search
        // closes and the camera moves to it.
        EMVenueModel.getInstance(this).setSelectedAllSamePoisWithPoi(poiEntity, true);

        hideSearchResultView();

        selectPoi(poiEntity);
        // selectPoi has already started a camera animation; this second one, with the same
        // bearing, replaces it.
        setCameraToPoi(poiEntity);

        floorSelectView.refresh();
    }


    /**
     * Back button callback
     */

    @Override
    public void onBackPressed() {
        // Back steps down one layer at a time: a fully visible POI panel drops to preview, then
        // open search results close, and only then does the activity handle back normally.
        if (poiView.getViewState() == EMPoiView.PoiViewState.POI_VIEW_STATE_VISIBLE) {
            poiView.preview();
        } else if (searchResultView.isVisible()) {
            hideSearchResultView();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Beacon callbacks
     */

    @Override
    public void didDetectBeacon(Beacon beacon) {
        Log.d("Debug", "did detect beacon");

        // Any detection switches to beacon mode at once, even when the manager has no matching
        // beacon entity yet.
        setPositionByGps(false);

        EMVenueBeaconEntity beaconEntity = beaconManager.getLastDetectedBeaconEntity();

        if (beaconEntity == null) { return; }

        removeBeaconMarker();
        removeBeaconCircle();

        // The circle's radius is the beacon's range, in metres, around the beacon's stored
        // location. Overlay and camera work are posted with runOnUiThread, so they run on the main
        // thread whichever thread delivers this callback.
        addBeaconCircle(new LatLng(beaconEntity.getLocation().getLatitude(), beaconEntity.getLocation().getLongitude()), beaconEntity.getRange());

        this.runOnUiThread(new Runnable () {
            @Override
            public void run() {
                // The follow flag is read when the runnable runs on the UI thread, not when the
                // beacon was detected.
                if (followLocation) {
                    setCameraToMyLocation();
                }
            }
        });
    }

    private void addBeaconMarker(final LatLng position) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The 0.5 anchor centres the icon on the position. The marker object is kept so
                // the removal helpers and the location callback can find it.
                MarkerOptions options = new MarkerOptions().position(position).anchor(0.5f, 0.5f);
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_own_blue));
                beaconMarker = googleMap.addMarker(options);
            }
        });
    }

    private void addBeaconCircle(final LatLng position, final double range) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // strokeColor 0 gives a fully transparent outline, so only the fill shows, and
                // zIndex 10 draws the circle above overlays with a lower z-index.
                beaconCircle = googleMap.addCircle(new CircleOptions()
                        .center(position)
                        .radius(range)
                        .fillColor(Color.parseColor("#330000FF"))
                        .strokeColor(0)
                        .zIndex(10.0f));
            }
        });
    }

    private void removeBeaconMarker() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The removal helpers remove the overlay from the map but leave the field set, so
                // later null checks still see the old object.
                if (beaconMarker != null) {
                    beaconMarker.remove();
                }
            }
        });
    }

    private void removeBeaconCircle() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (beaconCircle != null) {
                    beaconCircle.remove();
                }
            }
        });
    }

    private void setPositionByGps(final Boolean gpsMode) {
        // The flag changes at once, but the my-location dot is toggled on the UI thread and only
        // while fine-location permission is held.
        positionByGps = gpsMode;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (EMPermissionUtils.checkPermission(EMMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                    googleMap.setMyLocationEnabled(gpsMode);
                }

                // The runnable reads the field when it runs, so a later mode change wins over the
                // gpsMode captured here.
                if (positionByGps) {
                    removeBeaconMarker();
                    removeBeaconCircle();
                }
            }
        });
    }

    /**
     * Returns a zoom level for a distance in metres, using thresholds from 20000 down to 50. For
     * example, 25000 m gives 10, 750 m gives 15, 120 m gives 17 and 30 m keeps the default 19;
     * each step down in distance adds one level.
     */
    public float getZoomLevelWithDistance(double distance) {
        float zoom = 19.f;

        if (20000 <= distance) {
            zoom = 10.f;
        }
        else if (10000 <= distance) {
            zoom = 11.f;
        }
        else if (5000 <= distance) {
            zoom = 12.f;
        }
        else if (2000 <= distance) {
            zoom = 13.f;
        }
        else if (1000 <= distance) {
            zoom = 14.f;
        }
        else if (500 <= distance) {
            zoom = 15.f;
        }
        else if (200 <= distance) {
            zoom = 16.f;
        }
        else if (100 <= distance) {
            zoom = 17.f;
        }
        else if (50 <= distance) {
            zoom = 18.f;
        }

        return zoom;
    }

    private Location myLocation() {
        // In beacon mode the last detected beacon's location is used, falling back to the GPS fix
        // if there is no beacon entity; either source may still be null.
        if (positionByGps) {
            return currentLocation;
        } else {
            EMVenueBeaconEntity beaconEntity = beaconManager.getLastDetectedBeaconEntity();

            if (beaconEntity == null) {
                return currentLocation;
            }

            return beaconEntity.getLocation().getLocation();
        }
    }

    private void hideAttentionMessageTextView() {
        TextView tv = (TextView) findViewById(R.id.attentionMessageTextView);
        tv.setVisibility(View.GONE);
    }

    private void showAttentionMessageTextView() {
        TextView textView = (TextView) findViewById(R.id.attentionMessageTextView);

        // Showing the banner again checks the current venue, which may differ from the one whose
        // message styled it in onCreate.
        if (currentVenue.hasAttentionMessage()) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Camera idle callback
     */

    @Override
    public void onCameraIdle() {
        final LinearLayout animateHeader = (LinearLayout) findViewById(R.id.animate_header);
        // The floor selector fades back in after a move only while the header is fully shown,
        // matching the fade-out in onCameraMoveStarted.
        if (animateHeader.getTranslationY() == 0.f) {
            fadeInFloorSelectView();
        }
    }


    /**
     * Views animation functions
     */

    private void fadeInFloorSelectView() {
        fadeInView(floorSelectView);
    }

    private void fadeOutFloorSelectView() {
        fadeOutView(floorSelectView);
    }

    private void fadeInAttentionMessageView() {
        TextView textView = (TextView) findViewById(R.id.attentionMessageTextView);
        fadeInView(textView);
    }

    private void fadeOutAttentionMessageView() {
        TextView textView = (TextView) findViewById(R.id.attentionMessageTextView);
        fadeOutView(textView);
    }

    private void fadeInView(View view) {
        if (view == null) { return; }

        final View finalView = view;

        // The fade starts from the view's current alpha, so a fade that interrupts another
        // continues without a jump. Only alpha changes; visibility is never touched.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), 1f);
        animator.setDuration(settingModel.animationDuration());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                finalView.setAlpha((Float) animation.getAnimatedValue());
            }
        });

        animator.start();
    }

    private void fadeOutView(View view) {
        if (view == null) { return; }

        final View finalView = view;

        // Mirrors fadeInView with a target alpha of 0, and its duration also comes from the
        // setting model.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), 0f);
        animator.setDuration(settingModel.animationDuration());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                finalView.setAlpha((Float) animation.getAnimatedValue());
            }
        });

        animator.start();
    }

}
