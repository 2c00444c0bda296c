/*
 * Offers the same link, base and widget operations as the event-side web link worker, using the
 * same entity classes, but every call goes to portalDb instead of contentsDb. Each method forwards
 * one call to its DAO, keyed by content ID.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ポータルのWebリンク用Worker : リンク、基本設定、ウィジェット設定を扱う
 */
public class PortalWebLinkWorker extends BaseWorker {

    private static final String TAG = PortalWebLinkWorker.class.getSimpleName();

    public void insert(WebLinkEntity... entities) {
        portalDb.WebLinkDao().insert(entities);
    }

    public void insertBase(WebLinkBaseEntity... entities) {
        // Base settings are stored separately from the link rows and must be inserted on their
        // own.
        portalDb.WebLinkBaseDao().insert(entities);
    }

    public void insertWidget(WebLinkWidgetEntity... entities) {
        portalDb.WebLinkWidgetDao().insert(entities);
    }

    /**
     * コンテンツのリンク一覧（無い場合は空のリスト）
     */
    public List<WebLinkEntity> getByContentId(int contentId) {
        return portalDb.WebLinkDao().getByContentId(contentId);
    }

    /**
     * Reads the base settings from the portal DAO and returns them without conversion.
     */
    public WebLinkBaseEntity getBaseByContentId(int contentId) {
        return portalDb.WebLinkBaseDao().getByContentId(contentId);
    }

    public WebLinkWidgetEntity getWidgetByContentId(int contentId) {
        return portalDb.WebLinkWidgetDao().getByContentId(contentId);
    }
}
