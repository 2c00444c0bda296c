/*
 * Reads map-link rows from contentsDb and builds a MapLinkModel from them. getBase parses the JSON
 * stored in the base row into the model's division settings. The content-based reads start from
 * that base model and add the contents rows. The rows are copied into model types by writing them
 * to JSON with gson and reading them back, so fields are matched by name. getAll skips the base
 * step and builds a plain model.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.MapLinkModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapLinkWorker extends BaseWorker {

    // ==========================================================================================
    // 挿入系
    // ==========================================================================================

    // 登録
    public void insert(MapLinkContentsEntity... entitys) {
        // Takes varargs, so one call can store several contents rows at once.
        contentsDb.MapLinkDao().insert(entitys);
    }

    // 登録
    public void insertBase(MapLinkBaseEntity... entitys) {
        contentsDb.MapLinkDao().insertBase(entitys);
    }

    // ==========================================================================================
    // 取得系
    // ==========================================================================================

    // 取得
    public MapLinkModel getAll() {
        MapLinkModel model = new MapLinkModel();
        // Reads every contents row, not only one content id's, and the model built for it carries
        // no base settings.
        List<MapLinkContentsEntity> entityList = contentsDb.MapLinkDao().getAll();
        if( entityList != null ) {
            String json = gson.toJson(entityList);
            // The rows are read back as LinkModel.Contents here, while the two methods below use
            // MapLinkModel.Contents.
            Type type = new TypeToken<List<LinkModel.Contents>>() {}.getType();
            // When the DAO returns null, contents keeps whatever value the new MapLinkModel gives
            // it.
            model.contents = gson.fromJson(json, type);
        }
        return model;
    }

    // 取得
    public MapLinkModel getByContentIdAndDivisionId(int contentId, int divisionId) {
        // Starting from getBase means the returned model already holds the division settings of
        // this content id.
        MapLinkModel model = getBase(contentId);
        // Only rows of the given division id are read, unlike getByContentId which reads all of
        // the content's rows.
        List<MapLinkContentsEntity> entityList = contentsDb.MapLinkDao().getByContentIdAndDivisionId(contentId, divisionId);
        if( entityList != null ) {
            String json = gson.toJson(entityList);
            Type type = new TypeToken<List<MapLinkModel.Contents>>() {}.getType();
            model.contents = gson.fromJson(json, type);
        }
        return model;
    }

    // 取得
    public MapLinkModel getByContentId(int contentId) {
        MapLinkModel model = getBase(contentId);
        List<MapLinkContentsEntity> entityList = contentsDb.MapLinkDao().getByContentId(contentId);
        if( entityList != null ) {
            String json = gson.toJson(entityList);
            Type type = new TypeToken<List<MapLinkModel.Contents>>() {}.getType();
            model.contents = gson.fromJson(json, type);
        }
        return model;
    }

    // ベース取得
    public MapLinkModel getBase(int contentId) {
        // The model is created with the content id first, so a missing or unreadable base row
        // still yields a usable model with default base values.
        MapLinkModel model = new MapLinkModel(contentId);
        MapLinkBaseEntity baseEntity = contentsDb.MapLinkDao().getBase(contentId);
        if( baseEntity != null ) {
            try {
                // baseEntity.content must hold a JSON object; otherwise JSONException is thrown
                // and caught below.
                JSONObject jsonObject = new JSONObject(baseEntity.content);
                // Each key is read only when present, so a missing key leaves that model default
                // unchanged.
                if( jsonObject.has("division") ) {
                    model.base.division = jsonObject.getBoolean("division");
                }
                if( jsonObject.has("division_ids") ) {
                    // optJSONArray gives null when the value is not an array, and an empty array
                    // also leaves division_ids unchanged.
                    JSONArray array = jsonObject.optJSONArray("division_ids");
                    if( array != null && array.length() > 0 ) {
                        // The array is assigned before it is filled, so if getInt throws at an
                        // element the model keeps a partly filled array: for [3,"x"] it holds
                        // [3,0].
                        model.base.division_ids = new int[array.length()];
                        for (int i = 0; i < array.length(); i++ ) {
                            model.base.division_ids[i] = array.getInt(i);
                        }
                    }
                }
            }catch(JSONException e) {
                // The error is only logged; any fields already set before the failure stay in the
                // returned model.
                DebugLog.d(TAG, e.getMessage());
            }
        }
        return model;
    }

    /**
     * Tag used for the debug log output in getBase.
     */
    private static final String TAG = MapLinkWorker.class.getSimpleName();
}
