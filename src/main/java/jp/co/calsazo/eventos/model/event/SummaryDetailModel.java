/*
 * One row of an event summary, parsed from a summary JSON object by JsonToListSummary. Depending
 * on its type key, a row fills value, image, the private hold-period strings or genres.
 * getHoldTime() and getDisplayType() turn the hold period and display_type into forms ready for
 * display. A banner display_type cuts parsing short and yields a single row holding only an image.
 */
package jp.co.calsazo.eventos.model.event;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryDetailModel {
    public String label;
    public int content_id;
    public boolean enable;

    public String value;
    public String type;
    public String display_type;

    /**
     * Type keys that JsonToListSummary matches against each setting's type; the match decides
     * which field receives that setting's value.
     */
    public static final String KEY_TEXT = "text";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_DES = "description";
    public static final String KEY_MAIN_IMAGE = "main_image";
    public static final String KEY_HOLD_PERIOD = "hold_period";
    public static final String KEY_EVENT_NAME = "event_name";
    public static final String KEY_NODE = "note";
    public static final String KEY_URL = "url";
    public static final String KEY_TEL = "tel";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_GENRE = "genre";

    public String getHoldTime() {
        // Both dates are set only when a hold_period value carried both keys; every other row
        // returns an empty string.
        if (holdStartDate == null || holdEndDate == null)
            return "";

        // Example: an empty start with a non-empty end yields " - " followed by the end; a start
        // with an empty end yields the start alone.
        String holdTime = holdStartDate.isEmpty() ? "" : EVDate.fromJsonString(holdStartDate).displayDayMiniteString();
        holdTime += holdEndDate.isEmpty() ? "" : " - " + EVDate.fromJsonString(holdEndDate).displayDayMiniteString();
        return holdTime;
    }

    public enum displayType{
        banner,
        table,
        normal
    }

    public displayType getDisplayType(){
        // valueOf throws for a null or unrecognised display_type; both cases are caught and
        // reported as normal.
        try {
            displayType s = displayType.valueOf(display_type);
            return s;
        } catch (Exception ex) {
            return displayType.normal;
        }
    }


    private String holdStartDate;
    private String holdEndDate;

    /**
     * Non-null by default, but JsonToListSummary sets it to null for a banner without
     * banner_image, or for an image row without a value.
     */
    public ImageObject image = new ImageObject();

    public int priority;
    /**
     * Stays 0 unless a url row's setting contains is_internal.
     */
    public int isInternal = 0;
    public List<Genre> genres;


    public static class Genre{
        public int id;
        public String name;
        public Genre(int id, String name){
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Returns null for null input, or when any JSONException is thrown, which discards rows
     * already built. Otherwise it returns a list, which is empty when display_type is absent (the
     * setting loop is skipped) or there is no setting array. Exceptions thrown by Gson are not
     * caught here.
     */
    public static List<SummaryDetailModel> JsonToListSummary(int content_id, JSONObject summary_contents ) {
        if (summary_contents == null) return null;
        List<SummaryDetailModel> summaryDetailModels = new ArrayList<>();
        try {
            String dispType = null;
            if (summary_contents.has("display_type")) {
                dispType = summary_contents.getString("display_type");
            }

            // A banner row carries only display_type and image; content_id stays 0 and setting is
            // never read.
            if (dispType != null && dispType.equals(SummaryDetailModel.displayType.banner.name())) {
                SummaryDetailModel sum = new SummaryDetailModel();
                sum.display_type = dispType;
                if (summary_contents.has("banner_image") && !summary_contents.isNull("banner_image")) {
                    Gson gson = new Gson();
                    sum.image = gson.fromJson(summary_contents.getJSONObject("banner_image").toString(), ImageObject.class);
                } else {
                    sum.image = null;
                }

                summaryDetailModels.add(sum);

                return summaryDetailModels;
            }

            if (summary_contents.has("setting") && dispType != null) {
                JSONArray settingArray = summary_contents.getJSONArray("setting");
                for (int j = 0; j < settingArray.length(); j++) {
                    SummaryDetailModel sum = new SummaryDetailModel();
                    sum.content_id = content_id;
                    sum.display_type = dispType;
                    JSONObject setting = settingArray.getJSONObject(j);
                    // getString throws when type is missing, which aborts the whole parse through
                    // the catch below.
                    sum.type = setting.getString("type");

                    // A row with enable false is dropped by the continue and never added. A row
                    // without a nested setting keeps label null, enable false and priority 0, and
                    // is still added.
                    if (setting.has("setting")) {
                        JSONObject settingDetail = setting.getJSONObject("setting");
                        sum.label = settingDetail.getString("label");
                        sum.enable = settingDetail.getBoolean("enable");

                        if (!sum.enable)
                            continue;

                        sum.priority = settingDetail.getInt("priority");

                        if (sum.type.equals(SummaryDetailModel.KEY_URL) && settingDetail.has("is_internal")) {
                            sum.isInternal = settingDetail.getInt("is_internal");
                        }
                    }

                    Gson gson;
                    switch (sum.type) {
                        case KEY_TEXT:
                        case KEY_DES:
                        case KEY_NODE:
                        case KEY_URL:
                        case KEY_TEL:
                        case KEY_ADDRESS:
                        case KEY_EVENT_NAME:

                            // isNull is also true for a missing key, so an absent value leaves
                            // value null instead of throwing.
                            if(!setting.isNull("value")){
                                sum.value = setting.getString("value");
                            }

                            break;
                        case KEY_IMAGE:
                        case KEY_MAIN_IMAGE:
                            // This check covers only an absent value or JSON null; a value that is
                            // not an object still makes getJSONObject throw.
                            if (!setting.has("value") || setting.isNull("value")) {
                                sum.image = null;
                                break;
                            }

                            gson = new Gson();
                            sum.image = gson.fromJson(setting.getJSONObject("value").toString(), ImageObject.class);
                            break;
                        case KEY_HOLD_PERIOD:
                            if (!setting.isNull("value")) {
                                JSONObject holdPeriod = setting.getJSONObject("value");
                                // Each date is copied only when present; a missing one stays null
                                // and makes getHoldTime() return an empty string.
                                if (holdPeriod.has("hold_end_date")) {
                                    sum.holdEndDate = holdPeriod.getString("hold_end_date");
                                }

                                if (holdPeriod.has("hold_start_date")) {
                                    sum.holdStartDate = holdPeriod.getString("hold_start_date");
                                }
                            }

                            break;
                        case KEY_GENRE:
                            // optJSONArray returns null for a missing or non-array value, which
                            // leaves genres null. The TypeToken keeps the List<Genre> element type
                            // for Gson.
                            if(setting.optJSONArray("value") != null){
                                JSONArray genresJson = setting.getJSONArray("value");
                                gson = new Gson();
                                sum.genres = gson.fromJson(genresJson.toString(), new TypeToken<List< Genre >>(){}.getType());
                            }else{
                                sum.genres = null;
                            }
                            break;
                        // An unrecognised type still produces a row, with only the common fields
                        // set.
                        default:
                            break;
                    }
                    summaryDetailModels.add(sum);
                }
            }

            return summaryDetailModels;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
