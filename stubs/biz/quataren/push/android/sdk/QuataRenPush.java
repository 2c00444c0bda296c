// Stand-in for the QuataRen Push SDK (not served): keeps the push settings on the device and
// answers status changes through the listeners. There is no push server: registration,
// tracking and user-property sync are local only.
package biz.quataren.push.android.sdk;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class QuataRenPush {

    private static final String TAG = "QuataRenPush";
    private static final String PREFERENCES_NAME = "biz.quataren.push.android.sdk";

    static final String CHANNEL_ID = "quataren_push";
    static final String EXTRA_FROM_PUSH = "quataren_push";
    static final String KEY_RECEIVE = "receive";
    static final String KEY_TOKEN = "token";
    static final String KEY_ACTIVITY_CLASS = "activity_class";
    static final String KEY_SMALL_ICON = "small_icon";
    static final String KEY_APP_NAME = "app_name";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_APP_INFO = "app_info";
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_CHANNEL_NAME = "channel_name";
    private static final String KEY_CHANNEL_DESCRIPTION = "channel_description";

    private static final QuataRenPush INSTANCE = new QuataRenPush();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ChangePushStatusListener> statusListeners = new ArrayList<>();
    private final Map<Integer, Object> userProperties = new HashMap<>();
    private Context context;
    private String channelName;
    private String channelDescription;

    private QuataRenPush() {
    }

    public static QuataRenPush sharedInstance() {
        return INSTANCE;
    }

    static SharedPreferences settings(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    static void createChannel(Context context, NotificationManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        SharedPreferences settings = settings(context);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                settings.getString(KEY_CHANNEL_NAME, CHANNEL_ID), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(settings.getString(KEY_CHANNEL_DESCRIPTION, ""));
        manager.createNotificationChannel(channel);
    }

    /** Keeps the application context; the SDK calls below need it. */
    public void reactivateOnce(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAppInfor(Context context, String appInfo, boolean isDebug) {
        this.context = context.getApplicationContext();
        settings(this.context).edit().putString(KEY_APP_INFO, appInfo).apply();
    }

    public void setNotificationChannel(String name, String description) {
        channelName = name;
        channelDescription = description;
    }

    /**
     * Stores what a received push needs to be shown (activity, icon, app name, channel), also
     * for later processes started only by the messaging service.
     */
    public void startPush(String apiKey, int largeIcon, int smallIcon, Class<?> activityClass, String appName) {
        Context ctx = requireContext();
        SharedPreferences.Editor editor = settings(ctx).edit()
                .putString(KEY_API_KEY, apiKey)
                .putInt(KEY_SMALL_ICON, smallIcon)
                .putString(KEY_ACTIVITY_CLASS, activityClass.getName())
                .putString(KEY_APP_NAME, appName);
        if (channelName != null) {
            editor.putString(KEY_CHANNEL_NAME, channelName);
            editor.putString(KEY_CHANNEL_DESCRIPTION, channelDescription != null ? channelDescription : "");
        }
        editor.apply();
        createChannel(ctx, (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Notes an app start from a push (logged only: no tracking server). */
    public void trackPushWithActivity(Activity activity) {
        if (checkIfStartByQuataRenPush(activity)) {
            Log.d(TAG, "opened from push");
        }
    }

    public boolean checkIfStartByQuataRenPush(Activity activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.getBooleanExtra(EXTRA_FROM_PUSH, false);
    }

    /** The push data of the activity's intent; null when it was not started from a push. */
    public Bundle getBundleFromQuataRenPush(Activity activity) {
        if (!checkIfStartByQuataRenPush(activity)) {
            return null;
        }
        Bundle extras = activity.getIntent().getExtras();
        return extras == null ? null : new Bundle(extras);
    }

    /** A random id made once per installation. */
    public String getDeviceID() {
        SharedPreferences settings = settings(requireContext());
        String id = settings.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            settings.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public boolean getPushRecieveStatus() {
        return context == null || settings(context).getBoolean(KEY_RECEIVE, true);
    }

    public void addChangePushStatusListener(ChangePushStatusListener listener) {
        synchronized (statusListeners) {
            statusListeners.add(listener);
        }
    }

    /** Stores the new status; every listener is told the result on the main thread. */
    public void changePushReceiveStatus(final boolean isEnabled) {
        final boolean succeeded = context != null;
        if (succeeded) {
            settings(context).edit().putBoolean(KEY_RECEIVE, isEnabled).apply();
        }
        final List<ChangePushStatusListener> listeners;
        synchronized (statusListeners) {
            listeners = new ArrayList<>(statusListeners);
        }
        mainHandler.post(() -> {
            for (ChangePushStatusListener listener : listeners) {
                if (succeeded) {
                    listener.changeStatusSucceeded(isEnabled);
                } else {
                    listener.changeStatusFailed(isEnabled);
                }
            }
        });
    }

    public Object getUserPropertyWithGroup(int group) {
        synchronized (userProperties) {
            return userProperties.get(group);
        }
    }

    public void setUserPropertyWithGroup(Object value, int group) {
        synchronized (userProperties) {
            userProperties.put(group, value);
        }
    }

    /** Would send the user properties to the push server; there is none. */
    public void synchronizeUserProperties() {
        synchronized (userProperties) {
            Log.d(TAG, "user properties: " + userProperties);
        }
    }

    private Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("QuataRenPush is not initialized");
        }
        return context;
    }
}
