/*
 * Hosts a Google map for one live map content inside the content screen and owns the single action
 * stack shared by the drawer, the search layer, both tool bars and the back key listener. onCreate
 * reads the base record and any starting spot, then registers with EventBus. onCreateView inflates
 * the layout and calls startMap, which either adds the loading page or attaches a
 * SupportMapFragment and hands it a GmsInitiator. The loading page's finish event calls startMap
 * again. isMapStarted keeps the map from being set up twice until onDestroyView clears it together
 * with the initiator.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.LiveMapARPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapLoadingPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsInitiator;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.LiveMapSearchLayer;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ライブマップ (Google Map 版)。
 * Floor tiles, spot markers, drawer, search and title bars over a Google map. When the floor tiles
 * or the map images are not downloaded yet, the loading page opens first and the map starts when it
 * reports OnLoadingFinish. Opened with a spot id, the map starts on that spot (its marker alone and
 * its drawer). Back steps back through the action stack and closes the screen at its bottom.
 */
public final class LiveMapFragment extends ContentsBaseFragment {

    /**
     * Groups the events posted on the default EventBus that this fragment subscribes to.
     */
    public static class Event {
        /**
         * ローディング画面のダウンロードが終わった
         */
        public static class OnLoadingFinish {
            public OnLoadingFinish() {
            }
        }
    }

    /**
     * The starting spot uses this key, while content_id is stored under a plain literal key.
     */
    private static final String ARGS_KEY_SPOT_ID = "spot_id";
    /**
     * The map child fragment is looked up by this tag, so a rebuilt view reuses an existing map
     * fragment instead of adding a second one.
     */
    private static final String MAP_FRAGMENT_TAG = "live_map_gms_map";

    private int contentId;
    /**
     * -1 means no starting spot; onCreate looks up a spot only for values above 0.
     */
    private int spotId = -1;
    private LiveMapBaseEntity baseEntity;
    /**
     * Created anew in setContentView each time the view is built and null before that; the back
     * key listener treats null like an empty stack.
     */
    private ActionStack actionStack = null;
    private DrawerController drawerController;
    /**
     * Non-null only from a completed startMap until onDestroyView disposes of it.
     */
    private GmsInitiator gmsInitiator = null;
    /**
     * Starting spot content, or null. It goes to both the drawer and the GmsInitiator, so the map
     * and the drawer open on the same spot.
     */
    private LiveMapDrawerContentViewEntity firstViewEntity = null;
    /**
     * Guards startMap against a second setup, since both onCreateView and the loading-finish event
     * call it. It is reset in onDestroyView so that a rebuilt view starts the map again.
     */
    private boolean isMapStarted = false;

    /**
     * SearchBack とかの為の BackKeyListener
     */
    private final BaseActivity.BackKeyListener backKeyListener = new BaseActivity.BackKeyListener() {
        @Override
        public void onBackKeyPressed() {
            // With no stack, or an empty one, there is nothing to step back through, so back
            // closes the activity.
            if (actionStack == null || actionStack.countAction() == 0) {
                getActivity().finish();
                return;
            }

            // eraseAndRestart changes the stack, and the count is read again afterwards. Only when
            // the stack is left with zero actions does this same press also close the activity.
            actionStack.eraseAndRestart();
            EventBus.getDefault().post(new SearchToolBar.Event.OnSearchBackDidTap());
            if (actionStack.countAction() != 0) {
                return;
            }
            getActivity().finish();
        }
    };

    /**
     * No starting spot, so it delegates with -1.
     */
    public static LiveMapFragment newInstance(int contentId) {
        return newInstance(contentId, -1);
    }

