/*
 * Saves numbered ticket entities and reads the one for a content id, forwarding both calls
 * directly to NumberedTicketDao in contentsDb and returning the DAO result as it stands.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;

public class NumberedTicketWorker extends BaseWorker {
    private static final String TAG = NumberedTicketWorker.class.getSimpleName();

    public void insert(NumberedTicketEntity... entities) {
        contentsDb.NumberedTicketDao().insert(entities);
    }

    public NumberedTicketEntity getByContentId(int contentId) {
        return contentsDb.NumberedTicketDao().getByContentId(contentId);
    }
}
