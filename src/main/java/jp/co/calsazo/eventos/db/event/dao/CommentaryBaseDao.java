/*
 * Declares lookup by id, batch insert and clear-all for commentary base records.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;

public interface CommentaryBaseDao {
    CommentaryBaseEntity getCommentaryBase(int commentary_id);

    void insertBase(CommentaryBaseEntity... entity);

    void deleteAll();
}
