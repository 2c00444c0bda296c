/*
 * Holds static lookups the event tests share: a fragment wait with a fixed 10000 limit, a
 * flattening of a view tree's texts, and a blocking read of a Realtime Database location through a
 * one-shot listener.
 */
package jp.co.calsazo.eventos.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import jp.co.calsazo.eventos.testing.AppTestSupport;

/** Small lookups shared by the event feature tests (live stream, match viewer, commentary, push, beacons). */
final class EventScreens {

    private EventScreens() {
    }

    /** Waits until a fragment of the type is added (anywhere in the activity) and has its view. */
    static <T extends Fragment> T waitForFragment(FragmentActivity a, Class<T> type) {
        return AppTestSupport.waitForFragment(a, type, 10000);
    }

    /** All texts of a view tree, one per line. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        // TextView is checked first, so buttons and edit texts, being TextViews, contribute their
        // text, while other non-group views contribute nothing. Children are visited depth-first
        // in child order, hidden ones included.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(text(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** What the database stand-in holds at a location (plain Maps / values). */
    static Object value(DatabaseReference ref) {
        // The one-element arrays let the anonymous listener hand its result back, because captured
        // locals must be effectively final.
        Object[] out = new Object[1];
        boolean[] done = {false};
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                out[0] = s.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError e) {
            }
        });
        // onCancelled sets nothing, so a cancelled read leaves done false, the wait runs to its
        // 2000 limit and out[0] stays null.
        AppTestSupport.waitFor(() -> done[0], 2000);
        return out[0];
    }
}
