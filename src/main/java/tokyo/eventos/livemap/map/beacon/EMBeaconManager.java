package tokyo.eventos.livemap.map.beacon;

import android.content.Context;

import org.altbeacon.beacon.Beacon;

import java.util.Collection;

import tokyo.eventos.livemap.entity.venue.EMVenueBeaconEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;

/**
 * Matches ranged beacons against the beacons of the current venue. While bound, the nearest
 * ranged beacon that belongs to the venue becomes the last detected one (with its detection
 * time) and the listener is told.
 */
public class EMBeaconManager {

    public interface BeaconListener {
        void didDetectBeacon(Beacon beacon);
    }

    private final Context context;
    private BeaconListener beaconListener;
    private EMVenueDataEntity venueDataEntity;
    private EMVenueBeaconEntity lastDetectedBeaconEntity = null;
    private long timestamp = 0;
    private boolean bound = false;

    public EMBeaconManager(Context context) {
        this.context = context;
    }

    public void setBeaconListener(BeaconListener beaconListener) {
        this.beaconListener = beaconListener;
    }

    public void setVenueDataEntity(EMVenueDataEntity venueDataEntity) {
        this.venueDataEntity = venueDataEntity;
    }

    /** Starts accepting ranged beacons. */
    public void bind() {
        bound = true;
    }

    /** Stops accepting ranged beacons. */
    public void unbind() {
        bound = false;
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
        lastDetectedBeaconEntity = null;
    }

    /**
     * Beacons ranged in one scan. Ignored while unbound or when none belongs to the venue.
     */
    public void didRangeBeacons(Collection<Beacon> beacons) {
        if (!bound || venueDataEntity == null || beacons == null) {
            return;
        }
        Beacon nearest = null;
        EMVenueBeaconEntity nearestEntity = null;
        for (Beacon beacon : beacons) {
            EMVenueBeaconEntity entity = findEntity(beacon);
            if (entity == null || entity.getLocation() == null) {
                continue;
            }
            if (nearest == null || beacon.getDistance() < nearest.getDistance()) {
                nearest = beacon;
                nearestEntity = entity;
            }
        }
        if (nearest == null) {
            return;
        }
        lastDetectedBeaconEntity = nearestEntity;
        timestamp = System.currentTimeMillis();
        if (beaconListener != null) {
            beaconListener.didDetectBeacon(nearest);
        }
    }

    private EMVenueBeaconEntity findEntity(Beacon beacon) {
        if (beacon.getId1() == null || beacon.getId2() == null || beacon.getId3() == null) {
            return null;
        }
        try {
            String uuid = beacon.getId1().toString();
            int major = beacon.getId2().toInt();
            int minor = beacon.getId3().toInt();
            for (EMVenueBeaconEntity entity : venueDataEntity.getBeacons()) {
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
