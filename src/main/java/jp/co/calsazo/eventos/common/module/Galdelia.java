/*
 * Runs a single beacon manager from the com.galdelia SDK, turns the events it fires into local
 * notifications, and shows a notification's content as a dialog when an activity is opened from
 * it. start stores the credentials, registers a Bluetooth state receiver, builds the manager on a
 * background thread and marks the state Running. The manager's update callback starts scanning
 * once an update finishes with code 0. Its fire callback posts a notification and records the
 * event id in SharedPreferences, so each id notifies at most once. stop halts scanning, drops the
 * manager and unregisters the receiver. When Bluetooth turns back on, the receiver rebuilds the
 * manager if needed and resumes scanning.
 */
package jp.co.calsazo.eventos.common.module;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.galdelia.FireEventListener;
import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.ShouldUpdateEventsListener;
import com.galdelia.UpdateEventsListener;

import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.push.QuatarenPush;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

import org.json.JSONObject;

public class Galdelia {

    /**
     * The two values of status; together with the receiver registration they track whether start
     * has run without a later stop.
     */
    private static final int Stopped = 0;
    private static final int Running = 1;

    /**
     * Listed for callers; nothing in this class requests or checks them.
     */
    public static final String[] permissions = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };

    public interface OnDialogOpenListener {
        void onOpen(String url, boolean isOpenBrowser);
    }

    private static Galdelia instance = new Galdelia();

    /**
     * Assigned on the thread started by initManager and read from callbacks and UI code; null
     * means not yet built or already reset, and every use checks for null first.
     */
    private JBCPManager jbcpManager = null;

    /**
     * Kept from start so that the initManager thread can use them, including when resumeScan
     * rebuilds the manager after a stop.
     */
    private String requestToken = null;
    private String secretKey = null;

    /**
     * Decides whether stop must unregister the receiver and whether resumeScan may scan.
     */
    private int status = Stopped;

    public static Galdelia getInstance() {
        return instance;
    }

    private Galdelia() {

    }

    /**
     * The credentials must be stored before initManager, because its background thread reads them.
     * initManager does nothing if a manager already exists.
     */
    public void start(Activity activity, String requestToken, String secretKey) {
        this.requestToken = requestToken;
        this.secretKey = secretKey;
        IntentFilter intentFilter= new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(broadcastReceiver, intentFilter);
        initManager(activity);
        stateToStart();
    }

    /**
     * stopScan runs before resetManager because it needs the manager reference. The receiver is
     * unregistered only when Running, because unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    public void stop(Activity activity) {
        stopScan();
        resetManager();
        if (status == Running) {
            activity.unregisterReceiver(broadcastReceiver);
        }
        stateToStop();
    }

    /**
     * Dropped silently when no manager exists. Errors go through handleException without an
     * activity, so a Bluetooth error cannot prompt from here.
     */
    public void sendCustomLog(String customLog) {
        if (jbcpManager == null) {
            return;
        }
        try {
            jbcpManager.customLog(customLog);
        } catch (JBCPException e) {
            handleException(e);
        }
    }

    private UpdateEventsListener updateEventsListener = new UpdateEventsListener() {
        @Override
        public void onProgress(int num, int max) {

        }

        @Override
        public void onFinished(JBCPException e) {
            // A null result carries no code, so scanning starts only when a JBCPException with
            // code 0 is delivered.
            if (e == null) {
                return;
            }

            // コード 0 は正常終了
            if (e.getCode() != 0) {
                handleException(e);
            } else {
                startScan();
            }
        }
    };

    /**
     * Approves every update, whatever the map holds.
     */
    private ShouldUpdateEventsListener shouldUpdateEventsListener = new ShouldUpdateEventsListener() {

        @Override
        public boolean shouldUpdate(Map<String, Object> map) {
            return true;
        }
    };

    private FireEventListener fireEventListener = new FireEventListener() {
        @Override
        public void fireEvent(JSONObject jsonObject) {

            // The manager may already have been reset by stop, or may not have a context yet.
            if (jbcpManager == null || jbcpManager.context == null) {
                return;
            }

            if (QuatarenPush.isInitialized()) {
                QuatarenPush.setUserPropertyGroup4("CheckIn");
            }

            // optInt gives 0 when the id is missing, so all events without an id share one fired
            // flag.
            int eventId = jsonObject.optInt("event_id");
            // An id already recorded as fired is skipped, so each event notifies at most once.
            if (Message.isFiredEvent(jbcpManager.context, eventId)) {
                return;
            }

            JSONObject actionData = jsonObject.optJSONObject("action_data");
            String actionKey = actionData.optString("action");

            String languageCode = EVLanguage.getLanguageConfigurationWithTray(ApplicationController.getInstance()).code;

            boolean didFire = false;

            switch (actionKey) {

                case "jbcp_custom_key_value":
                    JSONObject keyValue = actionData.optJSONObject("key_values");

                    String title = keyValue.optString("title");
                    String message = keyValue.optString("message");
                    String targetLanguageCode = keyValue.optString("language");

                    String url = keyValue.optString("url", "");
                    String type = keyValue.optString("type", "");

                    if (title != null && message != null && targetLanguageCode != null) {
                        // Only events whose language matches the app's current language notify.
                        // Others are not recorded, so the same event can still notify later after
                        // the language changes.
                        if (targetLanguageCode.equals(languageCode)) {

                            NotificationManager notificationManager = (NotificationManager) jbcpManager.context.getSystemService(Context.NOTIFICATION_SERVICE);

                            // Notification channels exist from Android O; the channel is created
                            // once and reused after that.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(Message.NotificationChannelId);
                                if (notificationChannel == null) {
                                    notificationChannel = Message.notificationChannel();
                                    notificationManager.createNotificationChannel(notificationChannel);

                                }
                            }
                            Notification notification = new NotificationCompat.Builder(jbcpManager.context, Message.NotificationChannelId)
                                    .setContentTitle(title)
                                    .setContentText(message)
                                    .setSmallIcon(R.mipmap.ic_status)
                                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                    .setContentIntent(Message.notificationPendingIntent(jbcpManager.context, eventId, title, message, targetLanguageCode, url, type))
                                    .setAutoCancel(true)
                                    .build();
                            // The event id doubles as the notification id, so a repeat post with
                            // the same id replaces the earlier notification.
                            notificationManager.notify(eventId, notification);

                            didFire = true;
                        }
                    }
                    break;

                default:
                    break;
            }

            // Recorded only after a notification was posted, which keeps unmatched events
            // eligible.
            if (didFire) {
                Message.fireEvent(jbcpManager.context, eventId);
            }
        }
    };

    private static class Message {
        public static final String NotificationChannelId = "Galdelia.Message.Notification.ChannelId";

        public static final String NotificationBundleKey = "Galdelia.Message";

        public static final String SharedPreferencesName = "Galdelia.Message.FiredEvent";

        private static String notificationChannelName() {
            return ApplicationController.getInstance().getString(R.string.galdelia_message_notification_channel_name);
        }

        private static String notificationChannelDescription() {
            return ApplicationController.getInstance().getString(R.string.galdelia_message_notification_channel_description);
        }

        /**
         * The event id is the request code, because Intent equality ignores extras. Distinct ids
         * keep separate PendingIntents, while FLAG_UPDATE_CURRENT refreshes the extras when the
         * same id is reused.
         */
        public static PendingIntent notificationPendingIntent(Context context, int eventId, String title, String message, String language, String url, String type) {
            Bundle galdeliaMessage = new Bundle();
            galdeliaMessage.putInt("eventId", eventId);
            galdeliaMessage.putString("title", title);
            galdeliaMessage.putString("message", message);
            galdeliaMessage.putString("language", language);
            galdeliaMessage.putString("url", url);
            galdeliaMessage.putString("type", type);

            Intent intent = new Intent(context, EventRootActivity.class);
            intent.putExtra(NotificationBundleKey, galdeliaMessage);

            return PendingIntent.getActivity(context, eventId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        /**
         * Called only on Android O and later, where NotificationChannel exists.
         */
        public static NotificationChannel notificationChannel() {
            NotificationChannel notificationChannel =     new NotificationChannel(NotificationChannelId, notificationChannelName(), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(notificationChannelDescription());
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            return notificationChannel;
        }

        /**
         * Keys are event ids as strings in a private preferences file; an unknown id reads as
         * false.
         */
        public static boolean isFiredEvent(Context context, int eventId) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(String.valueOf(eventId), false);
        }

        public static void fireEvent(Context context, int eventId) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(String.valueOf(eventId), true);
            // apply writes asynchronously; the in-memory value is visible to isFiredEvent at once.
            editor.apply();
        }
    }

    /**
     * True when the launching intent carries the bundle that notificationPendingIntent attached.
     */
    public static boolean isStartByGaldeliaMessage(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getBundleExtra(Message.NotificationBundleKey);
        return !(bundle == null);
    }

    public static void showDialog(final Activity activity) {
        showDialog(activity, null);
    }

    /**
     * Reads the bundle from the activity's current intent. The title falls back to the app name
     * and the message to an empty string. A link button is added only when a url is present.
     */
    public static void showDialog(final Activity activity, final OnDialogOpenListener listener) {
        Intent intent = activity.getIntent();

        // Beacapptからの起動でない場合は何もしない
        final Bundle bundle = intent.getBundleExtra(Galdelia.Message.NotificationBundleKey);
        if (bundle == null) {
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(bundle.getString("title", activity.getString(R.string.app_name)))
                .setMessage(bundle.getString("message", ""))
                .setPositiveButton(R.string.push_notification_dialog_positive_button_caption, new DialogInterface.OnClickListener() {
                    // The positive button only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                });

        // url was stored with an empty-string default, so a missing url arrives as an empty
        // string and the link button is not shown for it.
        final String url = bundle.getString("url", null);
        if (url != null && !url.isEmpty()) {
            String type = bundle.getString("type", null);
            // Only the value "external" marks the url for the browser; the flag is passed on to
            // the listener.
            final boolean isOpenBrowser = type.equals("external");

            // The link button sits in the negative slot but uses the neutral caption. It notifies
            // the listener and then sends a custom log.
            dialog.setNegativeButton(R.string.push_notification_dialog_neutral_button_caption, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onOpen(url, isOpenBrowser);
                    }

                    int eventId = bundle.getInt("eventId", 0);
                    String firebaseId = EVPreference.getFirebaseId(activity);
                    // For event id 12 and an empty Firebase id, the log reads "12, AnonymousUser".
                    String customLog = String.format("%d, %s", eventId, firebaseId.isEmpty() ? "AnonymousUser" : firebaseId);
                    Galdelia.getInstance().sendCustomLog(customLog);
                }
            });
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Removing the extra on dismiss stops the dialog from showing again when the same
                // intent is read later.
                activity.getIntent().removeExtra(Message.NotificationBundleKey);
            }
        });
        dialog.create().show();
    }

    /**
     * The manager is built off the calling thread, so jbcpManager stays null until that thread
     * assigns it. The listeners are attached before startUpdateEvents so that the first update
     * result reaches updateEventsListener. Errors here pass the activity, so a Bluetooth error can
     * prompt the user.
     */
    private void initManager(final Activity activity) {
        if (jbcpManager != null) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    jbcpManager = JBCPManager.getManager(activity, requestToken, secretKey, null);

                    jbcpManager.setAdditonalLog(EVPreference.getFirebaseId(activity));
                    jbcpManager.setUpdateEventsListener(updateEventsListener);
                    jbcpManager.setShouldUpdateEventsListener(shouldUpdateEventsListener);
                    jbcpManager.setFireEventListener(fireEventListener);

                    jbcpManager.startUpdateEvents();
                }
                catch (JBCPException e)
                {
                    handleException(e, activity);
                }
            }
        }).start();
    }

    private void resetManager() {
        // Only drops the reference; stopScan must already have run for scanning to halt.
        jbcpManager = null;
    }

    private void startScan() {
        if (jbcpManager == null) {
            return;
        }
        try {
            jbcpManager.startScan();
        } catch (JBCPException e) {
            handleException(e);
        }
    }

    /**
     * The manager can be rebuilt only when the receiver's context is an Activity. If a rebuild has
     * just been started, startScan sees null and returns, and scanning then begins from
     * updateEventsListener.
     */
    private void resumeScan(Context context) {
        if (jbcpManager == null && context instanceof Activity) {
            initManager((Activity) context);
        }
        if (status == Running) {
            startScan();
        }
    }

    private void stopScan() {
        if (jbcpManager == null) {
            return;
        }
        try {
            jbcpManager.stopScan();
        } catch (JBCPException e) {
            handleException(e);
        }
    }

    private void stateToStart() {
        status = Running;
    }

    private void stateToStop() {
        status = Stopped;
    }

    private void handleException(JBCPException e) {
        handleException(e, null);
    }

    /**
     * Only code 1006 is acted on; all other codes are ignored.
     */
    private void handleException(JBCPException e, Activity activity) {
        switch (e.getCode()) {
            // Bluetooth のエラー
            case 1006:
                requestBluetoothSettings(activity);
                break;

            default:
                break;
        }
    }

    /**
     * The prompt appears only when Bluetooth is disabled and an activity is available. The result
     * of request code 0 is not handled here.
     */
    private void requestBluetoothSettings(final Activity activity) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!bluetoothAdapter.isEnabled()) {

            if (activity != null) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(intent, 0);
            }
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action == null) {
                return;
            }

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){

                // A missing state reads as ERROR and matches no case.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                // Only STATE_ON triggers any action; the other states are ignored.
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;

                    case BluetoothAdapter.STATE_ON:
                        resumeScan(context);
                        break;

                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                }
            }
        }
    };
}
