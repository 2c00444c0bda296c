/*
 * Checks the match viewer pages of event 1001 under Robolectric on a phone-sized screen. Each test
 * opens the event, changes to a match viewer page and waits for each child fragment to have a
 * view. It then compares what the fragment shows with the backend content and with the requests
 * the backend recorded. Replay rows are scrolled into sight with shownRow before they are touched.
 * Activities started by a touch are taken from the application's queue of started intents with
 * nextStarted and then launched.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventFullscreenPlayerActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTouchViewActivity;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerProgressFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerReplayFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerStatisticsFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerStreamFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerTopFragment;

import static jp.co.calsazo.eventos.jobs.EventScreens.text;
import static jp.co.calsazo.eventos.jobs.EventScreens.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Match viewer top with the live stream, progress and statistics pages, replays (MatchViewerDataApi), and the players they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen, where a replay row fits below the stream
public class MatchViewerTest {

    @Test
    public void streamReplaysAndPlayers() {
        EventRootActivity root = LiveStreamTest.openEvent1001();
        // Moves to the match viewer page; 1051 reappears below as the last segment of the replay
        // data request path.
        root.pageChange(new PageInfo(51, 1051), null, 101);
        waitForFragment(root, MatchViewerTopFragment.class);

        // The public stream is shown with its camera name.
        MatchViewerStreamFragment stream = waitForFragment(root, MatchViewerStreamFragment.class);
        AppTestSupport.waitFor(() -> text(stream.getView()).contains("Main camera"), 5000);
        // Its player (common/voosmp, ExoPlayer) opens the stream's HLS playlist.
        AppTestSupport.waitFor(() -> BackendServer.requests().stream().anyMatch(r -> r.path.equals("/video/main.m3u8")), 10000);

        // Progress and statistics pages show their pages.
        MatchViewerProgressFragment progress = waitForFragment(root, MatchViewerProgressFragment.class);
        // String.valueOf turns a not-yet-set URL into the text null, so the wait keeps polling
        // instead of throwing.
        AppTestSupport.waitFor(() -> String.valueOf(shadowOf((WebView) progress.getView().findViewById(R.id.match_viewer_web_view)).getLastLoadedUrl()).contains("/web/report1.html"), 5000);
        MatchViewerStatisticsFragment statistics = waitForFragment(root, MatchViewerStatisticsFragment.class);
        AppTestSupport.waitFor(() -> String.valueOf(shadowOf((WebView) statistics.getView().findViewById(R.id.match_viewer_web_view)).getLastLoadedUrl()).contains("/web/report2.html"), 5000);

        // Replays from the content, then the newer list from MatchViewerDataApi (the 60 s refresh).
        MatchViewerReplayFragment replay = waitForFragment(root, MatchViewerReplayFragment.class);
        ListView list = replay.getView().findViewById(R.id.match_viewer_replay_list_view);
        // Before any refresh the adapter holds a header row plus the one replay in the content.
        assertEquals(2, list.getAdapter().getCount()); // header + one replay
        assertTrue(text(list.getAdapter().getView(1, null, list)).contains("First half highlights"));
        // update is called directly instead of waiting out the refresh interval; the list must
        // then grow to three rows.
        replay.update();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 3, 10000);
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r.path.equals("/api/v2/match_viewer/data/243/1001/1051")));
        assertTrue(text(list.getAdapter().getView(2, null, list)).contains("Second half replay"));

        // Play opens the fullscreen ExoPlayer on the replay video.
        View row = shownRow(list, 1);
        AppTestSupport.touch(row.findViewById(R.id.match_viewer_replay_thumbnail));
        // nextStarted takes the player's intent from the queue of started activities, and launch
        // builds the activity from it.
        Activity player = AppTestSupport.launch(nextStarted(EventFullscreenPlayerActivity.class));
        PlayerView playerView = player.findViewById(R.id.player_view);
        assertTrue(playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/video/replay5101.mp4"));

        // Free viewpoint opens the touch view on its page.
        AppTestSupport.touch(AppTestSupport.findText(shownRow(list, 1), "TouchView"));
        Activity touch = AppTestSupport.launch(nextStarted(EventTouchViewActivity.class));
        WebView web = touch.findViewById(R.id.match_viewer_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the failure message, so a mismatch shows the page actually loaded.
        assertTrue(url, url.contains("/web/expo.html?view=free&id="));
    }

    /**
     * A 5G-only replay is not played without 5G (a message instead of the player), and a match
     * whose stream is out of its public period shows the banner, no stream, and the wait message.
     */
    @Test
    public void fiveGOnlyReplayAndStreamOutOfPeriod() {
        EventRootActivity root = LiveStreamTest.openEvent1001();
        root.pageChange(new PageInfo(51, 1051), null, 101);
        MatchViewerReplayFragment replay = waitForFragment(root, MatchViewerReplayFragment.class);
        ListView list = replay.getView().findViewById(R.id.match_viewer_replay_list_view);
        replay.update();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 3, 10000);
        // Row 2 only exists after the refresh above.
        AppTestSupport.touch(shownRow(list, 2).findViewById(R.id.match_viewer_replay_thumbnail));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertEquals(root.getString(R.string.match_viewer_transparent_dialog),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Drains every queued started intent and fails if any is for the fullscreen player, so the
        // dialog came instead of the player, not beside it.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), i.getComponent() != null && i.getComponent().getClassName().equals(EventFullscreenPlayerActivity.class.getName()));
        }
        ShadowDialog.getLatestDialog().dismiss();

        // Waits before the second page change, which the app may ignore if it follows the first
        // too soon.
        AppTestSupport.settle(600);
        root.pageChange(new PageInfo(51, 1057), null, 101);
        // The old top fragment can still be attached, so the content_id argument and a built view
        // identify the new page's fragment.
        AppTestSupport.waitFor(() -> {
            MatchViewerTopFragment top = AppTestSupport.findFragment(root, MatchViewerTopFragment.class);
            return top != null && top.getArguments().getInt("content_id") == 1057 && top.getView() != null;
        }, 5000);
        MatchViewerTopFragment top = AppTestSupport.findFragment(root, MatchViewerTopFragment.class);
        // Searches only this top fragment's children, so a replay fragment from the previous page
        // cannot be picked.
        MatchViewerReplayFragment emptyReplay = waitForFragmentIn(top, MatchViewerReplayFragment.class);
        assertEquals(root.getString(R.string.match_viewer_wait_distribution),
                ((TextView) emptyReplay.getView().findViewById(R.id.match_viewer_replay_message_text_view)).getText().toString());
        assertEquals(View.VISIBLE, top.getView().findViewById(R.id.match_viewer_stream_banner).getVisibility());
        for (Fragment f : top.getChildFragmentManager().getFragments()) {
            assertFalse(f instanceof MatchViewerStreamFragment);
        }
    }

    /** The list's row at position as shown on screen, scrolled into sight. */
    static View shownRow(ListView list, int position) {
        // The scroll takes effect through layout, so the wait polls the visible range afterwards.
        list.setSelection(position);
        AppTestSupport.waitFor(() -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition(), 5000);
        // getChildAt indexes the views on screen, so the adapter position is offset by the first
        // visible one: position 2 with first visible 1 gives child 1.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static <T extends Fragment> T waitForFragmentIn(Fragment parent, Class<T> type) {
        // A one-element array lets the lambda pass the match out, since a lambda can only capture
        // effectively final locals.
        Object[] found = new Object[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // A fragment counts only once its view exists; the first such child is taken.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        }, 5000);
        // Null when the wait ends without a match, since casting null succeeds.
        return type.cast(found[0]);
    }

    static Intent nextStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        AppTestSupport.waitFor(() -> {
            Intent i;
            // Each getNextStartedActivity call removes the intent it returns, so intents for other
            // activities are consumed while searching.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000);
        // Null when no matching activity was started within the wait.
        return found[0];
    }
}
