// Stand-in for AltBeacon (org.altbeacon.beacon.RangeNotifier): told of the beacons of a ranged region
// heard in each ranging round.
package org.altbeacon.beacon;

import java.util.Collection;

public interface RangeNotifier {

    void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region);
}
