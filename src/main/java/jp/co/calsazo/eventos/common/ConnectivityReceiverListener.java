/*
 * Callback interface notified with whether a network connection is available.
 */
package jp.co.calsazo.eventos.common;

/**
 * ネットワークの接続状況の変化を通知するリスナーのインターフェース
 */

public interface ConnectivityReceiverListener {
    void onNetworkConnectionChanged(Boolean isConnected);
}
