/*
 * Declares operations on commentary content records: batch insert, listing by commentary id with
 * or without a now string, single lookups by commentary key or id, and deleting all.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;

public interface CommentaryContentDao {
    void insertContent(CommentaryContentEntity... commentaryContentEntity);

    List<CommentaryContentEntity> getListCommentaryContent(int commentaryId, String now);

    List<CommentaryContentEntity> getListCommentaryContentFull(int commentaryId);

    void deleteAll();

    CommentaryContentEntity getContentByCommentaryKey(String commentaryKey);

    CommentaryContentEntity getContentById(int id);
}
