/*
 * The outer class has no members of its own; it only nests the abstract base that
 * ScheduleBaseModel extends, so the layouts and division ids parsing is written once.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of the settings shared by the booth and schedule "base" JSON.
 */
public class SearchTagListPlaceModel {

    /**
     * Settings shared by the booth and schedule "base" JSON: the top screen layouts and the
     * divisions the contents are split into. A missing key leaves the field null.
     */
    public static abstract class abstractBoothScheduleBaseModel {

        /**
         * トップ画面に並べる項目 (in JSON order)
         */
        public List<LayoutModel> layouts;

        /**
         * 大分類IDs
         */
        public int[] divisionIds;

        /**
         * Reads only keys that hold a JSON array, so a wrong type is ignored like a missing key; a
         * null json fails on the first has call. Subclass constructors run after this one, so
         * these fields are already set when their own keys are read.
         */
        public abstractBoothScheduleBaseModel(JSONObject json) throws JSONException {
            // レイアウト
            if (json.has("layouts") && json.get("layouts") instanceof JSONArray) {
                this.layouts = LayoutModel.fromJson(json.getJSONArray("layouts"));
            }
            // 大分類IDs
            if (json.has("division_ids") && json.get("division_ids") instanceof JSONArray) {
                JSONArray array = json.getJSONArray("division_ids");
                // An empty division_ids gives a zero-length array, unlike a missing key, which
                // leaves null.
                this.divisionIds = new int[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    this.divisionIds[i] = array.getInt(i);
                }
            }
        }
    }
}
