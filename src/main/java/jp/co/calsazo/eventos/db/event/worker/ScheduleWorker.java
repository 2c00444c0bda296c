/*
 * Serves schedule screens and the schedule widget. Schedule rows, places and widget settings are
 * read from contentsDb, and favorites and view history, stored under MODULE_ID, from userDb. Each
 * list read passes the rows through entityToModel, which marks favorites and resolves place names
 * row by row. The favorite and history lists reuse the full list and reorder it through
 * sortByUpdateTime. getWidgetContents picks one of these lists by the widget's filter type and
 * cuts it to the display count.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleSearchModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads schedule data from the contents database and joins it with favorites and view history
 * from the user database, like BoothWorker does for booths. Every contents query is limited to
 * schedules whose visible period covers the current time.
 */
public class ScheduleWorker extends BaseWorker {
    private static final String TAG = ScheduleWorker.class.getSimpleName();

    /**
     * Module id of the schedule, under which favorites and view history are stored.
     */
    private static final int MODULE_ID = 9;

    /**
     * The insert methods only pass entities through to the contents DAOs and leave conflict
     * handling to them.
     */
    public void insertBase(ScheduleBaseEntity... entities) {
        contentsDb.ScheduleDao().insertBase(entities);
    }

    public void insertSearch(ScheduleSearchEntity... entities) {
        contentsDb.ScheduleDao().insertSearch(entities);
    }

    public void insertContents(ScheduleContentsEntity... entities) {
        contentsDb.ScheduleDao().insertContents(entities);
    }

    public void insertRef(ScheduleBoothRefEntity... entities) {
        contentsDb.ScheduleDao().insertRef(entities);
    }

    public void insertWidget(ScheduleWidgetEntity... entities) {
        contentsDb.ScheduleWidgetDao().insert(entities);
    }

    public void insertWidgetCategory(ScheduleWidgetCategoryEntity... entities) {
        contentsDb.ScheduleWidgetCategoryDao().insert(entities);
    }

