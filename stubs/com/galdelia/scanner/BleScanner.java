// Stand-in for the Galdelia beacon SDK (not served): base of the Bluetooth LE scanners
// (NewBleScanner is the committed one). Subclasses scan and add what analyzeRawEvent makes of
// each advertisement to receivedEvents; the manager takes them out.
package com.galdelia.scanner;

import android.bluetooth.le.ScanCallback;

import com.galdelia.BleScannerException;
import com.galdelia.service.BeaconEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class BleScanner {

    /** Asked before each scan step and told of scanner errors. */
    public interface ScanResultListener {
        boolean needContinue();

        void catchException(BleScannerException e);
    }

    protected final Object lockObject = new Object();
    protected final List<BeaconEvent> receivedEvents = new ArrayList<>();
    protected ScanCallback scanCallback;
    protected ScanResultListener scanResultListener;

    protected BleScanner() {
    }

    public static BleScanner create() {
        return new NewBleScanner();
    }

    public abstract void start();

    public abstract void stop();

    public void setScanResultListener(ScanResultListener listener) {
        this.scanResultListener = listener;
    }

    /** Takes out the events received since the last call. */
    public List<BeaconEvent> drainReceivedEvents() {
        synchronized (lockObject) {
            List<BeaconEvent> events = new ArrayList<>(receivedEvents);
            receivedEvents.clear();
            return events;
        }
    }

    /**
     * Reads an iBeacon advertisement (Apple manufacturer data 0x4C00, type 0x02 0x15) from the
     * raw scan record; anything else gives null.
     */
    protected BeaconEvent analyzeRawEvent(int rssi, byte[] scanRecord) {
        if (scanRecord == null) return null;
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) break;
            int type = scanRecord[i + 1] & 0xFF;
            int data = i + 2;
            if (type == 0xFF && length >= 26
                    && (scanRecord[data] & 0xFF) == 0x4C && (scanRecord[data + 1] & 0xFF) == 0x00
                    && (scanRecord[data + 2] & 0xFF) == 0x02 && (scanRecord[data + 3] & 0xFF) == 0x15) {
                StringBuilder uuid = new StringBuilder();
                for (int k = 0; k < 16; k++) {
                    if (k == 4 || k == 6 || k == 8 || k == 10) uuid.append('-');
                    uuid.append(String.format("%02X", scanRecord[data + 4 + k] & 0xFF));
                }
                int major = ((scanRecord[data + 20] & 0xFF) << 8) | (scanRecord[data + 21] & 0xFF);
                int minor = ((scanRecord[data + 22] & 0xFF) << 8) | (scanRecord[data + 23] & 0xFF);
                int txPower = scanRecord[data + 24];
                return new BeaconEvent(uuid.toString(), major, minor, rssi, txPower, System.currentTimeMillis());
            }
            i += length + 1;
        }
        return null;
    }
}
