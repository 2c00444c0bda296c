/*
 * Keeps the portal force-update row in portalDb through ForceUpdateDao and decides from that row
 * whether an update is required.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalForceUpdateWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = PortalForceUpdateWorker.class.getSimpleName();

    /**
     * 登録
     *
     * @param target
     */
    public void insert(ForceUpdateEntity target) {
        // Existing rows are deleted before the insert, so the table holds the latest entity.
        if (get() != null) {
            delete();
        }
        portalDb.ForceUpdateDao().insert(target);
    }

    /**
     * 取得
     *
     * @return
     */
    public ForceUpdateEntity get() {
        return portalDb.ForceUpdateDao().get();
    }

    /**
     * 削除
     */
    public void delete() {
        portalDb.ForceUpdateDao().deleteAll();
    }

    /**
     * 強制アップデートが必要かの判定
     * @return
     */
    public boolean isForceUpdate() {

        ForceUpdateEntity entity = get();
        if (entity == null) {
            return false;
        }
        int installed = Integer.valueOf("211");
        // Only a stored android_version_id above 211 returns true: 212 gives true, 211 gives
        // false, and no stored row gives false.
        if (entity.android_version_id > installed) {
            return true;
        }
        return false;
    }
}
