/*
 * Builds the visible tab bar from one stored tab row whose content is a JSON array of tab entries.
 * Each entry's settings object has its server keys copied to the names TabItemModel expects and is
 * mapped into a model by Gson. The model then takes module_id and content_id from the entry
 * itself. An entry is kept only when Module.Type knows its module id and the model is visible.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TabEntity;
import jp.co.calsazo.eventos.model.event.TabItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabWorker extends BaseWorker {
    private static final String TAG = TabWorker.class.getSimpleName();

    public void insert(TabEntity item) {
        contentsDb.TabDao().insert(item);
    }

    public List<TabItemModel> getTab() {
        TabEntity tabEntity = contentsDb.TabDao().getTab();
        // No row gives null; a row with an empty array gives an empty list.
        if(tabEntity == null) return null;

        List<TabItemModel> tabModels = new ArrayList<>();
        try {
            JSONArray cache = new JSONArray(tabEntity.content);
            for (int i = 0; i < cache.length(); ++i) {
                TabItemModel tabData = new TabItemModel();
                JSONObject jData = cache.getJSONObject(i);

                // Keys are copied, not renamed, so the original keys remain in the JSON; a missing
                // or null tab_name still yields an empty title.
                if (jData.has("settings")) {
                    JSONObject settingsJson = jData.getJSONObject("settings");
                    if (settingsJson.has("tab_icon_url") && !settingsJson.isNull("tab_icon_url")) {
                        settingsJson.put("normal_icon_url", settingsJson.getString("tab_icon_url"));
                    }
                    if (settingsJson.has("tapped_tab_icon_url") && !settingsJson.isNull("tapped_tab_icon_url")) {
                        settingsJson.put("select_icon_url", settingsJson.getString("tapped_tab_icon_url"));
                    }
                    if (settingsJson.has("tab_name") && !settingsJson.isNull("tab_name")) {
                        settingsJson.put("title", settingsJson.getString("tab_name"));
                    } else {
                        settingsJson.put("title", "");
                    }
                    try {
                        Type type = new TypeToken<TabItemModel>() {}.getType();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // BooleanDeserializer handles every primitive boolean field, is_visible
                        // included, when settings are mapped.
                        gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                        Gson gson = gsonBuilder.create();
                        tabData = gson.fromJson(settingsJson.toString(), type);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // id and content_id are read from the outer entry after Gson runs, so they
                // override any values mapped from settings; getInt throws JSONException if either
                // is absent.
                tabData.module_id = jData.getInt("id");
                tabData.content_id = jData.getInt("content_id");
                if (Module.Type.getById(tabData.module_id) != null) {
                    if (tabData.is_visible) {
                        tabModels.add(tabData);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop, and the tabs collected before the bad entry are still
            // returned.
            DebugLog.e(TAG, e.getMessage());
        }

        return tabModels;
    }
}
