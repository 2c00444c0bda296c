/*
 * Reads booth list display settings from a JSON object, on top of the fields its superclass
 * parses: category filter IDs, visibility switches, page size, sort order and the initial state of
 * the search filter area. Each optional key replaces its default only when present with the
 * expected JSON type. getFilterType maps the stored sort string onto FilterType.
 */
package jp.co.calsazo.eventos.model.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoothBaseModel extends SearchTagListPlaceModel.abstractBoothScheduleBaseModel {

    public enum FilterType {
        UpdateNewArrival,
        NewArrival,
        Random,
        WordSoundOrder,
        Kana;
    }

    public int[] categoryIds;

    public boolean titleVisible = true;
    public boolean categoryVisible = true;
    public boolean imageVisible = true;
    public int numberOfDisplay = 15;
    public String filterType;
    public boolean isOpenSearchFilterArea = false;

    public BoothBaseModel(JSONObject json) throws JSONException {
        super(json);
        // カテゴリIDs
        if (json.has("category_ids")) {
            // A present key whose value is not an array, or an element that cannot be read as an
            // int, throws JSONException out of the constructor; without the key categoryIds stays
            // null.
            JSONArray array = json.getJSONArray("category_ids");
            this.categoryIds = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                int val = array.getInt(i);
                this.categoryIds[i] = val;
            }
        }

        // タイトル表示有無
        if (json.has("title_visible")) {
            if (json.get("title_visible") instanceof Boolean) {
                this.titleVisible = json.getBoolean("title_visible");
            }
        }
        // カテゴリ表示有無
        if (json.has("category_visible")) {
            if (json.get("category_visible") instanceof Boolean) {
                this.categoryVisible = json.getBoolean("category_visible");
            }
        }
        // 画像表示有無
        if (json.has("image_visible")) {
            if (json.get("image_visible") instanceof Boolean) {
                this.imageVisible = json.getBoolean("image_visible");
            }
        }
        // 表示数
        if (json.has("number_of_display")) {
            // Only an Integer value is accepted; for example a string "15" fails the instanceof
            // check and numberOfDisplay keeps its default of 15.
            if (json.get("number_of_display") instanceof Integer) {
                this.numberOfDisplay = json.getInt("number_of_display");
            }
        }
        // 並び替え
        if (json.has("filter_type")) {
            if (json.get("filter_type") instanceof String) {
                this.filterType = json.getString("filter_type");
            }
        }

        // 絞り込みエリア開閉状態
        if (json.has("is_open_search_filter_area")) {
            if (json.get("is_open_search_filter_area") instanceof Boolean) {
                this.isOpenSearchFilterArea = json.getBoolean("is_open_search_filter_area");
            }
        }
    }

    public FilterType getFilterType() {
        // valueOf matches constant names exactly, so "Random" gives Random, while "random", an
        // unknown name or a null filterType throws and falls back to Kana.
        try {
            return FilterType.valueOf(this.filterType);
        } catch (Exception e) {
            return FilterType.Kana;
        }
    }
}
