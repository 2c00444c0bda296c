/*
 * Thin wrapper over TermsDao in contentsDb: one insert and two reads, either the single terms row
 * or the row for a given content id.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class TermsWorker extends BaseWorker {
    public void insert(TermsEntity entity) {
        contentsDb.TermsDao().insert(entity);
    }

    public TermsEntity get() {
        return contentsDb.TermsDao().get();
    }

    public TermsEntity getByContentId(int contentId) {
        return contentsDb.TermsDao().getByContentId(contentId);
    }
}
