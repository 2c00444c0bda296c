/*
 * Stores and reads pages and page widget settings for the portal, keyed by content ID, forwarding
 * each call to a DAO of the portal database. It mirrors the event web page worker, which uses the
 * contents database.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ポータルのWebページ用Worker : ページとウィジェット設定を扱う
 */
public class PortalWebPageWorker extends BaseWorker {

    private static final String TAG = PortalWebPageWorker.class.getSimpleName();

    public void insert(WebPageEntity... entities) {
        portalDb.WebPageDao().insert(entities);
    }

    public void insertWidget(WebPageWidgetEntity... entities) {
        // Widget settings are a separate table, written apart from the page row.
        portalDb.WebPageWidgetDao().insert(entities);
    }

    /**
     * コンテンツのページ（無い場合はnull）
     */
    public WebPageEntity getByContentId(int contentId) {
        return portalDb.WebPageDao().getByContentId(contentId);
    }

    public WebPageWidgetEntity getWidgetByContentId(int contentId) {
        return portalDb.WebPageWidgetDao().getByContentId(contentId);
    }
}
