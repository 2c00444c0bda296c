/*
 * Builds the schedule search settings from JSON through a static factory; each key is read only
 * when it holds a JSON array, so a wrong type is ignored like a missing key.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedule search screen settings read from the "search" JSON: the sections to show and the
 * places (stages) offered as tags.
 */
public class ScheduleSearchModel {

    public List<LayoutModel> layouts;
    public int[] placeIds;

    /**
     * Returns null for a null object; a missing key leaves its field null.
     */
    public static ScheduleSearchModel fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        ScheduleSearchModel model = new ScheduleSearchModel();
        if (json.has("layouts") && json.get("layouts") instanceof JSONArray) {
            // Layout parsing is handed to LayoutModel.fromJson with the array as it is.
            model.layouts = LayoutModel.fromJson(json.getJSONArray("layouts"));
        }
        if (json.has("place_ids") && json.get("place_ids") instanceof JSONArray) {
            JSONArray array = json.getJSONArray("place_ids");
            // Sized from the array, so an empty place_ids gives a zero-length array, not null; an
            // element that cannot be read as an int makes getInt throw.
            model.placeIds = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                model.placeIds[i] = array.getInt(i);
            }
        }
        return model;
    }
}
