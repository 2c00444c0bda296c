package jp.co.calsazo.eventos.jobs;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.view.MapLinkButton;
import tokyo.eventos.livemap.activity.EMMapActivity;
import tokyo.eventos.livemap.view.EMPoiView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Venue map (map link content 1036 -> MapLinkDivisionFragment -> EMMapActivity). */
@RunWith(RobolectricTestRunner.class)
public class VenueMapTest {

    static MapLinkButton findButton(View v) {
        if (v instanceof MapLinkButton && v.isShown()) return (MapLinkButton) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            MapLinkButton b = findButton(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    /** Opens the event's map link page and taps its first link, as the user does; returns the venue map. */
    static EMMapActivity openVenueMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return openVenueMap(AppTestSupport.openEvent(1001));
    }

    /** The same from the event screen the user is on. */
    static EMMapActivity openVenueMap(EventRootActivity root) {
        tapMapLink(root);
        Intent next = AppTestSupport.nextStarted(10000);
        while (next.getComponent() == null) next = AppTestSupport.nextStarted(10000); // permission requests
        assertEquals(EMMapActivity.class.getName(), next.getComponent().getClassName());
        return (EMMapActivity) AppTestSupport.launch(next);
    }

    /** Opens the map link page and taps its first link (the map opens once the venue is downloaded). */
    static void tapMapLink(EventRootActivity root) {
        root.pageChange(new PageInfo(36, 1036), null, 101);
        AppTestSupport.waitFor(() -> findButton(root.getWindow().getDecorView()) != null, 5000);
        assertTrue(AppTestSupport.texts(root).contains("Hall A map"));
        findButton(root.getWindow().getDecorView()).performClick();
    }

    @Test
    public void mapLinkLoadsVenueFromBackendAndShowsFloors() {
        EMMapActivity map = openVenueMap();
        List<String> texts = AppTestSupport.texts(map);
        assertTrue(texts.toString(), texts.contains("1F") && texts.contains("2F"));

        boolean setting = false, venue = false;
        for (BackendServer.Recorded r : BackendServer.requests()) {
            String user = null;
            for (Map.Entry<String, String> h : r.headers.entrySet()) if (h.getKey().equalsIgnoreCase("user-id")) user = h.getValue();
            setting |= r.path.equals("/livemap/tgs2018/setting.json") && "00000000000000000000000000000001".equals(user);
            venue |= r.path.equals("/livemap/tgs2018/venues/1/eng.json");
        }
        assertTrue("setting.json fetched with the user id", setting);
        assertTrue("venue of division 1 fetched in the app language", venue);
    }

    @Test
    public void searchFiltersPoisOfAllFloors() {
        EMMapActivity map = openVenueMap();
        EditText search = map.findViewById(R.id.search_edit);
        search.requestFocus();
        search.setText("cloud");
        AppTestSupport.waitFor(() -> true, 500);
        View results = map.findViewById(R.id.search_result_view);
        assertEquals("[B-01  Cloud Corner]", AppTestSupport.texts(results).toString());

        search.setText("nothing-like-this");
        AppTestSupport.waitFor(() -> true, 500);
        assertEquals(View.VISIBLE, results.findViewById(R.id.no_data_view).getVisibility());
    }

    /** The map the venue map shows (GoogleMap stand-in). */
    static GoogleMap googleMap(EMMapActivity a) {
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(a, SupportMapFragment.class) != null, 5000);
        GoogleMap[] m = {null};
        AppTestSupport.findFragment(a, SupportMapFragment.class).getMapAsync(g -> m[0] = g);
        AppTestSupport.waitFor(() -> m[0] != null, 5000);
        return m[0];
    }

