/*
 * Declares storage operations for personal conditional event entities: varargs insert, deletion of
 * one entity or of all entities, and reads of all rows or of those matching one content id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;

public interface PortalPersonalConditionalEventDao {

    void insert(PortalPersonalConditionalEventEntity... entity);

    void delete(PortalPersonalConditionalEventEntity entity);

    void deleteAll();

    List<PortalPersonalConditionalEventEntity> getAll();

    List<PortalPersonalConditionalEventEntity> getByContentId(int contentId);

}
