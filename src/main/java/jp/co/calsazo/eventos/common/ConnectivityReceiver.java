/*
 * On each broadcast it receives, asks ConnectivityManager for the active network and passes
 * connected or not to its listener. With no listener set, the broadcast is ignored.
 */
package jp.co.calsazo.eventos.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * ネットワーク接続状況の変化を受け取るレシーバー
 * Registered for CONNECTIVITY_ACTION; tells its listener whether the device is now connected.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private ConnectivityReceiverListener listener;

    public void setListener(ConnectivityReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkConnectionChanged(isConnected(context));
        }
    }

    /**
     * 接続中かどうか
     */
    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An unavailable connectivity service counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network, e.g. in airplane mode, also gives false, as does a network that
        // exists but is not yet connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
