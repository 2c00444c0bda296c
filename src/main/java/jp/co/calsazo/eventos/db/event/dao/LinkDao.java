/*
 * Declares lookup of links by content id, bulk insert, single delete and full clear.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LinkEntity;

public interface LinkDao {
    List<LinkEntity> getByContentId(int contentId);

    void insert(LinkEntity... link);

    void delete(LinkEntity link);

    void deleteAll();
}
