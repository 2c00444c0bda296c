/*
 * Wraps either a live map spot or a venue together with a favorite flag. Each constructor sets one
 * of the two entities and leaves the other null, and setters can replace either later.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;

public class LiveMapARModel {
    private LiveMapSpotEntity liveMapSpotEntity;
    private LiveMapVenueEntity liveMapVenueEntity;
    /**
     * Defaults to false; only the spot constructor with a flag, or setFavorite, changes it.
     */
    private boolean isFavorite = false;

    public LiveMapARModel(LiveMapSpotEntity liveMapSpotEntity) {
        this.liveMapSpotEntity = liveMapSpotEntity;
    }

    public LiveMapARModel(LiveMapSpotEntity liveMapSpotEntity, boolean isFavorite) {
        this.liveMapSpotEntity = liveMapSpotEntity;
        this.isFavorite = isFavorite;
    }

    /**
     * Venue-based instances have no spot and cannot set the favorite flag at construction.
     */
    public LiveMapARModel(LiveMapVenueEntity liveMapVenueEntity) {
        this.liveMapVenueEntity = liveMapVenueEntity;
    }

    public LiveMapSpotEntity getLiveMapSpotEntity() {
        return liveMapSpotEntity;
    }

    public void setLiveMapSpotEntity(LiveMapSpotEntity liveMapSpotEntity) {
        this.liveMapSpotEntity = liveMapSpotEntity;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public LiveMapVenueEntity getLiveMapVenueEntity() {
        return liveMapVenueEntity;
    }

    public void setLiveMapVenueEntity(LiveMapVenueEntity liveMapVenueEntity) {
        this.liveMapVenueEntity = liveMapVenueEntity;
    }

}
