/*
 * Checks single runtime permissions and asks for fine and coarse location together, under a fixed
 * request code that the result handler matches on.
 */
package tokyo.eventos.livemap.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission helpers. The location request uses request code 100, which
 * EMMapActivity.onRequestPermissionsResult expects.
 */
public class EMPermissionUtils {

    public static final int REQUEST_CODE_LOCATION = 100;

    public static boolean checkPermission(Context context, String permission) {
        // True only when the permission is granted now; a denied permission and one never asked
        // for both give false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermission(Activity activity) {
        // Both location permissions go in one request, so the answer arrives in one callback with
        // one result per permission.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_CODE_LOCATION);
    }
}
