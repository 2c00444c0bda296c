/*
 * Declares lookup by content id, bulk insert, single delete and full clear for general web
 * records.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;

public interface GeneralWebDao {
    GeneralWebEntity getByContentId(int contentId);

    void insert(GeneralWebEntity... generalWeb);

    void delete(GeneralWebEntity generalWeb);

    void deleteAll();
}
