/*
 * Inserts and reads the list and widget rows for inviting events in portalDb, each looked up by
 * portal content id. These are portal-side tables; the user's own inviting events live in
 * portalUserDb and are handled by PortalPersonalInvitingEventWorker.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;

/**
 * ポータル inviting_events用Worker
 */
public class PortalInvitingEventWorker extends BaseWorker {
	
	/**
	 * 登録
	 * @param target
	 */
	public void insertList(PortalInvitingEventListEntity... target){
		portalDb.PortalInvitingEventListDao().insert(target);
	}
	
	public void insertWidget(PortalInvitingEventWidgetEntity... target){
		portalDb.PortalInvitingEventWidgetDao().insert(target);
	}

	public PortalInvitingEventListEntity getListByContentId(int portalContentId){
		return portalDb.PortalInvitingEventListDao().getByContentId(portalContentId);
	}

    public PortalInvitingEventWidgetEntity getWidgetByContentId(int portalContentId){
        return portalDb.PortalInvitingEventWidgetDao().getByContentId(portalContentId);
    }
}
