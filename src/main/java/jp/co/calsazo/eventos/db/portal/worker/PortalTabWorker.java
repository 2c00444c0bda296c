/*
 * Builds PortalTabItemModel objects from the single stored tab row. It parses the row's content as
 * a JSON array. For each element, it copies server keys in the settings object onto the keys that
 * Gson maps into the model, then maps them and sets the element's id and portal_content_id. Only
 * models whose module id is known to PortalModule.Type and whose is_visible is set are kept, in
 * array order.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalTabWorker extends BaseWorker {
    private static final String TAG = PortalTabWorker.class.getSimpleName();

    public void insert(PortalTabEntity entity) {
        portalDb.PortalTabDao().insert(entity);
    }

    /**
     * Returns null only when no tab row exists. Bad JSON instead ends the loop through the outer
     * catch, and the items built so far are returned.
     */
    public List<PortalTabItemModel> getTab() {
        PortalTabEntity entity = portalDb.PortalTabDao().getTab();
        if (entity == null) {
            return null;
        }

        List<PortalTabItemModel> models = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(entity.content);
            for (int i = 0; i < array.length(); i++) {
                PortalTabItemModel model = new PortalTabItemModel();
              
                JSONObject obj = array.getJSONObject(i);
                
                // Without a settings object the model keeps the defaults of a freshly constructed
                // PortalTabItemModel.
                if(obj.has("settings")) {
                    JSONObject settings_obj = null;
                    settings_obj = obj.getJSONObject("settings");
                    // Each copy runs only when the source key is present and not null; otherwise
                    // the target key keeps whatever the settings already held.
                    if (settings_obj.has("tab_icon_url") && !settings_obj.isNull("tab_icon_url")) {
                    	settings_obj.put("normal_icon_url", settings_obj.getString("tab_icon_url"));
                    }
                    if (settings_obj.has("tapped_tab_icon_url") && !settings_obj.isNull("tapped_tab_icon_url")) {
                    	settings_obj.put("select_icon_url", settings_obj.getString("tapped_tab_icon_url"));
                    }
                    if(settings_obj.has("tab_name") && !settings_obj.isNull("tab_name")) {
	                    settings_obj.put("title", settings_obj.getString("tab_name"));
                    } else {
	                    settings_obj.put("title", ""); //空にして渡す
	                }
              
                    try {

                        Type type = new TypeToken<PortalTabItemModel>() {
                        }.getType();

                        GsonBuilder builder = new GsonBuilder();
                        // Boolean fields such as is_visible are decoded by BooleanDeserializer
                        // rather than by Gson's default handling.
                        builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                        
                        Gson tGson = builder.create();
                        
                        // If mapping throws, the error is only printed and model stays the blank
                        // instance made above, so the element is still processed.
                        model = tGson.fromJson(settings_obj.toString(), type);
                        
                    } catch (Exception e) {
                    	
                        e.printStackTrace();
                    }
                }
                
                // Set after mapping so that the element's own values win. If either key is
                // missing, getInt throws a JSONException, which stops the whole parse.
                model.module_id = obj.getInt("id");
                model.content_id = obj.getInt("portal_content_id");
               
                // An element with an unknown module id is dropped even when it is visible.
                if (PortalModule.Type.getById(model.module_id) != null && model.is_visible) {
                    models.add(model);
                }
            }
        } catch (JSONException e) {
            DebugLog.e(TAG, e.getMessage());
        }

        return models;
    }

}
