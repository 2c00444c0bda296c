/*
 * Holds one floor as Gson parses it and ties each POI to its area object. In JSON a POI carries
 * only an area id, so getPois and addPoi run linkArea. linkArea looks that id up in this floor's
 * areas and stores the match on the POI.
 */
package tokyo.eventos.livemap.entity.venue;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A floor of a building: its plan tiles, areas and POIs.
 */
public class EMVenueFloorEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /** Tile URL of the floor plan, with {z}, {x} and {y} for zoom and tile position. */
    @SerializedName("plan_url")
    private String planUrl;

    @SerializedName("areas")
    private ArrayList<EMVenueAreaEntity> areas = new ArrayList<>();

    @SerializedName("pois")
    private ArrayList<EMVenuePoiEntity> pois = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public ArrayList<EMVenueAreaEntity> getAreas() {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        return areas;
    }

    /**
     * The POIs of the floor, each linked to this floor's area with its area id.
     */
    public ArrayList<EMVenuePoiEntity> getPois() {
        if (pois == null) {
            pois = new ArrayList<>();
        }
        // Linking runs on every call, but linkArea returns at once for POIs that are already
        // linked or have no area id.
        for (EMVenuePoiEntity poi : pois) {
            linkArea(poi);
        }
        return pois;
    }

    public void addPoi(EMVenuePoiEntity poi) {
        linkArea(poi);
        getPois().add(poi);
    }

    private void linkArea(EMVenuePoiEntity poi) {
        if (poi.getArea() != null || poi.getAreaId() == null) {
            return;
        }
        for (EMVenueAreaEntity area : getAreas()) {
            // getAreaId unboxes here and is non-null, as checked above. The first area with a
            // matching id wins; an id with no matching area leaves the POI unlinked.
            if (area.getId() == poi.getAreaId()) {
                poi.setArea(area);
                return;
            }
        }
    }
}
