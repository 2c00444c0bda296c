/*
 * Declares insertion, single and bulk deletion, and lookup by integer id for PortalDigestEntity
 * records.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;

public interface PortalDigestDao {
    void insert(PortalDigestEntity... entities);

    void delete(PortalDigestEntity entity);

    void deleteAll();

    PortalDigestEntity getById(int id);
}
