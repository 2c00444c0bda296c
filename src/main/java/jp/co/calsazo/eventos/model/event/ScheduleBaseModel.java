/*
 * Reads the schedule part of the base settings JSON on top of the layouts and division ids parsed
 * by the parent constructor. Each key is read only when it is present with the matching JSON type,
 * so a missing key or a wrong type keeps the field's default instead of throwing.
 */
package jp.co.calsazo.eventos.model.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedule list settings read from the "base" JSON. Each field keeps its default unless the key
 * is present with the expected JSON type.
 */
public class ScheduleBaseModel extends SearchTagListPlaceModel.abstractBoothScheduleBaseModel {

    public boolean titleVisible = true;
    public boolean imageVisible = true;
    public boolean dateVisible = true;
    public boolean remainingVisible = true;
    /**
     * -1 means no limit.
     */
    public int numberOfDisplay = 15;
    /**
     * スケジュール通知を開始何分前に出すか
     */
    public int schedulePushMinute = 0;

    public ScheduleBaseModel(JSONObject json) throws JSONException {
        // Runs first, so layouts and divisionIds are set before the schedule keys are read; a null
        // json fails there, on the first has call.
        super(json);
        // タイトル表示有無
        if (json.has("title_visible") && json.get("title_visible") instanceof Boolean) {
            this.titleVisible = json.getBoolean("title_visible");
        }
        // 画像表示有無
        if (json.has("image_visible") && json.get("image_visible") instanceof Boolean) {
            this.imageVisible = json.getBoolean("image_visible");
        }
        // 日時表示有無
        if (json.has("date_visible") && json.get("date_visible") instanceof Boolean) {
            this.dateVisible = json.getBoolean("date_visible");
        }
        // 残り時間表示有無
        if (json.has("remaining_visible") && json.get("remaining_visible") instanceof Boolean) {
            this.remainingVisible = json.getBoolean("remaining_visible");
        }
        // 表示数
        if (json.has("number_of_display") && json.get("number_of_display") instanceof Integer) {
            // Only a value held as Integer passes the check: the string "15" or a decimal such as
            // 15.0 keeps the default of 15.
            this.numberOfDisplay = json.getInt("number_of_display");
        }
        // 通知時間(分)
        if (json.has("schedule_push_minute") && json.get("schedule_push_minute") instanceof Integer) {
            this.schedulePushMinute = json.getInt("schedule_push_minute");
        }
    }
}
