/*
 * Declares operations on PlaceEntity rows: batch insert, single and full delete, listing, lookup
 * by place id, and a live-map filtered list.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;

public interface PlaceDao {

    void insert(PlaceEntity... place);

    void delete(PlaceEntity place);

    void deleteAll();

    List<PlaceEntity> getAll();

    PlaceEntity getByPlaceId(int placeId);

    List<PlaceEntity> getPlaceByLivemap();
}
