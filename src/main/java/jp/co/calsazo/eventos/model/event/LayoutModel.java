/*
 * Parses a JSON array of layout sections into an ordered list of LayoutModel entries, each with a
 * Type, title, enable flag and randomize flag. fromJson maps each entry's type string to a Type
 * and skips unknown or untyped entries. It fills in a localised default title from string
 * resources whenever the JSON title is missing or empty.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayoutModel {

    private static final String TYPE_HISTORY = "history";
    private static final String TYPE_FAVORITE = "favorite";
    private static final String TYPE_CATEGORY = "category";
    private static final String TYPE_BOOTH_CATEGORY = "booth_category";
    private static final String TYPE_PLACE = "place";
    private static final String TYPE_DAY = "day";
    private static final String TYPE_PICKUP = "pickup";

    public enum Type {
        History,
        Favorite,
        Category,
        BoothCategory,
        Place,
        Day,
        Pickup
    }

    public boolean enable;
    public String title;
    public boolean randomize = false;
    public Type type;


    /**
     * Never returns null: a null array yields an empty list, and the output keeps the input order
     * minus skipped entries.
     */
    public static List<LayoutModel> fromJson(JSONArray item)  throws JSONException {
        List<LayoutModel> layouts = new ArrayList<>();
        if (item == null) {
            return layouts;
        }

        for (int i = 0; i < item.length(); i++) {
            JSONObject itemObj = item.getJSONObject(i);
            if (itemObj.has("type")) {
                LayoutModel model = new LayoutModel();
                String type = itemObj.getString("type");
                if (TYPE_HISTORY.equals(type)) {
                    model.type = Type.History;
                } else if (TYPE_FAVORITE.equals(type)) {
                    model.type = Type.Favorite;
                } else if (TYPE_CATEGORY.equals(type)) {
                    model.type = Type.Category;
                } else if (TYPE_BOOTH_CATEGORY.equals(type)) {
                    model.type = Type.BoothCategory;
                } else if (TYPE_PLACE.equals(type)) {
                    model.type = Type.Place;
                } else if (TYPE_DAY.equals(type)) {
                    model.type = Type.Day;
                } else if (TYPE_PICKUP.equals(type)) {
                    model.type = Type.Pickup;
                } else {
                    // continue drops the entry before it is added; for example, types history, foo
                    // and day produce two layouts, History then Day.
                    continue;
                }
                if (itemObj.has("value")) {
                    String title = itemObj.getString("value");
                    model.title = title;
                }
                // Checked after reading value, so an empty string from JSON also falls back to the
                // default title.
                if (model.title == null || model.title.length() == 0) {
                   model.title = getDefaultTitle(model.type);
                }
                // Missing flags default to false; a present value that cannot be read as a boolean
                // throws JSONException and stops the parse.
                model.enable = itemObj.has("enable") ? itemObj.getBoolean("enable") : false;
                model.randomize = itemObj.has("randomize") ? itemObj.getBoolean("randomize")  : false;
                layouts.add(model);
            }
        }
        return layouts;
    }

    /**
     * Category and BoothCategory share the same resource, and every current Type has a case; -1
     * stays only as the unmatched marker that yields an empty string. Lookup goes through the
     * ApplicationController instance's resources.
     */
    private static String getDefaultTitle(Type type) {
        int id = -1;
        switch (type) {
            case Category:
                id = R.string.booth_category;
                break;
            case BoothCategory:
                id = R.string.booth_category;
                break;
            case History:
                id = R.string.common_view_history;
                break;
            case Favorite:
                id = R.string.common_favorite;
                break;
            case Pickup:
                id = R.string.common_pickup;
                break;
            case Day:
                id = R.string.schedule_date_default_text;
                break;
            case Place:
                id = R.string.schedule_stage_default_text;
                break;

        }
        if (id != -1) {
            return ApplicationController.getInstance().getResources().getString(id);
        }
        return "";

    }
}
