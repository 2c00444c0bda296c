/*
 * Routes runtime permission results back to the listener that asked. Each system request uses the
 * listener's index in a list as its request code, and handleRequestPermissionsResult looks the
 * listener up by that code, so results must be forwarded to it. Listeners stay until reset(),
 * which clears them and makes outstanding codes unknown. When no runtime check is needed or
 * everything is already granted, the listener is called at once with every permission granted.
 */
package jp.co.calsazo.eventos.common.manager;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PermissionRequestManager {

    // shared instance
    private static PermissionRequestManager instance = new PermissionRequestManager();
    public static PermissionRequestManager getInstance() { return instance; }

    // リクエスト結果待ちのリスナー一覧（インデックスがrequestCode）
    private ArrayList<OnRequestPermissionsResultListener> listeners = new ArrayList<>();

    public interface OnRequestPermissionsResultListener {
        void onRequestPermissionsResult(PermissionsResult result);
    }

    private PermissionRequestManager() {
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // handle request order
        OnRequestPermissionsResultListener listener;

        // Codes past the end of the list, such as those issued before reset(), are ignored.
        if (requestCode < listeners.size()) {
            listener = listeners.get(requestCode);
            listener.onRequestPermissionsResult(new PermissionsResult(permissions, grantResults));
        }
    }

    public void requestPermissions(Activity activity, String[] permissions, OnRequestPermissionsResultListener listener) {
        if (listener == null) { return; }

        // if runtime permission is required and not all permissions have been allowed, requests them with system method
        if (requiredRuntimePermissionCheck(activity) && !checkSelfPermissions(activity, permissions)) {
            // The code is the next index: after two earlier requests it is 2. Entries are not
            // removed on completion, so codes keep growing.
            int requestCode = listeners.size();
            listeners.add(listener);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        else { //ランタイム権限が不要、またはすべて許可済みの場合はそのまま許可として返す
            // Builds a result marking every requested permission granted, so listeners handle both
            // paths the same way.
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < grantResults.length; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            listener.onRequestPermissionsResult(new PermissionsResult(permissions, grantResults));
        }
    }

    /**
     * リストのリセット
     */
    public void reset() {
        listeners.clear();
    }

    /**
     * Runtime checks apply only when the app targets API 23 or higher and the device runs API 23
     * (M) or higher; if the package lookup throws, only the device version decides.
     */
    private boolean requiredRuntimePermissionCheck(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (packageInfo.applicationInfo.targetSdkVersion < 23) {
                return false;
            }
        } catch (Exception ignore) {}
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * true only if every permission is granted; an empty array gives true.
     */
    private boolean checkSelfPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public class PermissionsResult {
        private Map<String, Integer> results = null;

        public PermissionsResult(String[] permissions, int[] grantResults) {
            // Each permission needs exactly one grant result; a length mismatch throws.
            if (permissions.length != grantResults.length) {
                throw new RuntimeException();
            }

            results = new HashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                results.put(permissions[i], grantResults[i]);
            }
        }

        public boolean isGrantedPermission(String permission) {
            // A permission missing from the result counts as not granted.
            if (!results.containsKey(permission)) {
                // 結果に含まれていない場合はダメとする
                return false;
            }
            return results.get(permission) == PermissionChecker.PERMISSION_GRANTED;
        }

        /**
         * すべてのパーミッションが許可された場合だけtrue
         */
        public boolean isGrantedPermissions(String[] permissions) {
            // All must pass; an empty array returns true.
            for (String permission : permissions) {
                if (!isGrantedPermission(permission)) {
                    return false;
                }
            }
            return true;
        }
    }
}
