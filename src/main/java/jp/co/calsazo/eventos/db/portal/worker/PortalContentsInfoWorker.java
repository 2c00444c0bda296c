/*
 * Reads and writes per-content title information in portalDb. Each getter does its own lookup by
 * content id: one wraps the row's id, title and widget title into a ContentsInfoModel, and the
 * other two return a single field. The model getter returns null for a missing row, while the
 * string getters fall back to an empty string, so their callers need no null check.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;

/**
 * ============================================================================
 * <pre>
 * [概要]
 * 　　ContentsInfoEntityのアクセスを行うワーカークラス
 * </pre>
 * =============================================================================
 */
public class PortalContentsInfoWorker extends BaseWorker {
    private static final String TAG = PortalContentsInfoWorker.class.getSimpleName();

    /**
     * 対象データの登録を行う
     *
     * @param entitys データ
     */
    public void insert(ContentsInfoEntity... entitys) {
        portalDb.ContentsInfoDao().insert(entitys);
    }

    /**
     * コンテンツIDに紐づく対象コンテンツ情報をまとめたモデルを取得
     *
     * @param content_id コンテンツID
     * @return ContentsInfoModel コンテンツ情報まとめモデル
     */
    public ContentsInfoModel getById(int content_id) {
        ContentsInfoEntity entity = portalDb.ContentsInfoDao().getById(content_id);
        if (entity != null) {
            // The model holds just these three values from the entity.
            return new ContentsInfoModel(entity.content_id, entity.title, entity.widget_title);
        } else {
            return null;
        }
    }

    /**
     * コンテンツIDをもとにしてコンテンツのタイトルを取得する
     *
     * @param content_id コンテンツID
     * @return String タイトル文字列
     */
    public String getTitleById(int content_id) {
        ContentsInfoEntity entity = portalDb.ContentsInfoDao().getById(content_id);
        // A missing row and a row with a null title both give "", so callers cannot tell them
        // apart.
        if (entity != null && entity.title != null) {
            return entity.title;
        } else {
            return "";
        }
    }

    /**
     * コンテンツIDをもとにしてコンテンツのウィジェットタイトルを取得する
     *
     * @param content_id コンテンツID
     * @return String ウィジェットタイトル文字列
     */
    public String getWidgetTitleById(int content_id) {
        ContentsInfoEntity entity = portalDb.ContentsInfoDao().getById(content_id);
        // Same fallback as getTitleById, applied to widget_title.
        if (entity != null && entity.widget_title != null) {
            return entity.widget_title;
        } else {
            return "";
        }
    }
}
