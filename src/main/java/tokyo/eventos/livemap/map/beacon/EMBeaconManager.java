/*
 * Connects AltBeacon ranging to the current venue's beacon list. bind sets the bound flag and
 * binds to the application-wide BeaconManager. Once its service connects, onBeaconServiceConnect
 * registers this object as range notifier and starts ranging a wildcard region. Each scan reaches
 * didRangeBeacons, which keeps only beacons matching a located EMVenueBeaconEntity of the venue
 * given to setVenueDataEntity. It takes the one with the smallest estimated distance, records it
 * with the current time and notifies the listener. unbind stops ranging and removes the notifier
 * before unbinding.
 */
package tokyo.eventos.livemap.map.beacon;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.Collection;

import tokyo.eventos.livemap.entity.venue.EMVenueBeaconEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;

/**
 * Matches ranged beacons against the beacons of the current venue. While bound (to AltBeacon's
 * BeaconManager, ranging every beacon), the nearest ranged beacon that belongs to the venue
 * becomes the last detected one (with its detection time) and the listener is told.
 */
public class EMBeaconManager implements BeaconConsumer, RangeNotifier {

    public interface BeaconListener {
        void didDetectBeacon(Beacon beacon);
    }

    private final Context context;
    private final BeaconManager beaconManager;
    /**
     * Null identifiers make the region match every beacon; findEntity matches them against the
     * venue.
     */
    private final Region region = new Region("venue", null, null, null);
    private BeaconListener beaconListener;
    private EMVenueDataEntity venueDataEntity;
    private EMVenueBeaconEntity lastDetectedBeaconEntity = null;
    private long timestamp = 0;
    /**
     * Set before beaconManager.bind and cleared first in unbind, so didRangeBeacons drops scans
     * that arrive around those calls.
     */
    private boolean bound = false;

    public EMBeaconManager(Context context) {
        this.context = context;
        this.beaconManager = BeaconManager.getInstanceForApplication(context);
    }

    public void setBeaconListener(BeaconListener beaconListener) {
        this.beaconListener = beaconListener;
    }

    public void setVenueDataEntity(EMVenueDataEntity venueDataEntity) {
        this.venueDataEntity = venueDataEntity;
    }

    /** Starts accepting ranged beacons; ranging starts once the BeaconManager is connected. */
    public void bind() {
        bound = true;
        beaconManager.bind(this);
    }

    /** Stops ranging and accepting ranged beacons. */
    public void unbind() {
        bound = false;
        try {
            // A RemoteException is only logged, so the notifier is still removed and the manager
            // still unbound.
            beaconManager.stopRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            Log.w("EMBeaconManager", e);
        }
        beaconManager.removeRangeNotifier(this);
        beaconManager.unbind(this);
    }

    @Override
    public void onBeaconServiceConnect() {
        // The notifier is registered before ranging starts, so the first scan's results are
        // delivered.
        beaconManager.addRangeNotifier(this);
        try {
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            Log.w("EMBeaconManager", e);
        }
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        didRangeBeacons(beacons);
    }

    public boolean isBound() {
        return bound;
    }

    /**
     * Time (System.currentTimeMillis) of the last detection, 0 before any.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public EMVenueBeaconEntity getLastDetectedBeaconEntity() {
        return lastDetectedBeaconEntity;
    }

    public void resetLastDetectedBeacon() {
        // Only the entity is cleared; the timestamp keeps the time of the last detection.
        lastDetectedBeaconEntity = null;
    }

    /**
     * Beacons ranged in one scan. Ignored while unbound or when none belongs to the venue.
     */
    public void didRangeBeacons(Collection<Beacon> beacons) {
        // Scans that arrive while unbound, or before a venue is set, are dropped without touching
        // the last detection.
        if (!bound || venueDataEntity == null || beacons == null) {
            return;
        }
        Beacon nearest = null;
        EMVenueBeaconEntity nearestEntity = null;
        for (Beacon beacon : beacons) {
            EMVenueBeaconEntity entity = findEntity(beacon);
            // Beacons that match no venue entry, or whose entry has no location, are skipped.
            if (entity == null || entity.getLocation() == null) {
                continue;
            }
            // getDistance is AltBeacon's distance estimate. Example: venue beacons at 3.2 and 1.5
            // give the 1.5 one; on a tie the earlier beacon stays.
            if (nearest == null || beacon.getDistance() < nearest.getDistance()) {
                nearest = beacon;
                nearestEntity = entity;
            }
        }
        // A scan without any venue beacon leaves the previous detection and its timestamp
        // unchanged.
        if (nearest == null) {
            return;
        }
        lastDetectedBeaconEntity = nearestEntity;
        timestamp = System.currentTimeMillis();
        if (beaconListener != null) {
            // The listener receives the raw Beacon; the matching entity can be read through
            // getLastDetectedBeaconEntity.
            beaconListener.didDetectBeacon(nearest);
        }
    }

    private EMVenueBeaconEntity findEntity(Beacon beacon) {
        // Beacons lacking any of the three identifiers cannot be compared and never match.
        if (beacon.getId1() == null || beacon.getId2() == null || beacon.getId3() == null) {
            return null;
        }
        try {
            String uuid = beacon.getId1().toString();
            int major = beacon.getId2().toInt();
            int minor = beacon.getId3().toInt();
            for (EMVenueBeaconEntity entity : venueDataEntity.getBeacons()) {
                // The first matching entry is returned, so duplicate entries in the venue's list
                // resolve to the earlier one.
                if (entity.matches(uuid, major, minor)) {
                    return entity;
                }
            }
        } catch (NumberFormatException e) {
            // not a venue beacon
        }
        return null;
    }
}
