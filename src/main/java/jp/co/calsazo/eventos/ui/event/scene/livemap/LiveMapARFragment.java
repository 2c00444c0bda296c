/*
 * Runs an AR view of a live map. Once the map images are downloaded and camera and location
 * permissions are granted, it opens an ARCore session and places geo-anchored markers for the
 * nearest booth and guide spots plus every venue, then keeps them updated each frame. Data flows
 * from LiveMapWorker queries into spotEntities and venueEntities, then into arLiveMaps, which the
 * marker builders, the per-frame listener and the favorite logic all read. Marker setup is
 * asynchronous: renderables build from layout files, markers attach after a 500 ms delay, and the
 * per-frame work waits on areAllMarkersLoaded. A sliding drawer, the search layer and two toolbars
 * share one ActionStack, and EventBus events feed loading completion and favorite changes back in.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daasuu.bl.BubbleLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.Compass;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.AugmentedLocationUtils;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.model.event.LiveMapARModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.LiveMapGuidePageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapLoadingPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.LiveMapSearchLayer;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;
import jp.co.calsazo.eventos.ui.event.scene.livemap.view.CustomVenueMarkerView;
import jp.co.calsazo.eventos.ui.event.view.CompassView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.appoly.arcorelocation.LocationMarker;
import uk.co.appoly.arcorelocation.LocationScene;

/**
 * onCreate reads content_id from the arguments bundle, so instances are expected to come from
 * newInstance.
 */
public final class LiveMapARFragment extends ContentsBaseFragment {
    private EventFileLoader fileLoader;
    private LiveMapBaseEntity baseEntity;
    /**
     * Requested together twice: before the session is set up and again before the last known
     * location is read. All three must be granted for either path to continue.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Live map content id taken from the arguments; every LiveMapWorker query, child view and page
     * change here is keyed by it.
     */
    private int contentId;
    /**
     * Set once AugmentedLocationUtils.setupSession returns no session, and passed back on the next
     * attempt. onResume retries setupSession only while this is true and the view still has no
     * session.
     */
    private Boolean arCoreInstallRequested = false;
    /**
     * Created in onCreate and replaced in setContentView. The back-key listener reads this field
     * at press time, so after setContentView it works on the same stack as the drawer and
     * toolbars.
     */
    private ActionStack actionStack = null;
    private DrawerController drawerController;
    private ConstraintLayout toolBarArea;
    private CompassView compassView;
    private LocationScene locationScene;
    private ArSceneView arSceneView;
    private Session session;
    private AppCompatImageButton btnOpenLiveMap;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Filled in setupSession, then sorted nearest-first by sortSpotEntities before addDataToListAR
     * picks from it.
     */
    private List<LiveMapSpotEntity> spotEntities;
    private List<LiveMapVenueEntity> venueEntities;
    private Compass compass;
    private ImageView btnOpenARHelp;
    /**
     * Main-looper handler; marker attachment, anchor refresh and the loaded flag are posted
     * through it, so they run on the UI thread whichever thread completes a renderable future.
     */
    private final Handler arHandler = new Handler(Looper.getMainLooper());
    /**
     * Used by the queries in onCreate, setupSession and createVenueNode; startMap,
     * checkEmptySpotFavorite and updateSpotFavorite create their own workers.
     */
    private final LiveMapWorker liveMapWorker = new LiveMapWorker();
    /**
     * Name (spot id string) of the spot marker whose projected position is in the narrow band at
     * the screen centre. That marker's render event pulls it toward the camera and enlarges it. An
     * empty string means no marker is selected.
     */
    private String nodeIndexZoom = "";

    /**
     * SearchBack とかの為の BackKeyListener
     */
    private BaseActivity.BackKeyListener backKeyListener;

