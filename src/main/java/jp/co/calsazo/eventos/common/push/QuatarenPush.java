/*
 * Wraps the push SDK singleton in static helpers for setup, receive-status changes, user
 * properties, and a dialog that shows the payload of the push that opened the app. When a launch
 * or new intent comes from a push, six extras are copied into a private SharedPreferences file so
 * the payload is still there later. isStartByQuatarenPush, getParamsString and showDialog read
 * that saved payload back, merged with the SDK bundle. initWithActivity is meant to run first,
 * onNewIntent forwards later intents, and showDialog clears the saved extras once the dialog is
 * up.
 */
package jp.co.calsazo.eventos.common.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import biz.quataren.push.android.sdk.QuataRenPush;
import biz.quataren.push.android.sdk.ChangePushStatusListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.eventos.R;

//!
//! quataren push
//!
public class QuatarenPush
{

    // ----------------------------------
    //
    //                                              << OnDialogOpenListener >>
    //
    // ----------------------------------
    //!
    //! Dialog Open Listener
    //!
    //----------------------------------
    public interface OnDialogOpenListener
    {

        // ----------------------------------
        //
        //                                                  << Public Method >>
        //
        // ----------------------------------
        void onOpen(String w, boolean x);
    }


    // ----------------------------------
    //
    //                                                                << Static >>
    //
    // ----------------------------------
    private static final String SharedPreferencesName = "QuatarenPush"; ///< SharedPreference
    /**
     * One shared SDK object, taken once when the class loads, is used by every static method.
     */
    private static QuataRenPush instance = QuataRenPush.sharedInstance();               ///< QuataRenPushのインスタンスを作成
    /**
     * Set only after initWithActivity finishes every step, so an exception partway through leaves
     * it false.
     */
    private static boolean initialized = false;
    /**
     * Application context used by the status-change toasts; each updatePushEnableStatus call
     * replaces it, so the single listener uses the latest one.
     */
    private static Context pushStatusContext = null;
    /**
     * Guards against registering a second status listener, which would show each toast twice.
     */
    private static boolean pushStatusListenerAdded = false;


    // ----------------------------------
    //
    //                                                              << Public >>
    //
    // ----------------------------------
    //!
    //! 初期化
    //!
    //----------------------------------
    public static void initWithActivity(Activity activity, String pushApiKey, String appInfor) {
        // The SDK setup calls get the application context; only startPush, tracking and the launch
        // check use the activity itself.
        Context context = activity.getApplicationContext();

        // @info アプリを一度だけ起動させる処理。非推奨×
        instance.reactivateOnce(context);

        // @info QuataRenPush - アプリ情報を設定
        instance.setAppInfor(context, appInfor, false);

        //通知設定
        instance.setNotificationChannel("イベント情報", "イベントの情報などを通知します。");

        // @info QuataRen Push の開始
        instance.startPush(pushApiKey, R.mipmap.ic_launcher, R.mipmap.ic_status, activity.getClass(), context.getString(R.string.app_name));

        // @info QuataRen Push Tracking の開始
        instance.trackPushWithActivity(activity);

        // プッシュで起動か確認して保存
        if (instance.checkIfStartByQuataRenPush(activity)) {
            // Copies the push payload to preferences, where loadIntentExtras finds it until
            // clearIntentExtras runs.
            saveIntentExtras(activity);
        }

        // Set only here, after every setup step has returned.
        initialized = true;

    }

    public static boolean isInitialized() {
        return initialized;
    }

    //!
    //! プッシュで起動か
    //!
    //----------------------------------
    public static boolean isStartByQuatarenPush(Activity activity) {
        // True for a push launch now, or when extras saved earlier are still there, e.g. after a
        // push launch whose dialog was never shown.
        return instance.checkIfStartByQuataRenPush(activity) || (loadIntentExtras(activity) != null);
    }

