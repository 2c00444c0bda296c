/*
 * Loads the shared per-content info row by content ID and exposes it in three ways. getById
 * returns a ContentsInfoModel or null. The title and widget-title getters return just that field,
 * falling back to an empty string. Every read is a separate getById call on ContentsInfoDao.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;

/**
 * Workerクラス : 各コンテンツ共通情報に対して行う処理のクラス
 */
public class ContentsInfoWorker extends BaseWorker {

    private static final String TAG = ContentsInfoWorker.class.getSimpleName();

    /**
     * 各コンテンツ情報の新規登録。
     * @param contentsInfoEntity 各コンテンツ共通情報
     */
    public void insert(ContentsInfoEntity... contentsInfoEntity) {
        contentsDb.ContentsInfoDao().insert(contentsInfoEntity);
    }

    /**
     * コンテンツIDから各コンテンツ情報取得
     * @param contentId コンテンツID
     * @return コンテンツ共通情報データ
     */
    public ContentsInfoModel getById(int contentId) {
        ContentsInfoEntity entity = contentsDb.ContentsInfoDao().getById(contentId);

        // Null when no row exists for contentId. Otherwise the model carries the ID, title and
        // widget title as stored, including any null titles.
        return (entity != null) ?
                new ContentsInfoModel(entity.content_id, entity.title, entity.widget_title) : null;
    }

    /**
     * コンテンツIDから各コンテンツ情報の名前取得
     * コンテンツ共通情報にタイトルがNULLの場合がある為、リターンする文字をNULLではなく空文字にする
     * @param contentId コンテンツID
     * @return コンテンツ名
     */
    public String getTitleById(int contentId) {
        ContentsInfoEntity entity = contentsDb.ContentsInfoDao().getById(contentId);
        // Example: a row whose title is null returns "", the same as when there is no row at all.
        return (entity != null && entity.title != null) ? entity.title : "";
    }

    /**
     * コンテンツIDから各コンテンツ情報のウイジェットタイトル取得
     * コンテンツ共通情報にタイトルがNULLの場合がある為、リターンする文字をNULLではなく空文字にする
     * @param contentId コンテンツID
     * @return コンテンツウイジェット名
     */
    public String getWidgetTitleById(int contentId) {
        ContentsInfoEntity entity = contentsDb.ContentsInfoDao().getById(contentId);
        // Same fallback as getTitleById, applied to widget_title.
        return (entity != null && entity.widget_title != null) ? entity.widget_title : "";
    }
    
}
