/*
 * Top-level wrapper that Gson fills from the venue response; its data array holds one
 * EMVenueDataEntity per venue.
 */
package tokyo.eventos.livemap.entity.venue;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The venue response: {"data": [venue, ...]}.
 */
public class EMVenueEntity {

    @SerializedName("data")
    private ArrayList<EMVenueDataEntity> data = new ArrayList<>();

    public ArrayList<EMVenueDataEntity> getData() {
        return data;
    }
}
