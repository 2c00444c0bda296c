/*
 * Reads digest rows and turns their JSON content into display data in two forms. getDigest parses
 * the content as a JSON array. It converts each element through Gson and
 * ContentBlock.getModelDigest into a ContentBlockModel, adding a DigestMarginBlockModel after
 * blocks that ask for one. getById instead deserializes the content into DigestModel.Content items
 * in a fresh model. getDigest and updateDigest both build on the instance fields blocks and model.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.DigestEntity;
import jp.co.calsazo.eventos.model.event.DigestMarginBlockModel;
import jp.co.calsazo.eventos.model.event.DigestModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Workerクラス : DBのデータを整形するクラス
 */
public class DigestWorker extends BaseWorker {

    private static final String TAG = DigestWorker.class.getSimpleName();
    /**
     * Shared by getDigest and updateDigest and never cleared here, so blocks from earlier calls on
     * the same instance stay in the list.
     */
    private List<ContentBlockModel> blocks = new ArrayList<>();
    private DigestModel model = new DigestModel();

    public void insert(DigestEntity... digestEntity) {
        DebugLog.d(TAG, "contentsDB: this insert -" +contentsDb);
        DebugLog.d(TAG, "contentsDB: insert -" +contentsDb);
        contentsDb.DigestDao().insert(digestEntity);
    }

    public DigestModel getDigest(int digestId) {
        DigestEntity entity = contentsDb.DigestDao().getById(digestId);
        // With no row, the returned model still gets the current blocks list, which may hold
        // blocks from earlier calls.
        if (entity == null) {
            model.contentsList = blocks;
            return model;
        }
        JSONArray arr = null;

        // エンティティの中にあるcontentのJSONをJSONArrayに変換する
        try {
            // A parse failure only prints the stack trace, leaving arr null, so the next check
            // returns the model.
            arr = new JSONArray(entity.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (arr == null) {
            // Unlike the missing-row case, contentsList is not assigned here, so it keeps whatever
            // an earlier call set.
            return model;
        }

        // arrから一つずつJSONObjectを取り出して変換していく
        for (int i = 0; i < arr.length(); i++) {
            try {
                // A bad element is skipped by the catch below, and the rest of the array is still
                // converted.
                JSONObject jsonObject = arr.getJSONObject(i);

                Type digestListType = new TypeToken<ContentBlock.DigestJsonModel>() {
                }.getType();
                ContentBlock.DigestJsonModel digestJsonModel =
                        gson.fromJson(jsonObject.toString(), digestListType);

                ContentBlockModel contentBlockModel = ContentBlock.getModelDigest(digestJsonModel);

                // Elements that getModelDigest maps to null are dropped.
                if (contentBlockModel != null) {
                    blocks.add(contentBlockModel);
                    // ダイジェストマージンを入れる場合は追加
                    if (contentBlockModel.isAddDigestMarginView) {
                        blocks.add(new DigestMarginBlockModel());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        model.contentsList = blocks;

        return model;
    }

    /**
     * DigestIDから取得
     * @param digestId ダイジェストID
     * @return ダイジェストモデル
     */
    public DigestModel getById(int digestId) {
        DigestEntity entity = contentsDb.DigestDao().getById(digestId);

        if (entity == null) {
            return null;
        }

        // A new DigestModel rather than the shared field, so this result does not depend on
        // earlier getDigest calls.
        DigestModel model = new DigestModel();
        model.contentId = entity.content_id;
        model.content = deserializeContents(entity.content);

        return model;
    }

    public DigestModel updateDigest(ContentBlockModel detailResultModel) {

        model.contentsList = blocks;
        // The block is appended after any blocks getDigest has already built on this instance.
        model.contentsList.add(detailResultModel);

        return model;
    }

    /**
     * JSONからコンテンツリストのデシリアライズ
     * @param json JSON文字列
     * @return コンテンツリスト
     */
    private List<DigestModel.Content> deserializeContents(String json) {
        // A null content column gives a null list rather than an empty one.
        if (json == null) {
            return null;
        }

        // JSONデータからコンテンツモデルに変換
        Type digestListType = new TypeToken<List<DigestModel.Content>>() {
        }.getType();

        return gson.fromJson(json, digestListType);
    }

}
