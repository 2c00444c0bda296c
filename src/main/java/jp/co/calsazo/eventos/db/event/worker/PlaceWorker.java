/*
 * Reads and writes venue rows in the contents database through its place DAO, either returning the
 * stored entity as is or turning one row into a PlaceModel that carries its id, name and HTML
 * output.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.model.event.PlaceModel;

/**
 * jp.co.calsazo.eventos.db.event.worker
 * <p>
 * 開催場所用
 */
public class PlaceWorker extends BaseWorker {
    private static final String TAG = PlaceWorker.class.getSimpleName();

    public void insert(PlaceEntity... PlaceEntity) {
        this.contentsDb.PlaceDao().insert(PlaceEntity);
    }

    public PlaceModel getPlaceById(int placeId) {
        PlaceEntity placeEntity = this.contentsDb.PlaceDao().getByPlaceId(placeId);
        if (placeEntity == null) {
            return null;
        }
        // The name stays null when the row has no nested items object, so callers of getPlaceById
        // must accept a model with a null name.
        String placeName = null;
        if (placeEntity.items != null) {
            placeName = placeEntity.items.name;
        }
        return new PlaceModel(placeEntity.place_id, placeName, placeEntity.output_html);
    }

    public PlaceEntity getPlaceEntityById(int placeId) {
        return this.contentsDb.PlaceDao().getByPlaceId(placeId);
    }

    /**
     * 会場ガイド 一覧データ
     *
     * @return List<PlaceEntity>
     */
    public List<PlaceEntity> getPlaceByLivemap() {
        return this.contentsDb.PlaceDao().getPlaceByLivemap();
    }
}
