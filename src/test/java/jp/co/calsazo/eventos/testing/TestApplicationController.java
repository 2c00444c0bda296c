package jp.co.calsazo.eventos.testing;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.error.DialogTimerIntentService;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Application for tests (robolectric.properties): a device runs onCreate once per
 * process, Robolectric makes a new Application for each test in one JVM; so what the previous
 * test's process left in static fields is reset as a new process would have it: the Firebase apps
 * onCreate registers, the Application ApiManager keeps, ExclusiveHandler's tap lock.
 */
public class TestApplicationController extends ApplicationController {

    @Override
    public void onCreate() {
        dropLateResponses();
        FirebaseApp.clearInstancesForTest();
        super.onCreate();
        setStatic(ApiManager.class, "context", this);
        setStatic(ApiManager.class, "intent", new Intent(this, DialogTimerIntentService.class));
        setStatic(ExclusiveHandler.class, "isExecuting", false);
    }

    /**
     * A response to the previous test's request must not reach this test's screens (a device's
     * process would have ended with that test): wait until the app's HTTP threads are idle, then
     * drop what they posted to the main looper.
     */
    private static void dropLateResponses() {
        try {
            Field field = HttpRequestExecutor.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            ThreadPoolExecutor http = (ThreadPoolExecutor) field.get(null);
            long end = System.currentTimeMillis() + 10000;
            while (http.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper().getQueue()).reset();
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
