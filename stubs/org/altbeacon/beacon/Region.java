// Stand-in for AltBeacon (org.altbeacon.beacon.Region): the beacons to range, by identifiers (a null
// identifier matches any).
package org.altbeacon.beacon;

public class Region {
    /**
     * Unlike AltBeacon, which equates regions by unique id, equality here is only by identity.
     */
    private final Identifier[] identifiers;

    /** uniqueId names the region for the caller; the stand-in ranges by the identifiers alone. */
    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.identifiers = new Identifier[] {id1, id2, id3};
    }

    public boolean matchesBeacon(Beacon beacon) {
        Identifier[] ids = {beacon.getId1(), beacon.getId2(), beacon.getId3()};
        for (int i = 0; i < ids.length; i++) {
            if (identifiers[i] != null && !identifiers[i].equals(ids[i])) {
                return false;
            }
        }
        return true;
    }
}
