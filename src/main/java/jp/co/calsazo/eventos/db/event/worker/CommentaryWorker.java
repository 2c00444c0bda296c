/*
 * Wraps four commentary DAOs (content, channel, base and profile) behind one worker. Each table
 * has an insert method, and the lookups return entities unchanged. Two lookups, getListContent and
 * getChannelInfo, also pass the current time as the string built by getCurrentTime. The other
 * reads, including getListContentFull, send no time value. updateJoinChannel writes the same join
 * flag that getChannelJoin selects by.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;

/**
 * CommentaryWorkerクラス : 解説者情報に対して行う処理のクラス
 */
public class CommentaryWorker extends BaseWorker {
    private static final String TAG = CommentaryWorker.class.getSimpleName();

    public void insertContents(CommentaryContentEntity... entities) {
        contentsDb.CommentaryContentDao().insertContent(entities);
    }

    public void insertChannel(CommentaryChannelContentEntity... entities) {
        contentsDb.CommentaryChannelDao().insertChannel(entities);
    }

    public void insertBase(CommentaryBaseEntity... entities) {
        contentsDb.CommentaryBaseDao().insertBase(entities);
    }

    public void insertProfile(CommentaryProfileEntity... entities) {
        contentsDb.CommentaryProfileDao().insertProfile(entities);
    }

    public List<CommentaryContentEntity> getListContent(int commentaryContentCategoryId) {
        // Differs from getListContentFull only in also passing the current time string to the DAO
        // query.
        return contentsDb.CommentaryContentDao().getListCommentaryContent(commentaryContentCategoryId, getCurrentTime());
    }

    private String getCurrentTime() {
        // A new EVDate is built on each call, so every query gets the time at the moment it runs.
        // The value handed to the DAO is its jsonString form, not a number.
        EVDate date = new EVDate();

        return date.jsonString();
    }

    public List<CommentaryContentEntity> getListContentFull(int commentaryContentCategoryId) {
        return contentsDb.CommentaryContentDao().getListCommentaryContentFull(commentaryContentCategoryId);
    }

    public CommentaryContentEntity getDetailContent(int contentId) {
        return contentsDb.CommentaryContentDao().getContentById(contentId);
    }

    public CommentaryContentEntity getContentByKey(String commentaryKey) {
        return contentsDb.CommentaryContentDao().getContentByCommentaryKey(commentaryKey);
    }

    public List<CommentaryChannelContentEntity> getChannelInfo(int contentId) {
        // Takes a content ID and, like getListContent, adds the current time string to the query.
        return contentsDb.CommentaryChannelDao().getChannel(contentId, getCurrentTime());
    }

    public List<CommentaryChannelContentEntity> getChannelJoin(boolean joinFlag) {
        return contentsDb.CommentaryChannelDao().getChannelJoin(joinFlag);
    }

    public List<CommentaryProfileEntity> getProfileCommentator(int channelId, int commentatorId) {
        return contentsDb.CommentaryProfileDao().getCommentaryProfiles(channelId, commentatorId);
    }

    public void updateJoinChannel(int channelId, boolean joinFlag) {
        // Changes only the join flag of the given channel, which is the flag getChannelJoin
        // filters on.
        contentsDb.CommentaryChannelDao().updateJoinChannel(channelId, joinFlag);
    }

    public CommentaryChannelContentEntity getChannelDetail(int contentId) {
        return contentsDb.CommentaryChannelDao().getChannelDetail(contentId);
    }

    public CommentaryBaseEntity getBase(int contentId) {
        return contentsDb.CommentaryBaseDao().getCommentaryBase(contentId);
    }
}
