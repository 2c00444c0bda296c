package jp.co.calsazo.eventos.testing;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.error.DialogTimerIntentService;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;

/**
 * The app's Application for tests (robolectric.properties): a device runs onCreate once per
 * process, Robolectric makes a new Application for each test in one JVM; so what the previous
 * test's process left in static fields is reset as a new process would have it: the Firebase apps
 * onCreate registers, the Application ApiManager keeps, ExclusiveHandler's tap lock.
 */
public class TestApplicationController extends ApplicationController {

    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        super.onCreate();
        setStatic(ApiManager.class, "context", this);
        setStatic(ApiManager.class, "intent", new Intent(this, DialogTimerIntentService.class));
        setStatic(ExclusiveHandler.class, "isExecuting", false);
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