    /** The BLE scan ranges beacons while the map shows; a venue beacon's advertisement puts the position circle on the map. */
    @Test
    public void venueBeaconShowsPositionCircle() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        GoogleMap map = googleMap(openVenueMap());
        AppTestSupport.waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty(), 5000);

        BeaconTest.advertise(BeaconTest.UUID_EXPO, 9, 9); // not a venue beacon
        AppTestSupport.settle(1500);
        assertTrue(map.getCircles().isEmpty());

        BeaconTest.advertise(BeaconTest.UUID_EXPO, 2, 1);
        AppTestSupport.waitFor(() -> !map.getCircles().isEmpty(), 5000);
        assertEquals(new LatLng(35.6298, 139.7942), map.getCircles().get(0).getCenter());
        assertEquals(15, map.getCircles().get(0).getRadius(), 0);
    }

    /** Near POIs of a floor are one cluster marker when zoomed out, single markers from zoom 20; a cluster tap zooms in on its POIs. */
    @Test
    public void zoomGroupsPoisIntoClusterAndClusterTapZoomsIn() {
        GoogleMap map = googleMap(openVenueMap());
        LatLng robotics = new LatLng(35.6298, 139.7942), kitchen = new LatLng(35.63, 139.7942); // 1F POIs, 22 m apart

        map.moveCameraByGesture(CameraUpdateFactory.newLatLngZoom(robotics, 18));
        AppTestSupport.waitFor(() -> map.getMarkers().size() == 1, 5000);
        assertEquals(robotics, map.getMarkers().get(0).getPosition());

        map.moveCameraByGesture(CameraUpdateFactory.zoomTo(20));
        AppTestSupport.waitFor(() -> map.getMarkers().size() == 2, 5000);
        assertEquals(kitchen, map.getMarkers().get(1).getPosition());

        map.moveCameraByGesture(CameraUpdateFactory.zoomTo(18));
        AppTestSupport.waitFor(() -> map.getMarkers().size() == 1, 5000);
        Marker cluster = map.getMarkers().get(0);
        assertTrue(map.performMarkerClick(cluster));
        AppTestSupport.waitFor(() -> map.getMarkers().size() == 2, 5000);
        assertTrue(map.getCameraPosition().zoom >= 20);
        assertTrue(cluster.isRemoved());
    }

    /** Leaving the map link page before the venue is downloaded: no map opens later, and nothing fails. */
    @Test
    public void backBeforeVenueIsDownloadedOpensNoMap() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tapMapLink(root);
        root.onBackPressed();
        AppTestSupport.settle(3000);
        assertFalse(AppTestSupport.texts(root).contains("Hall A map"));
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull("no map after leaving", started.getComponent()); // permission requests only
        }
    }

    /** Shows a POI as the user does: searches for it and taps its result; returns the POI sheet. */
    static EMPoiView showPoi(EMMapActivity map, String word, String row) {
        EditText search = map.findViewById(R.id.search_edit);
        search.requestFocus();
        search.setText(word);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(map).contains(row), 5000);
        AppTestSupport.click(map, row);
        EMPoiView poi = map.findViewById(R.id.poi_view);
        AppTestSupport.waitFor(() -> poi.getViewState() == EMPoiView.PoiViewState.POI_VIEW_STATE_PREVIEW && row.endsWith(((TextView) poi.findViewById(R.id.name_text)).getText().toString()), 5000);
        return poi;
    }

    /** The image the POI sheet's favorite button shows. */
    static int star(EMPoiView poi) {
        return shadowOf(((ImageButton) poi.findViewById(R.id.favorite_button)).getDrawable()).getCreatedFromResId();
    }

    /** A booth the user made a favorite is one on the map, and stays one when another POI is opened. */
    @Test
    public void favoriteBoothStaysFavoriteWhenAnotherPoiIsOpened() {
        EventRootActivity root = BoothsTest.openBooths();
        BoothsTest.tap(root, "Robotics Lab");
        AppTestSupport.waitFor(() -> BoothsTest.shown(root, R.id.favorite_check), 5000);
        BoothsTest.tap(BoothsTest.shownView(root, R.id.favorite_check));
        assertTrue(BoothsTest.shownView(root, R.id.favorite_check).isSelected());

        EMMapActivity map = openVenueMap(root);
        assertEquals(R.drawable.ic_favo_on, star(showPoi(map, "robot", "A-01  Robotics Lab")));
        assertEquals(R.drawable.ic_favo_off, star(showPoi(map, "kitchen", "A-02  Green Kitchen")));
        assertEquals(R.drawable.ic_favo_on, star(showPoi(map, "robot", "A-01  Robotics Lab")));

        // The map's own star makes the second booth a favorite too.
        EMPoiView kitchen = showPoi(map, "kitchen", "A-02  Green Kitchen");
        kitchen.findViewById(R.id.favorite_button).performClick();
        assertEquals(R.drawable.ic_favo_on, star(kitchen));
        assertEquals(R.drawable.ic_favo_on, star(showPoi(map, "robot", "A-01  Robotics Lab")));
        assertEquals(R.drawable.ic_favo_on, star(showPoi(map, "kitchen", "A-02  Green Kitchen")));
    }
}
