/*
 * Tracks whether the device lies within a radius of registered points and notifies each point's
 * listener. A shared singleton receives fused location updates every 10 s on the main looper;
 * updates start with the first registration or onResume and stop with the last removal or onPause.
 * Each fix is measured against every registered point, firing onEnter or onExit only when the
 * state changes and onDisplayLatLong on every fix. If location stays unavailable for 20 s, all
 * points are exited and a settings dialog may appear. Without location permission it exits all
 * points and runs a permission flow whose dialogs are capped by static counters.
 */
package jp.co.calsazo.eventos.common.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class MatchViewerLocationManager extends LocationCallback {

    private static final String TAG = MatchViewerLocationManager.class.getSimpleName();

    //測位の優先度（高精度）
    private static final int PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;

    //測位精度取得間隔
    private static final int INTERVAL = 10000; // 10000ms = 10s

    /**
     * How long availability must stay false before locationOff runs; a shorter outage is ignored.
     * Example: unavailable at t=0 and available again at t=12 s cancels the message, so nothing
     * changes.
     */
    private static final int LOCATION_OFF_TIME = 20000; // 20000ms = 20s

    /**
     * The Handler message what used for the delayed locationOff.
     */
    private static final int MSG_LOCATION_OFF = 1000;

    // 範囲外でも範囲内として扱うデバッグ用フラグ
    private static final boolean ALWAYS_ENTER = false;

    /**
     * Eager singleton, so registrations and location state are shared by every caller in the
     * process.
     */
    private static MatchViewerLocationManager matchViewerLocationManager = new MatchViewerLocationManager();
    public static MatchViewerLocationManager getInstance() {
        return matchViewerLocationManager;
    }

    //設定ダイアログの表示回数
    private static int showLocationSettingDialogCount = 1;

    //位置情報取得許可のお願いダイアログの表示回数
    private static int showLocationInfoDialogCount = 0;

    //許可設定の設定ダイアログの表示回数
    private static int showPermissionSettingDialogCount = 0;

    //許可リクエストの繰り返し回数
    private static int requestPermissionCount = 1;

    /**
     * Only fine location is requested, though startLocation proceeds when either coarse or fine is
     * granted.
     */
    private static final String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION };

    /**
     * Most recent fix, used to check newly added points at once; cleared by locationOff.
     */
    private Location lastLocation;

    /**
     * Set from onLocationAvailability and reset to false by stopLocation.
     */
    private boolean isLocationAvailable = false;

    /**
     * Non-null only while updates are requested; stopLocation removes this callback and clears it.
     */
    private FusedLocationProviderClient client;

    /**
     * Set by onResume and kept afterwards; requestPermission casts it to Activity, so it must be
     * one whenever permission is requested.
     */
    private Context context;

    /**
     * Lets the first check send onSendSlackBot even without a state change. It is shared by all
     * points and only ever set to false, so only one point in the process gets this forced send.
     */
    private boolean isFirstTimeInit = true;

    /**
     * Delivers the delayed MSG_LOCATION_OFF; it binds to the Looper of the thread that creates the
     * singleton.
     */
    private MainHandler handler = new MainHandler(this);

    /**
     * Registered points, checked in insertion order; the same info can be added twice.
     */
    private List<MatchViewerLocationInfo> locationInfoList = new ArrayList<>();

    /**
     * onEnter and onExit are called on state changes; the two default methods do nothing unless
     * overridden.
     */
    public interface OnLocationCheckListener {
        void onEnter();
        void onExit();
        default void onSendSlackBot(boolean isEnter, Location location) {};
        default void onDisplayLatLong(boolean isEnter, Location location) {};
    }

    /**
     * One point with a radius in meters. isEnter holds the last state reported to the listener and
     * starts false, so the first fix inside the radius fires onEnter.
     */
    public static class MatchViewerLocationInfo {
        public final OnLocationCheckListener onLocationCheckListener;
        public final double latitude;
        public final double longitude;
        public final double distance;
        public boolean isEnter;
        public MatchViewerLocationInfo(OnLocationCheckListener onLocationCheckListener, double latitude, double longitude, double distance) {
            this.onLocationCheckListener = onLocationCheckListener;
            this.latitude = latitude;
            this.longitude = longitude;
            this.distance = distance;
            this.isEnter = false;
        }
    }

    private MatchViewerLocationManager() {
    }

    /**
     * Stores the context and restarts updates only if some point is registered.
     */
    public void onResume(Context context) {
        this.context = context;
        if (locationInfoList.size() > 0) {
            startLocation();
        }
    }

    /**
     * Stops updates; if a locationOff message is pending, stopLocation runs locationOff at once.
     */
    public void onPause() {
        stopLocation();
    }

    private void startLocation() {
        // Removing earlier updates first keeps this callback from being registered twice.
        stopLocation();
        if (context == null) return;
        if (
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 位置情報の許可がされていない
            allExit();
            // showLocationInfoDialogCount starts at 0, so unless it is raised the flow goes
            // straight to requestPermission.
            if (showLocationInfoDialogCount > 0) {
                showLocationInfoDialogCount--;
                showLocationInfoDialog();
            } else {
                requestPermission();
            }
            return;
        }
        client = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(INTERVAL);
        locationRequest.setPriority(PRIORITY);
        // Callbacks arrive on the main looper, so all state here is touched from the main thread.
        client.requestLocationUpdates(locationRequest, this, Looper.getMainLooper());
    }

    private void stopLocation() {
        if (client != null) {
            client.removeLocationUpdates(this);
            client = null;
        }
        isLocationAvailable = false;
        // A pending off-timer is not just dropped: locationOff runs now, and since
        // isLocationAvailable was just set false it clears lastLocation, exits all points and may
        // show the settings dialog.
        if (handler.hasMessages(MSG_LOCATION_OFF)) {
            handler.removeMessages(MSG_LOCATION_OFF);
            locationOff();
        }
    }

    private void requestPermission() {
        if (context == null) return;
        // requestPermissionCount starts at 1, is static and is never raised here, so the system
        // request runs at most once per process.
        if (requestPermissionCount == 0) return;
        requestPermissionCount--;
        PermissionRequestManager.getInstance().requestPermissions((Activity)context, permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {
            @Override
            public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                // A grant restarts updates; a denial shows the settings dialog only while
                // showPermissionSettingDialogCount is above 0, and it starts at 0.
                if (result.isGrantedPermissions(permissions)) {
                    startLocation();
                } else {
                    if (showPermissionSettingDialogCount > 0) {
                        // 位置情報取得の許可ではない場合
                        showPermissionSettingDialogCount--;
                        showPermissionSettingDialog();
                    }
                }
            }
        });
    }

    private void showLocationInfoDialog() {
        // 位置情報の利用についての説明ダイアログ表示
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.match_viewer_location_message)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK leads straight into the system permission request.
                        requestPermission();
                    }
                });
        builder.create().show();
    }

    private void showLocationSettingDialog() {
        // 位置情報: offのダイアログ表示
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.match_viewer_location_off)
            .setPositiveButton(R.string.match_viewer_location_setting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 設定の位置情報に飛ばす
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings so location can be turned on.
                    context.startActivity(intent);
                }
            }).setNegativeButton(R.string.common_cancel, null);
        builder.create().show();
}

    private void showPermissionSettingDialog() {
        // アプリの位置情報の許可がされていない場合に表示
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.match_viewer_location_status_auth_denied)
                .setPositiveButton(R.string.match_viewer_location_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // パーミッション設定画面に飛ばす
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                }).setNegativeButton(R.string.common_cancel, null);
        builder.create().show();
    }

    @Override
    //位置情報を認識
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        lastLocation = locationResult.getLastLocation();
        // Every fix is checked against all registered points.
        checkLocation(lastLocation);
    }

    @Override
    //位置情報の状態を認識
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);

        isLocationAvailable = locationAvailability.isLocationAvailable();
        DebugLog.d(TAG, "isLocationAvailable : " + isLocationAvailable);
        // Schedules locationOff 20 s out only if none is pending, so repeated false reports do not
        // push the deadline back.
        if (!isLocationAvailable) {
            if (!handler.hasMessages(MSG_LOCATION_OFF)) {
                handler.sendMessageDelayed(handler.obtainMessage(MSG_LOCATION_OFF), LOCATION_OFF_TIME);
            }
        } else {
            // Availability returned, so the pending locationOff is cancelled.
            if (handler.hasMessages(MSG_LOCATION_OFF)) {
                handler.removeMessages(MSG_LOCATION_OFF);
            }
        }
    }

    private void locationOff() {

        // Guards against availability returning between scheduling and running.
        if (isLocationAvailable) {
            return;
        }

        DebugLog.d(TAG, "detect locationOff");

        // showLocationSettingDialogCount starts at 1, so this dialog appears at most once per
        // process unless it is raised.
        if (showLocationSettingDialogCount > 0) {
            // 位置情報: offのダイアログ表示
            showLocationSettingDialogCount--;
            showLocationSettingDialog();
        }

        // Clearing lastLocation stops addLocationInfo from checking new points against a stale
        // fix.
        lastLocation = null;
        allExit();
    }

    public void addLocationInfo(MatchViewerLocationInfo info) {

        // Points without a listener are ignored, so every stored info has one.
        if (info == null || info.onLocationCheckListener == null) {
            return;
        }

        locationInfoList.add(info);

        // The first point starts updates; later ones are checked at once against the last fix
        // instead of waiting up to 10 s for the next one.
        if (locationInfoList.size() == 1) {
            //位置情報通信開始
            startLocation();
        } else {
            if (isLocationAvailable && lastLocation != null) {
                checkLocation(info, lastLocation);
            }
        }
    }

    public void removeLocationInfo(MatchViewerLocationInfo info) {
        if (info == null) {
            return;
        }
        // Removes the first equal entry; an info added twice stays registered once.
        locationInfoList.remove(info);
        // With no points left, updates stop.
        if (locationInfoList.size() == 0) {
            //位置情報通信停止
            stopLocation();
        }
    }

    private void checkLocation(Location location) {
        for (MatchViewerLocationInfo info: locationInfoList) {
            checkLocation(info, location);
        }
    }

    private void checkLocation(MatchViewerLocationInfo info, Location location) {
        // 現在位置から地点までの距離を求める
        float[] results = new float[3];
        if (info.onLocationCheckListener == null) {
            return;
        }
        // results[0] receives the distance in meters.
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), info.latitude, info.longitude, results);
        float distance = results[0];
        DebugLog.d(TAG, "distance : " + distance);
        // Inside only when strictly closer than the radius. Example: radius 100 with distance 80
        // gives true; distance 100 gives false, since ALWAYS_ENTER is false.
        boolean isEnter = distance < info.distance ? true : ALWAYS_ENTER;
        // A change fires onEnter or onExit plus onSendSlackBot; with no change, only the first
        // check in the process still sends onSendSlackBot.
        if (isEnter != info.isEnter) {
            info.isEnter = isEnter;
            isFirstTimeInit = false;
            if (isEnter) {
                DebugLog.d(TAG, "enter");
                info.onLocationCheckListener.onEnter();
            } else {
                DebugLog.d(TAG, "exit");
                info.onLocationCheckListener.onExit();
            }
            info.onLocationCheckListener.onSendSlackBot(isEnter, location);
        } else {
            if (isFirstTimeInit) {
                // 初回は状態が変わらなくても送信
                DebugLog.d(TAG, "send slack");
                info.onLocationCheckListener.onSendSlackBot(isEnter, location);
                isFirstTimeInit = false;
            }
        }
        // onDisplayLatLong is called on every check, whether or not the state changed.
        info.onLocationCheckListener.onDisplayLatLong(isEnter, location);
    }

    /**
     * Fires onExit only for points now inside and resets them, so the next fix inside the radius
     * fires onEnter again.
     */
    private void allExit() {
        DebugLog.d(TAG, "all exit");
        for (MatchViewerLocationInfo data: locationInfoList) {
            if (data.onLocationCheckListener == null) continue;
            if (data.isEnter) {
                data.isEnter = false;
                data.onLocationCheckListener.onExit();
            }
        }
    }

    /**
     * Holds the manager weakly and drops messages once it is gone; only MSG_LOCATION_OFF is
     * handled.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<MatchViewerLocationManager> locationManager;
        public MainHandler(MatchViewerLocationManager locationManager) {
            this.locationManager = new WeakReference<>(locationManager);
        }
        @Override
        public void handleMessage(Message msg) {
            final MatchViewerLocationManager obj = locationManager.get();
            if (obj == null) {
                return;
            }
            switch (msg.what) {
                case MSG_LOCATION_OFF:
                    obj.locationOff();
                    break;
            }
        }
    }

}
