/*
 * Thin wrappers over portalUserDb for the user's inviting event rows. getByContentId feeds
 * PortalEventWorker.getInvitingEvent. getAll supplies the event ids that
 * PortalEventWorker.getEventSearchKeyword keeps when its IsExcludeWidget flag is set.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

public class PortalPersonalInvitingEventWorker extends BaseWorker {

    public void insert(PortalPersonalInvitingEventEntity... target){
        portalUserDb.PortalPersonalInvitingEventDao().insert(target);
    }

    public void delete(PortalPersonalInvitingEventEntity target){
        portalUserDb.PortalPersonalInvitingEventDao().delete(target);
    }

    public List<PortalPersonalInvitingEventEntity> getAll(){
        return portalUserDb.PortalPersonalInvitingEventDao().getAll();
    }

    public List<PortalPersonalInvitingEventEntity> getByContentId(int portalContentId){
        return portalUserDb.PortalPersonalInvitingEventDao().getByContentId(portalContentId);
    }

    public void deleteAll(){
        portalUserDb.PortalPersonalInvitingEventDao().deleteAll();
    }
}
