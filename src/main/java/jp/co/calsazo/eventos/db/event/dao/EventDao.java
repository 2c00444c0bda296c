/*
 * Declares insert, delete, clear and single-entity retrieval for event entities.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.EventEntity;

public interface EventDao {

    void delete(EventEntity entity);

    void deleteAll();

    EventEntity getOne();

    void insert(EventEntity... entities);

}
