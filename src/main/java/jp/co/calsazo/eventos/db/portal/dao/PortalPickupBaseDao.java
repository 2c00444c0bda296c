/*
 * Declares writes and reads for pickup base rows, keyed by content_id, where a content_id lookup
 * returns one entity.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;

public interface PortalPickupBaseDao {
    void insert(PortalPickupBaseEntity... entities);

    void delete(PortalPickupBaseEntity entity);

    void deleteAll();

    List<PortalPickupBaseEntity> getAll();

    PortalPickupBaseEntity getByContentId(int content_id);
}
