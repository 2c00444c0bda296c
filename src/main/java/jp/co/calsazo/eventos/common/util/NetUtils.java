/*
 * Answers three connectivity questions from Android system services: whether any active network is
 * connected, whether that network is Wi-Fi, and whether the Wi-Fi signal is strong enough. The
 * signal check builds on the Wi-Fi check, then compares a bucketed RSSI level with a threshold
 * read from an integer resource.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import jp.co.calsazo.eventos.R;

public class NetUtils {
	@SuppressWarnings("unused")
	private static String TAG = NetUtils.class.getSimpleName();
	
	/**
	 * ネットワーク通信可能状態確認
	 * @param context
	 * @return boolean
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 通信可能状態確認
		if(connectivityManager.getActiveNetworkInfo() != null) {
			return connectivityManager.getActiveNetworkInfo().isConnected();
		}
		// 通信不可能
		return false;
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		return info != null &&
				info.isConnected() &&
				info.getType() == ConnectivityManager.TYPE_WIFI;
	}
	
	public static boolean isWifiThreshold(Context context) {
		if(!isWifiConnected(context))return false;

		WifiInfo info = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();

		// calculateSignalLevel splits RSSI into levels 0 to max-1; with, say, 5 levels and a
		// threshold of 3, only levels 3 and 4 pass.
		int level = WifiManager.calculateSignalLevel(
				info.getRssi(),
				context.getResources().getInteger(R.integer.wifi_signal_level_max));

		return level >= context.getResources().getInteger(R.integer.wifi_signal_level_threshold);
	}

}
