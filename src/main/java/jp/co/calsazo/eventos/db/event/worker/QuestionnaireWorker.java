/*
 * Stores and reads questionnaires: their definitions and widgets live in the contents database,
 * while in-progress answers and finished markers live in the user database. Definitions are kept
 * as a JSON string and turned into QuestionnaireModel contents by deserializeContents, which fills
 * in missing flags. getContentByContentId then drops hidden layout items, and getWidgetContents
 * and isAnsweredByContentId build on that filtered result, adding a visibility-period check and a
 * finished-record lookup respectively.
 */
package jp.co.calsazo.eventos.db.event.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;

/**
 * jp.co.calsazo.eventos.db.event.worker
 * <p>
 * アンケ用
 */
public class QuestionnaireWorker extends BaseWorker {
    private static final String TAG = QuestionnaireWorker.class.getSimpleName();

    /**
     * question
     */
    public void insert(QuestionnaireEntity questionners) {
        this.contentsDb.QuestionnaireDao().insert(questionners);
    }

    /**
     * answer
     */
    public void insert(QuestionnaireAnswerEntity answer) {
        this.userDb.QuestionnaireAnswerDao().insert(answer);
    }

    /**
     * answer-finished
     */
    public void insert(QuestionnaireAnswerFinishedEntity answerFinished) {
        this.userDb.QuestionnaireAnswerFinishedDao().insert(answerFinished);
    }

    /**
     * アンケート一覧
     */
    public QuestionnaireModel getAll() {
        QuestionnaireEntity entity = this.contentsDb.QuestionnaireDao().getAll();
        if (entity == null) {
            return null;
        }
        QuestionnaireModel model = new QuestionnaireModel();
        model.contentId = entity.content_id;
        model.contents = deserializeContents(entity.contents);
        return model;
    }

    /**
     * アンケートコンテンツ
     */
    public QuestionnaireModel getContentByContentId(int contentId) {
        QuestionnaireEntity entity = this.contentsDb.QuestionnaireDao().findByContentId(contentId);
        if (entity == null) {
            return null;
        }
        QuestionnaireModel model = new QuestionnaireModel();
        model.contentId = entity.content_id;
        // 表示フラグの無いものは除外する
        List<QuestionnaireModel.Contents> items = deserializeContents(entity.contents);
        // Entries that are null or have no layout are left untouched; for the rest, every layout
        // item whose display_flag is false is removed in place.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null || items.get(i).layout == null) continue;
            for (int k = 0; k < items.get(i).layout.size(); k++) {
                if (!items.get(i).layout.get(k).display_flag) {
                    items.get(i).layout.remove(k);
                    // Stepping k back after a removal keeps the next item from being skipped: with
                    // flags [false, false], removing index 0 shifts the second item to index 0, k
                    // goes to -1, and the loop increment brings it back to 0 to check it.
                    k--;
                }
            }
        }
        model.contents = items ;
        return model;
    }

    /**
     * Jsonコンテンツを読み取る
     */
    public List<QuestionnaireModel.Contents> deserializeContents(String value) {
        // A null string gives null rather than an empty list, which getAll stores as the model's
        // contents.
        if (value == null) {
            return null;
        }
        Type listType = new TypeToken<List<QuestionnaireModel.QuestionnaireContentsRoot>>() {}.getType();
        List<QuestionnaireModel.QuestionnaireContentsRoot> items = this.gson.fromJson(value, listType);
        List<QuestionnaireModel.Contents> itemsList = new ArrayList<>();
        for (QuestionnaireModel.QuestionnaireContentsRoot content : items) {
            // 基本部分のBooleanが取れなかった時は初期値を代入しておく
            if (content.items != null && content.items.base != null) {
                // Missing once, enable_visible_period and enable_end_banner values default to
                // true; entries without items or base are kept unchanged.
                if (content.items.base.once == null) content.items.base.once = true;
                if (content.items.base.enable_visible_period == null) content.items.base.enable_visible_period = true;
                if (content.items.base.enable_end_banner == null) content.items.base.enable_end_banner = true;
            }
            // The inner items object is added even when null, so the result holds one entry per
            // root element of the JSON array, some possibly null.
            itemsList.add(content.items);
        }
        return itemsList;
    }

    /**
     * アンケート回答(回答途中)データ取得
     */
    public QuestionnaireAnswerEntity findByKey(String key) {
        return this.userDb.QuestionnaireAnswerDao().findByKey(key);
    }

    public List<QuestionnaireAnswerEntity> findByContentId(int contentId) {
        return this.userDb.QuestionnaireAnswerDao().findByContentId(contentId);
    }

    public void deleteByContentId(int contentId) {
        this.userDb.QuestionnaireAnswerDao().deleteByContentId(contentId);
    }

    public QuestionnaireAnswerFinishedEntity findFinishedQuestionnaireByContentId(int contentId) {
        return this.userDb.QuestionnaireAnswerFinishedDao().findByContentId(contentId);
    }

    public void deleteAllFinished() {
        this.userDb.QuestionnaireAnswerFinishedDao().deleteAll();
    }

    public void deleteAll() {
        this.userDb.QuestionnaireAnswerDao().deleteAll();
    }

    /**
     * アンケWidget
     */
    public void insertWidget(QuestionnaireWidgetEntity... questionnaire) {
        this.contentsDb.QuestionnaireWidgetDao().insert(questionnaire);
    }

    public QuestionnaireWidgetEntity getWidgetByContentId(int contentId) {
        return this.contentsDb.QuestionnaireWidgetDao().getByContentId(contentId);
    }

    public QuestionnaireModel getWidgetContents(int contentId) {
        QuestionnaireModel model = getContentByContentId(contentId);
        // Only the first contents entry decides visibility; a missing model or empty contents
        // gives null.
        if (model == null || model.contents == null || model.contents.size() == 0) return null;
        //　有効期限
        if (model.contents.get(0).base != null) {
            boolean isRange = true;
            // The date range is checked only when enable_visible_period is true, which is also its
            // default when the JSON omits it; with it false the model is returned regardless of
            // dates.
            if (model.contents.get(0).base.enable_visible_period) {
                isRange = DateUtils.isRangeSystemDate(EVDate.fromJsonString(model.contents.get(0).base.visible_start_date).date(),
                        EVDate.fromJsonString(model.contents.get(0).base.visible_end_date).date());
            }
            return isRange == true ? model : null;
        }
        // A first entry with no base section gives null, so such a questionnaire is never returned
        // as a widget.
        return null;
    }

    /**
     * 回答済か
     */
    public boolean isAnsweredByContentId(int contentId) {
        QuestionnaireModel questionnaire = getContentByContentId(contentId);
        if (questionnaire == null || questionnaire.contents == null || questionnaire.contents.isEmpty()
                || questionnaire.contents.get(0) == null || questionnaire.contents.get(0).base == null) {
            return false;
        }
        // A questionnaire whose once flag is false is reported as not answered even if a finished
        // record exists.
        if (!questionnaire.contents.get(0).base.once) {
            return false;
        }

        // Answered means a finished record exists in the user database for this content id.
        QuestionnaireAnswerFinishedEntity finished = findFinishedQuestionnaireByContentId(contentId);
        return finished != null;
    }
}
