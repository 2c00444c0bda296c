/*
 * Writes and reads pickup data in the portal database: pickup event rows, list base settings and
 * widget settings, each through its own DAO. Only the settings are read back here.
 * getListByContentId returns the base entity with the list-screen settings, not the pickup rows.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;

/**
 * ピックアップ用Worker : ピックアップするイベント、一覧設定、ウィジェット設定を扱う
 */
public class PortalPickupWorker extends BaseWorker {
    @SuppressWarnings("unused")
    private static final String TAG = PortalPickupWorker.class.getSimpleName();

    /**
     * The given pickup rows go to the DAO in one insert call. No method of this class reads them
     * back.
     */
    public void insert(PortalPickupEntity... target) {
        portalDb.PortalPickupDao().insert(target);
    }

    /**
     * The base entity holds the list-screen settings that getListByContentId returns.
     */
    public void insertBase(PortalPickupBaseEntity... target) {
        portalDb.PortalPickupBaseDao().insert(target);
    }

    public void insertWidget(PortalPickupWidgetEntity... target) {
        portalDb.PortalPickupWidgetDao().insert(target);
    }

    /**
     * 一覧の設定（無い場合はnull）
     */
    public PortalPickupBaseEntity getListByContentId(int content_id) {
        return portalDb.PortalPickupBaseDao().getByContentId(content_id);
    }

    /**
     * ウィジェットの設定（無い場合はnull）
     */
    public PortalPickupWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb.PortalPickupWidgetDao().getByContentId(content_id);
    }
}
