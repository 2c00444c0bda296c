// Stand-in for the Galdelia beacon SDK (not served): the SDK's manager. Without the beacon
// event server there are no event definitions: an update ends at once (code 0) and scanning
// runs the Bluetooth LE scanner but never fires an event. Custom logs stay on the device.
package com.galdelia;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.galdelia.scanner.BleScanner;
import com.galdelia.service.BeaconEvent;
import com.galdelia.util.Util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class JBCPManager {

    private static final String TAG = "JBCPManager";

    /** Context the manager was made with. */
    public Context context;

    private final String requestToken;
    private final String secretKey;
    private String additionalLog;
    private UpdateEventsListener updateEventsListener;
    private ShouldUpdateEventsListener shouldUpdateEventsListener;
    private FireEventListener fireEventListener;
    private BleScanner scanner;
    private ScheduledExecutorService eventChecker;
    private volatile boolean scanning;

    private JBCPManager(Context context, String requestToken, String secretKey) {
        this.context = context;
        this.requestToken = requestToken;
        this.secretKey = secretKey;
    }

    public static JBCPManager getManager(Context context, String requestToken, String secretKey,
                                         Map<String, Object> options) throws JBCPException {
        if (context == null) {
            throw new JBCPException(1001, "context is null");
        }
        return new JBCPManager(context, requestToken, secretKey);
    }

    public void setAdditonalLog(String additionalLog) {
        this.additionalLog = additionalLog;
    }

    public void setUpdateEventsListener(UpdateEventsListener listener) {
        this.updateEventsListener = listener;
    }

    public void setShouldUpdateEventsListener(ShouldUpdateEventsListener listener) {
        this.shouldUpdateEventsListener = listener;
    }

    public void setFireEventListener(FireEventListener listener) {
        this.fireEventListener = listener;
    }

    /** No event server: nothing to load, so the update ends normally at once. */
    public void startUpdateEvents() {
        UpdateEventsListener listener = updateEventsListener;
        if (listener != null) {
            listener.onProgress(0, 0);
            listener.onFinished(new JBCPException(0, "no event updates"));
        }
    }

    public synchronized void startScan() throws JBCPException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new JBCPException(1011, "Bluetooth LE adapter is null");
        }
        if (!adapter.isEnabled()) {
            throw new JBCPException(1006, "Bluetooth LE is not enabled");
        }
        if (scanning) return;
        scanning = true;
        scanner = BleScanner.create();
        scanner.setScanResultListener(new BleScanner.ScanResultListener() {
            @Override
            public boolean needContinue() {
                return scanning;
            }

            @Override
            public void catchException(BleScannerException e) {
                Util.logD(TAG, "scanner error " + e.getCode() + ": " + e.getMessage());
            }
        });
        try {
            scanner.start();
        } catch (RuntimeException e) {
            scanning = false;
            scanner = null;
            throw new JBCPException(1011, "Bluetooth LE scanner could not start: " + e);
        }
        eventChecker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "JBCPManager-events");
            thread.setDaemon(true);
            return thread;
        });
        final BleScanner current = scanner;
        eventChecker.scheduleWithFixedDelay(() -> checkEvents(current.drainReceivedEvents()), 1, 1, TimeUnit.SECONDS);
    }

    public synchronized void stopScan() throws JBCPException {
        scanning = false;
        if (eventChecker != null) {
            eventChecker.shutdownNow();
            eventChecker = null;
        }
        if (scanner != null) {
            scanner.stop();
            scanner = null;
        }
    }

    /** Stored on the device only (no log server). */
    public void customLog(String log) throws JBCPException {
        Util.logD(TAG, "customLog: " + log + (additionalLog != null ? " (" + additionalLog + ")" : ""));
    }

    /** Beacons seen are matched against the event definitions; there are none without the server. */
    private void checkEvents(List<BeaconEvent> beacons) {
        if (!beacons.isEmpty()) {
            Util.logD(TAG, beacons.size() + " beacon advertisements, no events defined");
        }
    }
}
