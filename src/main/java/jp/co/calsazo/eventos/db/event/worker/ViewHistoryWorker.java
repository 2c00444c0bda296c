/*
 * Records in userDb which module, content and detail the user viewed, either from a ready-made
 * entity or from ids stamped with the current time.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;

public class ViewHistoryWorker extends BaseWorker {
    private static final String TAG = ViewHistoryWorker.class.getSimpleName();

    public void insert(ViewHistoryEntity item) {
        userDb.ViewHistoryDao().insert(item);
    }

    public void insert(int module_id, int content_id, int detail_id) {
        ViewHistoryEntity entity = new ViewHistoryEntity();
        entity.module_id = module_id;
        entity.content_id = content_id;
        entity.detail_id = detail_id;
        // The JST clock value from DateUtils is divided by 1000 and narrowed to int to fill
        // update_date.
        entity.update_date = (int) (DateUtils.getCurrentJst() / 1000);
        userDb.ViewHistoryDao().insert(entity);
    }
}