    //!
    //! プッシュの送信パラメータの取得
    //!
    //----------------------------------
    public static String getParamsString(Activity activity)
    {
        Bundle bundle = loadIntentExtras(activity);
        if ( null == bundle )
        {
            // No saved push extras gives an empty string, not null.
            return "";
        }

        StringBuilder builder = new StringBuilder();
        Iterator iterator = bundle.keySet().iterator();
        while ( iterator.hasNext() )
        {
            String key = (String)iterator.next();
            // Each key becomes one line "key: value" ended by the system line separator; a key
            // with no saved value prints as null, e.g. "y: null".
            builder.append( String.format("%s: %s%s", key, bundle.getString(key), System.getProperty("line.separator") ) );
        }

        return builder.toString();
    }

    //!
    //! プッシュ通知の受信状態を取得
    //!
    //----------------------------------
    public static boolean isPushEnable()
    {
        // Returns the receive status as the SDK currently reports it.
        return instance.getPushRecieveStatus();
    }
    //!
    //! プッシュ通知の受信状態を変更
    //!
    //----------------------------------
    public static void updatePushEnableStatus( boolean nextEnableState, final Context context )
    {
        // One listener is added on the first call only; it uses the application context kept here.
        pushStatusContext = context.getApplicationContext();
        if (!pushStatusListenerAdded) {
            pushStatusListenerAdded = true;
            instance.addChangePushStatusListener(new ChangePushStatusListener() {
                @Override
                public void changeStatusFailed(boolean isEnabled)
                {
                    Toast.makeText(pushStatusContext, "changeStatusFailed", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void changeStatusSucceeded(boolean isEnabled)
                {
                    Toast.makeText(pushStatusContext, "changeStatusSucceeded", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // No result is returned here; success or failure shows up only through the listener's
        // toasts.
        instance.changePushReceiveStatus(nextEnableState);
    }

    //!
    //! ユーザプロパティの取得
    //!
    //----------------------------------
    public static String getUserPropertyGroup1() { return (String)instance.getUserPropertyWithGroup(1); }
    /**
     * Groups 1 to 5 are read as single strings and group 101 as a list; each cast fails at run
     * time if the SDK holds another type.
     */
    public static String getUserPropertyGroup2() { return (String)instance.getUserPropertyWithGroup(2); }
    public static String getUserPropertyGroup3() { return (String)instance.getUserPropertyWithGroup(3); }
    public static String getUserPropertyGroup4() { return (String)instance.getUserPropertyWithGroup(4); }
    public static String getUserPropertyGroup5() { return (String)instance.getUserPropertyWithGroup(5); }

    public static List<String> getUserPropertyGroup101() { return (List<String>)instance.getUserPropertyWithGroup(101); }

    //!
    //! ユーザプロパティの設定
    //!
    //----------------------------------
    public static void setUserPropertyGroup1(String key) { instance.setUserPropertyWithGroup(key, 1); }
    /**
     * These setters only pass values to the SDK; synchronizeUserProperties is a separate SDK call
     * that none of them make.
     */
    public static void setUserPropertyGroup2(String key) { instance.setUserPropertyWithGroup(key, 2); }
    public static void setUserPropertyGroup3(String key) { instance.setUserPropertyWithGroup(key, 3); }
    public static void setUserPropertyGroup4(String key) { instance.setUserPropertyWithGroup(key, 4); }
    public static void setUserPropertyGroup5(String key) { instance.setUserPropertyWithGroup(key, 5); }

    public static void setUserPropertyGroup101(List<String> key) { instance.setUserPropertyWithGroup(key, 101); }

    public static void synchronizeUserProperties() { instance.synchronizeUserProperties(); }

    //!
    //! ダイアログを表示
    //!
    //----------------------------------
    public static void showDialog(Activity activity)
    {
        // Same dialog with no button listener, so the open button does nothing beyond closing it.
        showDialog(activity, null);
    }
    public static void showDialog(final Activity activity, final OnDialogOpenListener listener)
    {
        Bundle bundle = loadIntentExtras(activity);
        // Nothing is shown when none of the six extras has a saved value.
        if (bundle == null) {
            return;
        }

        // A missing or null title falls back to the app name and the message to an empty string,
        // because getString with a default also covers stored nulls.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(bundle.getString("title", activity.getString(R.string.app_name)))
                .setMessage(bundle.getString("message", ""))
                .setPositiveButton(R.string.push_notification_dialog_positive_button_caption,
                        new DialogInterface.OnClickListener()
                        {
                            // The positive button only closes the dialog; clearing is done by the
                            // dismiss listener.
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        });
        final String w = bundle.getString("w", null);
        if (w != null) {
            // x is true only when the saved x equals "external"; a missing value or any other,
            // such as "internal", gives false.
            final boolean x = bundle.getString("x", "internal").equals("external");

            // This second button exists only when w is saved, and it hands w and x to the
            // listener.
            builder.setNegativeButton(R.string.push_notification_dialog_neutral_button_caption,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOpen(w, x);
                        }
                    }
                });
        }

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the whole preferences file when the dialog goes away, however it was
                // closed.
                clearIntentExtras(activity);
            }
        });

        builder.create().show();

        // Clearing right after show makes the payload show once; the dialog already holds its text
        // and the button captured w and x, so it keeps working.
        clearIntentExtras(activity);
    }

    //!
    //! Intent の extra を保存
    //!
    //----------------------------------
    private static List<String> intentExtraKeys()
    {
        // The six keys that are copied to and read from preferences; any other SDK extras are not
        // saved.
        return Arrays.asList("message", "title", "x", "y", "z", "w");
    }
    private static void saveIntentExtras(Activity activity)
    {
        // With no SDK bundle, values saved earlier are left untouched.
        Bundle bundle = instance.getBundleFromQuataRenPush(activity);
        if (bundle == null) {
            return;
        }

        SharedPreferences sharedPreferences = activity.getSharedPreferences(SharedPreferencesName, activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        for (String key : intentExtraKeys()) {
            String value = bundle.getString(key, null);
            // Storing null removes the key, so extras missing from this push erase values left by
            // an earlier one.
            editor.putString(key, value);
        }
        // apply writes to disk in the background, but readers in this process see the new values
        // at once.
        editor.apply();
    }

    //!
    //! Intent の extra を読み込み
    //!
    //----------------------------------
    private static Bundle loadIntentExtras(Activity activity)
    {
        // Starts from the SDK bundle, or an empty one, and overwrites the six keys with their
        // saved values, nulls included.
        Bundle bundle = instance.getBundleFromQuataRenPush(activity);
        if (bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences sp = activity.getSharedPreferences(SharedPreferencesName, activity.MODE_PRIVATE);
        Boolean foundPushExtra = false;
        for (String key : intentExtraKeys()) {
            String val = sp.getString(key, null);
            bundle.putString(key, val);
            if (val != null) {
                foundPushExtra = true;
            }
        }
        // Returns null when none of the six keys has a saved value, even if the SDK bundle holds
        // other data.
        if (foundPushExtra == false) {
            return null;
        }

        return bundle;
    }

    //!
    //! Intent の extra をクリア
    //!
    //----------------------------------
    private static void clearIntentExtras(Activity activity)
    {
        SharedPreferences sp = activity.getSharedPreferences(SharedPreferencesName, activity.MODE_PRIVATE);
        // Removes every key in this preferences file, not only the six extras.
        sp.edit().clear().apply();
    }

    //!
    //! new Intent にハンドル
    //!
    //----------------------------------
    public static void onNewIntent(Activity actibity, Intent intent)
    {
        // Replaces the activity's intent first, so the tracking and saving calls below are given
        // the activity with the new intent.
        actibity.setIntent(intent);

        instance.trackPushWithActivity(actibity);

        // 保存
        saveIntentExtras(actibity);
    }

}
