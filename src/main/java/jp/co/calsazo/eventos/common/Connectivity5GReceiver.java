/*
 * Receives the app-defined 5G change broadcast and forwards its boolean extra to a single
 * listener. Broadcasts with any other action, or those arriving before setListener, are ignored.
 */
package jp.co.calsazo.eventos.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 5G受信状況に変化を検知するレシーバー
 */

public class Connectivity5GReceiver extends BroadcastReceiver {
    public static String ACTION_5G_CONNECTIVITY_CHANGE = "ACTION_5G_CONNECTIVITY_CHANGE";
    public static String ARG_5G_CONNECTED = "ARG_5G_CONNECTED";

    private Connectivity5GListener receiverListener;

    public Connectivity5GReceiver() { }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction()!= null && intent.getAction().equals(ACTION_5G_CONNECTIVITY_CHANGE)) {
            if (receiverListener != null) {
                // A missing extra is passed on as false, meaning not connected.
                receiverListener.on5GConnectionChange(intent.getBooleanExtra(ARG_5G_CONNECTED, false));
            }
        }
    }

    public void setListener(Connectivity5GListener listener) {
        receiverListener = listener;
    }
}
