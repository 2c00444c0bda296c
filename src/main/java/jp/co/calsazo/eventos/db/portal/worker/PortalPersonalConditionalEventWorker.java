/*
 * Thin wrappers over portalUserDb for the user's conditional event rows: insert, delete one,
 * delete all, and list by portal content id. PortalEventWorker.getConditionalEvent reads these
 * rows and resolves each event_id against the portal event table.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;

public class PortalPersonalConditionalEventWorker extends BaseWorker {

    public void insert(PortalPersonalConditionalEventEntity... target){
        portalUserDb.PortalPersonalConditionalEventDao().insert(target);
    }

    public void delete(PortalPersonalConditionalEventEntity target){
        portalUserDb.PortalPersonalConditionalEventDao().delete(target);
    }

    public List<PortalPersonalConditionalEventEntity> getByContentId(int portalContentId){
        return portalUserDb.PortalPersonalConditionalEventDao().getByContentId(portalContentId);
    }

    public void deleteAll(){
        portalUserDb.PortalPersonalConditionalEventDao().deleteAll();
    }
}
