/*
 * Builds one booth's searchable attributes from a JSON array of typed entries: title, keyword,
 * category, booth category, division, schedule, main image, pickup and release period. fromJson
 * walks the array once and dispatches on each entry's type string, filling the matching fields.
 * Entries without a type or with an unrecognised one are ignored, and a later entry of the same
 * type overwrites an earlier one. Fields not supplied keep their defaults, which leave the booth
 * visible at all times and not picked up.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.JSONObjectUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoothContentsItemModel {

    private static final String TYPE_CATEGORY = "category";
    private static final String TYPE_BOOTH_CATEGORY = "booth_category";
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_TITLE_PHONETIC = "phonetic";
    private static final String TYPE_KEYWORD = "keyword";
    private static final String TYPE_MAIN_IMAGE = "main_image";
    private static final String TYPE_PICKUP = "pickup";
    private static final String TYPE_DIVISION = "division";
    private static final String TYPE_RELEASE_PERIOD = "release_period";
    private static final String TYPE_SCHEDULE = "schedule";

    public int[] categoryIds;
    public int[] boothCategoryIds;

    public int[] divisionIds;
    public String title;
    public String phonetic;
    public String keyword;
    public String imageUrl; // main_image
    /**
     * 0 and Long.MAX_VALUE form an unbounded visibility window, kept whenever no period or no
     * parsable date is given.
     */
    public long visibleStartDate = 0;
    public long visibleEndDate = Long.MAX_VALUE;
    public boolean visiblePeriod = false;
    public boolean pickup = false;
    public int pickupPriority = 0;
    public int[] scheduleIds;


    /**
     * Returns null for a null array and a default-filled model for an empty one; a JSONException
     * from any entry aborts the whole parse.
     */
    public static BoothContentsItemModel fromJson(JSONArray item)  throws JSONException {
       if (item == null) {
            return null;
        }
        BoothContentsItemModel model = new BoothContentsItemModel();
        for (int i = 0; i < item.length(); i++) {
            JSONObject itemObj = item.getJSONObject(i);
            if (itemObj.has("type")) {
                String type = itemObj.getString("type");
                if (TYPE_TITLE.equals(type)) {
                    // A title entry must carry value, or getString throws; phonetic is optional.
                    model.title = itemObj.getString("value");
                    if(itemObj.has("phonetic")){
                        model.phonetic = itemObj.getString("phonetic");
                    }
                } else if (TYPE_KEYWORD.equals(type)) {
                    model.keyword = itemObj.getString("value");
                } else if (TYPE_CATEGORY.equals(type)) {
                    // Each ID-list entry must hold an ids array of ints, which is copied into a
                    // new int[] of the same length, replacing any earlier one; schedule IDs follow
                    // the same rule.
                    JSONArray ids = itemObj.getJSONArray("ids");
                    model.categoryIds = new int[ids.length()];
                    for(int j = 0; j < ids.length(); j++){
                        model.categoryIds[j] = ids.getInt(j);
                    }
                } else if (TYPE_BOOTH_CATEGORY.equals(type)) {
                    JSONArray ids = itemObj.getJSONArray("ids");
                    model.boothCategoryIds = new int[ids.length()];
                    for(int j = 0; j < ids.length(); j++){
                        model.boothCategoryIds[j] = ids.getInt(j);
                    }
                } else if (TYPE_DIVISION.equals(type)) {
                    JSONArray ids = itemObj.getJSONArray("ids");
                    model.divisionIds = new int[ids.length()];
                    for(int j = 0; j < ids.length(); j++){
                        model.divisionIds[j] = ids.getInt(j);
                    }
                } else if (TYPE_MAIN_IMAGE.equals(type)) {
                    // メイン画像取得
                    if (itemObj.has("path")) {
                        // Only an array path is used, and only its first element; a plain string
                        // path or an empty array leaves imageUrl unset.
                        if (itemObj.get("path") instanceof JSONArray) {
                            JSONArray paths = itemObj.getJSONArray("path");
                            if (paths.length() > 0) {
                                model.imageUrl = paths.getString(0);
                            }
                        }
                    }
                } else if (TYPE_PICKUP.equals(type)) {
                    // ピックアップ
                    if (itemObj.has("adoption")) {
                        // pickup is first set from adoption, then forced back to false when
                        // priority is absent or not an integer, so a true pickup comes with a
                        // usable pickupPriority.
                        model.pickup = JSONObjectUtil.getBoolean(itemObj.get("adoption"));
                        //優先順位が重要なのでチェック条件としては必要
                        if (itemObj.has("priority") && JSONObjectUtil.isInteger(itemObj.get("priority"))) {
                            model.pickupPriority = JSONObjectUtil.getInteger(itemObj.get("priority"));
                        } else {
                            model.pickup = false;
                        }
                    }
                } else if (TYPE_RELEASE_PERIOD.equals(type)) {
                    // 期間表示
                    if (itemObj.has("visible_period")) {
                        model.visiblePeriod = JSONObjectUtil.getBoolean(itemObj.get("visible_period"));
                    }
                    // This reads the model field, so dates are parsed only once visible_period is
                    // true; when it is false the default window stays even if dates are present.
                    if (model.visiblePeriod) {
                        if (itemObj.has("visible_start_date")) {
                            EVDate visibleStartDate = EVDate.fromJsonString(itemObj.getString("visible_start_date"));
                            // A date EVDate cannot parse gives null and leaves that default bound
                            // in place; for example, only a valid end date gives a window from 0
                            // to that end time.
                            if (visibleStartDate != null) {
                                model.visibleStartDate =  visibleStartDate.getTime();
                            }
                        }
                        if (itemObj.has("visible_end_date")) {
                            EVDate visibleEndDate = EVDate.fromJsonString(itemObj.getString("visible_end_date"));
                            if (visibleEndDate != null) {
                                model.visibleEndDate = visibleEndDate.getTime();
                            }
                        }
                    }
                }
                else if (TYPE_SCHEDULE.equals(type)) {
                    JSONArray ids = itemObj.getJSONArray("ids");
                    model.scheduleIds = new int[ids.length()];
                    for(int j = 0; j < ids.length(); j++){
                        model.scheduleIds[j] = ids.getInt(j);
                    }
                }
            }
        }
        return model;
    }



}
