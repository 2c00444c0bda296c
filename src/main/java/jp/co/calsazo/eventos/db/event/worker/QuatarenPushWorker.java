/*
 * Stores and reads rows through QuatarenPushDao. getByContentId looks up a row by content id.
 * getAppId reads whichever row getOne returns and yields null when none is stored.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.QuatarenPushEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class QuatarenPushWorker extends BaseWorker {
    private static final String TAG = QuatarenPushWorker.class.getSimpleName();

    @SuppressWarnings("unused")
    public void insert(QuatarenPushEntity... entities) {
        contentsDb.QuatarenPushDao().insert(entities);
    }

    @SuppressWarnings("unused")
    public QuatarenPushEntity getByContentId(int contentId) {
        return contentsDb.QuatarenPushDao().getByContentId(contentId);
    }

    @SuppressWarnings("unused")
    public String getAppId() {
        QuatarenPushEntity quatarenPushEntity = contentsDb.QuatarenPushDao().getOne();
        return (quatarenPushEntity != null) ? quatarenPushEntity.app_id : null;
    }
}
