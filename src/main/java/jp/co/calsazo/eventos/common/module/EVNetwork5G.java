/*
 * Reports whether the device shows an NR non-standalone network, checks the registered operator
 * against a fixed list, and tells whether four hours have passed since a stored 5G connection
 * time. get5GStatus answers through a Connectivity5GListener. It answers false at once below
 * Android 11 or without a ready SIM. Otherwise it answers from the first display-info callback of
 * a one-shot PhoneStateListener.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.Connectivity5GListener;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;

public class EVNetwork5G {
    protected final String TAG = EVNetwork5G.class.getSimpleName();
    private final Context context;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;

    /**
     * The TelephonyManager is fetched here once and shared by get5GStatus and the operator check.
     */
    public EVNetwork5G(Context cnx) {
        this.context = cnx;
        if (telephonyManager == null) {
            this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    /**
     * On the listening path, the answer arrives in a later callback rather than before this method
     * returns.
     */
    public void get5GStatus(Connectivity5GListener listener) {
        /**
         * API level <= 29
         * */
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            listener.on5GConnectionChange(false);
        } else if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            // SIMが利用可能でない場合は5G未接続として扱う
            listener.on5GConnectionChange(false);
        } else {
            try {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                        boolean is5G;
                        // Only the two NR_NSA override types count as 5G. LTE CA, LTE Advanced Pro
                        // and every other type report false.
                        switch (telephonyDisplayInfo.getOverrideNetworkType()) {
                            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO:
                            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA:
                                is5G = false;
                                break;
                            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA:
                            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE:
                                is5G = true;
                                break;
                            default:
                                is5G = false;
                        }
                        listener.on5GConnectionChange(is5G);
                        // Unregisters after the first callback, so each get5GStatus call gives one
                        // answer instead of continuous updates.
                        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    }
                };
                // Any exception from registration is printed, and the listener then gets no
                // answer.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private boolean isWifiOnAndConnected() {
        WifiManager wifiMgr = (WifiManager) ApplicationController.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            return wifiInfo.getNetworkId() != -1;
        }
        return false;
    }

    /**
     * True only when the operator string from getNetworkOperator equals one of the listed values.
     * An empty or unlisted value gives false.
     */
    public boolean isKDDINetwork() {
        String networkOperator = telephonyManager.getNetworkOperator();
        DebugLog.d("networkOperator", networkOperator);
        List<String> kddiNetwork = Arrays.asList("44007", "44008", "44050", "44051", "44052", "44053", "44054", "44055", "44056", "44070", "44071", "44072", "44073", "44074",
                "44075", "44076", "44077", "44079", "44088", "44089");
        return kddiNetwork.contains(networkOperator);
    }

    /**
     * Adds four hours (14,400,000 ms) to the stored connection time and subtracts now. Example:
     * stored at 10:00, at 13:59 the difference is positive, giving false. From 14:00 on it is zero
     * or negative, giving true.
     */
    public boolean isTimeExpired() {
        Date _timeOfConnection;
        final long fourHourToMillisecond = 4 * 60 * 60 * 1000;
        _timeOfConnection = new Date(EVPreference.getTimeConnect5G(context) + fourHourToMillisecond);
        return _timeOfConnection.getTime() - Calendar.getInstance().getTime().getTime() <= 0;
    }


}
