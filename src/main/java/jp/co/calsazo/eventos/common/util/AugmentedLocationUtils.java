package jp.co.calsazo.eventos.common.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

import java.text.DecimalFormat;

/** Helper functions for Augmented Location application. */
public final class AugmentedLocationUtils {

    public static final float INVALID_MARKER_SCALE_MODIFIER = -1f;
    public static final float INITIAL_MARKER_SCALE_MODIFIER = 0.5f;

    /**
     * Helper to setup a Session and handle all the checks for ARCore services support.
     *
     * @return session, or null if an ARCore install was requested.
     */
    public static Session setupSession(Activity activity, Boolean userRequestedInstall)
            throws UnavailableUserDeclinedInstallationException, UnavailableDeviceNotCompatibleException, UnavailableArcoreNotInstalledException, UnavailableSdkTooOldException, UnavailableApkTooOldException {
        Session mSession;

        // The second argument is true only when no install was asked for yet, so the install
        // prompt is not shown again.
        switch (ArCoreApk.getInstance().requestInstall(activity, !userRequestedInstall)) {
            // ARCore is being installed; the caller must call again after returning, when this
            // gives a session.
            case INSTALL_REQUESTED:
                return null;
            default:
                mSession = new Session(activity);
                Config config = new Config(mSession);
                // LATEST_CAMERA_IMAGE lets an update return at once with the newest frame instead
                // of waiting.
                config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
                mSession.configure(config);
                return mSession;
        }
    }

    /**
     * Gets a user-friendly scale modifier for a marker, based on the real distance of the device to
     * the target location.
     */
    public static Float getScaleModifierBasedOnRealDistance(int realDistanceMeters) {
        // The same scale comes back for every distance; the argument is not read.
        return 0.4F;
    }

    /**
     * Helper function that takes care of providing a height offset for each marker based on the real
     * distance to the target, so that objects stay at a much more natural height from the ground.
     */
    public static Float getHeightBasedOnRealDistance(int realDistanceMeters) {

        // Steps are checked in rising order and the first match wins, so 1100 m gives 2 and 25000
        // m gives 10.
        if (realDistanceMeters <= 10)
            return -8f;

        if (realDistanceMeters <= 1000)
            return 0f;

        if (realDistanceMeters <= 1200)
            return 2f;

        if (realDistanceMeters <= 1500)
            return 3f;

        if (realDistanceMeters <= 2000)
            return 4f;

        if (realDistanceMeters <= 3000)
            return 5f;

        if (realDistanceMeters <= 5000)
            return 6f;

        if (realDistanceMeters <= 7000)
            return 7f;

        if (realDistanceMeters <= 10000)
            return 8f;

        if (realDistanceMeters <= 20000)
            return 9f;

        return 10f;
    }

    public static String showDistance(double distance) {
        // 1500 gives "1.50 km" and 999.96 gives "1000 m", because the metre path rounds to one
        // decimal.
        if (distance >= 1000) {
            return String.format("%.2f", distance / 1000) + " km";
        } else {
            return new DecimalFormat("0.#").format(distance) + " m";
        }
    }

    public static boolean checkLocationOnOff(Activity activity){

        LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-only location counts as off.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return gpsEnabled;
    }

}
