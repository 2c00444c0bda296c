/*
 * Reads and writes category rows through the contents database's CategoryDao and turns some
 * results into models. A lookup by ID gives a CategoryModel. The two count methods each pick one
 * of two DAO overloads, depending on whether contentSupId is -1. Both pass the current JST time
 * from getNow, so each query uses the time at the moment of the call. Counts come back either as
 * an int, defaulting to 0, or as a list of TagCountModel copied from CountEntity rows.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CountEntity;
import jp.co.calsazo.eventos.model.event.CategoryModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;

/**
 * Workerクラス : カテゴリー情報に対して行う処理のクラス
 */
public class CategoryWorker extends BaseWorker  {

    private static final String TAG = CategoryWorker.class.getSimpleName();

    public List<CategoryEntity> getAll() {
        return contentsDb.CategoryDao().getAll();
    }

    public void insert(CategoryEntity... entity) {
        contentsDb.CategoryDao().insert(entity);
    }

    public void insertRef(CategoryRefEntity... refEntity) {
        contentsDb.CategoryDao().insertRef(refEntity);
    }

    /**
     * Returns null when no row has this ID. A found row with no items still yields a model, but
     * with a null name.
     */
    public CategoryModel getCategoryById(int id) {
        CategoryEntity entity = contentsDb.CategoryDao().getByCategoryId(id);

        if (entity == null) {
            return null;
        }

        // カテゴリーを選定
        String categoryName = (entity.items != null) ? entity.items.name : null;
        return new CategoryModel(entity.category_id, categoryName);
    }

    /**
     * 全カテゴリーのカウントを取得
     * @param contentSupId コンテンツ大分類ID
     * @param contentId   コンテンツID
     * @return     カウント数
     */
    public int getAllCountByIds(int contentSupId, int contentId) {
        TagCountModel countModel;

        // コンテンツ大分類IDで処理を分岐（-1の場合はコンテンツ大分類全てのカテゴリー、それ以外は指定のコンテンツ大分類単位でのカテゴリー）
        if (contentSupId == -1) {
           // Example: getAllCountByIds(-1, 12) calls the two-argument query with 12 and the
           // current time, so no super-category ID is sent.
           countModel = contentsDb.CategoryDao().getAllCountByIds(contentId, getNow());
        } else {
           countModel = contentsDb.CategoryDao().getAllCountByIds(contentSupId, contentId, getNow());
        }

        // A null result from the DAO is reported as a count of 0 rather than passed on.
        return countModel == null ? 0 : countModel.count;
    }

    /**
     * カテゴリーごとのカウントを取得
     * @param contentSupId コンテンツ大分類ID
     * @param contentId   コンテンツID
     * @param ids カテゴリーID一覧
     * @return カテゴリーごとのカウント一覧
     */
    public List<TagCountModel> getCountByIds(int contentSupId, int contentId, int[] ids) {
        List<CountEntity> countEntities;

        // コンテンツ大分類IDで処理を分岐（-1の場合はコンテンツ大分類全てのカテゴリー、それ以外は指定のコンテンツ大分類単位でのカテゴリー）
        if (contentSupId == -1) {
            // Same -1 rule as getAllCountByIds: here the ids array goes to the query without the
            // super-category ID.
            countEntities = contentsDb.CategoryDao().getCountByIds(contentId, ids, getNow());
        } else {
            countEntities = contentsDb.CategoryDao().getCountByIds(contentSupId, contentId, ids, getNow());
        }

        // A null DAO result is passed on as null, while an empty DAO result gives an empty list.
        if (countEntities == null) {
            return null;
        }

        List<TagCountModel> countModels = new ArrayList<>();

        // CountModelに詰め替え
        for (CountEntity entity : countEntities) {
            // One TagCountModel per row, in the order the DAO returned them.
            countModels.add(new TagCountModel(entity.id, entity.name, entity.count));
        }

        return countModels;
    }

    /**
     * ライブマップのカテゴリーを取得
     * @param superContentId  コンテンツ大分類ID
     * @return カテゴリー一覧
     */
    public List<CategoryEntity> getCategoryByLivemap(int superContentId) {
        // The current JST time is passed along with the ID, as in the count queries.
        return contentsDb.CategoryDao().getCategoryByLiveMap(superContentId, getNow());
    }

    /**
     * 現在時刻（JST）を取得
     * @return 現在時刻
     */
    private long getNow() {
        // Shared by every query in this class, so all of them use the same JST clock.
        return DateUtils.getCurrentJst();
    }

}
