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
	 * Returns one page of profiles, with offset and limit choosing the page.
	 */
	List<CommentaryProfileEntity> getCommentaryProfiles(int offset, int limit);

}
