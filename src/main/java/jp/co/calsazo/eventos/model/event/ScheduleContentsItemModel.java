/*
 * Turns one schedule item, sent as a JSON array of objects each tagged by "type", into a flat
 * model. fromJson walks the array once and dispatches on the type, using getIds for id lists and
 * getTime for dates, which come from EVDate.getTime as long values.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.JSONObjectUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedule item built from a JSON array of typed entries, in the same form as the booth items.
 * startDate and endDate stay 0 without a period entry; visibleStartDate 0 and visibleEndDate
 * Long.MAX_VALUE mean no limit.
 */
public class ScheduleContentsItemModel {

    private static final String TYPE_CATEGORY = "category";
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_KEYWORD = "keyword";
    private static final String TYPE_MAIN_IMAGE = "main_image";
    private static final String TYPE_PICKUP = "pickup";
    private static final String TYPE_DIVISION = "division";
    private static final String TYPE_PLACE = "place";
    private static final String TYPE_PERIOD = "period";
    private static final String TYPE_RELEASE_PERIOD = "release_period";

    /**
     * Each stays null when the array has no entry of its type; an entry with an empty ids array
     * gives a zero-length array instead.
     */
    public int[] categoryIds;
    public int[] divisionIds;
    public int[] placeIds;
    public String title;
    public String phonetic;
    public String keyword;
    public String imageUrl; // main_image
    public long startDate = 0;
    public long endDate = 0;
    public long visibleStartDate = 0;
    public long visibleEndDate = Long.MAX_VALUE;
    public boolean visiblePeriod = false;
    public boolean pickup = false;
    public int pickupPriority = 0;

    /**
     * Returns null for a null array. An entry without "type", or with an unknown type, is ignored;
     * a later entry of the same type overwrites the earlier one.
     */
    public static ScheduleContentsItemModel fromJson(JSONArray item) throws JSONException {
        if (item == null) {
            return null;
        }
        ScheduleContentsItemModel model = new ScheduleContentsItemModel();
        // An element that is not a JSON object makes getJSONObject throw, which aborts the whole
        // item.
        for (int i = 0; i < item.length(); i++) {
            JSONObject itemObj = item.getJSONObject(i);
            if (!itemObj.has("type")) {
                continue;
            }
            // Comparison is exact and case-sensitive, so a type of "Title" is skipped like an
            // unknown one.
            String type = itemObj.getString("type");
            if (TYPE_TITLE.equals(type)) {
                // "value" is required: a title entry without it throws JSONException, while
                // phonetic is optional and keeps any earlier value when absent.
                model.title = itemObj.getString("value");
                if (itemObj.has("phonetic")) {
                    model.phonetic = itemObj.getString("phonetic");
                }
            } else if (TYPE_KEYWORD.equals(type)) {
                model.keyword = itemObj.getString("value");
            } else if (TYPE_CATEGORY.equals(type)) {
                // Category, division and place entries all need an "ids" array; without it getIds
                // throws.
                model.categoryIds = getIds(itemObj);
            } else if (TYPE_DIVISION.equals(type)) {
                model.divisionIds = getIds(itemObj);
            } else if (TYPE_PLACE.equals(type)) {
                model.placeIds = getIds(itemObj);
            } else if (TYPE_MAIN_IMAGE.equals(type)) {
                // メイン画像取得 (only the first path is used)
                if (itemObj.has("path") && itemObj.get("path") instanceof JSONArray) {
                    JSONArray paths = itemObj.getJSONArray("path");
                    if (paths.length() > 0) {
                        model.imageUrl = paths.getString(0);
                    }
                }
            } else if (TYPE_PICKUP.equals(type)) {
                // ピックアップ (needs an integer priority, as for booths)
                if (itemObj.has("adoption")) {
                    // With adoption true and a priority of 3, pickup is true with priority 3;
                    // adoption true without a priority that JSONObjectUtil.isInteger accepts
                    // forces pickup back to false, and an entry without adoption changes nothing.
                    model.pickup = JSONObjectUtil.getBoolean(itemObj.get("adoption"));
                    if (itemObj.has("priority") && JSONObjectUtil.isInteger(itemObj.get("priority"))) {
                        model.pickupPriority = JSONObjectUtil.getInteger(itemObj.get("priority"));
                    } else {
                        model.pickup = false;
                    }
                }
            } else if (TYPE_PERIOD.equals(type)) {
                // 開催日時
                model.startDate = getTime(itemObj, "start_date", model.startDate);
                // The current field value is passed as the default, so a period entry lacking
                // end_date keeps an earlier value, or 0.
                model.endDate = getTime(itemObj, "end_date", model.endDate);
            } else if (TYPE_RELEASE_PERIOD.equals(type)) {
                // 公開期間 (dates are read only when visible_period is true)
                if (itemObj.has("visible_period")) {
                    // Without visible_period the flag from an earlier release_period entry stays
                    // in force and still decides whether the dates below are read.
                    model.visiblePeriod = JSONObjectUtil.getBoolean(itemObj.get("visible_period"));
                }
                // With the flag false the window keeps its previous bounds, by default 0 and
                // Long.MAX_VALUE, even if dates were sent.
                if (model.visiblePeriod) {
                    model.visibleStartDate = getTime(itemObj, "visible_start_date", model.visibleStartDate);
                    model.visibleEndDate = getTime(itemObj, "visible_end_date", model.visibleEndDate);
                }
            }
        }
        return model;
    }

    /**
     * Copies the required "ids" array into an int array of the same length and order; a missing
     * key or an element that cannot be read as an int makes the call throw.
     */
    private static int[] getIds(JSONObject itemObj) throws JSONException {
        JSONArray ids = itemObj.getJSONArray("ids");
        int[] result = new int[ids.length()];
        for (int j = 0; j < ids.length(); j++) {
            result[j] = ids.getInt(j);
        }
        return result;
    }

    /**
     * A missing or unparseable date keeps the given default.
     */
    private static long getTime(JSONObject itemObj, String key, long defaultValue) throws JSONException {
        // A JSON null is handled like a missing key, so "start_date": null keeps the default
        // rather than being parsed.
        if (itemObj.has(key) && !itemObj.isNull(key)) {
            EVDate date = EVDate.fromJsonString(itemObj.getString(key));
            if (date != null) {
                return date.getTime();
            }
        }
        return defaultValue;
    }
}
