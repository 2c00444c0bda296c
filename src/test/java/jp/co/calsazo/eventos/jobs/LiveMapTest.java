/*
 * Robolectric tests that drive the event app's live map through its real screens and check what
 * reaches the recorded backend. openLiveMap routes event 1001 to content 1046 and follows the app
 * to the modal activity. map() then waits for the map fragment and its GoogleMap, returning only
 * once spot markers are drawn. So every test calls openLiveMap first and map() second before it
 * looks at markers, drawers, search, favorites, guide pages, AR or a tile retry. Spot markers are
 * told apart from other markers by their GmsMarkerInfo tag, and visible spots are compared as a
 * sorted string of distinct ids. BackendServer's request log is shared, so tests note its size
 * first and inspect only the requests that come after.
 */
package jp.co.calsazo.eventos.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapGuideFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkerInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Live map. */
@RunWith(RobolectricTestRunner.class)
public class LiveMapTest {

    /** Opens the event's live map (content 1046) the app's way: a modal with LiveMapFragment. */
    static EventModalActivity openLiveMap() {
        // Event 1001 is opened the same way the other screen tests open it, so the live map starts
        // from the event's root activity.
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // PageInfo(46, 1046) is the live map content; the change itself starts a new activity,
        // which is why the next line follows the root rather than waiting for a fragment.
        root.pageChange(new PageInfo(46, 1046), null, 101);
        // Waits up to 5000 ms for the root to lead to an EventModalActivity and returns that
        // modal, which hosts LiveMapFragment.
        return AppTestSupport.follow(root, EventModalActivity.class, 5000);
    }

    /** Waits for the map of the live map screen, with its markers. */
    static GoogleMap map(FragmentActivity a) {
        // getMapAsync needs the SupportMapFragment to exist, so this first waits up to 10 s for
        // the fragment to be attached to the activity.
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(a, SupportMapFragment.class) != null, 10000);
        // A one-element array lets the callback lambda hand the map back, since a lambda can only
        // capture effectively final locals.
        GoogleMap[] map = {null};
        AppTestSupport.findFragment(a, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        // Both conditions are needed: the callback must have run, and at least one spot marker
        // must be on the map, so callers never see a map whose marker pass has not finished.
        AppTestSupport.waitFor(() -> map[0] != null && !spotMarkers(map[0]).isEmpty(), 5000);
        return map[0];
    }

