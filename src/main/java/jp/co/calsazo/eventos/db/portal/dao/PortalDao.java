/*
 * Declares insertion, clearing of all rows and single-record retrieval for PortalEntity records.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;

public interface PortalDao {
    void insert(PortalEntity... PortalEntity);

    void deleteAll();

    PortalEntity get();
}
