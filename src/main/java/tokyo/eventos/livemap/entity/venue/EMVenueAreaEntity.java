/*
 * Holds an area of a floor as read by Gson, plus a local opened flag that callers switch with open
 * and close.
 */
package tokyo.eventos.livemap.entity.venue;

import com.google.gson.annotations.SerializedName;

import tokyo.eventos.livemap.entity.EMLocationEntity;

/**
 * An area of a floor. While closed, the POIs in it are drawn as one cluster labelled with the
 * area name; an opened area shows its POIs one by one.
 */
public class EMVenueAreaEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("location")
    private EMLocationEntity location;

    /**
     * Because the field is transient, Gson neither reads nor writes it. Every parsed area starts
     * closed, and the flag lives only in memory.
     */
    private transient boolean opened = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EMLocationEntity getLocation() {
        return location;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }
}
