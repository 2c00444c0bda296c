/*
 * Passes reads and writes of content–module mappings straight to the ContentModulesDao of
 * portalDb, inherited from BaseWorker, and adds no caching or checks of its own. Its only logic is
 * an existence test that turns a lookup on two ids into a boolean.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ============================================================================
 * <pre>
 * [概要]
 * 　　ContentModulesEntityのアクセスを行うワーカークラス
 * </pre>
 * =============================================================================
 */
public class ContentPortalModulesWorker extends BaseWorker {
    private static final String TAG = ContentPortalModulesWorker.class.getSimpleName();

    /**
     * 対象データの登録を行う
     *
     * @param entitys データ
     */
    public void insert(ContentModulesEntity... entitys) {
        portalDb.ContentModulesDao().insert(entitys);
    }

    /**
     * コンテンツIDに紐づく対象コンテンツ情報を取得
     *
     * @param content_id コンテンツID
     * @return ContentModulesEntity
     */
    public ContentModulesEntity getByContentId(int content_id) {
        // Returns the DAO result unchanged, so a missing content id shows up however the DAO
        // reports it.
        return portalDb.ContentModulesDao().getByContentId(content_id);
    }

    /**
     * モジュールIDに紐づく対象コンテンツマスタ情報を取得
     *
     * @param module_id モジュールID
     * @return 対象のモジュールマスタ配列
     */
    public List<ContentModulesEntity> getByModuleId(int module_id) {
        // Returns the DAO's list as it stands, holding every mapping row for that module.
        return portalDb.ContentModulesDao().getByModuleId(module_id);
    }

    /**
     * コンテンツIDとモジュールIDに該当するコンテンツマスタ情報が存在するか判定
     *
     * @param content_id コンテンツID
     * @param module_id モジュールID
     * @return 存在する場合true
     */
    public boolean isTargetContent(int content_id, int module_id) {
        // Only existence matters: the entity found for both ids is discarded, and true means the
        // lookup returned non-null.
        return portalDb.ContentModulesDao().getByContentModuleId(content_id, module_id) != null;
    }
}
