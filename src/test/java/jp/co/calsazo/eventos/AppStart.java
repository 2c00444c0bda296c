/*
 * Walks the app screen by screen under Robolectric: start from the launcher activity, let each
 * screen settle, record it, then follow whichever activity it starts next until an event root is
 * reached. The counter field numbers the screenshots, so file names sort in the order the screens
 * appeared. Once on the portal, the test asks the app to open one event, and the loop then follows
 * that event's screens.
 */
package jp.co.calsazo.eventos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.calsazo.eventos.testing.AppTestSupport;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * Runs the app in Robolectric as a device would, from the launcher's StartActivity, with the
 * backend stand-in serving stubs/backend/content; the app's own flow goes on (portal splash,
 * portal home, then opening an event: event splash, event home). For each screen reached it saves
 * a PNG under the build directory's screens/ (target/screens/, or -Dscreens=DIR) and prints the
 * texts shown.
 * Runs only when asked: {@code mvn -o test -Dtest=AppStart -Dstart=true} (optionally -Devent=1002).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    /**
     * Incremented before each use, so the first screen is numbered 01.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        // Assume rather than assert: without the property the test is reported as skipped, not
        // failed.
        Assume.assumeTrue("runs only with -Dstart=true", Boolean.getBoolean("start"));
        System.out.println("backend stand-in: " + AppTestSupport.startBackend());
        // Integer.getInteger gives 1001 when -Devent is absent or not a number.
        int eventId = Integer.getInteger("event", 1001);

        // An explicit MAIN/LAUNCHER intent, so StartActivity gets the same intent it would get
        // from the home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        // setup() drives create, start, resume and visible before the loop looks at the activity.
        Activity current = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        boolean eventAsked = false;
        // Each pass settles, records the current screen and moves on to the next started activity;
        // only an event root ends the loop.
        while (true) {
            AppTestSupport.settle(1500);
            show(current);
            if (current instanceof EventRootActivity) {
                break;
            }
            // eventAsked keeps a second portal screen, if one appears, from asking for the event
            // again.
            if (current instanceof PortalRootActivity && !eventAsked) {
                // the user picks an event: the app's own way to open it
                eventAsked = true;
                System.out.println("== opening event " + eventId);
                ((BaseActivity) current).moveEvent(eventId);
            }
            // The activity the current one started is launched by the support class and becomes
            // the screen for the next pass.
            current = AppTestSupport.launch(AppTestSupport.nextStarted(30000));
        }
    }

    private void show(Activity activity) throws IOException {
        // Example: the third screen, a PortalRootActivity, is named 03-PortalRootActivity.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("== screen " + name);
        View decor = activity.getWindow().getDecorView();
        save(decor, name);
        for (String text : AppTestSupport.texts(decor)) {
            System.out.println("   " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the newest dialog is checked, and only if it still shows and belongs to this
        // activity, so a dialog from an earlier screen is not saved again.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("== dialog on " + name);
            save(dialog.getWindow().getDecorView(), name + "-dialog");
            for (String text : AppTestSupport.texts(dialog.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
        }
    }

    private static void save(View view, String name) throws IOException {
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects that, so nothing
        // is saved.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, since a new ARGB_8888 bitmap is transparent and views without a background
        // would save see-through.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File(System.getProperty("screens", buildDir() + "/screens"));
        // mkdirs does nothing harmful when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (saved " + file + ")");
    }

    /** The build directory (test-classes' parent), or "target". */
    private static String buildDir() {
        // The properties file sits at the root of the test classes, so the grandparent of its path
        // is the build directory: target/test-classes/robolectric.properties gives target. When
        // the file is missing or not a plain file, target is used.
        java.net.URL testClasses = ClassLoader.getSystemResource("robolectric.properties");
        return testClasses != null && "file".equals(testClasses.getProtocol())
                ? new File(testClasses.getPath()).getParentFile().getParent() : "target";
    }
}
