/*
 * Holds one placed beacon as read by Gson. matches compares a scan result with it by its three
 * identifiers.
 */
package tokyo.eventos.livemap.entity.venue;

import com.google.gson.annotations.SerializedName;

import tokyo.eventos.livemap.entity.EMLocationEntity;

/**
 * A beacon placed in the venue: its identifiers, position and range in metres.
 */
public class EMVenueBeaconEntity {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("major")
    private int major;

    @SerializedName("minor")
    private int minor;

    @SerializedName("location")
    private EMLocationEntity location;

    /** Radius in metres around the beacon where the device is taken to be. */
    @SerializedName("range")
    private double range;

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public EMLocationEntity getLocation() {
        return location;
    }

    public double getRange() {
        return range;
    }

    /**
     * True when the identifiers are this beacon's (uuid compared ignoring case).
     */
    public boolean matches(String uuid, int major, int minor) {
        // A beacon with no uuid never matches, and a null uuid argument never matches either,
        // because equalsIgnoreCase returns false for null. For example, "abcd-01" matches
        // "ABCD-01" when major and minor are equal too.
        return this.uuid != null && this.uuid.equalsIgnoreCase(uuid) && this.major == major && this.minor == minor;
    }
}
