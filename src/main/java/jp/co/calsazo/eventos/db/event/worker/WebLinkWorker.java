/*
 * Gives thin access to content web links in the contents database. Links, their base settings and
 * their widget settings each have their own DAO, and every method forwards straight to one of
 * them, keyed by content ID. Nothing is cached or converted here.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * Webリンク用Worker : リンク、基本設定、ウィジェット設定を扱う
 */
public class WebLinkWorker extends BaseWorker {

    private static final String TAG = WebLinkWorker.class.getSimpleName();

    public void insert(WebLinkEntity... entities) {
        contentsDb.WebLinkDao().insert(entities);
    }

    /**
     * Base settings are written separately from the link rows; inserting links does not create
     * them.
     */
    public void insertBase(WebLinkBaseEntity... entities) {
        contentsDb.WebLinkBaseDao().insert(entities);
    }

    /**
     * Widget settings go to their own table, independent of both the links and the base settings.
     */
    public void insertWidget(WebLinkWidgetEntity... entities) {
        contentsDb.WebLinkWidgetDao().insert(entities);
    }

    /**
     * コンテンツのリンク一覧（無い場合は空のリスト）
     */
    public List<WebLinkEntity> getByContentId(int contentId) {
        return contentsDb.WebLinkDao().getByContentId(contentId);
    }

    public WebLinkBaseEntity getBaseByContentId(int contentId) {
        return contentsDb.WebLinkBaseDao().getByContentId(contentId);
    }

    public WebLinkWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.WebLinkWidgetDao().getByContentId(contentId);
    }
}
