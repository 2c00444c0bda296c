/*
 * Keeps the last content update timestamp string in portalDb and compares new values against it.
 * insert replaces the stored value, get reads it back, and isDifference tells whether a given
 * value differs from it.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ============================================================================
 * <pre>
 * [概要]
 * 　　ContentUpdatedAtEntityのアクセスを行うワーカークラス
 * </pre>
 * =============================================================================
 */
public class PortalContentUpdatedAtWorker extends BaseWorker{
    private static final String TAG = PortalContentUpdatedAtWorker.class.getSimpleName();

    /**
     * 対象データの登録を行う
     * @param content_updated_at 更新日時
     */
    public void insert(String content_updated_at) {
        // Clearing first makes the new row the only one written by this method, so get() reads
        // this value and not an older one.
        portalDb.ContentUpdatedAtDao().deleteAll();
        ContentUpdatedAtEntity entity = new ContentUpdatedAtEntity();
        entity.content_updated_at = content_updated_at;

        portalDb.ContentUpdatedAtDao().insert(entity);
    }

    /**
     * 更新日時を取得
     * @return content_updated_at コンテンツ更新日時
     */
    public String get() {
        ContentUpdatedAtEntity entity = portalDb.ContentUpdatedAtDao().get();
        if (entity != null) {
            return entity.content_updated_at;
        } else {
            return "";
        }
    }

    /**
     * 前回日時から比較して一致していなかった場合はtrue
     * @param content_updated_at 比較する更新日時
     * @return 最新の情報があるかないか
     */
    public boolean isDifference(String content_updated_at) {
        // Calls equals on the argument, so the argument must not be null. With nothing stored,
        // get() returns "", so any non-empty value gives true and "" gives false.
        return !content_updated_at.equals(get());
    }
}
