/*
 * Callback interface notified with whether a 5G connection is present.
 */
package jp.co.calsazo.eventos.common;

/**
 * 5G受信状況に変化があった場合に通知するリスナー
 */

public interface Connectivity5GListener {
    void on5GConnectionChange(Boolean isConnected);
}