    /**
     * A missing row returns null before any JSON parsing.
     */
    public ScheduleBaseModel getBaseById(int content_id) {
        ScheduleBaseEntity entity = contentsDb.ScheduleDao().getBaseById(content_id);
        if (entity == null) {
            return null;
        }
        ScheduleBaseModel model = null;
        try {
            // A stored content that is not valid JSON is logged and yields null.
            model = new ScheduleBaseModel(new JSONObject(entity.content));
        } catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }
        return model;
    }

    /**
     * Handles a missing row like getBaseById but builds the model through
     * ScheduleSearchModel.fromJson. A parse failure is logged and gives null.
     */
    public ScheduleSearchModel getSearchById(int content_id) {
        ScheduleSearchEntity entity = contentsDb.ScheduleDao().getSearchById(content_id);
        if (entity == null) {
            return null;
        }
        ScheduleSearchModel model = null;
        try {
            model = ScheduleSearchModel.fromJson(new JSONObject(entity.content));
        } catch (JSONException e) {
            DebugLog.e(TAG, e.toString());
        }
        return model;
    }

    /**
     * 表示期間中のスケジュール（開始日時順）
     */
    public List<ScheduleDetailModel> getContentsByContentId(int contentId) {
        // getNow is read once per call and passed to the query, so every row is judged against the
        // same instant.
        List<ScheduleContentsEntity> entities = contentsDb.ScheduleDao().getContentsByContentId(contentId, getNow());
        return entityToModel(entities, getFavorites(contentId));
    }

    /**
     * ピックアップのスケジュール（ピックアップ順）
     */
    public List<ScheduleDetailModel> getPickupContents(int contentId) {
        List<ScheduleContentsEntity> entities = contentsDb.ScheduleDao().getPickupContents(contentId, getNow());
        return entityToModel(entities, getFavorites(contentId));
    }

    /**
     * 閲覧したスケジュール（閲覧の新しい順）
     */
    public List<ScheduleDetailModel> getViewHistoryContents(int contentId) {
        // Built from the full visible list, so history entries whose schedule is no longer visible
        // drop out in sortByUpdateTime.
        List<ScheduleDetailModel> models = getContentsByContentId(contentId);
        List<ViewHistoryEntity> histories = userDb.ViewHistoryDao().getByContentId(MODULE_ID, contentId);
        List<UpdateTime> updateTimes = new ArrayList<>();
        if (histories != null) {
            for (ViewHistoryEntity history : histories) {
                updateTimes.add(new UpdateTime(history.detail_id, history.update_date));
            }
        }
        return sortByUpdateTime(models, updateTimes);
    }

    /**
     * お気に入りのスケジュール（登録の新しい順）
     */
    public List<ScheduleDetailModel> getFavoriteContents(int contentId) {
        // Works like the history list but orders by favorite update_date, and favorites of
        // schedules that are not currently visible are left out.
        List<ScheduleDetailModel> models = getContentsByContentId(contentId);
        List<FavoriteEntity> favorites = getFavorites(contentId);
        List<UpdateTime> updateTimes = new ArrayList<>();
        if (favorites != null) {
            for (FavoriteEntity favorite : favorites) {
                updateTimes.add(new UpdateTime(favorite.detail_id, favorite.update_date));
            }
        }
        return sortByUpdateTime(models, updateTimes);
    }

    /**
     * 表示期間中のスケジュール（無い場合はnull）
     */
    public ScheduleDetailModel getContentsByScheduleId(int contentId, int scheduleId) {
        ScheduleContentsEntity entity = contentsDb.ScheduleDao().getContentsByScheduleId(contentId, scheduleId, getNow());
        if (entity == null) {
            return null;
        }
        // Looks the favorite up by its full key, so a single schedule never scans the content's
        // whole favorite list.
        FavoriteEntity favorite = userDb.FavoriteDao().getById(MODULE_ID, contentId, scheduleId);
        return new ScheduleDetailModel(entity, getPlaceName(entity.place_id), favorite != null);
    }

    /**
     * Runs the same visibility query as getContentsByScheduleId but skips the favorite and place
     * lookups.
     */
    public boolean isContentsByScheduleId(int contentId, int scheduleId) {
        return contentsDb.ScheduleDao().getContentsByScheduleId(contentId, scheduleId, getNow()) != null;
    }

    public List<ScheduleDetailModel> getContentsByScheduleIds(int contentId, int[] scheduleIds) {
        List<ScheduleContentsEntity> entities = contentsDb.ScheduleDao().getContentsByScheduleIds(contentId, scheduleIds, getNow());
        return entityToModel(entities, getFavorites(contentId));
    }

    public List<ScheduleDetailModel> getContentsByCategoryIds(int contentId, int[] categoryIds) {
        List<ScheduleContentsEntity> entities = contentsDb.ScheduleDao().getContentsByCategoryIds(contentId, categoryIds, getNow());
        return entityToModel(entities, getFavorites(contentId));
    }

    /**
     * 会場ごとのスケジュール数。divisionId が -1 の場合は区分で絞り込まない
     */
    public List<TagCountModel> getCountContentsByPlaceId(int divisionId, int contentId, int[] placeIds) {
        if (divisionId == -1) {
            return contentsDb.ScheduleDao().getCountContentsByPlaceId(contentId, placeIds, getNow());
        }
        return contentsDb.ScheduleDao().getCountContentsByPlaceId(divisionId, contentId, placeIds, getNow());
    }

    /**
     * スケジュールに紐づくブース
     */
    public List<ScheduleBoothRefEntity> getBoothRef(int scheduleId) {
        return contentsDb.ScheduleDao().getRef(scheduleId);
    }

    public ScheduleWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.ScheduleWidgetDao().getByContentId(contentId);
    }

    public List<ScheduleWidgetCategoryEntity> getWidgetCategoryByContentId(int contentId) {
        return contentsDb.ScheduleWidgetCategoryDao().getByContentId(contentId);
    }

    /**
     * ウィジェットに表示するスケジュール（フィルタ種別に従い、表示件数まで）。無い場合は空のリスト
     */
    public List<ScheduleDetailModel> getWidgetContents(int contentId) {
        ScheduleWidgetEntity entity = getWidgetByContentId(contentId);
        // An Unknown filter type, or a display count of zero or less, returns an empty list before
        // any schedule query runs.
        if (entity == null || entity.getFilterType() == ScheduleWidgetEntity.filterType.Unknown || entity.number_of_display <= 0) {
            return new ArrayList<>();
        }

        List<ScheduleDetailModel> models;
        switch (entity.getFilterType()) {
            case Pickup:
                models = getPickupContents(contentId);
                break;
            case History:
                models = getViewHistoryContents(contentId);
                break;
            case Favorite:
                models = getFavoriteContents(contentId);
                break;
            case Category:
                // A category widget needs at least one configured category. With none, it returns
                // an empty list instead of every schedule.
                List<ScheduleWidgetCategoryEntity> categoryEntityList = getWidgetCategoryByContentId(contentId);
                if (categoryEntityList == null || categoryEntityList.size() == 0) {
                    return new ArrayList<>();
                }
                int[] categoryIds = new int[categoryEntityList.size()];
                for (int i = 0; i < categoryEntityList.size(); i++) {
                    categoryIds[i] = categoryEntityList.get(i).category_id;
                }
                models = getContentsByCategoryIds(contentId, categoryIds);
                break;
            case Random:
                models = getContentsByContentId(contentId);
                if (models != null) {
                    // Shuffles in place, which is safe because entityToModel built a new list for
                    // this call.
                    Collections.shuffle(models);
                }
                break;
            case NewArrival:
                models = getContentsByContentId(contentId);
                if (models != null) {
                    // 更新日時の新しい順
                    Collections.sort(models, new Comparator<ScheduleDetailModel>() {
                        @Override
                        public int compare(ScheduleDetailModel o1, ScheduleDetailModel o2) {
                            // Long.compare with the arguments swapped sorts newest first without
                            // the overflow a subtraction could cause.
                            return Long.compare(o2.updatedAt, o1.updatedAt);
                        }
                    });
                }
                break;
            default:
                return new ArrayList<>();
        }

        if (models == null || models.size() == 0) {
            return new ArrayList<>();
        }
        // For example, number_of_display 5 with 3 schedules gives limit 3. The sublist is copied
        // into a new ArrayList, so the result does not depend on models.
        int limit = Math.min(entity.number_of_display, models.size());
        return new ArrayList<>(models.subList(0, limit));
    }

    private List<FavoriteEntity> getFavorites(int contentId) {
        return userDb.FavoriteDao().getByContentId(MODULE_ID, contentId);
    }

    /**
     * Null contents gives null; a schedule is a favorite when the favorites hold its schedule id.
     */
    private List<ScheduleDetailModel> entityToModel(List<ScheduleContentsEntity> entities, List<FavoriteEntity> favorites) {
        // An empty list yields an empty list, and getWidgetContents and sortByUpdateTime treat
        // null and empty alike.
        if (entities == null) {
            return null;
        }
        List<ScheduleDetailModel> models = new ArrayList<>();
        for (ScheduleContentsEntity entity : entities) {
            boolean isFavorite = false;
            if (favorites != null) {
                // Scans the favorites linearly for each schedule, matching content_id and
                // comparing schedule_id with detail_id. n schedules and m favorites cost n times m
                // comparisons.
                for (FavoriteEntity favorite : favorites) {
                    if (entity.content_id == favorite.content_id && entity.schedule_id == favorite.detail_id) {
                        isFavorite = true;
                        break;
                    }
                }
            }
            // getPlaceName runs one place query per schedule.
            models.add(new ScheduleDetailModel(entity, getPlaceName(entity.place_id), isFavorite));
        }
        return models;
    }

    /**
     * Keeps the schedules that have an update time, newest first.
     */
    private List<ScheduleDetailModel> sortByUpdateTime(List<ScheduleDetailModel> models, List<UpdateTime> updateTimes) {
        List<ScheduleDetailModel> result = new ArrayList<>();
        if (models == null) {
            return result;
        }
        // Sorts the caller's list in place, newest first. Collections.sort is stable, so equal
        // times keep the order the DAO returned.
        Collections.sort(updateTimes, new Comparator<UpdateTime>() {
            @Override
            public int compare(UpdateTime t1, UpdateTime t2) {
                return Integer.compare(t2.updateTime, t1.updateTime);
            }
        });
        // Walks the update times rather than the models, so the output follows time order. Times
        // {5:100, 7:300} against schedules 5, 7 and 8 give [7, 5], and 8 is dropped.
        for (UpdateTime updateTime : updateTimes) {
            for (ScheduleDetailModel model : models) {
                if (model.scheduleId == updateTime.detailId) {
                    result.add(model);
                    break;
                }
            }
        }
        return result;
    }

    private String getPlaceName(int placeId) {
        PlaceEntity place = contentsDb.PlaceDao().getByPlaceId(placeId);
        // A missing place, or one without items, yields null, which the model receives as the
        // place name.
        if (place == null || place.items == null) {
            return null;
        }
        return place.items.name;
    }

    /**
     * All visibility checks compare against the current JST time from DateUtils.
     */
    private long getNow() {
        return DateUtils.getCurrentJst();
    }

    /**
     * Pairs a schedule id with an update time so that favorites and view history share one sorting
     * routine.
     */
    private static class UpdateTime {
        final int detailId;
        final int updateTime;

        UpdateTime(int detailId, int updateTime) {
            this.detailId = detailId;
            this.updateTime = updateTime;
        }
    }
}
