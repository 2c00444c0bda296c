// Stand-in for the Galdelia beacon SDK (not served): one iBeacon advertisement seen by the scanner.
package com.galdelia.service;

public class BeaconEvent {

    private final String uuid;
    private final int major;
    private final int minor;
    private final int rssi;
    private final int txPower;
    private final long timestamp;

    public BeaconEvent(String uuid, int major, int minor, int rssi, int txPower, long timestamp) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.txPower = txPower;
        this.timestamp = timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
