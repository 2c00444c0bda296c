/*
 * Holds a position that Gson reads from the API and converts it to android.location.Location so
 * that Location's distance methods can be used.
 */
package tokyo.eventos.livemap.entity;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

/**
 * A latitude / longitude pair as sent by the livemap API ("location": {"latitude": .., "longitude": ..}).
 */
public class EMLocationEntity {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The same position as an android Location (empty provider), for distance calculations.
     */
    public Location getLocation() {
        // Each call builds a new Location, so changes made to it do not reach this entity.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
