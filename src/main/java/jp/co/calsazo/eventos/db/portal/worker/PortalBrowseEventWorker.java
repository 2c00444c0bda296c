/*
 * Wraps the browse-history DAO, which lives in portalUserDb rather than the portalDb used by the
 * other workers here, so history is read and written apart from content data. Each method forwards
 * a single call and returns its result unchanged.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.BuildConfig;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;

/**
 * ============================================================================
 * <pre>
 * [概要]
 * 　　PortalBrowseEventEntityのアクセスを行うワーカークラス
 * </pre>
 * =============================================================================
 */
public class PortalBrowseEventWorker extends BaseWorker {
    private static final String TAG = PortalBrowseEventWorker.class.getSimpleName();

    /**
     * 対象データの登録を行う
     *
     * @param entitys データ
     */
    public void insert(PortalBrowseEventEntity... entitys) {
        portalUserDb.PortalBrowseEventDao().insert(entitys);
    }

    /**
     * 対象データの削除を行う
     *
     * @param entity データ
     */
    public void delete(PortalBrowseEventEntity entity) {
        portalUserDb.PortalBrowseEventDao().delete(entity);
    }

    /**
     * イベント閲覧履歴保持件数をもとに対象データを取得する
     *
     * @return 対象の閲覧履歴データ
     */
    public PortalBrowseEventEntity getTargetData() {
        // The retention count is the build constant PRESERVABLE_EVENTS, so callers cannot choose
        // it; the DAO decides which row comes back.
        return portalUserDb.PortalBrowseEventDao().getTargetData(BuildConfig.PRESERVABLE_EVENTS);
    }

    /**
     * イベントの閲覧履歴データを一覧にして返却する
     *
     * @return 閲覧履歴データ一覧
     */
    public List<PortalBrowseEventEntity> getList() {
        return portalUserDb.PortalBrowseEventDao().getList();
    }

    /**
     * イベントの閲覧履歴データを全て削除する
     */
    public void deleteAll() {
        portalUserDb.PortalBrowseEventDao().deleteAll();
    }
}