    /**
     * ResumeElementsTask.
     */
    private final Runnable resumeArElementsTask = new Runnable() {
        // Resumes the location scene before the view. If the camera cannot be opened, the error is
        // logged and the task ends without retrying. setupSession runs it directly right after
        // session setup.
        @Override
        public void run() {
            DebugLog.d("areAllMarkersLoaded", "Run");
            if (locationScene != null) {
                locationScene.resume();
            }

            if (arSceneView != null) {
                try {
                    arSceneView.resume();
                } catch (CameraNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Check All markers in Screen was loaded
     */
    private Boolean areAllMarkersLoaded = false;
    /**
     * LiveMapARModel
     */
    private final List<LiveMapARModel> arLiveMaps = new ArrayList<>();

    /**
     * Default constructor.
     */
    public LiveMapARFragment() {
        // Back press unwinds the action stack before leaving. With nothing stacked, the activity
        // finishes at once. Otherwise one eraseAndRestart runs, the search toolbar is told to go
        // back, and the activity finishes only if the stack is empty afterwards.
        backKeyListener = new BaseActivity.BackKeyListener() {
            @Override
            public void onBackKeyPressed() {
                if (actionStack == null || actionStack.countAction() == 0) {
                    getActivity().finish();
                    return;
                }

                actionStack.eraseAndRestart();
                EventBus.getDefault().post(new SearchToolBar.Event.OnSearchBackDidTap());
                // When exactly one action remains, the drawer is hidden immediately if the content
                // has no favorites; false skips the one-second delay used at start-up.
                if (actionStack.countAction() == 1) {
                    checkEmptySpotFavorite(false);
                }
                if (actionStack != null && actionStack.countAction() != 0) {
                    return;
                }
                getActivity().finish();
            }
        };
    }

    /**
     * 初期化
     *
     * @param contentId contentId
     * @return instance
     */
    public static LiveMapARFragment newInstance(int contentId) {
        // Stores the id under content_id, the key onCreate reads back.
        LiveMapARFragment instance = new LiveMapARFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Same module id that openLiveMap passes to PageInfo.
     */
    @Override
    protected int getModuleId() {
        return 46;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        contentId = args.getInt("content_id");
        fileLoader = new EventFileLoader();

        // Loaded here because setContentView and the marker code read baseEntity directly: help
        // icon and image, spot limit, marker height range and the initial message.
        baseEntity = liveMapWorker.getBaseByContentId(contentId);

        actionStack = new ActionStack(getContext());

        // Pairs with the unregister in onDestroy; lets the loading-finished and drawer-favorite
        // events reach the on(...) handlers below.
        EventBus.getDefault().register(this);

        // Client for the last known location read in setupSession once permissions are granted.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Without a context, no content is built and the plain base view is returned.
        if (getContext() == null) {
            return v;
        }

        // setContentView must come first, because startMap can lead to setupSession, which needs
        // arSceneView and the drawer created there.
        setContentView(inflater);
        startMap();

        // The base title bar and ads are hidden so the camera view and the live map toolbars fill
        // the screen.
        getTitleBar().setVisibility(View.GONE);
        setAdsDisplay(false);
        return v;
    }

    /**
     * check live map image is downloaded, then start AR
     */
    private void startMap() {

        LiveMapWorker liveMapWorker = new LiveMapWorker();
        List<LiveMapFloorEntity> floorEntities = liveMapWorker.getFloorByNonDownloadContentId(contentId);
        // Shows the loading page instead of AR when any floor of this content is not yet
        // downloaded or the map images are not marked downloaded. When loading ends, the
        // OnLoadingFinish event calls startMap again and the check repeats.
        if ((floorEntities != null && floorEntities.size() > 0) || !liveMapWorker.isLiveMapImageDownload(contentId)) {
            // Liveマップ ローディング画面
            pageChange(new LiveMapLoadingPageInfo(contentId), ViewInfo.SHOW_TYPE_ADD_VIEW);
        } else {
            // AR starts only on Android N (API 24) or later. The marker code uses
            // CompletableFuture and List.forEach, both available on Android from that level. Older
            // versions get a dialog whose button goes back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                checkAndRequestPermissions();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.ar_not_supported)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.common_back), (dialog, which) -> getActivity().onBackPressed())
                        .create()
                        .show();
            }
        }
    }

    /**
     * Re-enters startMap when LiveMapFragment reports that loading finished, so the download check
     * runs again before AR starts.
     */
    @Subscribe
    public void on(LiveMapFragment.Event.OnLoadingFinish event) {
        startMap();
    }

    /**
     * create view
     *
     * @param inflater inflater
     */
    private void setContentView(LayoutInflater inflater) {
        // Builds the drawer, search layer and toolbars, wires their listeners and hands all of
        // them one ActionStack. arSceneView and the buttons are looked up inside the drawer, so
        // the drawer must be found first.
        FrameLayout v = (FrameLayout) inflater.inflate(R.layout.content_live_map_ar, null);

        drawerController = v.findViewById(R.id.live_map_drawer_layer);
        drawerController.setContentId(contentId);


        arSceneView = drawerController.findViewById(R.id.arSceneView);
        btnOpenLiveMap = drawerController.findViewById(R.id.open_live_map);
        btnOpenARHelp = drawerController.findViewById(R.id.ar_live_map_help);
        // In this screen the AR switch and the current-location button are hidden, and the
        // open-live-map button starts visible.
        drawerController.findViewById(R.id.ar_live_map).setVisibility(View.GONE);
        btnOpenLiveMap.setVisibility(View.VISIBLE);
        drawerController.findViewById(R.id.current_location_button).setVisibility(View.GONE);


        drawerController.findViewById(R.id.open_live_map_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLiveMap();
            }
        });

        ImageView btnOpenARHelp2 = drawerController.findViewById(R.id.ar_live_map_help_2);
        btnOpenARHelp2.setVisibility(View.GONE);
        // When a custom help icon is configured, the second help button shows it and the first
        // stays invisible until the drawer opens (see showActionARHelp). Both load the same
        // circular image.
        if (baseEntity.ar_icon_help_show && baseEntity.ar_icon_image != null) {
            btnOpenARHelp2.setVisibility(View.VISIBLE);
            btnOpenARHelp.setVisibility(View.INVISIBLE);
            fileLoader.loadImageCircle(baseEntity.ar_icon_image.file, btnOpenARHelp2);
            fileLoader.loadImageCircle(baseEntity.ar_icon_image.file, btnOpenARHelp);
        }
        btnOpenARHelp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page opens only when a help image exists; otherwise the tap does
                // nothing.
                if (baseEntity.ar_help_image != null) {
                    showFullFragment(LiveMapHelpFragment.newInstance(contentId), false);
                }
            }
        });

