/*
 * Saves and reads event-search configuration per content id in portalDb through three DAOs: list
 * display, widget display and a setting row. The list and widget getters return DAO entities
 * unchanged, while isInvitingEventOnly reduces the setting row to a boolean.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;

public class PortalEventSearchWorker extends BaseWorker {

    public void insertList(PortalEventSearchListEntity... entitys) {
        portalDb.PortalEventSearchListDao().insert(entitys);
    }

    public void insertWidget(PortalEventSearchWidgetEntity... entitys) {
        portalDb.PortalEventSearchWidgetDao().insert(entitys);
    }

    /**
     * Takes a single setting entity, unlike the varargs list and widget inserts.
     */
    public void insertSetting(PortalEventSearchSettingEntity entity) {
        portalDb.PortalEventSearchSettingDao().insert(entity);
    }

    /**
     * List and widget rows are looked up separately, so one may exist without the other.
     */
    public PortalEventSearchListEntity getListByContentId(int content_id) {
        return portalDb.PortalEventSearchListDao().getByContentId(content_id);
    }

    public PortalEventSearchWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb.PortalEventSearchWidgetDao().getByContentId(content_id);
    }

    public boolean isInvitingEventOnly(int content_id) {
        PortalEventSearchSettingEntity entity = portalDb.PortalEventSearchSettingDao().getByContentId(content_id);
        // 設定が無い場合は招待制限なしとして扱う
        if (entity == null) {
            return false;
        }
        return entity.is_inviting_event_only;
    }
}
