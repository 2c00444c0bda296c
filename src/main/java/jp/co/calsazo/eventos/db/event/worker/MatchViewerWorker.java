/*
 * Reads and writes match-viewer records in contentsDb through MatchViewerDao, and the per-item
 * browsed records in userDb through MatchViewerContentsBrowsedDao. Most methods forward straight
 * to a DAO, but the contents list has loadBrowsed applied to each entity and the streaming video
 * list can drop 5G entries. The default widget URL and the default streaming video both start from
 * getDefaultContentId, which takes the first row that ContentModulesWorker returns for module id
 * 51, and then query that content. exist5GContents checks the streaming videos first and then the
 * contents list, stopping at the first 5G hit.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

public class MatchViewerWorker extends BaseWorker {

    public MatchViewerBaseEntity getBaseByContentId(int contentId) {
        return contentsDb.MatchViewerDao().getBaseByContentId(contentId);
    }

    public MatchViewerWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.MatchViewerDao().getWidgetByContentId(contentId);
    }

    public MatchViewerProgressEntity getProgressByContentId(int contentId) {
        return contentsDb.MatchViewerDao().getProgressByContentId(contentId);
    }

    public MatchViewerStatisticsEntity getStatisticsByContentId(int contentId) {
        return contentsDb.MatchViewerDao().getStatisticsByContentId(contentId);
    }

    public MatchViewerChantEntity getChantByContentId(int contentId) {
        return contentsDb.MatchViewerDao().getChantByContentId(contentId);
    }

    public List<MatchViewerContentsEntity> getContentsByContentId(int contentId) {
        // loadBrowsed is run on every entity before the list is returned;
        // getContentsByMatchViewerId below returns its single entity without this step.
        List<MatchViewerContentsEntity> entities = contentsDb.MatchViewerDao().getContentsByContentId(contentId);
        for (MatchViewerContentsEntity entity : entities) {
            entity.loadBrowsed();
        }
        return entities;
    }

    public MatchViewerContentsEntity getContentsByMatchViewerId(int matchViewerId) {
        return contentsDb.MatchViewerDao().getContentsByMatchViewerId(matchViewerId);
    }

    public MatchViewerStreamingEntity getStreamingByContentId(int contentId) {
        return contentsDb.MatchViewerDao().getStreamingByContentId(contentId);
    }

    /**
     * When exists5G is true the DAO list itself is returned unfiltered; otherwise a new list keeps
     * only entries whose isStreaming5G() is false, e.g. three videos with one 5G entry give a list
     * of two in DAO order.
     */
    public List<MatchViewerStreamingVideosEntity> getStreamingVideosByContentId(int contentId, boolean exists5G) {
        List<MatchViewerStreamingVideosEntity> returnList = new ArrayList<>();
        List<MatchViewerStreamingVideosEntity> list = contentsDb.MatchViewerDao().getStreamingVideosByContentId(contentId);
        if (exists5G) {
            return list;
        }
        for (MatchViewerStreamingVideosEntity entity : list) {
            if (!entity.isStreaming5G()) {
                returnList.add(entity);
            }
        }
        return returnList;
    }

    public List<MatchViewerStreamingQualitiesEntity> getStreamingQualitiesByContentId(int contentId) {
        return contentsDb.MatchViewerDao().getStreamingQualitiesByContentId(contentId);
    }

    /**
     * Each insert overload forwards its varargs to the DAO, and the entity type chosen at compile
     * time decides which DAO overload runs.
     */
    public void insert(MatchViewerBaseEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerWidgetEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerProgressEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerStatisticsEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerChantEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerContentsEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerStreamingEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerStreamingVideosEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void insert(MatchViewerStreamingQualitiesEntity... entities) {
        contentsDb.MatchViewerDao().insert(entities);
    }

    public void deleteContentsByContentId(int contentId) {
        contentsDb.MatchViewerDao().deleteContentsByContentId(contentId);
    }

    /**
     * Browsed state lives in userDb rather than contentsDb, so these three methods touch a
     * different database from the rest of the class.
     */
    public List<MatchViewerContentsBrowsedEntity> getContentsBrowsedByContentId(int contentId) {
        return userDb.MatchViewerContentsBrowsedDao().getContentsBrowsedByContentId(contentId);
    }

    public MatchViewerContentsBrowsedEntity getContentsBrowsedByMatchViewerId(int matchViewerId) {
        return userDb.MatchViewerContentsBrowsedDao().getContentsBrowsedByMatchViewerId(matchViewerId);
    }

    public void insert(MatchViewerContentsBrowsedEntity... entities) {
        userDb.MatchViewerContentsBrowsedDao().insert(entities);
    }

    // デフォルト表示の取得
    private int getDefaultContentId() {
        // Only the first row's content_id is used when several rows exist, and -1 marks that no
        // row was found; both default lookups below test for a negative value.
        ContentModulesWorker worker = new ContentModulesWorker();
        List<ContentModulesEntity> entities = worker.getByModuleId(51);
        if (entities.size() > 0) {
            return entities.get(0).content_id;
        }
        return -1;
    }

    public String getDefaultWidgetPlayerUrl() {
        // A null result covers both a missing default content id and a missing widget row for that
        // content.
        int contentId = getDefaultContentId();
        if (contentId < 0) {
            return null;
        }
        MatchViewerWidgetEntity entity = contentsDb.MatchViewerDao().getWidgetByContentId(contentId);
        if (entity == null) {
            return null;
        }
        return entity.player_url;
    }

    /**
     * デフォルトのストリーミング動画を取得
     * 4番目の動画を返す（4件未満の場合はnull）
     * @return
     */
    public MatchViewerStreamingVideosEntity getDefaultStreamingVideos() {
        int contentId = getDefaultContentId();
        if (contentId < 0) {
            return null;
        }
        // This reads the DAO list directly, so unlike getStreamingVideosByContentId no 5G
        // filtering applies and 5G videos count toward the four entries needed.
        List<MatchViewerStreamingVideosEntity> entities = contentsDb.MatchViewerDao().getStreamingVideosByContentId(contentId);
        if (entities.size() < 4) {
            return null;
        }
        return entities.get(3);
    }

    /**
     * Returns true as soon as any video or displayed contents item is marked for 5G; the contents
     * rows come straight from the DAO, so loadBrowsed is not run on them here.
     */
    public boolean exist5GContents(int contentId) {
        // 動画
        List<MatchViewerStreamingVideosEntity> videosEntities = contentsDb.MatchViewerDao().getStreamingVideosByContentId(contentId);
        for (MatchViewerStreamingVideosEntity entity : videosEntities) {
            if (entity.isStreaming5G()) {
                return true;
            }
            // A video with a null urls list is skipped for the per-URL check; any one URL
            // reporting isLine5Available is enough.
            if (entity.urls != null) {
                for (MatchViewerStreamingVideosEntity.Urls urls : entity.urls) {
                    if  (urls.isLine5Available()) {
                        return true;
                    }
                }
            }
        }

        // コンテンツ一覧
        List<MatchViewerContentsEntity> replayEntities = contentsDb.MatchViewerDao().getContentsByContentId(contentId);
        for (MatchViewerContentsEntity entity : replayEntities) {
            // When the highlight video is displayed only its own 5G flag counts and the replay,
            // edit-play and free-play flags are ignored; e.g. highlight displayed with visible_5g
            // 0 and replay displayed with visible_5g 1 gives no hit for that entity.
            if (entity.highlight_video_display) {
                if (entity.highlight_video_visible_5g == 1) {
                    return true;
                }
            } else {
                if (entity.replay_video_display && entity.replay_video_visible_5g == 1) {
                    return true;
                }
                if (entity.edit_play_video_display && entity.edit_play_video_visible_5g == 1) {
                    return true;
                }
                if (entity.free_play_video_display && entity.free_play_video_visible_5g == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
