/*
 * Stores and reads per-content conditional event settings, kept as two entities, one for the list
 * display and one for the widget, each in its own DAO of portalDb. The inserts take varargs so
 * several contents can be saved in one call. Each getter looks up one entity by content id and
 * returns it unchanged.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;

/**
 * ============================================================================
 * <pre>
 * [概要]
 * 　　PortalConditionalEventListEntity / PortalConditionalEventWidgetEntityのアクセスを行うワーカークラス
 * </pre>
 * =============================================================================
 */
public class PortalConditionalEventWorker extends BaseWorker {
    /**
     * 条件ごとのイベントリストを登録する
     *
     * @param entitys データ
     */
    public void insertList(PortalConditionalEventListEntity... entitys) {
        portalDb.PortalConditionalEventListDao().insert(entitys);
    }

    /**
     * 条件ごとのイベントウィジェットを登録する
     *
     * @param entitys データ
     */
    public void insertWidget(PortalConditionalEventWidgetEntity... entitys) {
        portalDb.PortalConditionalEventWidgetDao().insert(entitys);
    }

    /**
     * コンテンツIDに紐づく条件ごとのイベントリストを取得する
     *
     * @param content_id コンテンツID
     * @return PortalConditionalEventListEntity
     */
    public PortalConditionalEventListEntity getListByContentId(int content_id) {
        // List and widget are looked up independently, so finding a list entity for a content says
        // nothing about whether a widget entity exists.
        return portalDb.PortalConditionalEventListDao().getByContentId(content_id);
    }

    /**
     * コンテンツIDに紐づく条件ごとのイベントウィジェットを取得する
     *
     * @param content_id コンテンツID
     * @return PortalConditionalEventWidgetEntity
     */
    public PortalConditionalEventWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb.PortalConditionalEventWidgetDao().getByContentId(content_id);
    }
}
