package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;

/**
 * Access to stored commentary profiles.
 */
public interface CommentaryProfileDao {

	void insertProfile(CommentaryProfileEntity... content);

	void deleteAll();

	/**
	 * Returns the profiles of one commentator of the content, in priority order.
	 */
	List<CommentaryProfileEntity> getCommentaryProfiles(int content_id, int commentary_id);

}
