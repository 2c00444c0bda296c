package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * ContentModulesWorker用Workerクラス : コンテンツモジュールに対して行う処理のクラス
 */
public class ContentModulesWorker extends BaseWorker {

    private static final String TAG = ContentModulesWorker.class.getSimpleName();

    /**
     * コンテンツモジュールを挿入
     * @param contentModulesEntity コンテンツモジュールEntity
     */
    public void insert(ContentModulesEntity... contentModulesEntity) {
        contentsDb.ContentModulesDao().insert(contentModulesEntity);
    }

    /**
     * コンテンツIDからコンテンツモジュールを取得
     * @param contentId コンテンツID
     * @return コンテンツモジュールEntity
     */
    public ContentModulesEntity getByContentId(int contentId) {
        return contentsDb.ContentModulesDao().getByContentId(contentId);
    }

    /**
     * モジュールIDからコンテンツモジュールを取得
     * @param moduleId モジュールID
     * @return コンテンツモジュールEntityのリスト
     */
    public List<ContentModulesEntity> getByModuleId(int moduleId){

        return contentsDb.ContentModulesDao().getByModuleId(moduleId);
    }

    /**
     * コンテンツIDとモジュールIDの組み合わせが登録されているか判定する
     * @param contentId コンテンツID
     * @param moduleId モジュールID
     * @return 対象判定
     */
    public boolean isTargetContent(int contentId, int moduleId){

        ContentModulesEntity entity = contentsDb.ContentModulesDao().getByContentModuleId(contentId, moduleId);

        return entity != null;
    }

    /**
     * モジュールIDの登録が存在するかチェックする
     * @param moduleId モジュールID
     * @return 対象判定
     */
    public boolean isExistModule(int moduleId){

        List<ContentModulesEntity> entityList = getByModuleId(moduleId);

        return !(entityList.size() == 0);
    }
}
