/*
 * Declares live map search history access: read all entries or those of one content id, insert
 * entries, delete by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;

public interface LiveMapSearchHistoryDao {

    List<LiveMapSearchHistoryEntity> getAll();

    List<LiveMapSearchHistoryEntity> getContentId(int contentId);

    void deleteSearchHistory(int contentId);

    void insert(LiveMapSearchHistoryEntity... liveMapPlaceContent);
}
