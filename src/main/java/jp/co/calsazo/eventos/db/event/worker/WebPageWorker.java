/*
 * Forwards reads and writes of pages and page widget settings to their DAOs in the contents
 * database, keyed by content ID, with no conversion. The portal worker for web pages does the same
 * against the portal database.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * Webページ用Worker : ページとウィジェット設定を扱う
 */
public class WebPageWorker extends BaseWorker {

    private static final String TAG = WebPageWorker.class.getSimpleName();

    public void insert(WebPageEntity... entities) {
        contentsDb.WebPageDao().insert(entities);
    }

    /**
     * Widget settings live in their own table, written apart from the page row itself.
     */
    public void insertWidget(WebPageWidgetEntity... entities) {
        contentsDb.WebPageWidgetDao().insert(entities);
    }

    /**
     * コンテンツのページ（無い場合はnull）
     */
    public WebPageEntity getByContentId(int contentId) {
        return contentsDb.WebPageDao().getByContentId(contentId);
    }

    public WebPageWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.WebPageWidgetDao().getByContentId(contentId);
    }
}
