/*
 * Declares the storage operations for browsed match viewer contents: inserting any number of
 * entities, listing those for one content id, and fetching a single one by match viewer id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity;

public interface MatchViewerContentsBrowsedDao {
    void insert(MatchViewerContentsBrowsedEntity... matchViewerContentsBrowsedEntities);

    List<MatchViewerContentsBrowsedEntity> getContentsBrowsedByContentId(int contentId);

    MatchViewerContentsBrowsedEntity getContentsBrowsedByMatchViewerId(int matchViewerId);
}
