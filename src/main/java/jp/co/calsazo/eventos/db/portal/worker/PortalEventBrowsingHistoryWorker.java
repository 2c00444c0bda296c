/*
 * Keeps the list-screen settings and widget settings of the event browsing history in the portal
 * database, each in its own table with its own DAO. Both lookups use the content ID, so a content
 * can have one setting without the other. Each read returns only what its own table holds.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;

/**
 * イベント閲覧履歴用Worker : 一覧とウィジェットの設定を扱う（履歴そのものはPortalEventWorker）
 */
public class PortalEventBrowsingHistoryWorker extends BaseWorker {
    @SuppressWarnings("unused")
    private static final String TAG = PortalEventBrowsingHistoryWorker.class.getSimpleName();

    /**
     * List settings are written on their own; this does not touch the widget table.
     */
    public void insertList(PortalEventBrowsingHistoryListEntity... target) {
        portalDb.PortalEventBrowsingHistoryListDao().insert(target);
    }

    public void insertWidget(PortalEventBrowsingHistoryWidgetEntity... target) {
        // Widget settings are written separately from the list settings and can be stored without
        // them.
        portalDb.PortalEventBrowsingHistoryWidgetDao().insert(target);
    }

    /**
     * 一覧の設定（無い場合はnull）
     */
    public PortalEventBrowsingHistoryListEntity getListByContentId(int content_id) {
        return portalDb.PortalEventBrowsingHistoryListDao().getByContentId(content_id);
    }

    /**
     * ウィジェットの設定（無い場合はnull）
     */
    public PortalEventBrowsingHistoryWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb.PortalEventBrowsingHistoryWidgetDao().getByContentId(content_id);
    }
}
