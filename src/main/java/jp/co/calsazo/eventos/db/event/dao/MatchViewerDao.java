/*
 * Declares the storage operations for the match viewer data of a content item: one insert overload
 * per entity type, covering contents, base, chant, streaming, streaming videos and qualities,
 * widget, progress and statistics, plus lookups keyed by content id. Most lookups return one
 * entity, while contents, streaming videos and streaming qualities return lists. Contents can also
 * be fetched by match viewer id or deleted by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

public interface MatchViewerDao {

    /**
     * The insert overloads differ only in varargs element type, so the argument type picks the
     * overload; calling insert() with no arguments is ambiguous and does not compile.
     */
    void insert(MatchViewerContentsEntity... contents);

    MatchViewerBaseEntity getBaseByContentId(int id);

    void insert(MatchViewerBaseEntity... contents);

    MatchViewerChantEntity getChantByContentId(int id);

    void insert(MatchViewerChantEntity... contents);

    List<MatchViewerContentsEntity> getContentsByContentId(int id);

    MatchViewerContentsEntity getContentsByMatchViewerId(int id);

    void deleteContentsByContentId(int id);

    void insert(MatchViewerStreamingEntity... contents);

    MatchViewerStreamingEntity getStreamingByContentId(int id);

    void insert(MatchViewerStreamingVideosEntity... contents);

    List<MatchViewerStreamingVideosEntity> getStreamingVideosByContentId(int id);

    void insert(MatchViewerStreamingQualitiesEntity... contents);

    List<MatchViewerStreamingQualitiesEntity> getStreamingQualitiesByContentId(int id);

    void insert(MatchViewerWidgetEntity... contents);

    MatchViewerWidgetEntity getWidgetByContentId(int id);

    void insert(MatchViewerProgressEntity... contents);

    MatchViewerProgressEntity getProgressByContentId(int id);

    void insert(MatchViewerStatisticsEntity... contents);

    MatchViewerStatisticsEntity getStatisticsByContentId(int id);
}
