package jp.co.calsazo.eventos.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkerInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J12: live map. */
@RunWith(RobolectricTestRunner.class)
public class LiveMapTest {

    /** Opens the event's live map (content 1046) the app's way: a modal with LiveMapFragment. */
    static EventModalActivity openLiveMap() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        root.pageChange(new PageInfo(46, 1046), null, 101);
        return AppTestSupport.follow(root, EventModalActivity.class, 5000);
    }

    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            if (all.get(i).isAdded()) all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Waits for the map of the live map screen, with its markers. */
    static GoogleMap map(FragmentActivity a) {
        AppTestSupport.waitFor(() -> find(a, SupportMapFragment.class) != null, 10000);
        GoogleMap[] map = {null};
        find(a, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        AppTestSupport.waitFor(() -> map[0] != null && !spotMarkers(map[0]).isEmpty(), 5000);
        return map[0];
    }

    static List<Marker> spotMarkers(GoogleMap map) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) if (m.getTag() instanceof GmsMarkerInfo) out.add(m);
        return out;
    }

    static String visibleSpots(GoogleMap map) {
        StringBuilder sb = new StringBuilder();
        for (Marker m : spotMarkers(map)) if (m.isVisible()) sb.append(((GmsMarkerInfo) m.getTag()).getSpotId()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void loadsTilesShowsMapAndSendsGpsLog() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.63);
        here.setLongitude(139.79);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);

        EventModalActivity modal = openLiveMap();
        GoogleMap map = map(modal);
        System.out.println("TEXTS " + AppTestSupport.texts(modal));
        System.out.println("VISIBLE " + visibleSpots(map) + " cam " + map.getCameraPosition() + " overlays " + map.getTileOverlays().size());
        AppTestSupport.waitFor(() -> true, 2000);
        System.out.println("VISIBLE " + visibleSpots(map) + " cam " + map.getCameraPosition() + " overlays " + map.getTileOverlays().size());
        for (BackendServer.Recorded r : BackendServer.requests()) System.out.println("REQ " + r);
    }

    /** Clicks the row (nearest clickable ancestor) of the visible text. */
    static void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text + " not shown in " + AppTestSupport.texts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppTestSupport.waitFor(() -> true, 300);
    }

    static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void drawerBackStackFavoriteAndMarkerPriority() {
        EventModalActivity modal = openLiveMap();
        GoogleMap map = map(modal);
        AppTestSupport.waitFor(() -> true, 1000);
        System.out.println("S0 " + visibleSpots(map) + " | " + AppTestSupport.texts(modal));
        tap(modal.getWindow().getDecorView(), "Food");
        System.out.println("S1 " + visibleSpots(map) + " | " + AppTestSupport.texts(modal));
        tap(modal.getWindow().getDecorView(), "Green Kitchen");
        System.out.println("S2 " + visibleSpots(map) + " | " + AppTestSupport.texts(modal));
        modal.findViewById(R.id.live_map_top_title_bar_favorite_area).performClick();
        AppTestSupport.waitFor(() -> true, 500);
        System.out.println("S3 " + visibleSpots(map) + " | " + AppTestSupport.texts(modal));
        modal.onBackPressed();
        AppTestSupport.waitFor(() -> true, 500);
        System.out.println("S4 " + visibleSpots(map) + " | " + AppTestSupport.texts(modal));
        modal.onBackPressed();
        AppTestSupport.waitFor(() -> true, 1000);
        System.out.println("S5 " + visibleSpots(map) + " | " + AppTestSupport.texts(modal));
        modal.onBackPressed();
        AppTestSupport.waitFor(() -> true, 500);
        System.out.println("S6 " + modal.isFinishing());
        for (BackendServer.Recorded r : BackendServer.requests()) if (r.path.contains("favorite")) System.out.println("REQ " + r);
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "")
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.getVisibility() != View.VISIBLE ? " (hidden)" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
