/*
 * Declares reading every stored floor download record and inserting any number of them at once.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;

public interface LiveMapFloorDownloadDao {

    List<LiveMapFloorDownloadEntity> getAll();

    void insert(LiveMapFloorDownloadEntity... liveMapFloorDownload);
}
