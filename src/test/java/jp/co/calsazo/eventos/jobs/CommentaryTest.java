/*
 * Robolectric tests drive the commentary screens of event 1001 against the backend harness and the
 * Firebase Realtime Database app registered as event_database. The first test clears a live
 * channel's node and seeds one chat message. It then opens the commentary top through
 * EventRootActivity.pageChange and checks the live label, the viewer count from the channel API,
 * this device's presence entry and the last message. Finally it posts in the chat and checks that
 * the text is masked both in the list and in the stored node. The second test opens an ended
 * channel and the commentator list, and rebinds one card to check that rows do not carry over
 * between positions.
 */
package jp.co.calsazo.eventos.jobs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryChatFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentatorListFragment;

import static jp.co.calsazo.eventos.jobs.EventScreens.text;
import static jp.co.calsazo.eventos.jobs.EventScreens.value;
import static jp.co.calsazo.eventos.jobs.EventScreens.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Commentary top (channel from CommentaryChannelApi), supporters chat through the database stand-in, commentators. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen, where the last message shows below the players
public class CommentaryTest {

    @Test
    public void liveChannelJoinsShowsViewersAndChats() {
        EventRootActivity root = LiveStreamTest.openEvent1001();
        // The test builds this path by hand so it can seed and read the same node the screen
        // writes to; the presence check below reads it back.
        DatabaseReference channel = database().getReference().child("243/1001/1052/main-commentary/release-5211");
        // Clearing the node first removes whatever it held, so the chat list starts with exactly
        // the one message pushed below and the later counts of 1 and 2 hold.
        channel.setValue(null);
        // Another supporter has already written in the chat.
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("text", "Go team!");
        earlier.put("user_id", "someone-else");
        earlier.put("user_name", "Fan");
        earlier.put("updated_at", "2026-12-01 10:00:00");
        // push() stores the message under a generated key, as a chat entry, so it becomes the
        // list's single item.
        channel.child("chat").push().setValue(earlier);

        root.pageChange(new PageInfo(52, 1052), null, 101);
        // waitForFragment blocks until the commentary top for content 1052 is shown after the page
        // change.
        CommentaryFragment top = waitForFragment(root, CommentaryFragment.class);
        View view = top.getView();
        assertEquals(root.getString(R.string.commentary_live_running), ((TextView) view.findViewById(R.id.label_live)).getText().toString());
        TextView viewers = view.findViewById(R.id.tv_view_count);
        // The viewer count arrives asynchronously with the channel API reply, so the label is
        // polled for up to five seconds instead of being read at once.
        AppTestSupport.waitFor(() -> viewers.getText().toString().equals("42 viewers"), 5000);
        // BackendServer's recorded requests prove that the count came from the channel request for
        // event 1001 and content 1052.
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r.path.equals("/api/v2/commentary/channel/243/1001/1052")));
        // This device is counted on the live channel.
        String me = EVPreference.getFirebaseId(root);
        // Joining writes a map under user/<firebase id>; the map's text is the assertion message,
        // so a failure shows what was actually written.
        Map<?, ?> presence = (Map<?, ?>) value(channel.child("user/" + me));
        assertEquals(presence.toString(), Boolean.TRUE, presence.get("is_login"));
        TextView lastMessage = view.findViewById(R.id.tv_last_message);
        // The seeded message reaches this row only after the database listener fires, hence the
        // wait.
        AppTestSupport.waitFor(() -> lastMessage.getText().toString().equals("Go team!"), 5000);

        // The last message opens the supporters chat; a post is masked and stored in the database.
        AppTestSupport.touch(lastMessage);
        CommentaryChatFragment chat = waitForFragment(root, CommentaryChatFragment.class);
        RecyclerView list = chat.getView().findViewById(R.id.rcv_list_chat);
        // One row, the seeded message, must be loaded before posting, so the count of 2 below
        // means exactly one new message.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        EditText input = chat.getView().findViewById(R.id.edt_input_message);
        // The expected text masks lowercase badword into seven asterisks and spam into four but
        // leaves the uppercase BADWORD as typed, so matching is exact and case-sensitive.
        input.setText("no badword, spam or BADWORD please");
        AppTestSupport.touch(chat.getView().findViewById(R.id.btn_send_message));
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000);
        AppTestSupport.waitFor(() -> text(list).contains("no *******, **** or BADWORD please"), 5000); // shown masked too
        Map<?, ?> chats = (Map<?, ?>) value(channel.child("chat"));
        // The stored copy must be masked too and carry this device's firebase id as user_id, so
        // masking happens before the write, not only on display.
        assertTrue(chats.toString(), chats.values().stream().anyMatch(m -> "no *******, **** or BADWORD please".equals(((Map<?, ?>) m).get("text"))
                && me.equals(((Map<?, ?>) m).get("user_id"))));
        assertEquals("", input.getText().toString());
    }

    /** The commentator list, and a channel whose broadcast is over: shown as ended, nobody joins it. */
    @Test
    public void commentatorsAndEndedChannel() {
        EventRootActivity root = LiveStreamTest.openEvent1001();
        // A separate node for content 1053 is cleared so that an absent user entry below can only
        // mean that nobody joined.
        DatabaseReference past = database().getReference().child("243/1001/1053/past-commentary/release-5311");
        past.setValue(null);

        root.pageChange(new PageInfo(52, 1053), null, 101);
        CommentaryFragment top = waitForFragment(root, CommentaryFragment.class);
        View view = top.getView();
        assertEquals(root.getString(R.string.commentary_live_ended), ((TextView) view.findViewById(R.id.label_live)).getText().toString());
        assertEquals(root.getString(R.string.commentary_msg_live_end), ((TextView) view.findViewById(R.id.label_message)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.container_last_message).getVisibility());
        // value() returns null for an absent node: an ended channel writes no presence.
        assertNull(value(past.child("user")));

        TextView open = view.findViewById(R.id.btn_open_list_commentator);
        assertEquals("Commentators", open.getText().toString());
        AppTestSupport.touch(open);
        CommentatorListFragment commentators = waitForFragment(root, CommentatorListFragment.class);
        RecyclerView list = commentators.getView().findViewById(R.id.rcv_list_commentator);
        // The adapter is checked for null before counting because it may be set only once the
        // list's data arrives.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        AppTestSupport.waitFor(() -> text(list).contains("Last year's commentator"), 5000);

        // A card reused (as the list recycles it) for a commentator without profile keeps none of the previous rows.
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder bound to position 1 and then to 0 imitates recycling. Position 1 fills three
        // profile rows and position 0 has only its name, so the second text must hold no leftover
        // rows.
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(card, 1);
        assertEquals("Career\nFormer player\nGuest commentator\n", text(card.itemView));
        adapter.onBindViewHolder(card, 0);
        assertEquals("Last year's commentator\n", text(card.itemView));
    }

    static FirebaseDatabase database() {
        // Reads through the FirebaseApp named event_database, not the default app, so the test
        // sees the same instance the screens write to.
        return FirebaseDatabase.getInstance(FirebaseApp.getInstance("event_database"));
    }
}
