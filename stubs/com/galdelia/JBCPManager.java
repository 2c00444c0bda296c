// Stand-in for the Galdelia beacon SDK (not served): the SDK's manager. An update loads the event
// definitions of the request token (beacon uuid/major/minor -> event JSON) from the event server,
// here GET {eventos.backend}/jbcp/events/{token}.json of the backend stand-in, and ends with code 0
// (1003 when they can't be had). Scanning runs the Bluetooth LE scanner; a scan that sights a
// defined beacon fires its event once. Custom logs stay on the device.
package com.galdelia;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.galdelia.scanner.BleScanner;
import com.galdelia.service.BeaconEvent;
import com.galdelia.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class JBCPManager {

    private static final String TAG = "JBCPManager";
    /** The event server; the setting eventos.backend (as the app's URLBuilder reads it) points it elsewhere. */
    private static final String EVENT_SERVER = "https://jbcp.galdelia.example";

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
    private volatile List<JSONObject> definitions = Collections.emptyList();
    private final Set<Integer> firedEvents = Collections.synchronizedSet(new HashSet<Integer>());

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

    /** Loads the event definitions (offered to the ShouldUpdateEventsListener first), then ends. */
    public void startUpdateEvents() {
        UpdateEventsListener listener = updateEventsListener;
        JBCPException end = new JBCPException(0, "events updated");
        try {
            String url = System.getProperty("eventos.backend", EVENT_SERVER) + "/jbcp/events/" + URLEncoder.encode(requestToken, "UTF-8") + ".json";
            JSONArray events;
            try (InputStream in = new URL(url).openStream()) {
                events = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("events");
            }
            Map<String, Object> updateInfo = new HashMap<>();
            updateInfo.put("count", events.length());
            if (shouldUpdateEventsListener == null || shouldUpdateEventsListener.shouldUpdate(updateInfo)) {
                List<JSONObject> loaded = new ArrayList<>();
                for (int i = 0; i < events.length(); i++) {
                    loaded.add(events.getJSONObject(i));
                    if (listener != null) listener.onProgress(i + 1, events.length());
                }
                definitions = loaded;
            }
        } catch (IOException | JSONException e) {
            end = new JBCPException(1003, "event update failed: " + e);
        }
        if (listener != null) {
            listener.onFinished(end);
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
        firedEvents.clear();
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

    /** Beacons seen are matched against the event definitions; each event fires once a scan. */
    private void checkEvents(List<BeaconEvent> beacons) {
        for (BeaconEvent beacon : beacons) {
            for (JSONObject definition : definitions) {
                JSONObject event = definition.optJSONObject("event");
                if (definition.optString("uuid").equalsIgnoreCase(beacon.getUuid()) && definition.optInt("major") == beacon.getMajor()
                        && definition.optInt("minor") == beacon.getMinor() && event != null
                        && firedEvents.add(event.optInt("event_id")) && fireEventListener != null) {
                    fireEventListener.fireEvent(event);
                }
            }
        }
    }
}
