/*
 * Covers booths through the UI and the recorded backend requests: open event 1001's booth tab,
 * walk a detail to the interest and contact forms, check when the send button is enabled and what
 * bodies are sent, search by keyword and by tag, and sort model objects with each comparator. The
 * static helpers find only shown views, read list rows through the adapter and pace taps; other
 * event tests share them. lastTap is static, so the pacing carries across every tap in one JVM.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.comparator.BoothKanaComparator;
import jp.co.calsazo.eventos.common.comparator.BoothNewArrivalComparator;
import jp.co.calsazo.eventos.common.comparator.BoothTitleComparator;
import jp.co.calsazo.eventos.common.comparator.BoothUpdatedAtComparator;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.view.RoundEditTextView;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import static org.junit.Assert.*;

/** Booths (top, detail, interest and contact sent, search by keyword and tag, sort orders). */
@RunWith(RobolectricTestRunner.class)
public class BoothsTest {

    /** The booth top of event 1001, opened with its tab. */
    static EventRootActivity openBooths() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tap(root, "Booths");
        // The division list can exist before its rows are bound, so waiting continues until it has
        // at least one child.
        AppTestSupport.waitFor(() -> shownView(root, R.id.booth_top_division_list) != null
                && ((ListView) shownView(root, R.id.booth_top_division_list)).getChildCount() > 0, 5000);
        return root;
    }

    @Test
    public void detailThenInterestAndContactAreSentToTheBackend() {
        EventRootActivity root = openBooths();
        assertTrue(AppTestSupport.texts(root).containsAll(Arrays.asList("Pick up", "Robotics Lab")));

        tap(root, "Robotics Lab");
        AppTestSupport.waitFor(() -> shown(root, R.id.interest_button), 5000);
        assertTrue(AppTestSupport.texts(root).containsAll(Arrays.asList("I'm interested", "Contact the exhibitor")));

        tap(shownView(root, R.id.interest_button));
        AppTestSupport.waitFor(() -> shown(root, R.id.send_button), 5000);
        // With every field still empty, the button must start disabled.
        assertFalse("send needs name, mail and consent", shownView(root, R.id.send_button).isEnabled());
        ((RoundEditTextView) shownView(root, R.id.name_edit_text)).editText.setText("Hanako");
        ((RoundEditTextView) shownView(root, R.id.mail_edit_text)).editText.setText("hanako@example");
        ((CheckBox) shownView(root, R.id.login_agree_checkbox)).setChecked(true);
        // Every other condition is met here, so a still-disabled button can only be due to the
        // mail check.
        assertFalse("mail without a dot after @ is refused", shownView(root, R.id.send_button).isEnabled());
        ((RoundEditTextView) shownView(root, R.id.mail_edit_text)).editText.setText("hanako@example.com");
        tap(shownView(root, R.id.send_button));

        AppTestSupport.waitFor(() -> shown(root, R.id.send_complete_text_view), 5000);
        // The path is compared whole, and last() fails the test if no such request was recorded.
        BackendServer.Recorded sent = last("/api/v2/booth/243/1001/1008/101/interest");
        // The body is the failure message, so a failure prints what was actually sent.
        assertTrue(sent.body, sent.body.contains("\"name\":\"Hanako\"") && sent.body.contains("hanako@example.com"));

        // the done message goes back to the detail; the contact form also needs its message
        AppTestSupport.waitFor(() -> shown(root, R.id.contact_button) && !shown(root, R.id.send_complete_text_view), 10000);
        tap(shownView(root, R.id.contact_button));
        AppTestSupport.waitFor(() -> shown(root, R.id.contents_edit_text), 5000);
        ((RoundEditTextView) shownView(root, R.id.name_edit_text)).editText.setText("Taro");
        ((RoundEditTextView) shownView(root, R.id.mail_edit_text)).editText.setText("taro@example.com");
        ((CheckBox) shownView(root, R.id.login_agree_checkbox)).setChecked(true);
        // Name, mail and consent are set, so only the missing message keeps send disabled.
        assertFalse("a contact needs its message", shownView(root, R.id.send_button).isEnabled());
        ((RoundEditTextView) shownView(root, R.id.contents_edit_text)).editText.setText("Is the demo open on Sunday?");
        tap(shownView(root, R.id.send_button));

        AppTestSupport.waitFor(() -> shown(root, R.id.send_complete_text_view), 5000);
        assertTrue(AppTestSupport.texts(root).contains(root.getString(R.string.contact_send_complete)));
        // The contact request is looked up separately, so the earlier interest request cannot
        // satisfy this check.
        sent = last("/api/v2/booth/243/1001/1008/101/contact");
        assertTrue(sent.body, sent.body.contains("\"name\":\"Taro\"") && sent.body.contains("taro@example.com")
                && sent.body.contains("\"body\":\"Is the demo open on Sunday?\""));
    }

    @Test
    public void searchByKeywordAndByCategoryTag() {
        EventRootActivity root = openBooths();
        tap(shownView(root, R.id.search_btn));
        AppTestSupport.waitFor(() -> shown(root, R.id.search_keyword_edit), 5000);
        // category tags with their counts: Technology has 2 booths, Food 1
        assertTrue(AppTestSupport.texts(root).toString(),
                AppTestSupport.texts(root).containsAll(Arrays.asList("Technology(2)", "Food(1)")));

        EditText keyword = (EditText) shownView(root, R.id.search_keyword_edit);
        keyword.setText("nothing-like-this");
        // The editor action with IME_ACTION_SEARCH stands for the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches nothing shows the no-result view rather than an empty list.
        AppTestSupport.waitFor(() -> shown(root, R.id.search_result_none), 5000);

        keyword.setText("tasting");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After at least one row appears, one booth must be found and another excluded.
        AppTestSupport.waitFor(() -> rows(root, R.id.booth_list).size() > 0, 5000);
        List<String> found = rows(root, R.id.booth_list);
        assertTrue(found.toString(), found.contains("Green Kitchen"));
        assertFalse(found.toString(), found.contains("Robotics Lab"));

        // back to the booth top, and search again by a category tag
        root.onBackPressed();
        // Both checks are needed: the top list must be back and the result list gone, or the next
        // search tap could land on the old screen.
        AppTestSupport.waitFor(() -> shown(root, R.id.booth_top_division_list) && !shown(root, R.id.booth_list), 5000);
        tap(shownView(root, R.id.search_btn));
        AppTestSupport.waitFor(() -> shown(root, R.id.search_keyword_edit), 5000);
        tap(root, "Technology(2)");
        // Waiting for one expected booth keeps the list from being read before it holds the tag's
        // results.
        AppTestSupport.waitFor(() -> rows(root, R.id.booth_list).contains("Cloud Corner"), 5000);
        List<String> tagged = rows(root, R.id.booth_list);
        assertTrue(tagged.toString(), tagged.contains("Robotics Lab"));
        assertFalse(tagged.toString(), tagged.contains("Green Kitchen"));
    }

    @Test
    public void boothSortOrders() {
        // Arguments are id, title, reading, updated and created times; the values make each
        // comparator give a different order.
        BoothDetailModel a = booth(1, "Beta", "b", 100, 10);
        BoothDetailModel b = booth(2, "Alpha", "c", 300, 30);
        BoothDetailModel c = booth(3, "Alpha", "a", 200, 20);
        // Booths 2 and 3 are both titled Alpha, so the id breaks the tie: 2, 3, then Beta.
        assertEquals(Arrays.asList(2, 3, 1), ids(sorted(new BoothTitleComparator(), a, b, c)));      // title, then id
        // Readings a, b, c belong to booths 3, 1, 2.
        assertEquals(Arrays.asList(3, 1, 2), ids(sorted(new BoothKanaComparator(), a, b, c)));      // reading
        // Updated times 300, 200, 100 give 2, 3, 1.
        assertEquals(Arrays.asList(2, 3, 1), ids(sorted(new BoothUpdatedAtComparator(false), a, b, c))); // newest update first
        assertEquals(Arrays.asList(1, 3, 2), ids(sorted(new BoothUpdatedAtComparator(true), a, b, c)));  // oldest first
        // new arrivals: a booth with a visible period counts from its start, others from creation
        a.visiblePeriod = true;
        a.visibleStartDate = 50;
        // Booth 1 now counts from 50 instead of 10, booth 2 from 30 and booth 3 from 20, so newest
        // first gives 1, 2, 3.
        assertEquals(Arrays.asList(1, 2, 3), ids(sorted(new BoothNewArrivalComparator(), a, b, c)));
        // equal titles and readings fall back to the booth id
        BoothDetailModel d = booth(0, "Alpha", "a", 0, 0);
        // c and d share title and reading, so the lower id 0 comes before 3.
        assertEquals(Arrays.asList(0, 3), ids(sorted(new BoothKanaComparator(), c, d)));
    }

    // ----------------------------------------------------------------- helpers (also used by the other event-guide tests)

    static BoothDetailModel booth(int id, String title, String kana, long updatedAt, long createAt) {
        // Only the fields the comparators read are set; all others keep their defaults.
        BoothDetailModel m = new BoothDetailModel();
        m.boothId = id;
        m.title = title;
        m.titleKana = kana;
        m.updatedAt = updatedAt;
        m.createAt = createAt;
        return m;
    }

    @SafeVarargs
    static <T> List<T> sorted(java.util.Comparator<T> c, T... items) {
        // Sorting a copy keeps the caller's varargs array unchanged, which Collections.sort on
        // Arrays.asList would reorder.
        List<T> list = new ArrayList<>(Arrays.asList(items));
        Collections.sort(list, c);
        return list;
    }

    static List<Integer> ids(List<BoothDetailModel> list) {
        List<Integer> out = new ArrayList<>();
        for (BoothDetailModel m : list) out.add(m.boothId);
        return out;
    }

    /** The texts of every row of the list (each row view made by its adapter), shown or scrolled away. */
    static List<String> rows(Activity a, int listId) {
        List<String> out = new ArrayList<>();
        View v = shownView(a, listId);
        // A missing, hidden or unbound list gives an empty result instead of failing.
        if (!(v instanceof ListView) || !v.isShown() || ((ListView) v).getAdapter() == null) return out;
        ListView list = (ListView) v;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView makes a fresh row for every position, so rows
            // scrolled away are read too.
            out.addAll(visibleTexts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    private static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        // A part that is not VISIBLE is skipped with its children; blank texts are dropped and
        // others trimmed.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static boolean shown(Activity a, int id) {
        return shownView(a, id) != null;
    }

    /** The shown view with this id (screens below the current one may hold hidden ones), or null. */
    static View shownView(Activity a, int id) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        // The first shown match in depth-first order wins.
        for (View v : found) {
            if (v.isShown()) return v;
        }
        return null;
    }

    private static void collect(View v, int id, List<View> out) {
        // The view itself is checked before its children, so the search runs depth-first, parent
        // first.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    static boolean sent(String pathPart) {
        // Matches by substring, unlike last(), which needs the exact path.
        return BackendServer.requests().stream().anyMatch(r -> r.path.contains(pathPart));
    }

    /** The last request to path (fails when there is none). */
    static BackendServer.Recorded last(String path) {
        BackendServer.Recorded found = null;
        for (BackendServer.Recorded r : BackendServer.requests()) {
            // Later matches overwrite earlier ones, so the most recent request is returned.
            if (r.path.equals(path)) found = r;
        }
        assertNotNull("no request to " + path + " in " + BackendServer.requests(), found);
        return found;
    }

    private static long lastTap;

    /**
     * Touches the view as a user would (AppTestSupport.touch): at least 600 ms after the previous
     * tap, since the app drops page changes that come within
     * R.integer.multiple_activation_control_time (500 ms).
     */
    static void tap(View v) {
        // Example: after a tap at t ms the next may go at t + 600 or later; the very first tap,
        // with lastTap 0, goes at once.
        long at = lastTap + 600;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() >= at, 2000);
        AppTestSupport.touch(v);
        // The time is taken after the touch, so a slow touch does not shorten the gap.
        lastTap = System.currentTimeMillis();
    }

    /** Touches the shown text at a user's pace. */
    static void tap(Activity a, String text) {
        TextView label = AppTestSupport.findText(a.getWindow().getDecorView(), text);
        // On failure the message lists every shown text, to show what was on screen instead.
        assertNotNull("no '" + text + "' in " + AppTestSupport.texts(a), label);
        tap(label);
    }

    /** Opens the event's menu tab and taps one of its items once shown. */
    static void tapMenuItem(Activity a, String item) {
        tap(a, "Menu");
        // The item is waited for, since the menu fills after its tab is tapped.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(a).contains(item), 5000);
        tap(a, item);
    }
}
