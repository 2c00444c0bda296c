/*
 * Turns the stored digest JSON for a content into display models. getDigest parses the stored text
 * as a JSON array, maps each element through ContentBlock into a block and collects the blocks in
 * the blocks field. getById instead deserializes the same text with Gson into a list of
 * PortalDigestModel.Content. getDigest and updateDigest share the blocks list and model fields:
 * both set model.contentsList to that list and return the same model object, so a block added by
 * updateDigest also shows in a model that getDigest returned earlier.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;
import jp.co.calsazo.eventos.model.event.DigestMarginBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalDigestModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalDigestWorker extends BaseWorker {
    private static final String TAG = PortalDigestWorker.class.getSimpleName();
    private List<ContentBlockModel> blocks = new ArrayList<>();
    private PortalDigestModel model = new PortalDigestModel();

    public void insert(PortalDigestEntity... entitys) {
        DebugLog.d(TAG, "contentsDB: this insert -" + portalDb);
        DebugLog.d(TAG, "contentsDB: insert -" + portalDb);
        portalDb.PortalDigestDao().insert(entitys);
    }

    public PortalDigestModel getDigest(int content_id){
        PortalDigestEntity entity =  portalDb.PortalDigestDao().getById(content_id);
        // With no row, the model comes back holding whatever blocks this instance already has,
        // which is empty on a fresh worker.
        if (entity == null) {
            this.model.contentsList = blocks;
            return model;
        }

        JSONArray jsonArray=null;
        try {
            jsonArray = new JSONArray(entity.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If parsing failed, the model is returned without setting contentsList.
        if(jsonArray==null)
            return model;

        for(int i=0;i<jsonArray.length();i++){
            JSONObject jsonObject=null;
            // An element that throws is skipped, and the loop goes on with the next one.
            try {
                jsonObject = jsonArray.getJSONObject(i);
                Type type = new TypeToken<ContentBlock.DigestJsonModel>() {
                }.getType();
                ContentBlock.DigestJsonModel res = gson.fromJson(jsonObject.toString(), type);
                ContentBlockModel block = ContentBlock.getPortalModelDigest(res);

                if (block != null){ // nullの場合は処理しない
                    blocks.add(block);
                    // A flagged block is followed by a margin block. Example: three elements where
                    // the second maps to null and the third is flagged give b1, b3, then a margin
                    // block.
                    if (block.isAddDigestMarginView) {
                        blocks.add(new DigestMarginBlockModel());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.model.contentsList = blocks;
        return model;
    }
    /**
     * contentsIdに紐づくダイジェストを取得
     * @param content_id ウィジェット表示したい種類のid
     * @return model ダイジェストモデル
     */
    public PortalDigestModel getById(int content_id) {
        PortalDigestEntity entity =  portalDb.PortalDigestDao().getById(content_id);
        if (entity == null) {
            return null;
        }

        // Builds a fresh model here, leaving the shared model and blocks untouched.
        PortalDigestModel model = new PortalDigestModel();
        model.contentId = entity.content_id;
        model.content = deserializeContents(entity.content);

        return model;
    }
    public PortalDigestModel updateDigest(ContentBlockModel block){
        this.model.contentsList = blocks;
        this.model.contentsList.add(block);
        return  this.model;
    }

    /**
     * JSON文字列からデシリアライズ
     */
    private List<PortalDigestModel.Content> deserializeContents(String json) {
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic List<Content> type, which erasure
        // would otherwise lose, so Gson builds Content objects.
        Type type = new TypeToken<List<PortalDigestModel.Content>>(){}.getType();
        return gson.fromJson(json, type);
    }
}
