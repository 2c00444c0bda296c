/*
 * Stores division rows and their reference rows, and maps division rows to DivisionModel when
 * reading. The single and multi-ID lookups handle names differently: getDivisionById keeps a
 * missing name as null, while getDivisionByIds replaces it with "". getDetailIds collects the
 * detail_id values from the reference rows tied to one content and one division.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;
import jp.co.calsazo.eventos.model.event.DivisionModel;

/**
 * DivisionWorkerクラス : 部署情報に対して行う処理のクラス
 */
public class DivisionWorker extends BaseWorker  {

    private static final String TAG = DivisionWorker.class.getSimpleName();

    public void insert(DivisionEntity... entity) {
        contentsDb.DivisionDao().insert(entity);
    }

    public void insertRef(DivisionRefEntity... refEntity) {
        contentsDb.DivisionDao().insertRef(refEntity);
    }

    public DivisionModel getDivisionById(int id) {
        DivisionEntity entity = contentsDb.DivisionDao().getByDivisionId(id);
        // Null when no division has this ID. A row without items gives a model with a null name.
        if (entity == null) {
            return null;
        }

        // 部署を選定
        String divisionName = (entity.items != null) ? entity.items.name : null;
        return new DivisionModel(entity.division_id, divisionName);
    }

    /**
     * Returns null for null or empty ids, in which case no query runs, and also for a null DAO
     * result. Otherwise it returns one model per returned row, in DAO order.
     */
    public List<DivisionModel> getDivisionByIds(int[] ids) {

        // idsが無い場合は、処理しない
        if (ids == null || ids.length == 0) {
            return null;
        }

        List<DivisionEntity> entityList = contentsDb.DivisionDao().getByDivisionIds(ids);

        if (entityList == null) {
            return null;
        }

        List<DivisionModel> models = new ArrayList<>();

        // DivisionModelに詰め替え
        for (int i = 0; i < entityList.size(); i++) {

            DivisionEntity entity = entityList.get(i);

            models.add(new DivisionModel(entity.division_id,
                    (entity.items != null && entity.items.name != null) ? entity.items.name : ""));
        }

        return models;
    }

    /**
     * 単一の部署IDに対し、紐づいているdetail_idの配列を返す
     * @param contentId コンテンツID
     * @param divisionId 部署ID
     * @return 単一の部署IDに対し、紐づいているdetail_idの配列
     */
    public int[] getDetailIds(int contentId, int divisionId) {

        List<DivisionRefEntity> entities = contentsDb.DivisionDao().getRef(contentId, divisionId);

        // Example: three reference rows give an array of length 3 holding their detail_id values
        // in row order, and no rows give an empty array.
        int[] detailIds = new int[entities.size()];
        for (int i = 0; i < entities.size(); i++) {
            detailIds[i] = entities.get(i).detail_id;
        }

        return detailIds;
    }

}
