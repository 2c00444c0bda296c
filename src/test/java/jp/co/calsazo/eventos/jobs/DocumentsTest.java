/*
 * Robolectric tests open event 1001's document list from the menu tab and read the rows directly
 * from the RecyclerViews inside the ViewPager of DocumentListFragment. They drive a download, its
 * server log, sorting, and search. Taps and request lookups come from BoothsTest and
 * FavoritesTest. rows() returns an empty list while the fragment, its view or a page is missing,
 * so waitFor can poll it safely during screen changes.
 */
package jp.co.calsazo.eventos.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentStatus;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.pager.DocumentPagerAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.FilterDocumentDialog;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentListFragment;

import static jp.co.calsazo.eventos.jobs.BoothsTest.tap;
import static jp.co.calsazo.eventos.jobs.BoothsTest.tapMenuItem;
import static org.junit.Assert.*;

/** Documents (event 1001, menu "Documents", module 54, content 1054): list, download, log, sort. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * Exact path of the download log request; it is counted by FavoritesTest.count and looked up
     * by BoothsTest.last.
     */
    private static final String LOG_PATH = "/api/v2/document/download/log/243/1001/1054/1";

    @Test
    public void listThenDetailDownloadsTheFileAndLogsIt() throws Exception {
        EventRootActivity root = openList();
        assertEquals(Arrays.asList("Exhibitor handbook", "Floor guide"), rows(root, 0));
        // Nothing has been downloaded yet, so the "Downloaded" tab starts empty.
        assertEquals(Collections.emptyList(), rows(root, 1));
        // Counts the log requests already recorded, so only the new one from this download is
        // detected.
        long logsBefore = FavoritesTest.count(LOG_PATH);

        tap(root, "Floor guide");
        // the detail screen downloads the file, opens it in a PDF viewer and goes back to the list
        Intent view = nextView();
        assertEquals("application/pdf", view.getType());
        // The log request is sent asynchronously, so the wait needs both the detail closed and a
        // new log request recorded.
        AppTestSupport.waitFor(() -> AppTestSupport.findFragment(root, DocumentDetailFragment.class) == null
                && FavoritesTest.count(LOG_PATH) > logsBefore, 10000);

        DocumentDownloadLogsEntity log = new DocumentWorker().getDocumentLog(1);
        File file = new File(log.file_download_path);
        // The local file is saved under a directory named after document 1, with the served file
        // name.
        assertTrue(file.getPath(), file.getPath().endsWith("/1/floor_guide.pdf"));
        // The saved bytes must match the served sample file exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/content/files/documents/floor_guide.pdf")),
                Files.readAllBytes(file.toPath()));
        assertEquals("POST", BoothsTest.last(LOG_PATH).method);
        // The local log's status changes to the LOG_SERVER code once the server log is sent.
        AppTestSupport.waitFor(() -> new DocumentWorker().getDocumentLog(1).status == DocumentStatus.LOG_SERVER.getStatusCode(), 5000);

        // the "Downloaded" tab lists it
        pager(root).setCurrentItem(DocumentPagerAdapter.DOCUMENT_DOWNLOADED_PAGE);
        // The downloaded tab fills when shown, so it is polled for up to 5 s.
        AppTestSupport.waitFor(() -> rows(root, 1).equals(Collections.singletonList("Floor guide")), 5000);
    }

    @Test
    public void sortAndSearchByFileName() {
        EventRootActivity root = openList();
        // the app keeps its sort button hidden (GONE); its own click handler opens the sort dialog
        sort(root, R.id.btn_sort_name_down);
        // The descending name order reverses the default list.
        assertEquals(Arrays.asList("Floor guide", "Exhibitor handbook"), rows(root, 0));
        sort(root, R.id.btn_sort_name_up);
        assertEquals(Arrays.asList("Exhibitor handbook", "Floor guide"), rows(root, 0));

        // the keyword matches file names of the shown tab
        EditText search = root.findViewById(R.id.edt_input_text_search);
        // Filtering on "guide" leaves only the matching file name; clearing the text brings both
        // rows back.
        search.setText("guide");
        AppTestSupport.waitFor(() -> true, 1);
        assertEquals(Collections.singletonList("Floor guide"), rows(root, 0));
        search.setText("");
        AppTestSupport.waitFor(() -> true, 1);
        assertEquals(2, rows(root, 0).size());

        // a tab loaded again keeps the chosen order
        sort(root, R.id.btn_sort_name_down);
        // Moving to the downloaded tab and back reloads the all tab, which must keep the
        // descending order chosen just before.
        pager(root).setCurrentItem(DocumentPagerAdapter.DOCUMENT_DOWNLOADED_PAGE);
        pager(root).setCurrentItem(DocumentPagerAdapter.DOCUMENT_ALL_PAGE);
        AppTestSupport.waitFor(() -> true, 1);
        assertEquals(Arrays.asList("Floor guide", "Exhibitor handbook"), rows(root, 0));
    }

    /** Opens the event and its document list from the menu tab. */
    private static EventRootActivity openList() {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        tapMenuItem(root, "Documents");
        // Ready only when both documents are listed in the all tab.
        AppTestSupport.waitFor(() -> rows(root, 0).size() == 2, 5000);
        return root;
    }

    private static ViewPager pager(EventRootActivity root) {
        return AppTestSupport.findFragment(root, DocumentListFragment.class).getView().findViewById(R.id.view_pager_document);
    }

    /** The file names shown in a tab (0 all, 1 downloaded), in list order. */
    private static List<String> rows(EventRootActivity root, int tab) {
        List<String> out = new ArrayList<>();
        DocumentListFragment list = AppTestSupport.findFragment(root, DocumentListFragment.class);
        if (list == null || list.getView() == null) return out;
        ViewPager pager = list.getView().findViewById(R.id.view_pager_document);
        // getFragment(tab) returns the page fragment; its view can still be null before the pager
        // has created it.
        View page = ((DocumentPagerAdapter) pager.getAdapter()).getFragment(tab).getView();
        if (page == null) return out;
        RecyclerView rv = page.findViewById(R.id.rcv_list_document);
        // Reads only the rows currently laid out, which are both documents in these tests.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_document_name)).getText().toString());
        }
        return out;
    }

    /** Opens the sort dialog with the list's filter button and chooses an order. */
    private static void sort(EventRootActivity root, int button) {
        // performClick runs the filter button's click handler even though the button is hidden.
        root.findViewById(R.id.btn_filter).performClick();
        // Both the dialog fragment and its Dialog must exist before a button inside it can be
        // found.
        AppTestSupport.waitFor(() -> dialog(root) != null && dialog(root).getDialog() != null, 5000);
        dialog(root).getDialog().findViewById(button).performClick();
        // the dialog shows the choice for a moment, then sorts and closes
        AppTestSupport.waitFor(() -> dialog(root) == null, 5000);
    }

    private static DialogFragment dialog(EventRootActivity root) {
        return AppTestSupport.findFragment(root, FilterDocumentDialog.class);
    }

    /** The next "view" intent the app starts, past other intents (e.g. the permission request). */
    private static Intent nextView() {
        Intent next;
        do {
            // nextStarted waits up to 10 s for each intent; other intents, such as the permission
            // request, are skipped until an ACTION_VIEW arrives.
            next = AppTestSupport.nextStarted(10000);
        } while (!Intent.ACTION_VIEW.equals(next.getAction()));
        return next;
    }
}
