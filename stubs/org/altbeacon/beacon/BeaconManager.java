// Stand-in for AltBeacon (org.altbeacon.beacon.BeaconManager): ranges iBeacons with the platform's
// BLE scanner (no beacon service). While a consumer is bound and a region is ranged the scanner runs;
// the iBeacon advertisements heard in each round (Apple manufacturer data 0x004C: 0x02 0x15, uuid,
// major, minor, tx power) become Beacons with a distance from tx power and RSSI, and every round
// goes to the range notifiers on the main thread, per region (empty when none was heard).
package org.altbeacon.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeaconManager {

    private static final long SCAN_PERIOD_MS = 1100;
    private static BeaconManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BeaconConsumer> consumers = new CopyOnWriteArrayList<>();
    private final List<RangeNotifier> rangeNotifiers = new CopyOnWriteArrayList<>();
    private final List<Region> rangedRegions = new CopyOnWriteArrayList<>();
    private final Map<String, Beacon> heard = new LinkedHashMap<>();
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Beacon beacon = iBeacon(result);
            if (beacon != null) {
                synchronized (heard) {
                    heard.put(beacon.getId1() + "/" + beacon.getId2() + "/" + beacon.getId3(), beacon);
                }
            }
        }
    };

    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            startScan();
            List<Beacon> beacons;
            synchronized (heard) {
                beacons = new ArrayList<>(heard.values());
                heard.clear();
            }
            for (Region region : rangedRegions) {
                List<Beacon> inRegion = new ArrayList<>();
                for (Beacon beacon : beacons) {
                    if (region.matchesBeacon(beacon)) inRegion.add(beacon);
                }
                for (RangeNotifier notifier : rangeNotifiers) {
                    notifier.didRangeBeaconsInRegion(inRegion, region);
                }
            }
            handler.postDelayed(this, SCAN_PERIOD_MS);
        }
    };

    private BeaconManager(Context context) {
        this.context = context;
    }

    /** One manager per application. */
    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new BeaconManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The consumer is told on the main thread, while still bound, that ranging can start. */
    public void bind(final BeaconConsumer consumer) {
        if (!consumers.contains(consumer)) consumers.add(consumer);
        handler.post(() -> {
            if (consumers.contains(consumer)) consumer.onBeaconServiceConnect();
        });
    }

    public void unbind(BeaconConsumer consumer) {
        // Scanning and rounds go on after the last consumer unbinds, while in AltBeacon unbinding
        // the last consumer ends its ranging.
        consumers.remove(consumer);
    }

    public void addRangeNotifier(RangeNotifier notifier) {
        if (!rangeNotifiers.contains(notifier)) rangeNotifiers.add(notifier);
    }

    public void removeRangeNotifier(RangeNotifier notifier) {
        rangeNotifiers.remove(notifier);
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        if (consumers.isEmpty()) {
            throw new RemoteException("The BeaconManager is not bound");
        }
        // A region started twice is listed twice, so its notifiers hear it twice per round and one
        // stop leaves it ranged; AltBeacon keys ranged regions by unique id, so a repeat start
        // replaces the region.
        rangedRegions.add(region);
        if (rangedRegions.size() == 1) {
            startScan();
            handler.postDelayed(round, SCAN_PERIOD_MS);
        }
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
        if (rangedRegions.isEmpty()) {
            handler.removeCallbacks(round);
            if (scanner != null) scanner.stopScan(scanCallback);
            scanner = null;
            synchronized (heard) {
                heard.clear();
            }
        }
    }

    /** Starts the BLE scan once Bluetooth is on (tried again each round until then). */
    private void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanner != null || adapter == null || !adapter.isEnabled()) return;
        scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        }
    }

    /**
     * The iBeacon in an advertisement, or null. Distance by the log-distance path loss model: tx
     * power is the RSSI at 1 m, and free space loses 20 dB per tenfold distance.
     */
    private static Beacon iBeacon(ScanResult result) {
        // Only iBeacon frames are read, with no BeaconParser, while AltBeacon's default parser
        // reads AltBeacon frames and needs an iBeacon layout added.
        byte[] data = result.getScanRecord() != null ? result.getScanRecord().getManufacturerSpecificData(0x004C) : null;
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) return null;
        ByteBuffer bytes = ByteBuffer.wrap(data, 2, 21);
        UUID uuid = new UUID(bytes.getLong(), bytes.getLong());
        int major = bytes.getShort() & 0xFFFF;
        int minor = bytes.getShort() & 0xFFFF;
        int txPower = bytes.get();
        double distance = Math.pow(10, (txPower - result.getRssi()) / 20.0);
        return new Beacon(Identifier.parse(uuid.toString()), Identifier.fromInt(major), Identifier.fromInt(minor),
                result.getRssi(), distance);
    }
}