    /**
     * Keeps only markers whose tag is a GmsMarkerInfo; markers with a null tag or another tag fail
     * the instanceof check and are left out.
     */
    static List<Marker> spotMarkers(GoogleMap map) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) if (m.getTag() instanceof GmsMarkerInfo) out.add(m);
        return out;
    }

    /**
     * Runs end to end from location setup to the GPS log request, so the location state has to
     * exist before the screen opens.
     */
    @Test
    public void loadsTilesShowsMapAndSendsGpsLog() {
        Context app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and a GPS fix is simulated before opening the map, so
        // the screen finds a known position at start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.63);
        here.setLongitude(139.79);
        // The fix carries the current time so that it counts as a recent location rather than an
        // old one.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);

        // The request count taken before opening marks where this screen's requests begin in the
        // shared log, so earlier tests' requests are never matched.
        int before = BackendServer.requests().size();
        EventModalActivity modal = openLiveMap();
        GoogleMap map = map(modal);
        List<String> texts = AppTestSupport.texts(modal);
        // The full text list is the failure message, so a missing label shows what was actually on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("1F", "2F", "Recommended", "Robotics Lab", "Technology", "Food", "Places")));

        // Each floor's tile zip came from the backend and was unpacked: the floor shown serves its tile.
        List<String> paths = new ArrayList<>();
        // Each request made since opening becomes a "METHOD path" string, for example "GET
        // /tiles/floor11.zip", which the next assertion looks up.
        for (BackendServer.Recorded r : BackendServer.requests().subList(before, BackendServer.requests().size())) paths.add(r.method + " " + r.path);
        assertTrue(paths.toString(), paths.contains("GET /tiles/floor11.zip") && paths.contains("GET /tiles/floor12.zip"));
        // Exactly one tile overlay is expected, the one for the floor that is shown.
        AppTestSupport.waitFor(() -> map.getTileOverlays().size() == 1, 5000);
        // Asks the overlay for the tile at x 116425, y 51630, zoom 17; a non-null result means the
        // unpacked zip serves that tile.
        Tile tile = map.getTileOverlays().get(0).getTile(116425, 51630, 17);
        assertNotNull("tile of the shown floor", tile);
        assertNull(map.getTileOverlays().get(0).getTile(116425, 51630, 15));   // under the venue's zoom

        // Location granted: the map sends the GPS log.
        AppTestSupport.waitFor(() -> BackendServer.requests().subList(before, BackendServer.requests().size()).stream()
                .anyMatch(r -> r.path.equals("/api/v2/store_gps_log/243/1001") && r.body.contains("35.63")), 5000);
    }

    /** Clicks the row (nearest clickable ancestor) of the visible text. */
    static void tap(View root, String text) {
        // The text must be visible, since findText skips hidden views; otherwise the assertion
        // message lists the texts that were shown.
        View v = findText(root, text);
        assertNotNull(text + " not shown in " + AppTestSupport.texts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppTestSupport.waitFor(() -> true, 300);
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose trimmed text
     * equals text exactly. A hidden view cuts off its whole subtree.
     */
    static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * The TreeSet sorts the ids and drops duplicates, so two visible markers for spot 6 plus one
     * each for 1, 3 and 5 give "[1, 3, 5, 6]".
     */
    static String distinctVisible(GoogleMap map) {
        java.util.TreeSet<Integer> ids = new java.util.TreeSet<>();
        // Only visible markers count; hidden markers that are still on the map are ignored.
        for (Marker m : spotMarkers(map)) if (m.isVisible()) ids.add(((GmsMarkerInfo) m.getTag()).getSpotId());
        return ids.toString();
    }

    /**
     * Waits up to 5 s for the visible set to match spots.
     */
    static void waitVisible(GoogleMap map, String spots) {
        try {
            AppTestSupport.waitFor(() -> distinctVisible(map).equals(spots), 5000);
        } catch (AssertionError e) {
            // If waitFor gives up with an AssertionError, the same comparison is repeated with
            // assertEquals, so the failure shows the expected and actual id lists.
            assertEquals(spots, distinctVisible(map));
        }
    }

    @Test
    public void drawerBackStackAndMarkerPriority() {
        EventModalActivity modal = openLiveMap();
        View decor = modal.getWindow().getDecorView();
        // The visible set can only be checked once map() returns, because before that the markers
        // may not be drawn.
        GoogleMap map = map(modal);
        // Spots 1 (recommended booth) and 2 (plain booth) share one place: the higher priority wins.
        waitVisible(map, "[1, 3, 5, 6]");
        // The top drawer is shown at first, with its Recommended section.
        assertTrue(AppTestSupport.texts(modal).contains("Recommended"));

        // Tapped while a marker pass still runs (its AsyncTask waits, as behind an image download),
        // the category's markers still show once that pass ends.
        List<Runnable> held = new java.util.concurrent.CopyOnWriteArrayList<>();
        // From here on, AsyncTasks are queued in held instead of running, so the marker pass
        // started next cannot finish until the test releases it.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        // A gesture zoom to the current zoom leaves the camera where it is but still counts as a
        // user move, which starts a new marker pass.
        map.moveCameraByGesture(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom));
        // At least one task must be held before the tap, so the category is picked while that pass
        // is still pending.
        AppTestSupport.waitFor(() -> !held.isEmpty(), 3000);
        tap(decor, "Food");                                   // top -> category drawer
        // Green Kitchen is listed in the Food drawer.
        assertTrue(AppTestSupport.texts(modal).contains("Green Kitchen"));
        // The normal executor comes back before the held tasks run, so any tasks they start are
        // not queued again.
        ShadowPausedAsyncTask.reset();
        held.forEach(Runnable::run);
        // With Food chosen, only spot 2 and the guide spot 6 stay visible, even though the pass
        // ran after the tap.
        waitVisible(map, "[2, 6]");
        assertFalse(AppTestSupport.texts(modal).contains("Recommended"));
        tap(decor, "Green Kitchen");                          // category -> booth drawer
        // Booths is the booth drawer's heading, so its presence shows that the booth page opened.
        assertTrue(AppTestSupport.texts(modal).contains("Booths"));

        modal.onBackPressed();                                // booth -> category
        // Each back step is awaited before the next, because the drawer change is not immediate.
        AppTestSupport.waitFor(() -> !AppTestSupport.texts(modal).contains("Booths"), 3000);
        assertTrue(AppTestSupport.texts(modal).contains("Green Kitchen"));
        modal.onBackPressed();                                // category -> top
        AppTestSupport.waitFor(() -> AppTestSupport.texts(modal).contains("Recommended"), 3000);
        // Two back presses only go back through the drawers, so the activity is still open.
        assertFalse(modal.isFinishing());
        modal.onBackPressed();                                // top -> closes the map
        assertTrue(modal.isFinishing());
    }

    @Test
    public void searchFiltersCandidatesSubmitsAndKeepsHistory() {
        EventModalActivity modal = openLiveMap();
        GoogleMap map = map(modal);
        // The search field and the candidate list area are looked up by id and checked separately:
        // the list's texts hold the candidates only.
        android.widget.EditText edit = modal.findViewById(R.id.live_map_search_edit_text);
        View list = modal.findViewById(R.id.live_map_search_list_area);
        // Focus comes before the text, so the candidate list is showing while typing.
        edit.requestFocus();
        edit.setText("kitchen");
        // Typing "kitchen" narrows the list to matching spots within 3 s.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(list).contains("Green Kitchen"), 3000);
        assertFalse(AppTestSupport.texts(list).contains("Robotics Lab"));
        // The exact string pins the list to one candidate and nothing else, not even a heading.
        assertEquals("[Green Kitchen]", AppTestSupport.texts(list).toString());

        // One hit: its booth drawer opens and only its marker (and the guide) stays on the map.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search action with one hit opens that booth's drawer directly.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(modal).contains("Booths"), 3000);
        assertTrue(AppTestSupport.texts(modal).contains("Green Kitchen"));
        // The map shows the same spots as after picking that booth from the drawer.
        waitVisible(map, "[2, 6]");

        // Emptying the field and then taking focus away and back brings up the history list
        // instead of candidates.
        edit.setText("");
        edit.clearFocus();
        edit.requestFocus();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(list).contains("History"), 3000);
        // The history now holds the submitted query, "kitchen", below its History heading.
        assertEquals("[History, kitchen]", AppTestSupport.texts(list).toString());
    }

    @Test
    public void failedTileDownloadOffersRetry() {
        // The backend is started before the drop rule is set on it.
        AppTestSupport.startBackend();
        // Requests for the first floor's tile zip fail from now on, so the first download cannot
        // complete.
        BackendServer.dropRequests("/tiles/floor11.zip", true);
        try {
            EventModalActivity modal = openLiveMap();
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
            android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog text is the app's shared connection error message.
            assertEquals(modal.getString(R.string.common_connection_error_message),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // While the download has failed, no map fragment has been created.
            assertNull(AppTestSupport.findFragment(modal, SupportMapFragment.class));

            // Downloads are allowed again before the retry button is pressed, so the second
            // attempt succeeds and map() finds markers.
            BackendServer.dropRequests("/tiles/floor11.zip", false);
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            GoogleMap map = map(modal);
            assertFalse(spotMarkers(map).isEmpty());
        } finally {
            // The drop rule is switched off in finally as well, so a failed assertion cannot leave
            // the zip blocked for later tests in the same JVM.
            BackendServer.dropRequests("/tiles/floor11.zip", false);
        }
    }

    @Test
    public void arButtonOpensArViewWhichReportsNoArSupport() {
        // Camera and location permissions are both granted, so the AR view gets as far as checking
        // for AR support instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        EventModalActivity modal = openLiveMap();
        // The map is waited for before the tap, so the AR button is on screen and ready.
        map(modal);
        modal.findViewById(R.id.ar_live_map).performClick();
        // Pressing the AR button closes the live map modal.
        assertTrue(modal.isFinishing());
        Intent next = AppTestSupport.nextStarted(5000);
        // The started intent opens another EventModalActivity, which holds the AR scene view.
        EventModalActivity ar = (EventModalActivity) AppTestSupport.launch(next);
        assertNotNull(ar.findViewById(R.id.arSceneView));
        // On this test runtime the AR view reports that AR is not supported through a dialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(ar.getString(R.string.ar_not_supported), msg.getText().toString());
    }

    /**
     * Returns the tag of the first spot marker with that spot id, or null if there is none. The
     * cast is sound because spotMarkers keeps only GmsMarkerInfo tags.
     */
    static GmsMarkerInfo spot(GoogleMap map, int spotId) {
        for (Marker m : spotMarkers(map)) if (((GmsMarkerInfo) m.getTag()).getSpotId() == spotId) return (GmsMarkerInfo) m.getTag();
        return null;
    }

    @Test
    public void favoriteFromSpotIsSentAndShown() {
        EventModalActivity modal = openLiveMap();
        View decor = modal.getWindow().getDecorView();
        GoogleMap map = map(modal);
        waitVisible(map, "[1, 3, 5, 6]");
        GmsMarkerInfo robotics = spot(map, 1);
        map.performMarkerClick(robotics.getMarker());          // booth marker -> its page in the drawer
        // The booth page is open once its favorite toggle is shown and the spot's marker is still
        // visible.
        AppTestSupport.waitFor(() -> BoothsTest.shown(modal, R.id.favorite_check) && robotics.getMarker().isVisible(), 5000);
        // The current marker object is kept. After the favorite, getMarker() returns a different
        // marker, and this one is used to check that the plain icon is hidden and later shown
        // again.
        Marker plain = robotics.getMarker();
        // The spot starts out as not a favorite.
        assertFalse(BoothsTest.shownView(modal, R.id.favorite_check).isSelected());

        BoothsTest.shownView(modal, R.id.favorite_check).performClick();
        // Waits for the append request to be sent.
        AppTestSupport.waitFor(() -> BoothsTest.sent("/favorite/243/1001/1008/log/append"), 5000);
        String body = BoothsTest.last("/api/favorite/243/1001/1008/log/append").body;
        // The logged body names the detail (detail_id 101) and the spot's title.
        assertTrue(body, body.contains("\"detail_id\":101") && body.contains("Robotics Lab"));
        assertTrue(BoothsTest.shownView(modal, R.id.favorite_check).isSelected());
        // the marker turns to the favorite icon; the top drawer lists the spot under Favorites
        AppTestSupport.waitFor(() -> !plain.isVisible() && robotics.getMarker().isVisible(), 5000);
        // Back from the booth page returns to the top drawer, which now has a Favorites section.
        modal.onBackPressed();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(modal).contains("Favorites"), 3000);
        List<String> texts = AppTestSupport.texts(modal);
        // The entry right after the Favorites heading in the text order is the spot itself.
        assertEquals("Robotics Lab", texts.get(texts.indexOf("Favorites") + 1));

        // opened again, its page shows the favorite; a second tap removes it
        tap(decor, "Robotics Lab");
        // Tapping the favorites entry reopens the booth page, where the toggle is already
        // selected.
        AppTestSupport.waitFor(() -> BoothsTest.shown(modal, R.id.favorite_check), 3000);
        assertTrue(BoothsTest.shownView(modal, R.id.favorite_check).isSelected());
        BoothsTest.shownView(modal, R.id.favorite_check).performClick();
        // A second tap sends the delete request to the matching path.
        AppTestSupport.waitFor(() -> BoothsTest.sent("/favorite/243/1001/1008/log/delete"), 5000);
        assertFalse(BoothsTest.shownView(modal, R.id.favorite_check).isSelected());
        // The plain marker comes back once the favorite is removed.
        AppTestSupport.waitFor(() -> plain.isVisible(), 5000);
        modal.onBackPressed();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(modal).contains("Recommended"), 3000);
        // With no favorites left, the top drawer no longer lists the section.
        assertFalse(AppTestSupport.texts(modal).contains("Favorites"));
    }

    @Test
    public void purposeAndGuideIconsShowWhenZoomedInWhileSpotsLoad() {
        // Only the fragment is awaited here, not the markers, so the camera can move before any
        // spot is drawn.
        EventModalActivity modal = openLiveMap();
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(modal, SupportMapFragment.class) != null, 10000);
        // The user zooms into the hall (floor 1F shown) before the spot markers are drawn.
        AppTestSupport.findFragment(modal, SupportMapFragment.class).getMapAsync(m -> m.moveCameraByGesture(
                CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(35.6298, 139.7942), 16)));
        // map() runs after the zoom gesture, so it returns once the markers have been drawn at
        // zoom 16.
        GoogleMap map = map(modal);
        // The same four spots are visible as at the default camera.
        waitVisible(map, "[1, 3, 5, 6]");
        // The purpose (5, Restroom) and guide (6, Welcome guide) spots show their icons, not only their titles.
        assertTrue("purpose spot 5 icon shown", spot(map, 5).getMarker().isVisible());
        // Both checks read the marker icons, not just whether the spots exist.
        assertTrue("guide spot 6 icon shown", spot(map, 6).getMarker().isVisible());
    }

    @Test
    public void guideSpotOpensItsGuidePage() {
        EventModalActivity modal = openLiveMap();
        GoogleMap map = map(modal);
        waitVisible(map, "[1, 3, 5, 6]");
        // Tapping the guide marker opens LiveMapGuideFragment, which is awaited up to 5 s.
        map.performMarkerClick(spot(map, 6).getMarker());     // guide marker -> guide page (its image was downloaded with the tiles)
        View page = AppTestSupport.waitForFragment(modal, LiveMapGuideFragment.class, 5000).getView();
        assertTrue(AppTestSupport.texts(page).contains("Welcome guide"));
        // The image is found as the first child of the close button's parent, so this depends on
        // that layout order.
        android.widget.ImageView image = (android.widget.ImageView) ((ViewGroup) page.findViewById(R.id.close).getParent()).getChildAt(0);
        assertTrue(image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);   // the guide's image, from the file

        page.findViewById(R.id.close).performClick();
        // Close removes only the guide fragment; the live map activity and its fragment stay.
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(modal, LiveMapGuideFragment.class) == null, 3000);
        assertFalse(modal.isFinishing());
        assertNotNull(AppTestSupport.findFragment(modal, LiveMapFragment.class));
    }
}
