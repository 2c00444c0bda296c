/*
 * Stores staff announcement rows and reads all rows of one content back as a single model. The
 * rows become the model's Contents type by serializing the entity list to JSON with Gson and
 * parsing it again. Fields therefore carry over by matching JSON names, not by copying each one by
 * hand.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;

/**
 * スタッフ呼び出し用Worker
 */
public class StaffAnnouncementWorker extends BaseWorker {

    private static final String TAG = StaffAnnouncementWorker.class.getSimpleName();

    public void insert(StaffAnnouncementEntity... entities) {
        contentsDb.StaffAnnouncementDao().insert(entities);
    }

    /**
     * コンテンツIDからスタッフ呼び出しの一覧を取得（登録が無い場合は contents が空）
     */
    public StaffAnnouncementModel getByContentId(int contentId) {
        StaffAnnouncementModel model = new StaffAnnouncementModel(contentId);
        model.content_id = contentId;
        List<StaffAnnouncementEntity> list = contentsDb.StaffAnnouncementDao().getByContentId(contentId);
        // If the DAO returns null, contents keeps the value the constructor gave it. In the JSON
        // round trip, an entity field with no Contents field of the same name is dropped.
        if (list != null) {
            // JSONデータからコンテンツモデルに変換
            String json = gson.toJson(list);
            Type type = new TypeToken<List<StaffAnnouncementModel.Contents>>() {
            }.getType();
            model.contents = gson.fromJson(json, type);
        }
        return model;
    }
}
