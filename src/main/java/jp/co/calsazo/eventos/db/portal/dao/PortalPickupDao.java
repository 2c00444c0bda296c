/*
 * Declares pickup writes and reads: getById returns one entity, while getByContentId returns every
 * entity sharing that content_id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;

public interface PortalPickupDao {
    void insert(PortalPickupEntity... entities);

    void delete(PortalPickupEntity entity);

    void deleteAll();

    List<PortalPickupEntity> getAll();

    PortalPickupEntity getById(int id);

    List<PortalPickupEntity> getByContentId(int content_id);
}
