package jp.co.calsazo.eventos.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test harness: the backend stand-in, waiting on the paused main looper, and the app's own
 * start flow (StartActivity -> PortalSplashActivity -> PortalRootActivity) and event opening
 * (BaseActivity.moveEvent -> EventSplashActivity -> EventRootActivity).
 * Firebase sign-in runs through the app's own path (the FirebaseAuth and FirebaseInstanceId
 * stand-ins in stubs/); robolectric.properties names {@link TestApplicationController}.
 */
public final class AppTestSupport {

    /** Fake time the main looper's clock moves on each waiting step (splash minimum, delays). */
    private static final Duration STEP = Duration.ofMillis(100);

    private AppTestSupport() {
    }

    /** Starts the backend stand-in on stubs/backend/content once per JVM; returns its base URL. */
    public static synchronized String startBackend() {
        String base = BackendServer.baseUrl();
        if (base != null) {
            System.setProperty(BackendServer.PROPERTY, base);
            return base;
        }
        try {
            return BackendServer.start(Paths.get("stubs/backend/content"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper (moving its clock on) and lets background threads work until the
     * condition holds; throws AssertionError after timeoutMs of real time.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                List<BackendServer.Recorded> sent = BackendServer.requests();
                throw new AssertionError("timed out after " + timeoutMs + " ms" + dialogText()
                        + "; last requests: " + sent.subList(Math.max(0, sent.size() - 4), sent.size()));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
        }
    }

    /**
     * Lets the app run for ms of real time (looper, background threads), e.g. past the app's
     * real-time guard against double taps (BaseActivity.checkMultipleActivation).
     */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end, ms + 10000);
    }

    /** Launches StartActivity as the launcher does and follows the app's own flow to PortalRootActivity. */
    public static PortalRootActivity startPortal() {
        startBackend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        return follow(start, PortalRootActivity.class, 20000);
    }

    /** Starts the portal, then opens the event the app's own way (BaseActivity.moveEvent). */
    public static EventRootActivity openEvent(int eventId) {
        return openEvent(startPortal(), eventId);
    }

    /** From a screen of the app, opens the event through BaseActivity.moveEvent up to EventRootActivity. */
    public static EventRootActivity openEvent(BaseActivity from, int eventId) {
        from.moveEvent(eventId);
        return follow(from, EventRootActivity.class, 20000);
    }

    /**
     * Follows the activities the app starts (each built with its intent, as the system would)
     * until one of class target is up, and returns it.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> target, long timeoutMs) {
        Activity current = from;
        long end = System.currentTimeMillis() + timeoutMs;
        while (!target.isInstance(current)) {
            current = launch(nextStarted(Math.max(1, end - System.currentTimeMillis())));
        }
        waitFor(() -> true, 1);
        return target.cast(current);
    }

    /** Waits for the next activity intent the app starts (startActivity / ForResult) and returns it. */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** The texts of the visible TextViews under view (buttons included), in view-tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                out.add(((TextView) view).getText().toString().trim());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The first visible TextView under view showing exactly text, or null. */
    public static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible text as a user would: a touch at the centre of the label (see {@link #touch}). */
    public static void click(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" in " + texts(activity));
        }
        touch(view);
    }

    /**
     * Touches the centre of view as a finger does: scrolls it into sight, then a down and an up
     * at that point of its window, which reach whatever view the user sees there.
     */
    public static void touch(View view) {
        waitFor(() -> true, 1);   // what the app posted first (e.g. a loaded image) moves the view before the finger does
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        waitFor(() -> true, 1);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        waitFor(() -> true, 1);
    }

    /** Waits until a fragment of class type is added (see findFragment) and has its view; returns it. */
    public static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type, long timeoutMs) {
        waitFor(() -> findFragment(activity, type) != null && findFragment(activity, type).getView() != null, timeoutMs);
        return findFragment(activity, type);
    }

    /** The first added fragment of class type in the activity, searching child fragments too; or null. */
    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        return findFragment(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T findFragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T found = f.isAdded() ? findFragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts the activity shows (see {@link #texts(View)}). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Builds and shows the activity an intent names (create, start, resume). */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return "";
        }
        TextView msg = d.findViewById(android.R.id.message);
        return "; dialog shown: " + (msg != null ? msg.getText() : d);
    }
}
