/*
 * Walks one event questionnaire from its start screen through three questions and the send
 * confirmation, to the completion screen. It then checks the reward download and that reopening
 * skips to the completion screen. Screens are found with StampTest.find on the event root's
 * fragment manager and waited for with waitFor, because page changes and question steps finish
 * after the triggering call returns. The backend's request count is noted before the walk, so only
 * the answer sent by this test is inspected. CouponTest.settle comes before each tap that changes
 * the page.
 */
package jp.co.calsazo.eventos.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireCompleteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaire (answer, required answers, send, completion screen, reward download). */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    private static View screen(EventRootActivity root, Class<? extends androidx.fragment.app.Fragment> type) {
        // The wait needs both the fragment and its view, since a fragment can be in the manager
        // before its view exists. It allows up to 15000 ms for the page change.
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), type) != null
                && StampTest.find(root.getSupportFragmentManager(), type).getView() != null, 15000);
        // The fragment is looked up again after the wait, because the lambda's lookups are not
        // kept.
        return StampTest.find(root.getSupportFragmentManager(), type).getView();
    }

    private static String text(View v, int id) {
        // The id must name a TextView in v, or the cast fails.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits for the question whose text is shown (each step rebuilds the same fragment's view). */
    private static View question(EventRootActivity root, String title) {
        // The match is on the shown question text, because one QuestionnaireFragment shows every
        // step; its presence alone does not prove the step moved on.
        AppTestSupport.waitFor(() -> {
            androidx.fragment.app.Fragment f = StampTest.find(root.getSupportFragmentManager(), QuestionnaireFragment.class);
            return f != null && f.getView() != null && f.getView().findViewById(R.id.question) != null
                    && title.equals(text(f.getView(), R.id.question));
        }, 5000);
        return StampTest.find(root.getSupportFragmentManager(), QuestionnaireFragment.class).getView();
    }

    /** Touches the label shown on screen (in view) as a user does. */
    private static void tap(View view, String label) {
        // findText gives null when the label is not shown; the assertion message then lists what
        // is on screen.
        TextView shown = AppTestSupport.findText(view, label);
        assertNotNull(label + " not in " + AppTestSupport.texts(view), shown);
        // A touch, not performClick, so the row's own touch handling is what picks the choice.
        AppTestSupport.touch(shown);
    }

    private static boolean checked(ListView list, int row, int id) {
        // row counts the ListView's current child views, so row 0 is the first row drawn.
        return ((CompoundButton) list.getChildAt(row).findViewById(id)).isChecked();
    }

    @Test
    public void answerSendCompleteAndDownloadReward() throws Exception {
        EventRootActivity root = AppTestSupport.openEvent(1001);
        // The count before the walk; the request search below starts from this index.
        int mark = BackendServer.requests().size();
        CouponTest.settle();
        // The page info's ids match the 1001/1012/answer path and the 1012.png reward file checked
        // later.
        root.pageChange(new PageInfo(12, 1012), null, 101);
        View top = screen(root, QuestionnaireBaseFragment.class);
        assertEquals("Visitor survey", text(top, R.id.base_title));
        CouponTest.settle();
        // "Answer" on the start screen leads to the first question.
        tap(top, "Answer");

        // Q1 is required: "next" stays off and does nothing until a choice is made.
        View q1 = question(root, "How did you hear about us?");
        Button next = q1.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        tap(q1, "Next");
        // After the tap on the disabled button, the screen is still on Q1 once the pause is over.
        AppTestSupport.waitFor(() -> true, 300);
        assertEquals("How did you hear about us?", text(question(root, "How did you hear about us?"), R.id.question));
        ListView choices = q1.findViewById(R.id.questionnaire_listview);
        // A touch on the text or on the circle picks the row's choice, one at a time.
        tap(q1, "Web");
        // The tap on the "Web" text checks row 0's radio button.
        AppTestSupport.waitFor(() -> checked(choices, 0, R.id.radiobutton), 2000);
        AppTestSupport.touch(choices.getChildAt(1).findViewById(R.id.radiobutton));   // Friends
        // Touching row 1's radio button clears row 0, so only one choice is held.
        AppTestSupport.waitFor(() -> !checked(choices, 0, R.id.radiobutton) && checked(choices, 1, R.id.radiobutton), 2000);
        // With a choice made, the required question lets the user go on.
        assertTrue(next.isEnabled());
        tap(q1, "Next");

        // Q2 is optional: "next" is on with nothing checked.
        View q2 = question(root, "Which halls did you visit?");
        assertTrue(((Button) q2.findViewById(R.id.btn_next)).isEnabled());
        ListView halls = q2.findViewById(R.id.questionnaire_listview);
        tap(q2, "Hall A");
        // Rows here hold checkboxes, so Hall B can be added after Hall A.
        AppTestSupport.waitFor(() -> checked(halls, 0, R.id.checkbox), 2000);
        AppTestSupport.touch(halls.getChildAt(1).findViewById(R.id.checkbox));   // Hall B
        AppTestSupport.waitFor(() -> checked(halls, 1, R.id.checkbox), 2000);
        tap(q2, "Next");

        View q3 = question(root, "Comments");
        ((EditText) q3.findViewById(R.id.textarea)).setText("Great show");
        Button send = q3.findViewById(R.id.btn_next);
        // On the last question the next button carries the send caption.
        assertEquals(root.getString(R.string.button_title_send), send.getText().toString());
        // At a user's pace: the page change to the completion screen is dropped if it comes within
        // multiple_activation_control_time of the last one (BaseActivity.checkMultipleActivation,
        // wall clock), which a warm JVM can reach from the "answer" tap.
        CouponTest.settle();
        tap(q3, "Send");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        // StampTest.yes confirms the send dialog, which is what posts the answer.
        StampTest.yes();

        View done = screen(root, QuestionnaireCompleteFragment.class);
        assertEquals("Thank you!", text(done, R.id.questionnaire_complete_text));
        List<BackendServer.Recorded> all = BackendServer.requests();
        BackendServer.Recorded answer = null;
        // Only requests after the mark are scanned; answer keeps the last one whose path ends with
        // /1001/1012/answer and stays null if none was sent.
        for (BackendServer.Recorded r : all.subList(mark, all.size())) {
            if (r.path.endsWith("/1001/1012/answer")) answer = r;
        }
        assertNotNull(answer);
        String body = answer.body;
        // The choices are checked by the values the body carries, not by their on-screen labels.
        assertTrue(body, body.contains("q1") && body.contains("friends") && body.contains("Great show"));
        // Both quoted values are in the body, so a multi-choice answer is sent as more than one
        // value.
        assertTrue(body, body.contains("\"a\"") && body.contains("\"b\""));

        // The reward: the user picks where to save it, and the file comes from the server.
        assertEquals(View.VISIBLE, done.findViewById(R.id.questionnaire_reward_base_layout).getVisibility());
        tap(done, "Download the wallpaper");
        Intent pick = AppTestSupport.nextStarted(5000);
        // The download asks the user for a save location through the system's create-document
        // picker.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        File saved = new File(root.getCacheDir(), "reward.png");
        // The picker's result is answered with a file in the app's cache dir, so the download
        // writes there.
        shadowOf((Activity) root).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
        // Waiting for both a non-empty file and the progress view to go away means the write has
        // ended before the bytes are compared.
        AppTestSupport.waitFor(() -> saved.length() > 0
                && done.findViewById(R.id.progress_layout).getVisibility() != View.VISIBLE, 10000);
        // The saved bytes must equal the server's reward file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/content/files/questionnaire_reward/1012.png")),
                Files.readAllBytes(saved.toPath()));

        // Answered once: the questionnaire now opens on its completion screen.
        root.onBackPressed();
        CouponTest.settle();
        root.pageChange(new PageInfo(12, 1012), null, 101);
        // The completion screen is present and the start screen absent, so reopening skips
        // straight to completion.
        AppTestSupport.waitFor(() -> StampTest.find(root.getSupportFragmentManager(), QuestionnaireCompleteFragment.class) != null
                && StampTest.find(root.getSupportFragmentManager(), QuestionnaireBaseFragment.class) == null, 5000);
    }
}