        // Returns false, so the touch is not consumed. The help page opens on every touch event
        // the button receives, not only on release.
        btnOpenARHelp.setOnTouchListener((v1, event) -> {
            if (baseEntity.ar_help_image != null) {
                showFullFragment(LiveMapHelpFragment.newInstance(contentId), false);
            }
            return false;
        });
        // Any touch on the camera view hides the drawer. Returning false lets the view still
        // handle the touch, so node tap listeners keep working.
        arSceneView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                drawerController.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                return false;
            }
        });

        drawerController.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel,SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Collapsed is never kept: the drawer is either hidden or open. Opened states show
                // the open-live-map button and the large help icon. Hidden hides the toolbar area,
                // that button and the help icon; every other state shows the toolbar area.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED){
                    drawerController.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED || newState == SlidingUpPanelLayout.PanelState.ANCHORED){
                    btnOpenLiveMap.setVisibility(View.VISIBLE);
                    showActionARHelp(true);
                }
                if(newState == SlidingUpPanelLayout.PanelState.HIDDEN){
                    btnOpenLiveMap.setVisibility(View.INVISIBLE);
                    toolBarArea.setVisibility(View.GONE);
                    showActionARHelp(false);
                }else {
                    toolBarArea.setVisibility(View.VISIBLE);
                }

                // The compass shows in every state except fully expanded, and except a drag that
                // starts from expanded.
                compassView.setVisibility(View.VISIBLE);
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED || (newState == SlidingUpPanelLayout.PanelState.DRAGGING && previousState == SlidingUpPanelLayout.PanelState.EXPANDED)) {
                    compassView.setVisibility(View.GONE);
                }
            }
        });

        // Both are clickable, so touches on them are consumed instead of reaching the views
        // beneath.
        v.setClickable(true);
        v.findViewById(R.id.live_map_map_content_layer).setClickable(true);


        btnOpenLiveMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_UP; returning false leaves the button's normal touch
                // handling in place.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openLiveMap();
                }
                return false;
            }
        });

        LiveMapSearchLayer searchLayer = v.findViewById(R.id.live_map_search_layer);
        searchLayer.setContentId(contentId);

        toolBarArea = searchLayer.findViewById(R.id.live_map_tool_bar_area);
        compassView = searchLayer.findViewById(R.id.compass);
        compassView.setVisibility(View.VISIBLE);

        SearchToolBar searchToolBar = v.findViewById(R.id.live_map_search_tool_bar);
        searchToolBar.setContentId(contentId);

        TitleToolBar titleToolBar = v.findViewById(R.id.live_map_title_tool_bar);
        titleToolBar.setContentId(contentId);


        v.setBackgroundColor(themeColor.background.base);


        // Replaces the stack made in onCreate. The same instance goes to the drawer, search layer
        // and both toolbars, so they share one history.
        actionStack = new ActionStack(getContext());

        drawerController.setActionStack(actionStack);
        searchLayer.setActionStack(actionStack);
        searchToolBar.setActionStack(actionStack);
        titleToolBar.setActionStack(actionStack);

        contentsArea.addView(v);

        // With true, an empty favorites list hides the drawer after a one-second delay rather than
        // at once.
        checkEmptySpotFavorite(true);
        // Runs last, after compassView was found above, since the compass listener writes into
        // compassView.
        setUpCompassView();

    }

    /**
     * Only acts when a custom help icon is configured; otherwise btnOpenARHelp keeps whatever
     * visibility it had.
     */
    private void showActionARHelp(boolean isActiveFull) {
        if (baseEntity.ar_icon_help_show && baseEntity.ar_icon_image != null) {
            if (isActiveFull) {
                this.btnOpenARHelp.setVisibility(View.VISIBLE);
            } else {
                this.btnOpenARHelp.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * コンパス初期化
     */
    private void setUpCompassView() {
        // The listener rounds each azimuth to whole degrees and drops 360 or more. So 359.6 rounds
        // to 360 and is skipped, while 359.4 shows as 359.
        compass = new Compass(getActivity());
        compass.setListener(new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                int value = Math.round(azimuth);
                if (value < 360) {
                    compassView.setDegrees(value);
                }

            }
        });
        if (compass != null) compass.start();
    }

    /**
     * Opens the 2D live map as a modal page, using the same module id as getModuleId with
     * isUseLiveMap set, then finishes this activity.
     */
    private void openLiveMap() {
        PageInfo nextPage = new PageInfo(46, contentId);
        nextPage.isUseLiveMap = true;
        pageChange(nextPage, ViewInfo.SHOW_TYPE_MODAL);
        getActivity().finish();
    }

    /**
     * Hides the drawer only when the content has no favorites; with favorites it is left as is.
     * isDelay chooses between a one-second delayed hide, on a handler bound to the calling
     * thread's looper, and an immediate one.
     */
    private void checkEmptySpotFavorite(boolean isDelay) {
        LiveMapWorker liveMapWorker = new LiveMapWorker();
        List<LiveMapDrawerContentViewEntity> content = liveMapWorker.getFavoriteContent(contentId);
        if (content.isEmpty()) {
            if (isDelay) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerController.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    }
                }, 1000);
            } else {
                drawerController.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        }
    }

    /**
     * Creates and attaches the ARCore session if the view has none, and creates the location scene
     * once. It then resumes rendering, loads spots and venues, and, after permissions are
     * confirmed, reads the last known location. Markers are built only from that location.
     */
    private void setupSession() {
        DebugLog.d("areAllMarkersLoaded", "setupSession");
        if (arSceneView == null) {
            return;
        }

        if (arSceneView.getSession() == null) {
            // If the session wasn't created yet, don't resume rendering.
            // This can happen if ARCore needs to be updated or permissions are not granted yet.
            try {
                session = AugmentedLocationUtils.setupSession(getActivity(), arCoreInstallRequested);
                // On a null session the flag is set and the method stops here; onResume calls it
                // again while the flag is true and the view has no session.
                if (session == null) {
                    arCoreInstallRequested = true;
                    return;
                } else {
                    arSceneView.setupSession(session);
                    arSceneView.enableDebug(false);
                }
            } catch (UnavailableException e) {
                // Install-related failures offer to open the ARCore store listing (yes) or to
                // close the screen (cancel). Any other UnavailableException shows the
                // not-supported message, whose button closes the screen.
                if (e instanceof UnavailableArcoreNotInstalledException
                        || e instanceof UnavailableUserDeclinedInstallationException || e instanceof UnavailableApkTooOldException) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.ar_request_install_ar_app).setCancelable(false)
                            .setPositiveButton(getString(R.string.common_yes), (dialog, which) -> openDownloadAR())
                            .setNegativeButton(getString(R.string.common_cancel), (dialog, which) -> getActivity().finish())
                            .create()
                            .show();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.ar_not_supported)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.common_back), (dialog, which) -> getActivity().finish())
                            .create()
                            .show();
                }
            }
        }

        // Created only once per fragment: near clip plane 0.5, plane rendering off, anchors
        // refreshed every 2000 ms. If location services are off, a dialog offers only a way back,
        // and setup continues behind it.
        if (locationScene == null) {
            locationScene = new LocationScene(getActivity(), arSceneView);
            locationScene.setMinimalRefreshing(true);
            arSceneView.getScene().getCamera().setNearClipPlane(0.5f);

            arSceneView.getPlaneRenderer().setVisible(false);

            locationScene.setAnchorRefreshInterval(2000);
            if (!AugmentedLocationUtils.checkLocationOnOff(getActivity())) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.ar_core_location_not_work)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.common_back), (dialog, which) -> getActivity().finish())
                        .create()
                        .show();
            }
        }
        // The task is run directly rather than posted, so the scene and view resume before the
        // data below is loaded.
        resumeArElementsTask.run();

        // Reloaded on every call, so a repeated setupSession replaces both lists before they are
        // sorted again.
        venueEntities = liveMapWorker.getVenueByContentId(contentId);
        spotEntities = liveMapWorker.getSpotByContentId(contentId);

        checkShowInitARMessage();

        // Asks again for the same permissions; the last location is read only when they are
        // granted. A null last location ends here with no markers placed.
        PermissionRequestManager.getInstance().requestPermissions(getActivity(), permissions, result -> {
            if (result.isGrantedPermissions(permissions)) {
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // Got last known location. In some rare situations this can be null.
                                if (location != null) {
                                    // Order matters. Sorting comes before addDataToListAR so the
                                    // spot limit keeps the nearest spots. Favorites are flagged
                                    // before initARMarker so createVenueNode draws the right icon.
                                    sortSpotEntities(location);
                                    addDataToListAR();

                                    updateSpotFavorite();
                                    initARMarker();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sorts spotEntities in place, nearest first, by straight-line distance in metres from the
     * given location. Spots at equal distance compare equal, and Collections.sort is stable, so
     * they keep their order.
     */
    final void sortSpotEntities(Location location) {
        Collections.sort(spotEntities, new Comparator<LiveMapSpotEntity>() {
            @Override
            public int compare(LiveMapSpotEntity o1, LiveMapSpotEntity o2) {
                Location loc1 = new Location("A");
                loc1.setLatitude(o1.latitude);
                loc1.setLongitude(o1.longitude);

                Location loc2 = new Location("B");
                loc2.setLatitude(o2.latitude);
                loc2.setLongitude(o2.longitude);

                return Double.compare(location.distanceTo(loc1), location.distanceTo(loc2));
            }
        });
    }

    /**
     * Add new LiveMapARModel
     */
    final void addDataToListAR() {
        // Adds booth and guide spots in list order until arLiveMaps holds number_of_spot entries;
        // other spot types are skipped. For a sorted list Booth, Other, Guide, Booth, Booth with a
        // limit of 3, the first, third and fourth are kept. A limit of 0 or less adds no spots.
        for (LiveMapSpotEntity spot : spotEntities) {
            if (arLiveMaps.size() >= baseEntity.number_of_spot) {
                break;
            }
            if (spot.getType() == LiveMapSpotEntity.Type.Booth || spot.getType() == LiveMapSpotEntity.Type.Guide) {
                if (arLiveMaps.size() < baseEntity.number_of_spot) {
                    arLiveMaps.add(new LiveMapARModel(spot));
                }
            }
        }

        // Venues are added after the spots with no limit, so the list can grow past
        // number_of_spot.
        for (LiveMapVenueEntity venue : venueEntities) {
            arLiveMaps.add(new LiveMapARModel(venue));
        }
    }

    /**
     * 初期メッセージを初回のみダイアログ出力
     */
    private void checkShowInitARMessage() {
        // Shows the configured message only when enabled and non-empty, and only until the stored
        // preference flag is set right after the dialog is shown.
        if (baseEntity.initial_message_show && baseEntity.input_message != null && !baseEntity.input_message.isEmpty()) {
            if (!EVPreference.checkShowInitAR(getActivity())) {
                displaySimpleDialog("", baseEntity.input_message);
                EVPreference.putShowInitAR(getActivity(), true);
            }
        }
    }

    /**
     * Clears existing markers and resets the loaded flag before rebuilding, so the per-frame work
     * waits until the new markers are attached. Runs on each location success in setupSession.
     */
    final void initARMarker() {
        // clear current marker when app was load
        DebugLog.d("initARMarker", "initARMarker");
        areAllMarkersLoaded = false;
        locationScene.clearMarkers();
        setupAndRenderMarkers();
        // Each call registers one more scene update listener.
        updateMarkers();
    }

    /**
     * Resets every model to not-favorite, then marks each spot model whose live_map_spot_id
     * matches a favorite entry. Venue models have no spot entity and stay false. Runs before
     * markers are built and on each drawer favorite change.
     */
    final void updateSpotFavorite() {
        LiveMapWorker liveMapWorker = new LiveMapWorker();
        List<LiveMapDrawerContentViewEntity> favoriteEntities = liveMapWorker.getFavoriteContent(contentId);

        arLiveMaps.forEach(elem -> elem.setFavorite(false));

        favoriteEntities.forEach(favoriteSpot -> {

            for (LiveMapARModel elem : arLiveMaps) {
                if (elem.getLiveMapSpotEntity() != null && elem.getLiveMapSpotEntity().live_map_spot_id == favoriteSpot.live_map_spot_id) {
                    elem.setFavorite(true);
                    break;
                }
            }

        });
    }

    /**
     * Builds one ViewRenderable per model from a layout chosen by kind: the guide layout, the spot
     * layout for other spot types, or the venue marker layout. Building is asynchronous; each
     * completion creates the node and schedules attachment.
     */
    private void setupAndRenderMarkers() {
        arLiveMaps.forEach(item -> {
            CompletableFuture[] venues;
            if (item.getLiveMapSpotEntity() != null) {
                if (item.getLiveMapSpotEntity().getType() == LiveMapSpotEntity.Type.Guide) {
                    CompletableFuture<ViewRenderable> guideRenderable = ViewRenderable.builder().setView(getActivity(), R.layout.location_layout_renderable_ar_guide).build();
                    venues = new CompletableFuture[]{guideRenderable};
                } else {
                    CompletableFuture<ViewRenderable> spotRenderable = ViewRenderable.builder().setView(getActivity(), R.layout.location_layout_renderable_ar_spot).build();
                    venues = new CompletableFuture[]{spotRenderable};
                }
            } else {
                CompletableFuture<ViewRenderable> venueRenderable = ViewRenderable.builder().setView(getActivity(), R.layout.view_custom_venue_marker).build();
                venues = new CompletableFuture[]{venueRenderable};
            }

            // anyOf over a one-element array completes as that future does, so handle runs when
            // this item's renderable is ready or has failed.
            CompletableFuture extraAnchor = CompletableFuture.anyOf(venues);
            extraAnchor.handle(
                    (notUsed, throwable) -> {
                        if (throwable != null) {
                            ((Throwable) throwable).printStackTrace();
                            // On a failed build, the flag is still set when the failed item is
                            // last, so the per-frame work does not wait on a marker that will
                            // never attach.
                            if (arLiveMaps.indexOf(item) == arLiveMaps.size() - 1) {
                                arHandler.postDelayed(() -> areAllMarkersLoaded = true, 500);
                            }
                            return null;
                        }
                        try {
                            double lat = 0, lng = 0;
                            if (item.getLiveMapSpotEntity() != null) {
                                lat = item.getLiveMapSpotEntity().latitude;
                                lng = item.getLiveMapSpotEntity().longitude;
                            } else {
                                lat = item.getLiveMapVenueEntity().latitude;
                                lng = item.getLiveMapVenueEntity().longitude;
                            }
                            // The future has already completed here, so get() returns without
                            // waiting.
                            Node venueNode = createVenueNode(item, (ViewRenderable) venues[0].get());
                            // arcorelocation's LocationMarker takes longitude first, then
                            // latitude.
                            LocationMarker venue = new LocationMarker(lng, lat, venueNode);
                            // Attachment is posted to the main handler 500 ms later.
                            arHandler.postDelayed(() -> {
                                try {
                                    attachMarkerToScene(venue, ((ViewRenderable) venues[0].get()).getView());
                                    // areAllMarkersLoaded is set when the last item attaches, not
                                    // when every future has completed. If the final item's future
                                    // finishes before the others, updates can start early.
                                    int index = arLiveMaps.indexOf(item);
                                    if (index == arLiveMaps.size() - 1) {
                                        areAllMarkersLoaded = true;
                                        DebugLog.d("areAllMarkersLoaded", "setupAndRenderVenuesMarkers");
                                    }
                                } catch (ExecutionException | InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }, 500);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return null;
                    });
        });
    }

    /**
     * Adds a per-frame listener that does nothing until areAllMarkersLoaded is true. It then
     * visits each anchored marker: it sets the height from distance, refreshes booth favorite
     * icons and picks the spot marker at the screen centre for zooming. Finally it feeds the frame
     * to the location scene while the camera is tracking.
     */
    private void updateMarkers() {
        arSceneView.getScene().addOnUpdateListener(frameTime -> {
            if (!areAllMarkersLoaded) {
                return;
            }
            // The band is 20 pixels wide around the horizontal centre. On a 1080-pixel-wide view
            // the centre is 540, and a marker qualifies when its adjusted x is strictly between
            // 530 and 550.
            int centerX = locationScene.mArSceneView.getScene().getView().getWidth() / 2;
            int layoutX1 = centerX - 10;
            int layoutX2 = centerX + 10;
            locationScene.mLocationMarkers.forEach(marker -> {
                Node node = marker.node;
                if (marker.anchorNode != null) {
                    float s = 0;
                    LiveMapSpotEntity spot = null;
                    // Only spot nodes carry a numeric name (live_map_spot_id, set in
                    // createVenueNode). Venue nodes keep the default name "Node" and are skipped so
                    // that parseInt is never called on them.
                    if (node.getName() != null && !node.getName().equals("Node")) {
                        try {
                            spot = getSpotById(Integer.parseInt(node.getName()));
                            if (spot != null) {
                                float distanceMax = getDistanceMaxMinOfSpot()[0];
                                float distanceMin = getDistanceMaxMinOfSpot()[1];
                                int currentDistance = marker.anchorNode.getDistance();
                                int top = baseEntity.ar_scale_top;
                                int bottom = baseEntity.ar_scale_bottom;
                                if (top != -1 && bottom != -1) {
                                    // Maps percentages 0–100 to heights from -14 to 14: top 100
                                    // gives 14, bottom 0 gives -14. The nearest spot gets the
                                    // bottom height and the farthest the top, linearly between.
                                    // With max 100 and min 20 the ratio is 80/28, so a spot at 60
                                    // gets -14 + 40/(80/28) = 0. Equal max and min give the
                                    // midpoint.
                                    s = ((float) top * 28 / 100) - 14;
                                    float s1 = ((float) bottom * 28 / 100) - 14;
                                    if (distanceMax == distanceMin) {
                                        s = (s + s1) / 2;
                                    } else {
                                        float ratio = (distanceMax - distanceMin) / (s - s1);
                                        s = s1 + (currentDistance - distanceMin) / ratio;
                                    }
                                    DebugLog.d("currentDistance:", String.valueOf(currentDistance) + "  markerHeight: " + s);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Every anchored marker gets a height. Venues, spots not found in arLiveMaps,
                    // parse failures and a top or bottom of -1 all leave it at 0.
                    marker.setHeight(s);

                    if (node.getName() != null && !node.getName().equals("Node")) {
                        View nodeView = ((ViewRenderable) node.getRenderable()).getView();
                        Vector3 pointInScreen = locationScene.mArSceneView.getScene().getCamera().worldToScreenPoint(node.getWorldPosition());
                        int subX = 0;
                        if (spot != null) {
                            if (spot.getType() == LiveMapSpotEntity.Type.Booth) {
                                updateFavoriteSpot(spot.live_map_spot_id, nodeView);
                                LinearLayout linearLayout = nodeView.findViewById(R.id.marker_content_fake_view);
                                FrameLayout frameFavorite = nodeView.findViewById(R.id.btnIconFavorite);
                                // subX is half the content width plus half the icon width,
                                // subtracted from the projected x before the band test. A
                                // 200-pixel content with a 40-pixel icon gives 100 + 20 = 120.
                                subX = linearLayout.getWidth() / 2 + frameFavorite.getWidth() / 2;
                            } else if (spot.getType() == LiveMapSpotEntity.Type.Guide) {
                                LinearLayout linearLayout = nodeView.findViewById(R.id.marker_content);
                                ImageView img = nodeView.findViewById(R.id.icon_guide_ar);
                                subX = linearLayout.getWidth() / 2 + img.getWidth() / 2;
                            }
                            // Entering the band selects this marker. Leaving it clears the
                            // selection only if this marker was the selected one. When several
                            // markers are in the band, the last one visited wins.
                            if (pointInScreen.x - subX > layoutX1 && pointInScreen.x - subX < layoutX2) {
                                nodeIndexZoom = marker.node.getName();
                            } else if (nodeIndexZoom.equals(marker.node.getName())) {
                                nodeIndexZoom = "";
                            }
                        }
                    }
                }
            });
            Frame frame = arSceneView.getArFrame();
            if (frame != null) {
                // The location scene gets the frame only while the camera is tracking.
                if (frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
                    locationScene.processFrame(frame);
                    DebugLog.d("areAllMarkersLoaded", "processFrame");
                }
            }
        });
    }

    /**
     * Returns the largest and smallest anchor distance among anchored spot markers, as {max, min}.
     * Venue markers and markers without an anchor are skipped; with none left the result is {0,
     * Integer.MAX_VALUE}. Each call scans every marker.
     */
    private int[] getDistanceMaxMinOfSpot() {
        int[] distanceMax = {0, Integer.MAX_VALUE};
        locationScene.mLocationMarkers.forEach(marker -> {
            Node node = marker.node;
            try {
                if (!node.getName().equals("Node") && getSpotById(Integer.parseInt(node.getName())) != null) {
                    if (marker.anchorNode != null) {
                        if (distanceMax[0] < marker.anchorNode.getDistance()) {
                            distanceMax[0] = marker.anchorNode.getDistance();
                        }
                        if (distanceMax[1] > marker.anchorNode.getDistance()) {
                            distanceMax[1] = marker.anchorNode.getDistance();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return distanceMax;
    }

    /**
     * Linear search of arLiveMaps by spot id. Returns null for ids not shown in AR, including
     * spots beyond the number_of_spot limit.
     */
    private LiveMapSpotEntity getSpotById(int id) {
        for (LiveMapARModel elem : arLiveMaps) {
            if (elem.getLiveMapSpotEntity() != null) {
                if (id == elem.getLiveMapSpotEntity().live_map_spot_id) {
                    return elem.getLiveMapSpotEntity();
                }
            }
        }
        return null;
    }

    /**
     * Shows the favorite icon instead of the dot when the matching model is flagged favorite.
     * updateMarkers calls this every frame for booth markers, so changes made by
     * updateSpotFavorite appear on the next frame.
     */
    private void updateFavoriteSpot(int id, View nodeView) {
        ImageView imgDot = nodeView.findViewById(R.id.img_dot);
        FrameLayout imgFavorite = nodeView.findViewById(R.id.img_favorite);
        boolean isFavoriteSpot = false;

        for (LiveMapARModel elem : arLiveMaps) {
            if (elem.getLiveMapSpotEntity() != null) {
                if (id == elem.getLiveMapSpotEntity().live_map_spot_id) {
                    if (elem.isFavorite()) {
                        isFavoriteSpot = true;
                        break;
                    }
                }
            }
        }
        if (isFavoriteSpot) {
            imgDot.setVisibility(View.INVISIBLE);
            imgFavorite.setVisibility(View.VISIBLE);
        } else {
            imgDot.setVisibility(View.VISIBLE);
            imgFavorite.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds the marker straight to the location scene's list and enables its anchor node if one
     * already exists. It then schedules an anchor refresh and the pin reveal on the main handler.
     * The render event updates the distance label and scale on each render and applies the centre
     * zoom.
     */
    private void attachMarkerToScene(LocationMarker locationMarker, View layoutRendeable) {
        Runnable runner = () -> {
            DebugLog.d("areAllMarkersLoaded", "attachMarkerToScene");

            locationMarker.setScalingMode(LocationMarker.ScalingMode.FIXED_SIZE_ON_SCREEN);
            locationMarker.setScaleModifier(0.5f);
            locationScene.mLocationMarkers.add(locationMarker);

            if (locationMarker.anchorNode != null) {
                locationMarker.anchorNode.setEnabled(true);
            }

            arHandler.post(() -> {
                locationScene.refreshAnchors();
                // The pin container was hidden in createVenueNode; it is shown only after the
                // anchors are refreshed.
                layoutRendeable.findViewById(R.id.pinContainer).setVisibility(View.VISIBLE);
            });

            locationMarker.setRenderEvent(node -> {
                // Only layouts with a distance label get a distance-based scale; the others are
                // fixed at 0.4.
                TextView tv = layoutRendeable.findViewById(R.id.distance);
                if (tv != null) {
                    tv.setText(AugmentedLocationUtils.showDistance(node.getDistance()));
                    computeNewScaleModifierBasedOnDistance(locationMarker, node.getDistance());
                } else {
                    locationMarker.setScaleModifier(0.4f);
                }

                // For the selected marker, the node moves one third of the way toward the camera
                // and is scaled by its original distance times the scale modifier (30 units at 0.5
                // gives 15). Its height is set to two thirds of the marker height, and it turns to
                // face along the direction vector.
                if (nodeIndexZoom.equals(locationMarker.node.getName())) {
                    Vector3 cameraPosition = locationScene.mArSceneView.getScene().getCamera().getWorldPosition();
                    Vector3 markerPosition = node.getWorldPosition();
                    Vector3 direction = new Vector3(cameraPosition.x - markerPosition.x, cameraPosition.y - markerPosition.y, cameraPosition.z - markerPosition.z);
                    locationMarker.node.setWorldPosition(new Vector3(markerPosition.x + (direction.x / 3), markerPosition.y + (direction.y / 3), markerPosition.z + (direction.z / 3)));

                    float lengthOfDirection = (float) Math.sqrt((direction.x * direction.x) + (direction.y * direction.y) + (direction.z * direction.z));
                    final float scale = lengthOfDirection * locationMarker.getScaleModifier();

                    locationMarker.node.setWorldPosition(new Vector3(locationMarker.node.getWorldPosition().x, locationMarker.getHeight() * (float) 0.6667, locationMarker.node.getWorldPosition().z));
                    Quaternion lookRotation = Quaternion.lookRotation(direction, Vector3.up());
                    locationMarker.node.setWorldRotation(lookRotation);
                    locationMarker.node.setWorldScale(new Vector3(scale, scale, scale));
                }
            });
        };
        // The runnable runs at once on the current thread; it is not posted.
        runner.run();

    }


    /**
     * Helper to scale the original view so that it's attached to scene remains the same size on the screen
     *
     * @param locationMarker marker instance
     */
    private void computeNewScaleModifierBasedOnDistance(LocationMarker locationMarker, int distance) {
        DebugLog.d("areAllMarkersLoaded", "computeNewScaleModifierBasedOnDistance");
        float scaleModifier = AugmentedLocationUtils.getScaleModifierBasedOnRealDistance(distance);
        // A -1 from AugmentedLocationUtils detaches the marker; any other value becomes its scale
        // modifier.
        if (scaleModifier == -1) {
            detachMarker(locationMarker);
        } else {
            locationMarker.setScaleModifier(scaleModifier);
        }
    }

    /**
     * Expects anchorNode to be set. Detaches the ARCore anchor if there is one, disables the node
     * and clears anchorNode; updateMarkers and getDistanceMaxMinOfSpot skip markers without an
     * anchor node.
     */
    private void detachMarker(LocationMarker mMarker) {
        if (mMarker.anchorNode.getAnchor() != null) {
            mMarker.anchorNode.getAnchor().detach();
        }
        mMarker.anchorNode.setEnabled(false);
        mMarker.anchorNode = null;
    }

    /**
     * Builds the node around the renderable's view and fills it by kind. Spot nodes are named with
     * their spot id, which updateMarkers and getSpotById rely on; venue nodes keep the default
     * name.
     */
    private Node createVenueNode(LiveMapARModel item, ViewRenderable viewRenderable) {
        Node venue = new Node();
        venue.setRenderable(viewRenderable);
        View layoutVenue = viewRenderable.getView();
        if (item.getLiveMapSpotEntity() != null) {
            venue.setName(String.valueOf(item.getLiveMapSpotEntity().live_map_spot_id));
            if (item.getLiveMapSpotEntity().getType() == LiveMapSpotEntity.Type.Guide) {
                TextView tvGuide = layoutVenue.findViewById(R.id.tv_guide_name);

                // The guide name comes from the guide entity looked up by the spot's
                // connection_id; if none is found, the label keeps its layout text.
                LiveMapGuideEntity guideEntity = liveMapWorker.getGuideById(item.getLiveMapSpotEntity().connection_id);
                if (guideEntity != null) {
                    tvGuide.setText(guideEntity.name);
                }

                venue.setOnTapListener(new Node.OnTapListener() {
                    @Override
                    public void onTap(HitTestResult hitTestResult, MotionEvent motionEvent) {
                        // open live map guide
                        pageChange(new LiveMapGuidePageInfo(contentId, item.getLiveMapSpotEntity().live_map_spot_id), ViewInfo.SHOW_TYPE_ADD_VIEW);
                    }
                });
            } else {
                TextView tvTitle = layoutVenue.findViewById(R.id.name);
                tvTitle.setVisibility(View.GONE);
                // An empty name keeps the title hidden. Names longer than 20 characters are cut to
                // 20 plus "...", so a 25-character name shows as 23 characters.
                if (!item.getLiveMapSpotEntity().name.isEmpty()) {
                    tvTitle.setVisibility(View.VISIBLE);

                    String title = item.getLiveMapSpotEntity().name;
                    if (title.length() > 20) {
                        title = title.substring(0, 20) + "...";
                    }
                    tvTitle.setText(title);
                }
                ImageView img = layoutVenue.findViewById(R.id.img_dot);
                // The initial icon comes from the model's favorite flag; updateFavoriteSpot
                // refreshes booth markers every frame afterwards.
                if (item.isFavorite()) {
                    layoutVenue.findViewById(R.id.img_favorite).setVisibility(View.VISIBLE);
                    img.setVisibility(View.INVISIBLE);
                } else {
                    layoutVenue.findViewById(R.id.img_favorite).setVisibility(View.INVISIBLE);
                    img.setVisibility(View.VISIBLE);
                }

                RelativeLayout pinContainer = layoutVenue.findViewById(R.id.pinContainer);
                pinContainer.setVisibility(View.GONE);

                venue.setOnTapListener(new Node.OnTapListener() {
                    @Override
                    public void onTap(HitTestResult hitTestResult, MotionEvent motionEvent) {
                        LiveMapSpotEntity liveMapSpotEntity = item.getLiveMapSpotEntity();
                        DebugLog.d("LiveMapSpotEntity", liveMapSpotEntity.connection_id.toString());

                        // Tapping a spot opens the drawer only if it is hidden, shows the toolbar
                        // area, and posts the tap with the spot's connection content id and
                        // connection id.
                        SlidingUpPanelLayout.PanelState currentState = drawerController.getPanelState();
                        if (currentState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                            drawerController.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        }
                        toolBarArea.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new GmsEvent.MarkerTap.BoothMarkerDidTap(liveMapSpotEntity.getConnectionContentId(), liveMapSpotEntity.connection_id));
                    }
                });
            }
        } else {
            ImageView venueImage = layoutVenue.findViewById(R.id.image);
            TextView tvTitle = layoutVenue.findViewById(R.id.title);

            CustomVenueMarkerView pinContainer = layoutVenue.findViewById(R.id.pinContainer);
            pinContainer.setVisibility(View.GONE);

            tvTitle.setText(item.getLiveMapVenueEntity().name);

            // Loads the venue image with Glide from the service URL built from the file name;
            // venues without an image leave the view as inflated.
            if (item.getLiveMapVenueEntity().image != null) {
                Glide.with(this).load(URLBuilder.getServiceImageUrl(item.getLiveMapVenueEntity().image.file)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(venueImage);
            }

            BubbleLayout bubbleLayout = layoutVenue.findViewById(R.id.bubble);
            bubbleLayout.setVisibility(View.GONE);
        }
        return venue;
    }

    /*
     * Compass
     */
    @Override
    public void onStart() {
        // compass is created in setContentView, so it may still be null here.
        super.onStart();
        if (compass != null)
            compass.start();
    }

    /**
     * Each resume re-registers the back-key listener, retries session setup while an install was
     * requested, and resumes the scene, the view and the compass.
     */
    @Override
    public void onResume() {
        super.onResume();
        setBackkeyListener(backKeyListener);

        if (arCoreInstallRequested && arSceneView != null && arSceneView.getSession() == null) {
            setupSession();
        }
        if (locationScene != null) {
            locationScene.resume();
        }
        try {
            arSceneView.resume();
        } catch (CameraNotAvailableException e) {
            e.printStackTrace();
        }
        compass.start();
    }

    /**
     * Pauses the location scene, the view and the compass, mirroring onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (locationScene != null) {
            locationScene.pause();
        }
        arSceneView.pause();
        compass.stop();
    }

    /**
     * Releases AR resources with the view: markers are cleared, the view is destroyed and the
     * session is closed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationScene != null) {
            locationScene.pause();
            locationScene.clearMarkers();
        }
        if (arSceneView != null) {
            arSceneView.clearFocus();
            arSceneView.destroy();
        }
        if (session != null){
            session.close();
        }
    }

    /**
     * Entry point to AR. setupSession runs only when all three permissions are granted; otherwise
     * a dialog's button goes back.
     */
    private void checkAndRequestPermissions() {

        PermissionRequestManager.getInstance().requestPermissions(getActivity(), permissions, result -> {
            if (result.isGrantedPermissions(permissions)) {
                setupSession();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.ar_camera_and_location_permission)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.common_back), (dialog, which) -> getActivity().onBackPressed())
                        .create()
                        .show();
            }
        });

    }

    /**
     * Runs on the main thread. Only the model flags change here; booth markers show the change on
     * the next frame through updateFavoriteSpot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        DebugLog.d("OnDrawerFavoriteChange", event.toString());
        updateSpotFavorite();
    }

    /**
     * Opens the ARCore listing in the store app. If no activity handles that intent, it opens the
     * store's web page for the same package instead.
     */
    private void openDownloadAR() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.ar.core")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.ar.core")));
        }
    }

}
