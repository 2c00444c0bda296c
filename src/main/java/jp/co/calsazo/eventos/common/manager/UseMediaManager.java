/*
 * Handles the camera, audio recording and audio settings permissions for one activity.
 * checkPermission reports whether all three are granted; requestPermission goes through
 * PermissionRequestManager and reports the outcome to the PermissionResult callback;
 * showAppSetting opens this app's system settings page.
 */
package jp.co.calsazo.eventos.common.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class UseMediaManager {

    private static final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS};

    private Activity activity;
    private UseMediaManager.PermissionResult onResult;

    public UseMediaManager(Activity activity, PermissionResult onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    public boolean checkPermission() {
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission() {
        PermissionRequestManager.getInstance().requestPermissions(activity, permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {
            @Override
            public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                if (result.isGrantedPermissions(permissions)) {
                    if (onResult != null) {
                        onResult.granted();
                        // The callback is cleared after granted(), so it fires at most once;
                        // denied() keeps it, so later attempts can still report.
                        onResult = null;
                    }
                } else {
                    if (onResult != null) {
                        onResult.denied();
                    }
                }
            }
        });
    }

    public void showAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        // Opens the details page for this package, where its permissions can be changed.
        activity.startActivity(intent);
    }

    public interface PermissionResult {
        void granted();
        void denied();
    }

}
