package jp.co.calsazo.eventos.testing;

import com.google.firebase.FirebaseApp;

import jp.co.calsazo.eventos.common.ApplicationController;

/**
 * The app's Application for tests (robolectric.properties): Robolectric creates the Application
 * anew for each test in one JVM, while a device runs onCreate once per process; so the Firebase
 * apps that the previous test's onCreate registered are cleared first.
 */
public class TestApplicationController extends ApplicationController {

    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        super.onCreate();
    }
}
