/*
 * Reads booth search settings from a JSON object. LayoutModel parses the layout list, and the
 * category IDs are copied into an int array in their JSON order.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Booth search screen settings read from the "search" JSON: the sections to show and the
 * categories offered as tags.
 */
public class BoothSearchModel {

    public List<LayoutModel> layouts;
    public int[] categoryIds;

    /**
     * Returns null for a null object; a missing key leaves its field null.
     */
    public static BoothSearchModel fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        BoothSearchModel model = new BoothSearchModel();
        // The instanceof check skips a key whose value is present but is not an array, such as
        // null or an object, and leaves layouts null instead of throwing.
        if (json.has("layouts") && json.get("layouts") instanceof JSONArray) {
            model.layouts = LayoutModel.fromJson(json.getJSONArray("layouts"));
        }
        if (json.has("category_ids") && json.get("category_ids") instanceof JSONArray) {
            JSONArray array = json.getJSONArray("category_ids");
            // The array is sized from the JSON length. getInt throws JSONException if an element
            // cannot be read as an int, and that exception leaves fromJson. Example: [3, 7] gives
            // {3, 7}, and [] gives an empty array, not null.
            model.categoryIds = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                model.categoryIds[i] = array.getInt(i);
            }
        }
        return model;
    }
}
