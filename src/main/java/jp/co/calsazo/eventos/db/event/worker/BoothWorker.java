/*
 * Serves booth data by combining two databases: the contents database holds booth rows, options,
 * widgets and categories, and the user database holds favourites and view history. Most listing
 * methods fetch booth rows with the current time from getNow. They then pass the rows through
 * entityToModel, which flags each booth as favourite by matching it against the user's favourite
 * rows. entityToModel can also drop non-favourites and reorder the list by most recent update
 * time. getWidgetContents picks one of these listings from the widget's filter type, sorts or
 * shuffles it, and trims it to the configured count. Category trees are built recursively from
 * root rows down to a fixed depth.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.common.comparator.BoothKanaComparator;
import jp.co.calsazo.eventos.common.comparator.BoothNewArrivalComparator;
import jp.co.calsazo.eventos.common.comparator.BoothTitleComparator;
import jp.co.calsazo.eventos.common.comparator.BoothUpdatedAtComparator;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothSearchModel;

import org.json.JSONException;
import org.json.JSONObject;

public class BoothWorker extends BaseWorker {
    private static final String TAG = BoothWorker.class.getSimpleName();

    /**
     * Chooses the ordering for the history and favourite listings. KANA uses the DAO's
     * kana-ordered queries. DATE fetches unordered rows and has entityToModel reorder them by
     * update time, newest first.
     */
    @SuppressWarnings("unused")
    public enum ContentsOrder {
        KANA, DATE
    }

    /**
     * The insert methods pass their varargs arrays straight to the matching DAO call, with no
     * conversion.
     */
    @SuppressWarnings("unused")
    public void insertBase(BoothBaseEntity... entities) {
        contentsDb.BoothDao().insertBase(entities);
    }

    @SuppressWarnings("unused")
    public void insertSearch(BoothSearchEntity... entities) {
        contentsDb.BoothDao().insertSearch(entities);
    }

    @SuppressWarnings("unused")
    public void insertContents(BoothContentsEntity... entities) {
        contentsDb.BoothDao().insertContents(entities);
    }

    /**
     * Booth base data is stored as JSON text. A parse failure is logged and yields null, the same
     * result as a missing row, so callers cannot tell the two apart.
     */
    @SuppressWarnings("unused")
    public BoothBaseModel getBaseById(int content_id) {
        BoothBaseEntity boothBaseEntity = contentsDb.BoothDao().getBaseById(content_id);
        if (boothBaseEntity == null) {
            return null;
        }
        BoothBaseModel boothBaseModel = null;
        try {
            JSONObject jsonObject = new JSONObject(boothBaseEntity.content);
            boothBaseModel = new BoothBaseModel(jsonObject);
        } catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }
        return boothBaseModel;
    }

    /**
     * Follows the same pattern as getBaseById but builds the model through
     * BoothSearchModel.fromJson. Malformed JSON is logged and returns null.
     */
    @SuppressWarnings("unused")
    public BoothSearchModel getSearchById(int content_id) {
        BoothSearchEntity boothSearchEntity = contentsDb.BoothDao().getSearchById(content_id);
        if (boothSearchEntity == null) {
            return null;
        }
        BoothSearchModel boothSearchModel = null;
        try {
            JSONObject jsonObject = new JSONObject(boothSearchEntity.content);
            boothSearchModel = BoothSearchModel.fromJson(jsonObject);
        } catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }
        return boothSearchModel;
    }

    /**
     * 表示期間中のブースコンテンツを取得
     */
    public BoothContentsEntity getByBoothId(int booth_id) {
        // Unlike the listing methods, this returns the raw entity, without a favourite flag.
        return contentsDb.BoothDao().getByBoothId(booth_id, getNow());
    }

    /**
     * Every listing method follows this shape: fetch booth rows using the current time, fetch the
     * user's favourite rows for the content with the fixed first argument 8, then merge the two in
     * entityToModel.
     */
    public List<BoothDetailModel> getContents(int contentId) {
        List<BoothContentsEntity> boothContentsEntityList = contentsDb.BoothDao().getContents(contentId, getNow());
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);
        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }

    /**
     * A divisionId of -1 means no division filter; any other value restricts the rows to that
     * division. Both branches use the kana-ordered queries.
     */
    public List<BoothDetailModel> getContentsByDivisionId(int divisionId, int contentId) {
        List<BoothContentsEntity> boothContentsEntityList;
        if (divisionId == -1) {
            boothContentsEntityList = contentsDb.BoothDao().getContentsOrderKana(contentId, getNow());
        } else {
            boothContentsEntityList = contentsDb.BoothDao().getContentsByDivisionIdOrderKana(divisionId, contentId, getNow());
        }
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);

        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }

    /**
     * Runs the same lookup as getContentsByBoothId but only reports whether a row exists, and
     * skips the favourite query.
     */
    public boolean isContentsByBoothId(int contentId, int boothId) {
        BoothContentsEntity boothContentsEntity = contentsDb.BoothDao().getContentsByBoothId(contentId, boothId, getNow());
        return boothContentsEntity != null;
    }

    public BoothDetailModel getContentsByBoothId(int contentId, int boothId) {
        BoothContentsEntity boothContentsEntity = contentsDb.BoothDao().getContentsByBoothId(contentId, boothId, getNow());
        // The favourite flag here comes from a single-row lookup on content id and booth id, not
        // from scanning the whole favourite list.
        FavoriteEntity favoriteEntity = userDb.FavoriteDao().getById(8, contentId, boothId);
        boolean isFavorite = favoriteEntity != null;
        return new BoothDetailModel(boothContentsEntity, isFavorite);
    }

    /**
     * All booth ids go to one DAO call as an array. Favourites are merged as in getContents.
     */
    public List<BoothDetailModel> getContentsByBoothIds(int contentId, int[] boothIds) {
        List<BoothContentsEntity> boothContentsEntityList = contentsDb.BoothDao().getContentsByBoothIds(contentId, boothIds, getNow());
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);

        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }


    /**
     * The initial empty list is always replaced by one of the two DAO results. As elsewhere, -1
     * selects the query without a division filter.
     */
    public List<BoothDetailModel> getPickupContents(int divisionId, int contentId) {
        List<BoothContentsEntity> boothContentsEntityList = new ArrayList<>();
        if (divisionId == -1) {
            boothContentsEntityList = contentsDb.BoothDao().getPickupContents(contentId, getNow());
        } else {
            boothContentsEntityList = contentsDb.BoothDao().getPickupContents(divisionId, contentId, getNow());
        }
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);

        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }

    /**
     * Single-category variant. The divisionId rule matches getPickupContents.
     */
    public List<BoothDetailModel> getContentsByCategoryId(int divisionId, int contentId, int categoryId) {
        List<BoothContentsEntity> boothContentsEntityList = new ArrayList<>();
        if (divisionId == -1) {
            boothContentsEntityList = contentsDb.BoothDao().getContentsByCategoryId(contentId, categoryId, getNow());
        } else {
            boothContentsEntityList = contentsDb.BoothDao().getContentsByCategoryId(divisionId, contentId, categoryId, getNow());
        }
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);

        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }


    /**
     * Array form of getContentsByCategoryId. The Category widget calls it with divisionId -1.
     */
    public List<BoothDetailModel> getContentsByCategoryIds(int divisionId, int contentId, int[] categoryIds) {
        List<BoothContentsEntity> boothContentsEntityList = new ArrayList<>();
        if (divisionId == -1) {
            boothContentsEntityList = contentsDb.BoothDao().getContentsByCategoryIds(contentId, categoryIds, getNow());
        } else {
            boothContentsEntityList = contentsDb.BoothDao().getContentsByCategoryIds(divisionId, contentId, categoryIds, getNow());
        }
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);

        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }

    /**
     * Each inner list of optionIds is one group of booth category ids. The SQL built below keeps a
     * booth only if it matches at least one id in every group, so groups combine with AND and ids
     * within a group with OR.
     */
    public List<BoothDetailModel> getContentsByBoothCategoryIds(int divisionId, int contentId, ArrayList<ArrayList<Integer>> optionIds) {
        SimpleSQLiteQuery simpleSQLiteQuery = createQueryForGetContentsByBoothCategoryIds(divisionId, contentId, optionIds);
        List<BoothContentsEntity> boothContentsEntityList = contentsDb.BoothDao().getContentsByBoothCategoryIds(simpleSQLiteQuery);
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);

        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }

    /**
     * The SQL is built by hand because the number of joins depends on how many groups are passed.
     * For groups [[1,2],[5]] it joins booth_category_ref as cr0 with booth_category_id IN (1,2)
     * and as cr1 with IN (5). It then requires both cr0.booth_id and cr1.booth_id to be non-null.
     */
    private SimpleSQLiteQuery createQueryForGetContentsByBoothCategoryIds(int divisionId, int contentId, ArrayList<ArrayList<Integer>> categoryIds) {
        StringBuilder query = new StringBuilder();
        long now = getNow();

        query.append("SELECT bc.* FROM booth_contents bc");
        // Each group gets its own numbered alias, so a match in one group cannot satisfy another
        // group's condition.
        for (int i = 0; i < categoryIds.size(); i++) {
            String index = TextUtils.join(",", categoryIds.get(i));

            query.append(" LEFT JOIN booth_category_ref cr");
            query.append(i);
            query.append(" ON cr");
            query.append(i);
            query.append(".content_id = bc.content_id");
            query.append(" AND cr");
            query.append(i);
            query.append(".booth_id = bc.booth_id");
            query.append(" AND cr");
            query.append(i);
            query.append(".booth_category_id IN (");
            query.append(index);
            query.append(")");
        }

        // The division join is added only when filtering. Its division_id condition sits in WHERE,
        // so booths without a matching division row are removed even though the join is a LEFT
        // JOIN.
        if (divisionId != -1) {
            query.append(" LEFT JOIN division_ref dr");
            query.append(" ON dr.content_id = bc.content_id");
            query.append(" AND dr.detail_id = bc.booth_id");
        }

        query.append(" WHERE bc.content_id = " + contentId);
        if (divisionId != -1) {
            query.append(" AND dr.division_id = ");
            query.append(divisionId);
        }
        // A null booth_id on a group's alias means that group had no matching category, so the
        // booth is dropped. An empty outer list adds no joins or checks and returns every booth
        // visible now.
        for (int i = 0; i < categoryIds.size(); i++) {
            query.append(" AND cr");
            query.append(i);
            query.append(".booth_id is not null");
        }
        // GROUP BY booth_id collapses the repeated rows a booth produces when it matches several
        // ids within one group. The visibility window check uses the same now value as the rest of
        // the query.
        query.append(" AND bc.visible_start_date <= ")
                .append(now)
                .append(" AND bc.visible_end_date >= ")
                .append(now)
                .append(" GROUP BY bc.booth_id")
                .append(" ORDER BY title_kana")
                .append(";");
        return new SimpleSQLiteQuery(query.toString());
    }

    /**
     * keywords is passed to the DAO unchanged; the matching itself happens in the DAO query.
     */
    public List<BoothDetailModel> getContentsByKeyword(int divisionId, int contentId, String keywords) {
        List<BoothContentsEntity> boothContentsEntityList = new ArrayList<>();
        if (divisionId == -1) {
            boothContentsEntityList = contentsDb.BoothDao().getContentsByKeyword(contentId, keywords, getNow());
        } else {
            boothContentsEntityList = contentsDb.BoothDao().getContentsByKeyword(divisionId, contentId, keywords, getNow());
        }
        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);

        return entityToModel(boothContentsEntityList, favoriteEntityList);
    }

    /**
     * Returns only booths that appear in the user's view history. For DATE, the history rows
     * become an update-time list sorted newest first, and entityToModel reorders the result by
     * that list. For KANA, the DAO order is kept.
     */
    public List<BoothDetailModel> getViewHistoryContentsByDivisionId(int divisionId, int contentId, ContentsOrder contentsOrder) {
        List<BoothContentsEntity> boothContentsEntityList;

        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);
        List<ViewHistoryEntity> viewHistoryEntityList = userDb.ViewHistoryDao().getByContentId(8, contentId);
        List<UpdateTime> viewHistoryUpdateTimeList = null;

        // contentsOrder must not be null, because a switch on a null enum throws.
        switch (contentsOrder) {
            case DATE:
                if (divisionId == -1) {
                    boothContentsEntityList = contentsDb.BoothDao().getContents(contentId, getNow());
                } else {
                    boothContentsEntityList = contentsDb.BoothDao().getContentsByDivisionId(divisionId, contentId, getNow());
                }
                viewHistoryUpdateTimeList = getViewHistoryUpdateTimeList(viewHistoryEntityList);
                break;
            case KANA:
            default:
                if (divisionId == -1) {
                    boothContentsEntityList = contentsDb.BoothDao().getContentsOrderKana(contentId, getNow());
                } else {
                    boothContentsEntityList = contentsDb.BoothDao().getContentsByDivisionIdOrderKana(divisionId, contentId, getNow());
                }
                break;
        }

        List<BoothContentsEntity> historyEntityList = new ArrayList<>();
        // Each booth row is compared with every history row, so the cost grows with booths times
        // history entries. If either list is empty or null, nothing is added and the result is
        // empty.
        if (boothContentsEntityList != null && boothContentsEntityList.size() > 0 && viewHistoryEntityList != null && viewHistoryEntityList.size() > 0) {
            for (BoothContentsEntity boothContentsEntity : boothContentsEntityList) {
                for (ViewHistoryEntity viewHistoryEntity : viewHistoryEntityList) {
                    if (viewHistoryEntity.detail_id == boothContentsEntity.booth_id) {
                        historyEntityList.add(boothContentsEntity);
                    }
                }
            }
        }
        // isFavoriteContents is false here, so favourites only set the flag on each model and do
        // not filter the list.
        return entityToModel(historyEntityList, favoriteEntityList, false, viewHistoryUpdateTimeList);
    }

    /**
     * Lists favourite booths: entityToModel is told to drop any booth without a favourite row. For
     * DATE, the result is also reordered by favourite update time, newest first.
     */
    public List<BoothDetailModel> getFavoriteContentsByDivisionId(int divisionId, int contentId, ContentsOrder contentsOrder) {
        List<BoothContentsEntity> boothContentsEntityList;

        List<FavoriteEntity> favoriteEntityList = userDb.FavoriteDao().getByContentId(8, contentId);
        List<UpdateTime> favoriteUpdateTimeList = null;

        switch (contentsOrder) {
            case DATE:
                if (divisionId == -1) {
                    boothContentsEntityList = contentsDb.BoothDao().getContents(contentId, getNow());
                } else {
                    boothContentsEntityList = contentsDb.BoothDao().getContentsByDivisionId(divisionId, contentId, getNow());
                }
                favoriteUpdateTimeList = getFavoriteUpdateTimeList(favoriteEntityList);
                break;
            case KANA:
            default:
                if (divisionId == -1) {
                    boothContentsEntityList = contentsDb.BoothDao().getContentsOrderKana(contentId, getNow());
                } else {
                    boothContentsEntityList = contentsDb.BoothDao().getContentsByDivisionIdOrderKana(divisionId, contentId, getNow());
                }
                break;
        }

        return entityToModel(boothContentsEntityList, favoriteEntityList, true, favoriteUpdateTimeList);
    }

    /**
     * Convenience overloads that pass no update-time list, so the DAO order is kept.
     */
    private List<BoothDetailModel> entityToModel(List<BoothContentsEntity> boothContentsEntityList, List<FavoriteEntity> favoriteEntityList) {
        return entityToModel(boothContentsEntityList, favoriteEntityList, false, null);
    }

    private List<BoothDetailModel> entityToModel(List<BoothContentsEntity> boothContentsEntityList, List<FavoriteEntity> favoriteEntityList, boolean isfavorite) {
        return entityToModel(boothContentsEntityList, favoriteEntityList, isfavorite, null);
    }

    /**
     * Works in three steps: build one model per booth with its favourite flag, drop non-favourites
     * if asked, then rebuild the list in the order of updateTimeList when that list is non-empty.
     * A null booth list gives null; an empty one gives an empty list.
     */
    private List<BoothDetailModel> entityToModel(List<BoothContentsEntity> boothContentsEntityList, List<FavoriteEntity> favoriteEntityList, boolean isFavoriteContents, List<UpdateTime> updateTimeList) {
        if (boothContentsEntityList == null) {
            return null;
        }

        List<BoothDetailModel> boothDetailModelList = new ArrayList<>();
        for (BoothContentsEntity boothContentsEntity : boothContentsEntityList) {
            BoothDetailModel boothDetailModel = entityToModel(boothContentsEntity, favoriteEntityList);
            if (isFavoriteContents && !boothDetailModel.isFavorite) {
                continue;
            }
            boothDetailModelList.add(boothDetailModel);
        }

        // Booths without an entry in updateTimeList are left out. For example, update times [booth
        // 7 at 300, booth 3 at 100] applied to models [3, 5, 7] give [7, 3]; booth 5 is dropped.
        if (updateTimeList != null && updateTimeList.size() > 0) {
            List<BoothDetailModel> favoriteBoothDetailModelList = new ArrayList<>();
            for (UpdateTime updateTime : updateTimeList) {
                for (BoothDetailModel boothDetailModel : boothDetailModelList) {
                    if (updateTime.detailId == boothDetailModel.boothId) {
                        favoriteBoothDetailModelList.add(boothDetailModel);
                    }
                }
            }
            return favoriteBoothDetailModelList;
        } else {
            return boothDetailModelList;
        }
    }

    /**
     * A booth counts as favourite when a favourite row has the same content_id and a detail_id
     * equal to its booth_id. The scan stops at the first match.
     */
    private BoothDetailModel entityToModel(BoothContentsEntity boothContentsEntity, List<FavoriteEntity> favoriteEntityList) {
        if (favoriteEntityList != null && favoriteEntityList.size() > 0) {
            for (FavoriteEntity favoriteEntity : favoriteEntityList) {
                if (boothContentsEntity.content_id == favoriteEntity.content_id
                        && boothContentsEntity.booth_id == favoriteEntity.detail_id) {
                    return new BoothDetailModel(boothContentsEntity, true);
                }
            }
        }

        return new BoothDetailModel(boothContentsEntity, false);
    }

    /**
     * Each call takes a fresh reading from DateUtils.getCurrentJst. The hand-built query compares
     * this value against the visible_start_date and visible_end_date columns.
     */
    private long getNow() {
        return DateUtils.getCurrentJst();
    }


    /**
     * Copies favourite rows into UpdateTime pairs and sorts them newest first. A null input yields
     * an empty list, which entityToModel treats as "keep the current order".
     */
    private List<UpdateTime> getFavoriteUpdateTimeList(List<FavoriteEntity> favoriteList) {
        List<UpdateTime> updateTimes = new ArrayList<>();
        if (favoriteList != null) {
            for (FavoriteEntity favorite : favoriteList) {
                UpdateTime updateTime = new UpdateTime(favorite);
                updateTimes.add(updateTime);
            }
        }
        Collections.sort(updateTimes, new UpdateTimeComparator());
        return updateTimes;
    }

    /**
     * Same as getFavoriteUpdateTimeList, but for view-history rows.
     */
    private List<UpdateTime> getViewHistoryUpdateTimeList(List<ViewHistoryEntity> viewHistoryList) {
        List<UpdateTime> updateTimes = new ArrayList<>();
        if (viewHistoryList != null) {
            for (ViewHistoryEntity viewHistory : viewHistoryList) {
                UpdateTime updateTime = new UpdateTime(viewHistory);
                updateTimes.add(updateTime);
            }
        }
        Collections.sort(updateTimes, new UpdateTimeComparator());
        return updateTimes;
    }

    @SuppressWarnings("unused")
    public void insertWidget(BoothWidgetEntity... entities) {
        contentsDb.BoothWidgetDao().insert(entities);
    }

    @SuppressWarnings("unused")
    public BoothWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.BoothWidgetDao().getByContentId(contentId);
    }

    @SuppressWarnings("unused")
    public void insertWidgetCategory(BoothWidgetCategoryEntity... entities) {
        contentsDb.BoothWidgetCategoryDao().insert(entities);
    }

    @SuppressWarnings("unused")
    public List<BoothWidgetCategoryEntity> getWidgetCategoryByContentId(int contentId) {
        return contentsDb.BoothWidgetCategoryDao().getByContentId(contentId);
    }

    @SuppressWarnings("unused")
    public List<String> getCategoryName(int contentId, int categoryId) {
        // 該当カテゴリID名を取得する
        List<CategoryEntity> categoryEntities = contentsDb.CategoryDao().getCategoryById(contentId, categoryId);
        // Names are read from the general category table, not the booth category table. Rows whose
        // items is null are skipped, so the result can be shorter than the rows found.
        List<String> categoryNames = new ArrayList<>();
        for (CategoryEntity entity : categoryEntities) {
            if (entity.items != null) {
                categoryNames.add(entity.items.name);
            }
        }
        return categoryNames;
    }

    /**
     * Returns at most number_of_display booths, chosen by the widget's filter type. A missing
     * widget, an Unknown filter type, or a display count of zero or less gives an empty list, as
     * does any branch that finds no booths.
     */
    @SuppressWarnings("unused")
    public List<BoothDetailModel> getWidgetContents(int contentId) {
        BoothWidgetEntity entity = getWidgetByContentId(contentId);
        if (entity == null || entity.getFilterType() == BoothWidgetEntity.filterType.Unknown || entity.number_of_display <= 0) {
            return new ArrayList<>();
        }

        List<BoothDetailModel> models;
        switch (entity.getFilterType()) {
            // Random shuffles the full visible list in place. The empty check comes first so
            // shuffle only ever receives a filled list.
            case Random:
                models = getContents(contentId);
                if (models == null || models.size() == 0) {
                    return new ArrayList<>();
                }
                Collections.shuffle(models);
                break;
            case History:
                // History and Favorite use DATE ordering, so the widget shows the most recently
                // viewed or favourited booths first.
                models = getViewHistoryContentsByDivisionId(-1, contentId, ContentsOrder.DATE);
                break;
            case Category:
                // getOptionByContentId never returns null, so this field read needs no null check
                // even when no option row is stored.
                boolean isBoothCategory = getOptionByContentId(contentId).use_booth_category;
                if (isBoothCategory) {
                    models = new ArrayList<>();
                } else {
                    // カテゴリーIDで検索する
                    List<BoothWidgetCategoryEntity> categoryEntityList = getWidgetCategoryByContentId(contentId);
                    if (categoryEntityList == null || categoryEntityList.size() == 0) {
                        return new ArrayList<>();
                    }

                    // Widget category rows are reduced to their ids, searched without a division
                    // filter, and the result is sorted by kana.
                    int[] categoryIdList = new int[categoryEntityList.size()];
                    for (int i = 0; i < categoryEntityList.size(); i++) {
                        categoryIdList[i] = categoryEntityList.get(i).category_id;
                    }
                    models = getContentsByCategoryIds(-1, contentId, categoryIdList);
                    Collections.sort(models, new BoothKanaComparator());
                }
                break;
            case Favorite:
                models = getFavoriteContentsByDivisionId(-1, contentId, ContentsOrder.DATE);
                break;
            case Pickup:
                models = getPickupContents(-1, contentId);
                break;
            case NewArrival:
                models = getContents(contentId);
                // The remaining cases all start from the full visible list and differ only in the
                // comparator, and for BoothUpdatedAtComparator in the boolean passed to it.
                Collections.sort(models, new BoothNewArrivalComparator());
                break;
            case OldArrival:
                models = getContents(contentId);
                Collections.sort(models, new BoothUpdatedAtComparator(true));
                break;
            case UpdateNewArrival:
                models = getContents(contentId);
                Collections.sort(models, new BoothUpdatedAtComparator(false));
                break;
            case WordSoundOrder:
                models = getContents(contentId);
                Collections.sort(models, new BoothTitleComparator());
                break;
            case Kana:
                models = getContents(contentId);
                Collections.sort(models, new BoothKanaComparator());
                break;
            default:
                return new ArrayList<>();
        }

        if (models == null || models.size() == 0) {
            return new ArrayList<>();
        }

        // limit is the smaller of the configured count and the number of booths found: 10
        // configured with 4 found gives 4. subList returns a view backed by models, not a separate
        // list.
        int limit = (entity.number_of_display > models.size()) ? models.size() : entity.number_of_display;
        return models.subList(0, limit);
    }

    @SuppressWarnings("unused")
    public void insertDetail(BoothDetailEntity... entities) {
        contentsDb.BoothDao().insertDetail(entities);
    }

    /**
     * Interest and Contact details share one DAO lookup and are told apart by the enum constant's
     * name, which is passed as the type key.
     */
    @SuppressWarnings("unused")
    public BoothDetailEntity getDetailInterestByContentId(int contentId) {
        return contentsDb.BoothDao().getDetailById(contentId, BoothDetailEntity.Type.Interest.name());
    }

    @SuppressWarnings("unused")
    public BoothDetailEntity getDetailContactByContentId(int contentId) {
        return contentsDb.BoothDao().getDetailById(contentId, BoothDetailEntity.Type.Contact.name());
    }

    @SuppressWarnings("unused")
    public void insertOption(BoothOptionEntity... entities) {
        contentsDb.BoothDao().insertOption(entities);
    }

    @SuppressWarnings("unused")
    public BoothOptionEntity getOptionByContentId(int content_id) {
        // Never returns null. When no option row is stored, a new BoothOptionEntity with only
        // content_id set is returned, so callers can read its fields directly.
        BoothOptionEntity entity = contentsDb.BoothDao().getOptionById(content_id);
        if (entity == null) {
            entity = new BoothOptionEntity();
            entity.content_id = content_id;
        }
        return entity;
    }

    @SuppressWarnings("unused")
    public void insertCategory(BoothCategoryEntity... entities) {
        contentsDb.BoothCategoryDao().insert(entities);
    }

    @SuppressWarnings("unused")
    public void insertCategoryRef(BoothCategoryRefEntity... entities) {
        contentsDb.BoothCategoryDao().insertRef(entities);
    }

    @SuppressWarnings("unused")
    private List<BoothCategoryEntity> getRootCategoryByContentId(int contentId) {
        return contentsDb.BoothCategoryDao().getRootByContentId(contentId);
    }

    @SuppressWarnings("unused")
    private List<BoothCategoryEntity> getCategoryByContentIdAndParentId(int contentId, int parentId) {
        return contentsDb.BoothCategoryDao().getByContentIdAndParentId(contentId, parentId);
    }

    /**
     * Fills the tree top-down: each node gets its depth, its children from the DAO, and a parent
     * link on every child. Recursion stops after depth MAX_DEPTH - 1. Nodes at that depth still
     * load and link their children, but those children keep their default depth and load no
     * children of their own.
     */
    @SuppressWarnings("unused")
    private void setChildCategory(int contentId, List<BoothCategoryEntity> boothCategoryEntityList, int depth) {
        for (BoothCategoryEntity boothCategoryEntity : boothCategoryEntityList) {
            boothCategoryEntity.depth = depth;
            boothCategoryEntity.categories = getCategoryByContentIdAndParentId(contentId, boothCategoryEntity.id);
            for (BoothCategoryEntity child : boothCategoryEntity.categories) {
                child.parent = boothCategoryEntity;
            }
            if (depth < BoothCategoryEntity.MAX_DEPTH - 1) {
                setChildCategory(contentId, boothCategoryEntity.categories, depth + 1);
            }
        }
    }

    @SuppressWarnings("unused")
    public List<BoothCategoryEntity> getCategoryByContentId(int contentId) {
        // The roots list is filled in place by setChildCategory and returned as the finished tree.
        List<BoothCategoryEntity> boothCategoryEntityList = getRootCategoryByContentId(contentId);
        setChildCategory(contentId, boothCategoryEntityList, 0);
        return boothCategoryEntityList;
    }

    public List<String> getBoothCategoryName(int contentId, int categoryId) {
        // 該当カテゴリID名を取得する
        List<BoothCategoryEntity> categoryEntities = contentsDb.BoothCategoryDao().getCategoryById(contentId, categoryId);
        // Booth-category counterpart of getCategoryName. It reads title and skips rows where title
        // is null.
        List<String> categoryNames = new ArrayList<>();
        for (BoothCategoryEntity entity : categoryEntities) {
            if (entity.title != null) {
                categoryNames.add(entity.title);
            }
        }
        return categoryNames;
    }

    /**
     * Holds only the booth id and update_date needed to order favourites or history. Both
     * constructors copy the same two fields.
     */
    private class UpdateTime {
        int detailId;
        int updateTime;

        public UpdateTime(FavoriteEntity favorite) {
            this.detailId = favorite.detail_id;
            this.updateTime = favorite.update_date;
        }

        public UpdateTime(ViewHistoryEntity viewHistory) {
            this.detailId = viewHistory.detail_id;
            this.updateTime = viewHistory.update_date;
        }
    }

    /**
     * The arguments are swapped in Integer.compare so larger update times come first: 300 sorts
     * before 100. Integer.compare also avoids the overflow that subtracting the two values could
     * cause.
     */
    private class UpdateTimeComparator implements Comparator<UpdateTime> {

        // 更新日時の新しい順
        @Override
        public int compare(UpdateTime updateTime, UpdateTime t1) {
            return Integer.compare(t1.updateTime, updateTime.updateTime);
        }
    }
}
