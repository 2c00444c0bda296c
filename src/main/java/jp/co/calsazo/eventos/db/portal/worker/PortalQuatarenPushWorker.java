/*
 * Stores push-notification settings keyed by content id in portalDb and reads them back, either as
 * a whole entity for one content or as just the app_id of a single row.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.QuatarenPushEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ============================================================================
 * <pre>
 * [概要]
 * 　　Appvisorプッシュ通知用 QuatarenPushEntityのアクセスを行うワーカークラス
 * </pre>
 * =============================================================================
 */
public class PortalQuatarenPushWorker extends BaseWorker {
    private static final String TAG = PortalQuatarenPushWorker.class.getSimpleName();

    /**
     * 対象データの登録を行う
     *
     * @param entitys データ
     */
    public void insert(QuatarenPushEntity... entitys) {
        portalDb.QuatarenPushDao().insert(entitys);
    }

    /**
     * コンテンツIDに紐づく対象コンテンツ情報を取得
     *
     * @param content_id コンテンツID
     * @return QuatarenPushEntity
     */
    public QuatarenPushEntity getByContentId(int content_id) {
        return portalDb.QuatarenPushDao().getByContentId(content_id);
    }

    /**
     * app_idの取得
     *
     * @return Appvisorのapp_id
     */
    public String getAppId() {
        // getOne takes no content id, so the app_id is not tied to any particular content; with no
        // row at all the result is null, not an empty string.
        QuatarenPushEntity entity = portalDb.QuatarenPushDao().getOne();
        if (entity == null) {
            return null;
        } else {
            return entity.app_id;
        }
    }
}