    /**
     * @param spotId live_map_spot_id to start on, or -1
     */
    public static LiveMapFragment newInstance(int contentId, int spotId) {
        LiveMapFragment instance = new LiveMapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putInt(ARGS_KEY_SPOT_ID, spotId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getModuleId() {
        // Same module id as LiveMapImageFragment.
        return 46;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // There is no default here, so a bundle without content_id yields 0 from Bundle.getInt.
        contentId = args.getInt("content_id");
        spotId = args.getInt(ARGS_KEY_SPOT_ID, -1);

        LiveMapWorker liveMapWorker = new LiveMapWorker();
        baseEntity = liveMapWorker.getBaseByContentId(contentId);
        // Only positive ids count as a starting spot; both -1 and 0 leave firstViewEntity null.
        if (spotId > 0) {
            firstViewEntity = liveMapWorker.getSpotContent(contentId, spotId);
        }

        // Registration lasts from onCreate to onDestroy, longer than any single view, so
        // OnLoadingFinish can arrive whenever the loading page posts it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Without a context nothing is built and actionStack stays null.
        if (getContext() == null) {
            return v;
        }

        // setContentView runs first so that the layout holding R.id.live_map_gms_map is already in
        // contentsArea before startMap places the map fragment into it.
        setContentView(inflater);
        startMap();

        // The base title bar and ads are hidden for the full-screen map layout.
        getTitleBar().setVisibility(View.GONE);
        setAdsDisplay(false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume so the listener is in place whenever this screen comes back to
        // the front.
        setBackkeyListener(backKeyListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The initiator is disposed of and the flag cleared together with the view, so the next
        // onCreateView creates a fresh initiator for the map.
        if (gmsInitiator != null) {
            gmsInitiator.dispose();
            gmsInitiator = null;
        }
        isMapStarted = false;
    }

    @Subscribe
    public void on(Event.OnLoadingFinish event) {
        // startMap checks the downloads again itself, so if they are still incomplete the loading
        // page simply opens again.
        startMap();
    }

    /**
     * Opens the loading page while anything is missing, otherwise puts the Google map in.
     */
    private void startMap() {
        if (isMapStarted) {
            return;
        }
        LiveMapWorker liveMapWorker = new LiveMapWorker();
        // Any floor not yet downloaded, or map images not yet downloaded, leads to the loading
        // page instead. For example, two pending floors give a size of 2 and the loading page
        // opens.
        List<LiveMapFloorEntity> floorEntities = liveMapWorker.getFloorByNonDownloadContentId(contentId);
        if ((floorEntities != null && floorEntities.size() > 0) || !liveMapWorker.isLiveMapImageDownload(contentId)) {
            // Liveマップ ローディング画面
            pageChange(new LiveMapLoadingPageInfo(contentId), ViewInfo.SHOW_TYPE_ADD_VIEW);
            // isMapStarted stays false on this path, so the later OnLoadingFinish can get past the
            // guard above.
            return;
        }
        // The flag is set before the map is attached, so a call that comes in during setup returns
        // at once.
        isMapStarted = true;
        // The loading page cleared the back key listener when it resumed over this screen.
        setBackkeyListener(backKeyListener);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        // A map fragment left from an earlier view, for example one restored by the child fragment
        // manager, is reused. A new one is put into the layout slot only when none is found.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            // commitAllowingStateLoss lets this run from an event that arrives after the state has
            // been saved, without throwing.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.live_map_gms_map, mapFragment, MAP_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
        // A new GmsInitiator is created on every start and receives the map asynchronously through
        // getMapAsync. It gets the same starting spot as the drawer.
        gmsInitiator = new GmsInitiator(getActivity(), contentId, firstViewEntity);
        mapFragment.getMapAsync(gmsInitiator);
    }

    /**
     * create view
     *
     * @param inflater inflater
     */
    private void setContentView(LayoutInflater inflater) {
        // Inflated without a parent, then added to contentsArea at the end of this method.
        FrameLayout v = (FrameLayout) inflater.inflate(R.layout.content_live_map, null);

        // One action stack serves the whole layout: the drawer, search layer, search tool bar and
        // title tool bar all hold this instance, and the back key listener reads it too.
        actionStack = new ActionStack(getContext());

        drawerController = v.findViewById(R.id.live_map_drawer_layer);
        drawerController.setContentId(contentId);
        drawerController.setActionStack(actionStack);
        // Opened on a spot: the drawer starts on that spot (before it is attached and laid out).
        drawerController.firstViewSpotDrawer(firstViewEntity);

        // Both copies of the open_live_map and ar_live_map_help buttons are hidden on this screen.
        drawerController.findViewById(R.id.open_live_map).setVisibility(View.GONE);
        drawerController.findViewById(R.id.open_live_map_2).setVisibility(View.GONE);
        drawerController.findViewById(R.id.ar_live_map_help).setVisibility(View.GONE);
        drawerController.findViewById(R.id.ar_live_map_help_2).setVisibility(View.GONE);

        // The AR button shows only when the base record allows AR mode; without a base record it
        // is hidden.
        View arButton = drawerController.findViewById(R.id.ar_live_map);
        if (baseEntity != null && baseEntity.ar_mode_visible) {
            arButton.setVisibility(View.VISIBLE);
            // A custom icon is loaded as a circle only when one is stored and the button is an
            // ImageView; otherwise the layout's own image stays.
            if (baseEntity.ar_icon_image != null && baseEntity.ar_icon_image.file != null && arButton instanceof ImageView) {
                new EventFileLoader().loadImageCircle(baseEntity.ar_icon_image.file, (ImageView) arButton);
            }
            arButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openARLiveMap();
                }
            });
        } else {
            arButton.setVisibility(View.GONE);
        }

        LiveMapSearchLayer searchLayer = v.findViewById(R.id.live_map_search_layer);
        searchLayer.setContentId(contentId);
        searchLayer.setActionStack(actionStack);
        // The compass belongs to the AR view only.
        searchLayer.findViewById(R.id.compass).setVisibility(View.GONE);

        SearchToolBar searchToolBar = v.findViewById(R.id.live_map_search_tool_bar);
        searchToolBar.setContentId(contentId);
        searchToolBar.setActionStack(actionStack);

        TitleToolBar titleToolBar = v.findViewById(R.id.live_map_title_tool_bar);
        titleToolBar.setContentId(contentId);
        titleToolBar.setActionStack(actionStack);

        // Clickable, so touches on empty parts of the layout are consumed here rather than
        // reaching views beneath it.
        v.setBackgroundColor(themeColor.background.base);
        v.setClickable(true);

        contentsArea.addView(v);
    }

    private void openARLiveMap() {
        // Shown as a modal page, not added over this view the way the loading page is.
        pageChange(new LiveMapARPageInfo(contentId), ViewInfo.SHOW_TYPE_MODAL);
        // Finishes this screen after switching to the AR page.
        getActivity().finish();
    }
}
