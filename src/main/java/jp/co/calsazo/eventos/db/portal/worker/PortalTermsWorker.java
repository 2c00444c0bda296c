/*
 * Stores terms rows through the TermsDao of portalDb and reads them back, either as the single row
 * that get() returns or by content id.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalTermsWorker extends BaseWorker {
    public void insert(TermsEntity termsEntity) {
        portalDb.TermsDao().insert(termsEntity);
    }

    public TermsEntity get() {
        return portalDb.TermsDao().get();
    }

    public TermsEntity getByContentId(int contentId) {
        return portalDb.TermsDao().getByContentId(contentId);
    }
}
