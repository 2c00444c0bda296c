/*
 * Holds one venue as Gson parses it and answers distance questions about it for the map.
 * nearestBuildingWithLocation picks a building by straight-line distance.
 * isIndoorRangeTheDistanceWithLocation tests a location against indoorRange around the venue's
 * location. isIndoorCameraPosition adds a zoom threshold to that test, so a caller can tell
 * whether floor plans belong on screen. The list getters replace a null list with an empty one,
 * and the icon bitmap never comes from JSON but only from setIconBitmap.
 */
package tokyo.eventos.livemap.entity.venue;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tokyo.eventos.livemap.entity.EMLocationEntity;

/**
 * One venue: position, default camera, indoor range, attention banner, buildings, tags and beacons.
 */
public class EMVenueDataEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("location")
    private EMLocationEntity location;

    @SerializedName("default_bearing")
    private float defaultBearing;

    /**
     * The field initializer is the value used when the JSON lacks the key; the same holds for
     * indoorZoomLevel.
     */
    @SerializedName("default_zoom_level")
    private float defaultZoomLevel = 18f;

    /** Radius in metres around the venue's location treated as inside the venue. */
    @SerializedName("indoor_range")
    private double indoorRange;

    /** From this zoom level on, a camera inside the indoor range shows the floor plans. */
    @SerializedName("indoor_zoom_level")
    private float indoorZoomLevel = 17f;

    @SerializedName("attention")
    private EMVenueAttentionEntity attention;

    @SerializedName("buildings")
    private ArrayList<EMVenueBuildingEntity> buildings = new ArrayList<>();

    @SerializedName("tags")
    private ArrayList<EMVenueTagEntity> tags = new ArrayList<>();

    @SerializedName("beacons")
    private ArrayList<EMVenueBeaconEntity> beacons = new ArrayList<>();

    /**
     * Transient, so it is never read from or written to JSON; it stays null until setIconBitmap is
     * called.
     */
    private transient Bitmap iconBitmap;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public EMLocationEntity getLocation() {
        return location;
    }

    public float getDefaultBearing() {
        return defaultBearing;
    }

    public float getDefaultZoomLevel() {
        return defaultZoomLevel;
    }

    public EMVenueAttentionEntity getAttention() {
        return attention;
    }

    public boolean hasAttentionMessage() {
        // A null attention object, a null message and an empty message all count as no message.
        return attention != null && attention.getMessage() != null && !attention.getMessage().isEmpty();
    }

    public ArrayList<EMVenueBuildingEntity> getBuildings() {
        if (buildings == null) {
            buildings = new ArrayList<>();
        }
        return buildings;
    }

    public ArrayList<EMVenueTagEntity> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public ArrayList<EMVenueBeaconEntity> getBeacons() {
        if (beacons == null) {
            beacons = new ArrayList<>();
        }
        return beacons;
    }

    /**
     * The building nearest to the location (the first one for a null location).
     */
    public EMVenueBuildingEntity nearestBuildingWithLocation(Location location) {
        EMVenueBuildingEntity nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        // Buildings without a location, or every building when location is null, only fill the
        // slot while nothing has been found yet. The first located building then replaces that
        // entry, because its distance is below Float.MAX_VALUE. Example: A (no location), B at 50
        // m, C at 20 m gives A, then B, then C.
        for (EMVenueBuildingEntity building : getBuildings()) {
            if (location == null || building.getLocation() == null) {
                if (nearest == null) {
                    nearest = building;
                }
                continue;
            }
            float distance = location.distanceTo(building.getLocation().getLocation());
            // The strict less-than keeps the earlier building when two distances are equal.
            if (nearest == null || distance < nearestDistance) {
                nearest = building;
                nearestDistance = distance;
            }
        }
        // Null only when the venue has no buildings.
        return nearest;
    }

    /**
     * True when the location lies within the indoor range of the venue.
     */
    public boolean isIndoorRangeTheDistanceWithLocation(Location location) {
        // A missing location on either side counts as outside the range.
        if (location == null || this.location == null) {
            return false;
        }
        // Location.distanceTo returns metres, and a point exactly on the edge counts as inside.
        // When indoor_range is absent it stays 0, so only the venue's exact point passes.
        return location.distanceTo(this.location.getLocation()) <= indoorRange;
    }

    /**
     * True when the camera looks at the venue from close enough to show the floor plans: its
     * target is within the indoor range and it is zoomed in to the indoor zoom level at least.
     */
    public boolean isIndoorCameraPosition(CameraPosition cameraPosition) {
        // Only latitude and longitude are set, because distanceTo uses just those two values.
        Location target = new Location("");
        target.setLatitude(cameraPosition.target.latitude);
        target.setLongitude(cameraPosition.target.longitude);
        // The zoom test runs first. For example, zoom 16.5 against the default indoorZoomLevel of
        // 17 returns false without measuring any distance.
        return cameraPosition.zoom >= indoorZoomLevel && isIndoorRangeTheDistanceWithLocation(target);
    }
}
