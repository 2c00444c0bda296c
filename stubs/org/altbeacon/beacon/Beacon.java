// Stand-in for AltBeacon (org.altbeacon.beacon.Beacon): one detected beacon (identifiers, signal, estimated distance),
// as the BeaconManager stand-in ranges them.
package org.altbeacon.beacon;

public class Beacon {
    private final Identifier id1;
    private final Identifier id2;
    private final Identifier id3;
    private final int rssi;
    private final double distance;

    public Beacon(Identifier id1, Identifier id2, Identifier id3, int rssi, double distance) {
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.rssi = rssi;
        this.distance = distance;
    }

    public Identifier getId1() { return id1; }
    public Identifier getId2() { return id2; }
    public Identifier getId3() { return id3; }
    public int getRssi() { return rssi; }
    /**
     * The distance is fixed at construction, while AltBeacon recomputes it from averaged RSSI with
     * a phone-specific model.
     */
    public double getDistance() { return distance; }
}
