/*
 * Runs a Bluetooth LE scan in repeating on/off cycles and turns each advertisement's raw scan
 * record into a BeaconEvent through analyzeRawEvent. Events that come out non-null are appended to
 * the inherited receivedEvents list while holding lockObject. start() builds the scan callback and
 * a self-rescheduling runnable on a one-thread scheduler, and stop() halts scanning and drops the
 * adapter references. The listener's needContinue() gates both result handling and every
 * rescheduling step.
 */
package com.galdelia.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.util.Log;

import com.galdelia.BleScannerException;
import com.galdelia.service.BeaconEvent;
import com.galdelia.util.Util;
import com.galdelia.util.UtilMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class NewBleScanner extends BleScanner {
    private static final String TAG = "NewBleScanner";

    private BluetoothAdapter bluetoothAdapter;
    private Runnable scanRunnable;
    /**
     * A single thread means toggle runs never overlap, so a run queued from inside the runnable
     * cannot start until the current run has flipped isScanning.
     */
    private final ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(1);

    private BluetoothLeScanner mBluetoothLeScanner = null;
    private boolean isScanning;

    protected NewBleScanner() {
        super();
        scanCallback = null;
        isScanning = false;
    }

    @Override
    public void start() {
        Util.logD(TAG, "start()");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothLeScanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;

        final List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
        
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        final ScanSettings scanSettings = builder.build();

        // Device scan callback.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                // Once the listener reports it is done, results are dropped even if the hardware
                // scan is still active.
                if (!scanResultListener.needContinue()) {
                    return;
                }

                if (scanResult != null && scanResult.getScanRecord() != null) {
                    BeaconEvent event = analyzeRawEvent(scanResult.getRssi(), scanResult.getScanRecord().getBytes());
                    if (event != null) {
                        // receivedEvents is only appended while holding lockObject, so other code
                        // that takes the same lock sees the list unchanged while it works on it.
                        synchronized (lockObject) {
                            receivedEvents.add(event);
                        }
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }
        };

        // Alternates between starting and stopping the scan, rescheduling itself each time.
        scanRunnable = new Runnable() {
            public void run() {
                if (!scanResultListener.needContinue()) {
                    return;
                }

                // Each failure reports its own code (1011, 1006 or 1012) and returns without
                // rescheduling, so the cycle ends until start() is called again.
                if (bluetoothAdapter == null ||
                        !bluetoothAdapter.isEnabled() ||
                        bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                    if (bluetoothAdapter == null) {
                        scanResultListener.catchException(new BleScannerException(
                                1011,
                                UtilMessage.BLUETOOTH_LE_ADAPTER_IS_NULL.getString()));
                    } else if (!bluetoothAdapter.isEnabled()) {
                        scanResultListener.catchException(new BleScannerException(
                                1006,
                                UtilMessage.BLUETOOTH_LE_NOT_ENABLED.getString()));
                    } else {
                        scanResultListener.catchException(new BleScannerException(
                                1012,
                                UtilMessage.BLUETOOTH_LE_ADAPTER_NOT_STATE_ON.getString()));
                    }
                    return;
                }

                // When the scanner is null, nothing is rescheduled and the cycle quietly ends.
                if (mBluetoothLeScanner != null) {
                    // Example: on SDK 23 the scan runs for 500 ms and then pauses for 1000 ms, a
                    // 1.5 s cycle. On SDK 24 and later it scans for 30 s and then pauses for 1 s.
                    if (isScanning) {
                        mBluetoothLeScanner.stopScan(scanCallback);
                        scheduler.schedule(scanRunnable, 1000L, TimeUnit.MILLISECONDS);
                        Log.i(TAG, "BleScanner stopScan()");
                    } else {
                        mBluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback);
                        if (Build.VERSION.SDK_INT <= 23) {
                            scheduler.schedule(scanRunnable, 500L, TimeUnit.MILLISECONDS);
                        } else if (Build.VERSION.SDK_INT >= 24) {
                            scheduler.schedule(scanRunnable, 30000L, TimeUnit.MILLISECONDS);
                        }
                    }

                    // The flip happens after the next run is queued; the single scheduler thread
                    // keeps that run from starting before this flip.
                    isScanning = !isScanning;
                }
            }
        };
        // The first toggle is queued with no delay, and with isScanning false it starts the scan.
        scheduler.schedule(scanRunnable, 0L, TimeUnit.MICROSECONDS);
    }
    
    @Override
    public void stop() {
        Util.logD(TAG, "stop()");

        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner.stopScan(scanCallback);
            // Scan results that the controller has batched are handed to scanCallback, which still
            // checks needContinue() before keeping them.
            mBluetoothLeScanner.flushPendingScanResults(scanCallback);
        }

        // With isScanning reset, a later start() begins with startScan. A run already queued on
        // the scheduler sees bluetoothAdapter as null, reports code 1011 and does not toggle.
        isScanning = false;
        mBluetoothLeScanner = null;
        bluetoothAdapter = null;
    }
}
