/*
 * Stores and reads configuration rows through GaldeliaDao. Each key getter runs its own getOne
 * query and returns null when no row is stored, so callers must check for null before using either
 * key.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;

public class GaldeliaWorker extends BaseWorker {
    private static final String TAG = GaldeliaWorker.class.getSimpleName();

    @SuppressWarnings("unused")
    public void insert(GaldeliaEntity... entities) {
        contentsDb.GaldeliaDao().insert(entities);
    }

    @SuppressWarnings("unused")
    public GaldeliaEntity getByContentId(int contentId) {
        return contentsDb.GaldeliaDao().getByContentId(contentId);
    }

    @SuppressWarnings("unused")
    public String getActivationKey() {
        GaldeliaEntity galdeliaEntity = contentsDb.GaldeliaDao().getOne();
        return (galdeliaEntity != null) ? galdeliaEntity.activation_key : null;
    }

    @SuppressWarnings("unused")
    public String getSecretKey() {
        GaldeliaEntity galdeliaEntity = contentsDb.GaldeliaDao().getOne();
        return (galdeliaEntity != null) ? galdeliaEntity.secret_key : null;
    }

}
