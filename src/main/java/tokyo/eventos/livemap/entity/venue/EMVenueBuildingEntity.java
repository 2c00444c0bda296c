/*
 * Holds one building as Gson parses it: its id, name, location, selector range and floors. The
 * current floor is not serialized. getCurrentFloor picks the default floor the first time it is
 * asked, and switchCurrentFloor replaces that choice afterwards.
 */
package tokyo.eventos.livemap.entity.venue;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import tokyo.eventos.livemap.entity.EMLocationEntity;

/**
 * A building of a venue with its floors; one floor at a time is the current (shown) one.
 */
public class EMVenueBuildingEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("location")
    private EMLocationEntity location;

    /** Distance in metres from the building's location within which its floor selector is shown. */
    @SerializedName("range_distance")
    private double rangeDistance;

    /** Index in floors of the floor shown first. */
    @SerializedName("default_floor_index")
    private int defaultFloorIndex = 0;

    @SerializedName("floors")
    private ArrayList<EMVenueFloorEntity> floors = new ArrayList<>();

    /**
     * Transient, so Gson never reads or writes it; it stays null until getCurrentFloor or
     * switchCurrentFloor sets it.
     */
    private transient EMVenueFloorEntity currentFloor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EMLocationEntity getLocation() {
        return location;
    }

    public double getRangeDistance() {
        return rangeDistance;
    }

    public ArrayList<EMVenueFloorEntity> getFloors() {
        // A null list is replaced by an empty one, so callers can iterate without a null check.
        if (floors == null) {
            floors = new ArrayList<>();
        }
        return floors;
    }

    /**
     * The floor last switched to, or the default floor (null for a building without floors).
     */
    public EMVenueFloorEntity getCurrentFloor() {
        if (currentFloor == null && !getFloors().isEmpty()) {
            // An out-of-range default index falls back to the first floor: with three floors and
            // defaultFloorIndex 5, floor 0 is chosen.
            int index = (defaultFloorIndex >= 0 && defaultFloorIndex < floors.size()) ? defaultFloorIndex : 0;
            currentFloor = floors.get(index);
        }
        return currentFloor;
    }

    public void switchCurrentFloor(EMVenueFloorEntity floor) {
        // Passing null makes the next getCurrentFloor pick the default floor again.
        this.currentFloor = floor;
    }
}
