/*
 * Robolectric tests for the live stream screens: the list, and the detail screen with its
 * description, video and comment fragments. Each test opens event 1001 through openEvent1001,
 * which first empties the Firebase Realtime Database instance the app reads. Tests act as the
 * broadcaster by writing a status map built by stream() to streamNode(), then wait for the detail
 * screen to react. The video page's token request is checked in the recorded backend log. Posted
 * comments are read back from the database under a comment path that mirrors the stream path.
 */
package jp.co.calsazo.eventos.jobs;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.LiveStreamPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamCommentFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamDescriptionFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamVideoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static jp.co.calsazo.eventos.jobs.EventScreens.text;
import static jp.co.calsazo.eventos.jobs.EventScreens.value;
import static jp.co.calsazo.eventos.jobs.EventScreens.waitForFragment;
import static jp.co.calsazo.eventos.testing.AppTestSupport.findFragment;
import static org.robolectric.Shadows.shadowOf;

/** Live stream list, detail with description, video (playback token), comments (Firebase RTDB stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {

    /**
     * The content id used in page changes and in both database paths, stream/... and comment/....
     */
    private static final int CONTENT_ID = 1055;
    /**
     * The stream's id, used in the stream node path, the comment path and the playback request
     * path.
     */
    private static final int STREAM_ID = 5501;

    @Test
    public void listOpensLiveStreamWithVideoAndComments() {
        EventRootActivity root = openEvent1001();
        // PageInfo(55, CONTENT_ID) opens the list, whose adapter is built from the event's content
        // data.
        root.pageChange(new PageInfo(55, CONTENT_ID), null, 101);
        LiveStreamListFragment list = waitForFragment(root, LiveStreamListFragment.class);
        ListView listView = list.getView().findViewById(R.id.live_stream_list_view);
        // The list holds exactly the two streams, and row views are built straight from the
        // adapter for position 0 and 1.
        assertEquals(2, listView.getAdapter().getCount());
        View first = listView.getAdapter().getView(0, null, listView);
        assertTrue(text(first).contains("Opening ceremony"));
        assertTrue(text(listView.getAdapter().getView(1, null, listView)).contains("Closing talk"));

        AppTestSupport.settle(600);
        // Touching the first row's title opens the detail screen for that stream.
        AppTestSupport.touch(AppTestSupport.findText(listView, "Opening ceremony"));
        LiveStreamDetailFragment detail = waitForFragment(root, LiveStreamDetailFragment.class);

        // The description shows the stream's text.
        LiveStreamDescriptionFragment description = waitForFragment(root, LiveStreamDescriptionFragment.class);
        WebView descriptionWeb = firstWebView(description.getView());
        // The description is loaded as base64 data, so it is decoded before its text is searched.
        assertTrue(new String(Base64.decode(shadowOf(descriptionWeb).getLastLoadData().data, Base64.DEFAULT))
                .contains("The opening ceremony of Sample Expo 2026"));

        // The broadcaster's side: the stream goes live.
        streamNode().setValue(stream("Live", 1234, 0));
        TextView count = detail.getView().findViewById(R.id.live_stream_count_text_view);
        // The current play count, 1234, is shown with a grouping comma as "1,234".
        AppTestSupport.waitFor(() -> "1,234".equals(count.getText().toString()), 5000);

        // The video page is loaded with the token from LiveStreamPlaybackRequestApi.
        LiveStreamVideoFragment video = waitForFragment(root, LiveStreamVideoFragment.class);
        WebView webView = video.getView().findViewById(R.id.live_stream_video_web_view);
        // The video WebView loads only after the playback request returns, so this waits up to 10
        // s.
        AppTestSupport.waitFor(() -> shadowOf(webView).getLastLoadData() != null, 10000);
        String html = new String(Base64.decode(shadowOf(webView).getLastLoadData().data, Base64.DEFAULT));
        // The cast id from the stream map appears in the page, and no _token_ placeholder remains,
        // which shows the token was filled in.
        assertTrue(html, html.contains("data-castify=\"cast-1\""));
        assertFalse(html, html.contains("_token_"));
        // The playback request is a POST whose path ends in STREAM_ID.
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("/api/v2/live_stream/playback_request/243/1001/" + STREAM_ID)));

        // A comment is posted to the database, NG words masked, and comes back into the list.
        LiveStreamCommentFragment comments = waitForFragment(root, LiveStreamCommentFragment.class);
        EditText input = comments.getView().findViewById(R.id.live_stream_comment_edit_text);
        // The text mixes listed words with a capitalised "Spam" to show that matching is
        // case-sensitive.
        input.setText("no spam, badword or spam here; Spam");
        AppTestSupport.touch(comments.getView().findViewById(R.id.live_stream_comment_send_button));
        ListView commentList = comments.getView().findViewById(R.id.live_stream_comment_list_view);
        // One row in the list shows that the posted comment came back from the database.
        AppTestSupport.waitFor(() -> commentList.getAdapter().getCount() == 1, 5000);
        // The comment node holds generated child keys; with one comment, the first child's value
        // is that comment's map.
        Map<?, ?> stored = (Map<?, ?>) ((Map<?, ?>) value(database().getReference()
                .child("comment/1001/" + CONTENT_ID + "/expo-live/" + STREAM_ID))).values().iterator().next();
        // Each masked word becomes one asterisk per letter: "spam" turns into "****" and "badword"
        // into "*******", while "Spam" stays.
        assertEquals("no ****, ******* or **** here; Spam", stored.get("text")); // every listed word, case-sensitive
        // The input is cleared after sending.
        assertEquals("", input.getText().toString());
    }

    /**
     * The stream state from the database decides the detail screen: preparation and end show their
     * messages instead of the video, an archive shows the total plays and takes no new comments,
     * and a stream that is not commentable has no comment button.
     */
    @Test
    public void streamStatusDecidesDetailScreen() {
        EventRootActivity root = openEvent1001();
        // LiveStreamPageInfo opens the detail screen for one stream directly, without the list.
        root.pageChange(new LiveStreamPageInfo(CONTENT_ID, STREAM_ID), null, 101);
        LiveStreamDetailFragment detail = waitForFragment(root, LiveStreamDetailFragment.class);
        View view = detail.getView();
        TextView message = view.findViewById(R.id.live_stream_message_text_view);
        TextView count = view.findViewById(R.id.live_stream_count_text_view);
        View commentButton = view.findViewById(R.id.live_stream_comment_button);
        // Before any status arrives the comment button is disabled.
        assertFalse(commentButton.isEnabled());

        // Status None: the preparation message shows, the count is "-", comments stay disabled and
        // the video fragment is hidden.
        streamNode().setValue(stream("None", 0, 0));
        AppTestSupport.waitFor(() -> message.getVisibility() == View.VISIBLE, 5000);
        assertEquals(root.getString(R.string.live_stream_preparation_message), message.getText().toString());
        assertEquals("-", count.getText().toString());
        assertFalse(commentButton.isEnabled());
        LiveStreamVideoFragment video = waitForFragment(root, LiveStreamVideoFragment.class);
        assertTrue(video.isHidden());

        // Status Archive with current 10 and total 5000: the count shows the total, "5,000", the
        // message layout is gone and comments open without an input field.
        streamNode().setValue(stream("Archive", 10, 5000));
        AppTestSupport.waitFor(() -> "5,000".equals(count.getText().toString()), 5000);
        assertEquals(View.GONE, view.findViewById(R.id.live_stream_message_layout).getVisibility());
        assertTrue(commentButton.isEnabled());
        LiveStreamCommentFragment comments = waitForFragment(root, LiveStreamCommentFragment.class);
        assertEquals(View.GONE, comments.getView().findViewById(R.id.live_stream_comment_input_view).getVisibility());
        AppTestSupport.waitFor(() -> !video.isHidden(), 5000);

        // Status End: the end message shows and the video is hidden again.
        streamNode().setValue(stream("End", 0, 5000));
        AppTestSupport.waitFor(() -> root.getString(R.string.live_stream_end_message).equals(message.getText().toString()), 5000);
        AppTestSupport.waitFor(video::isHidden, 5000);

        // The closing talk is not commentable: no comment button at all.
        AppTestSupport.settle(600);
        // Stream 5502 is the closing talk. The wait accepts only a different detail fragment with
        // a view, because the old one may still be found for a while.
        root.pageChange(new LiveStreamPageInfo(CONTENT_ID, 5502), null, 101);
        AppTestSupport.waitFor(() -> {
            LiveStreamDetailFragment d = findFragment(root, LiveStreamDetailFragment.class);
            return d != null && d != detail && d.getView() != null;
        }, 5000);
        LiveStreamDetailFragment other = findFragment(root, LiveStreamDetailFragment.class);
        // A stream that is not commentable hides the comment button entirely, not just disabling
        // it.
        assertEquals(View.GONE, other.getView().findViewById(R.id.live_stream_comment_button).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** The app's own way to event 1001 (portal, then the event), with the database stand-in emptied first. */
    static EventRootActivity openEvent1001() {
        // setValue(null) on the root reference deletes every node, so stream states and comments
        // from earlier tests are gone.
        database().getReference().setValue(null); // the database stand-in lives as long as the JVM
        return AppTestSupport.openEvent(1001);
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if the tree holds
     * none.
     */
    static WebView firstWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = firstWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    static FirebaseDatabase database() {
        // Uses the database of the FirebaseApp named "event_database", the same instance that
        // streamNode and the comment lookups read and write.
        return FirebaseDatabase.getInstance(FirebaseApp.getInstance("event_database"), "https://live-stream-db.example");
    }

    static DatabaseReference streamNode() {
        // stream/1001/CONTENT_ID/expo-live/STREAM_ID is the node whose value drives the detail
        // screen.
        return database().getReference().child("stream/1001/" + CONTENT_ID + "/expo-live/" + STREAM_ID);
    }

    /**
     * Builds the status map the detail screen reads. Only status and the two play counts vary; for
     * example stream("Archive", 10, 5000) makes the count show "5,000". The cast id and the other
     * fields are the same every time.
     */
    static Map<String, Object> stream(String status, int current, int total) {
        Map<String, Object> m = new HashMap<>();
        m.put("status", status);
        m.put("castify_id", "cast-1");
        m.put("castify_create_date", "2026-12-01 09:00:00");
        m.put("live_start_date", "2026-12-01 10:00:00");
        m.put("live_end_date", "2026-12-01 12:00:00");
        m.put("current_play_count", current);
        m.put("total_play_count", total);
        m.put("archive_start_time", 0);
        return m;
    }
}
