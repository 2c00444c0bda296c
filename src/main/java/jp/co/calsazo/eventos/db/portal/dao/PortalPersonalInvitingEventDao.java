/*
 * Declares the insert, delete and read operations on inviting-event rows, where a content_id
 * lookup may return several entities.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

public interface PortalPersonalInvitingEventDao {
    void insert(PortalPersonalInvitingEventEntity... entities);

    void delete(PortalPersonalInvitingEventEntity entity);

    void deleteAll();

    List<PortalPersonalInvitingEventEntity> getAll();

    List<PortalPersonalInvitingEventEntity> getByContentId(int content_id);
}
