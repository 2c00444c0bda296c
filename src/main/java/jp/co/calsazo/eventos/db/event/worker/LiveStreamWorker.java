/*
 * Passes live-stream widget, list, details, contents and video HTML rows between callers and
 * contentsDb through its LiveStreamDao. Each entity type has its own insert overload, chosen at
 * compile time by the argument's type. The three contents queries pass the current JST time from
 * DateUtils as a query argument, so their results can change with the clock while the other reads
 * depend only on their ids.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

public class LiveStreamWorker extends BaseWorker {

    // 登録
    public void insert(LiveStreamWidgetEntity entity) {
        contentsDb.LiveStreamDao().insert(entity);
    }

    // 取得
    public LiveStreamWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.LiveStreamDao().getWidgetByContentId(contentId);
    }

    // 登録
    public void insert(LiveStreamListEntity entity) {
        contentsDb.LiveStreamDao().insert(entity);
    }

    // 取得
    public LiveStreamListEntity getListByContentId(int contentId) {
        return contentsDb.LiveStreamDao().getListByContentId(contentId);
    }

    // 登録
    public void insert(LiveStreamDetailsEntity entity) {
        contentsDb.LiveStreamDao().insert(entity);
    }

    // 取得
    public LiveStreamDetailsEntity getDetailsByContentId(int contentId) {
        return contentsDb.LiveStreamDao().getDetailsByContentId(contentId);
    }

    // 登録
    public void insert(LiveStreamContentsEntity... entitys) {
        // Contents and video HTML inserts take varargs, so one call can store several rows, while
        // the widget, list and details inserts take one entity each.
        contentsDb.LiveStreamDao().insert(entitys);
    }

    // 取得
    public List<LiveStreamContentsEntity> getContentsByContentId(int contentId) {
        // Without a stream id the query covers every stream of the content; the overload below
        // narrows it to one stream id.
        return contentsDb.LiveStreamDao().getContentsByContentId(contentId, DateUtils.getCurrentJst());
    }

    // 取得
    public List<LiveStreamContentsEntity> getContentsByContentId(int contentId, int streamId) {
        return contentsDb.LiveStreamDao().getContentsByContentId(contentId, DateUtils.getCurrentJst(), streamId);
    }

    // 取得
    public LiveStreamContentsEntity getContentsByLiveStreamId(int liveStreamId) {
        // Looks up one contents row by its live stream id rather than by content id, again passing
        // the current JST time.
        return contentsDb.LiveStreamDao().getContentsByLiveStreamId(liveStreamId, DateUtils.getCurrentJst());
    }

    // 登録
    public void insert(LiveStreamVideoHtmlEntity... entitys) {
        contentsDb.LiveStreamDao().insert(entitys);
    }

    // 取得
    public LiveStreamVideoHtmlEntity getVideoHtmlByContentId(int contentId) {
        return contentsDb.LiveStreamDao().getVideoHtmlByContentId(contentId);
    }

}
