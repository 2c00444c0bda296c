// Stand-in for AltBeacon (org.altbeacon.beacon.BeaconConsumer): what binds to the BeaconManager; told
// once the manager is ready to range.
package org.altbeacon.beacon;

public interface BeaconConsumer {

    /**
     * This interface has only the connect callback; AltBeacon's BeaconConsumer also declares
     * getApplicationContext, bindService and unbindService.
     */
    void onBeaconServiceConnect();
}
