/*
 * A tag as Gson parses it. EMVenuePoiEntity.hasAnyTag compares tags by id alone, so changing the
 * name through setName does not affect filtering.
 */
package tokyo.eventos.livemap.entity.venue;

import com.google.gson.annotations.SerializedName;

/**
 * A tag (category) of POIs; the drawer filters the map by tags.
 */
public class EMVenueTagEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
