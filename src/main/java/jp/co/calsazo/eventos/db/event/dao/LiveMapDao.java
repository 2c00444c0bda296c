/*
 * Declares the live map data access: lookups by content, venue, floor, purpose, guide or spot id
 * that return single entities or lists; queries returning drawer content view rows, some narrowed
 * by a timestamp, a search key, category ids, or spot and floor ids; and varargs inserts for each
 * live map table. No delete or update method is declared, so removing these rows is not done
 * through this interface.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

public interface LiveMapDao {
    LiveMapBaseEntity getBaseByContentId(int contentId);

    List<LiveMapVenueEntity> getVenueByContentId(int contentId);

    List<LiveMapFloorEntity> getFloorByContentId(int contentId);

    LiveMapWidgetEntity getWidgetByContentId(int contentId);

    List<LiveMapPurposeEntity> getPurposeByContentId(int contentId);

    LiveMapPurposeEntity getPurposeById(int purposeId);

    List<LiveMapGuideEntity> getGuideByContentId(int contentId);

    LiveMapGuideEntity getGuideById(int guideId);

    List<LiveMapSpotEntity> getSpotByContentId(int contentId);

    List<LiveMapSpotEntity> getSpotByRecommendContentId(int contentId);

    /**
     * Spot lookup takes the content id as well as the spot id, unlike the purpose and guide
     * lookups that take only their own id.
     */
    LiveMapSpotEntity getSpotById(int contentId, int spotId);

    List<LiveMapDrawerLayoutEntity> getDrowerLayoutByContentId(int contentId);

    /**
     * Booth content takes a timestamp while place content does not.
     */
    List<LiveMapDrawerContentViewEntity> getAllLiveMapBoothContent(int contentId, long timestamp);

    List<LiveMapDrawerContentViewEntity> getAllLiveMapPlaceContent(int contentId);

    LiveMapFloorEntity getDefaultFloorByVenueId(int venueId);

    List<LiveMapFloorEntity> getFloorByVenueId(int venueId);

    LiveMapVenueEntity getVenueByFloorId(int floorId);

    LiveMapVenueEntity getVenueById(int venueId);

    List<LiveMapDrawerContentViewEntity> getKeywordContent(int contentId, long timestamp, String key);

    List<LiveMapDrawerContentViewEntity> getPlaceContent(int contentId);

    /**
     * getCategoryContent and getFavoriteContent filter by whole lists of ids rather than by one
     * id.
     */
    List<LiveMapDrawerContentViewEntity> getCategoryContent(int contentId, long timestamp, List<Integer> categoryIds);

    List<LiveMapDrawerContentViewEntity> getRecommendContent(int contentId, long timestamp);

    List<LiveMapDrawerContentViewEntity> getFavoriteContent(int contentId, long timestamp, List<Integer> spotIds, List<Integer> floorIds);

    List<LiveMapDrawerContentViewEntity> getContent(int contentId, long timestamp);

    /**
     * Returns one drawer row for a spot, where the other content queries return lists.
     */
    LiveMapDrawerContentViewEntity getSpotContent(int contentId, int spotId, long timestamp);

    /**
     * Each insert accepts any number of entities, including none.
     */
    void insertBase(LiveMapBaseEntity... liveMapBase);

    void insertVenue(LiveMapVenueEntity... liveMapVenue);

    void insertFloor(LiveMapFloorEntity... liveMapFloor);

    void insertSpot(LiveMapSpotEntity... liveMapSpot);

    void insertWidget(LiveMapWidgetEntity... liveMapWidget);

    void insertPurpose(LiveMapPurposeEntity... liveMapPurpose);

    void insertGuide(LiveMapGuideEntity... liveMapGuide);

    void insertDrowerLayout(LiveMapDrawerLayoutEntity... liveMapGuide);
}
