/*
 * Robolectric tests check that content served by BackendServer flows through the app's updaters
 * and parsers into Room and back out through the workers the screens read. serveEdited copies
 * stubs/backend/content to a temporary directory, applies a JSON edit to one file and points
 * BackendServer at the copy; each test here that uses it restores SAMPLE in a finally block. The
 * tests cover the sample's tabs, menus, booths, sessions and coupons; favourites kept across a
 * content update that also turns on the passcode; force update taken from the synced portal rather
 * than the event; and cached portal images kept after an update received on mobile data.
 * loadEventUserdata runs the parser directly into a fresh database file.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import backend.BackendServer;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.ImageEntity;
import jp.co.calsazo.eventos.db.event.EventAsyncInitContentsDB;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.ForceUpdateWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.TabWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalImageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMenuWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTabWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.TabItemModel;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventPasscodeActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.db.portal.worker.PortalForceUpdateWorker;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Data layer: the stand-in's portal and event userdata go through the app's updaters and
 * parsers into Room, and the workers the screens use read them back; the user database outlives a
 * content update; force update and passcode read what sync stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    /**
     * Runs an event userdata document through the app's own parser (EventAsyncInitContentsDB, as
     * EventContentUpdater runs it) into a fresh contents database of that event.
     */
    static void loadEventUserdata(int eventId, String userdata) throws Exception {
        ApplicationController app = ApplicationController.getInstance();
        TrayPreference.putCurrentEventId(app, eventId);
        // The current database name is recorded as the old one before a new name is set, as a
        // content update swaps them; the nanoTime suffix gives each call its own file, so rows
        // from an earlier call cannot show up.
        EVPreference.putOldDatabaseName(app, EVPreference.getCurrentDatabaseName(app));
        EVPreference.putCurrentDatabaseName(app, "contents_test_" + System.nanoTime() + ".sqlite");
        // A one-element array lets the anonymous callback write the outcome; null means no answer
        // yet, which is what the wait below polls for.
        Boolean[] result = {null};
        EventAsyncInitContentsDB task = new EventAsyncInitContentsDB("2026-12-01 09:00:00", new JSONObject(userdata));
        task.setOnCallBack(new EventAsyncInitContentsDB.CallBackTask() {
            @Override
            public void CallBack(boolean ok) {
                result[0] = ok;
            }
        });
        // execute() runs asynchronously, so the test waits up to ten seconds for the callback and
        // then asserts that it reported success rather than failure.
        task.execute();
        AppTestSupport.waitFor(() -> result[0] != null, 10000);
        assertTrue("userdata parsed", result[0]);
    }

    /** The sample content the shared harness serves. */
    private static final Path SAMPLE = Paths.get("stubs/backend/content");

    /** Serves a copy of the sample content with event 1001's userdata changed by edit; returns the copy. */
    static Path serveEditedEvent(Consumer<JSONObject> edit) throws Exception {
        // Shorthand for events/1001.json; the consumer receives the parsed document and mutates it
        // in place.
        return serveEdited("events/1001.json", edit);
    }

    /** Serves a copy of the sample content with one JSON file (relative path) changed by edit. */
    static Path serveEdited(String file, Consumer<JSONObject> edit) throws Exception {
        // The source is made absolute so that relativize works on the absolute paths Files.walk
        // yields from it.
        Path src = SAMPLE.toAbsolutePath();
        Path copy = Files.createTempDirectory("content");
        // Files.walk visits each directory before its entries, so every directory is created
        // before files are copied into it; try-with-resources closes the stream.
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : files.collect(Collectors.toList())) {
                // The root maps to an empty relative path that resolves to copy itself, which
                // createDirectories accepts although it already exists.
                Path to = copy.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                }
            }
        }
        Path event = copy.resolve(file);
        // The file is read as UTF-8, edited in place by the consumer and written back as compact
        // JSON before BackendServer switches to the copy, so the next fetch sees the edit.
        JSONObject doc = new JSONObject(new String(Files.readAllBytes(event), StandardCharsets.UTF_8));
        edit.accept(doc);
        Files.write(event, doc.toString().getBytes(StandardCharsets.UTF_8));
        BackendServer.useContent(copy);
        return copy;
    }

    /**
     * Collects each block's title in list order, for the membership checks below.
     */
    private static List<String> titles(List<ContentBlockModel> blocks) {
        List<String> out = new ArrayList<>();
        for (ContentBlockModel b : blocks) out.add(b.title);
        return out;
    }

    @Test
    public void sampleContentReachesTheWorkersTheScreensUse() {
        // Opening event 1001 runs the sync that fills the portal and event databases these workers
        // read.
        AppTestSupport.openEvent(1001);

        // Portal userdata and events list.
        List<String> portalTabs = new ArrayList<>();
        for (PortalTabItemModel t : new PortalTabWorker().getTab()) portalTabs.add(t.title);
        // Only Home is pinned to a position; the other portal checks ask for membership, so other
        // entries may be added or moved.
        assertEquals("Home", portalTabs.get(0));
        assertTrue(portalTabs.toString(), portalTabs.contains("Search"));
        assertTrue(titles(new PortalMenuWorker().getMenu(10002).contentsList).contains("Pickup events"));
        List<String> events = new ArrayList<>();
        for (PortalEventEntity e : new PortalEventWorker().get()) events.add(e.name);
        assertTrue(events.toString(), events.contains("Sample Expo 2026") && events.contains("Sample Music Night"));

        // Event userdata.
        List<String> tabs = new ArrayList<>();
        for (TabItemModel t : new TabWorker().getTab()) tabs.add(t.title);
        // Event tabs are compared as a full ordered list, so adding, dropping or reordering any
        // tab fails this line.
        assertEquals(java.util.Arrays.asList("Home", "Booths", "Schedule", "Favorites", "Menu"), tabs);
        assertTrue(titles(new MenuWorker().getMenu(2).contentsList).containsAll(
                java.util.Arrays.asList("Coupons", "Stamp rally", "Questionnaire", "Tickets")));
        List<String> booths = new ArrayList<>();
        for (BoothDetailModel b : new BoothWorker().getContents(1008)) booths.add(b.title);
        assertTrue(booths.toString(), booths.contains("Robotics Lab"));
        List<String> sessions = new ArrayList<>();
        for (ScheduleDetailModel s : new ScheduleWorker().getContentsByContentId(1009)) sessions.add(s.title);
        assertTrue(sessions.toString(), sessions.contains("Opening keynote"));
        // The first coupon of content 1017 must carry coupon_id 301; get(0) throws if that content
        // has no coupons.
        assertEquals(301, new CouponWorker().getByContentId(1017).contents.get(0).coupon_id);
    }

    @Test
    public void favoritesOutliveAContentUpdateThatTurnsOnThePasscode() throws Exception {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // The favourite goes into the user database before the update, with the same three values
        // getByDetailId looks up afterwards.
        new FavoriteWorker().insert(8, 1008, 101);
        // The name is kept so the test can show below that the update switched to another contents
        // database.
        String firstDb = EVPreference.getCurrentDatabaseName(root);
        AppTestSupport.startBackend();
        try {
            // The edit sets a new content_updated_at, renames the first item of the first booth's
            // first contents entry and turns on the passcode lock with one passcode content, all
            // in one served document.
            serveEditedEvent(doc -> {
                try {
                    doc.put("content_updated_at", "2026-12-02 09:00:00");
                    doc.getJSONArray("booth").getJSONObject(0).getJSONArray("booth_contents").getJSONObject(0)
                            .getJSONArray("items").getJSONObject(0).put("value", "Robotics Lab II");
                    doc.put("use_passcode_lock", true);
                    doc.put("passcode_value", "2468");
                    doc.put("passcode", new org.json.JSONArray("[{\"content_id\":1099,\"setting\":{\"title\":\"Members only\"}}]"));
                } catch (Exception e) {
                    // JSONException is checked and Consumer cannot throw it, so it becomes an
                    // AssertionError that fails the test.
                    throw new AssertionError(e);
                }
            });
            CouponTest.dropStartedIntents();
            CouponTest.settle();
            root.moveEvent(1001);
            // follow waits up to twenty seconds for the passcode screen, which the edited content
            // now requires; a null result fails the next assert.
            Activity next = AppTestSupport.follow(root, EventPasscodeActivity.class, 20000);
            assertNotNull(next);
            // A different current database name shows that the update built a new contents
            // database.
            assertNotEquals(firstDb, EVPreference.getCurrentDatabaseName(root));
            // The renamed booth proves the new content was parsed, and the favourite found next to
            // it proves that user data did not go away with the replaced contents database.
            assertEquals("Robotics Lab II", new BoothWorker().getContentsByBoothId(1008, 101).title);
            assertNotNull(new FavoriteWorker().getByDetailId(8, 1008, 101));
            assertTrue(new PasscodeWorker().isPasscode());
            // The passcode is switched on but has not been entered yet.
            assertFalse(new PasscodeWorker().isLoggedIn());
        } finally {
            BackendServer.useContent(SAMPLE);
        }
    }

    @Test
    public void forceUpdateIsReadFromWhatTheSyncStored() throws Exception {
        AppTestSupport.startBackend();
        try {
            // In a portal app an event's own force_update is not applied: the event opens.
            serveEditedEvent(doc -> put(doc, "force_update", FORCE));
            EventRootActivity root = AppTestSupport.openEvent(1001);
            // The event's own force_update leaves the worker reporting false, and the event still
            // opened above.
            assertFalse(new ForceUpdateWorker().isForceUpdate());

            // The portal's force_update, once synced, stops the start at the splash screen.
            serveEdited("portal.json", doc -> {
                put(doc, "content_updated_at", "2026-12-03 09:00:00");
                put(doc, "force_update", FORCE);
            });
            CouponTest.dropStartedIntents();
            // A fresh StartActivity begins the app's start path again, which picks up the edited
            // portal content.
            Activity start = org.robolectric.Robolectric.buildActivity(StartActivity.class).setup().get();
            PortalSplashActivity splash = AppTestSupport.follow(start, PortalSplashActivity.class, 10000);
            // The dialog may appear only after the sync, so the test polls for up to twenty
            // seconds for one that is showing.
            AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000);
            TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            // The text is the messages field of FORCE.
            assertEquals("Please update the app.", msg.getText().toString());
            assertTrue(new PortalForceUpdateWorker().isForceUpdate());
            AppTestSupport.waitFor(() -> true, 3000);
            // No activity may have been started after the splash: the force update stops the start
            // there.
            assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            BackendServer.useContent(SAMPLE);
        }
    }

    @Test
    public void cachedImagesStayWhenAContentUpdateArrivesOffWifi() throws Exception {
        // First start on Wi-Fi (Robolectric's default network is mobile data): the portal's images are downloaded.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is asserted to be mobile data and kept, so the same object can be
        // restored before the second start.
        NetworkInfo mobile = cm.getActiveNetworkInfo();
        assertEquals(ConnectivityManager.TYPE_MOBILE, mobile.getType());
        // The arguments are detailed state, type, subtype, availability and state: a connected,
        // available Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppTestSupport.startPortal();
        File images = new PortalFileLoader().getImageDir();
        List<String> cached = new ArrayList<>();
        // Every filename in the portal image table is noted, and the home tab's image must be
        // among them.
        for (ImageEntity image : new PortalImageWorker().getImage()) cached.add(image.filename);
        assertTrue(cached.toString(), cached.contains("tab_home.png"));
        // Downloads finish after startPortal returns, so the test waits up to twenty seconds for
        // every listed file to appear in the image directory.
        AppTestSupport.waitFor(() -> java.util.Arrays.asList(images.list()).containsAll(cached), 20000);
        String firstDb = EVPreference.getPortalCurrentDatabaseName(RuntimeEnvironment.getApplication());

        // The portal content changes while the device is on mobile data: the cached images stay.
        shadowOf(cm).setActiveNetworkInfo(mobile);
        try {
            serveEdited("portal.json", doc -> put(doc, "content_updated_at", "2026-12-03 09:00:00"));
            CouponTest.dropStartedIntents();
            Activity start = org.robolectric.Robolectric.buildActivity(StartActivity.class).setup().get();
            AppTestSupport.follow(start, PortalRootActivity.class, 20000);
            // A new portal database name proves the update was applied, so the kept files below
            // are not merely the result of no update.
            assertNotEquals(firstDb, EVPreference.getPortalCurrentDatabaseName(RuntimeEnvironment.getApplication()));
            List<String> kept = java.util.Arrays.asList(images.list());
            // Every file cached on Wi-Fi must still be in the directory.
            assertTrue(kept.toString(), kept.containsAll(cached));
        } finally {
            BackendServer.useContent(SAMPLE);
        }
    }

    /**
     * One force-update object serves both the event and the portal edits; its messages text is
     * what the dialog shows.
     */
    private static final String FORCE = "{\"android_version_id\":999,\"android_store_url\":\"https://store.example/app\",\"messages\":\"Please update the app.\"}";

    /**
     * Values that begin with a brace are parsed into a nested JSONObject and other values stay
     * plain strings: FORCE becomes an object with three keys, while a timestamp is stored as text.
     */
    private static void put(JSONObject doc, String key, String value) {
        try {
            doc.put(key, value.startsWith("{") ? new JSONObject(value) : value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
