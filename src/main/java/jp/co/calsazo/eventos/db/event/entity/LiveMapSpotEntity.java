/*
 * Holds one spot on a live map floor and works out what the spot points to. The raw type text
 * decides how connection_id is read. For a purpose spot, LiveMapWorker looks up a purpose record,
 * which is then cached. For a booth or place spot, BoothWorker or PlaceWorker looks up a record
 * whose content_id is returned.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;

public class LiveMapSpotEntity {
    public int content_id;
    public int live_map_floor_id;
    public int live_map_spot_id;
    public String keyword;
    public boolean is_recommend;
    public String type;
    public double latitude;
    public double longitude;
    public String ar_color_spot;
    public String name;
    public Integer connection_id;

    public enum Type {
        Booth,
        Place,
        Purpose,
        Guide,
        Unknown
    }

    /**
     * Cache for getPurposeEntity; it stays null until that method finds a record.
     */
    protected LiveMapPurposeEntity purposeEntity;

    /**
     * The match is case-sensitive, so "booth", an unlisted word or a null type give Unknown
     * instead of an exception.
     */
    public Type getType() {
        try {
            return Type.valueOf(type);
        } catch (Exception e) {
            return Type.Unknown;
        }
    }

    public LiveMapPurposeEntity getPurposeEntity() {
        // Only a non-null result is kept. If the lookup returns null, the next call asks
        // LiveMapWorker again.
        if (purposeEntity != null) {
            return purposeEntity;
        }
        purposeEntity = new LiveMapWorker().getPurposeById(connection_id);
        return purposeEntity;
    }

    /**
     * Purpose and Guide spots return their own content_id. Booth and Place spots return the
     * content_id of the record found by connection_id. A missing record or an Unknown type gives
     * -1.
     */
    public int getConnectionContentId() {
        switch (getType()) {
            case Purpose:
                return content_id;
            case Guide:
                return content_id;
            case Booth:
                BoothContentsEntity boothContentsEntity = new BoothWorker().getByBoothId(connection_id);
                return boothContentsEntity == null ? -1 : boothContentsEntity.content_id;
            case Place:
                PlaceEntity placeEntity = new PlaceWorker().getPlaceEntityById(connection_id);
                return placeEntity == null ? -1 : placeEntity.content_id;
            default:
                break;
        }
        return -1;
    }
}
