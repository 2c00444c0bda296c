/*
 * Owns the map's ClusterManager and its EMClusterRenderer and switches the marker set between two
 * modes. switchToVenueClusterItems shows one EMVenueClusterItem per located venue from
 * EMVenueModel. switchToBuildingsClusterMode shows EMPoiClusterItems for the current floor of each
 * building, filtered and marked as selected. Both skip the rebuild when the mode and venue already
 * match, unless forceRefreshNextUpdate was called. A filter, tag list or selected POI set through
 * the setters therefore shows only after a forced refresh or a change of mode.
 */
package tokyo.eventos.livemap.map.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import tokyo.eventos.livemap.entity.venue.EMVenueBuildingEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueFloorEntity;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueTagEntity;
import tokyo.eventos.livemap.model.EMVenueModel;

/**
 * Decides which items the map shows: outside a venue one marker per venue, inside a venue the
 * POIs of the current floor of each building, filtered by the drawer's filter. Items are rebuilt
 * only when the mode (or venue) changes, or once after forceRefreshNextUpdate.
 */
public class EMClusterManager {

    public enum FilterType {
        FILTER_TYPE_NONE,
        FILTER_TYPE_FAVORITE,
        FILTER_TYPE_TAG,
    }

    private enum Mode {
        MODE_NONE,
        MODE_VENUE,
        MODE_BUILDINGS,
    }

    /** From this zoom level on, POIs are drawn one by one instead of as cluster labels. */
    private static final float INDIVIDUAL_POI_ZOOM = 20f;

    private final Context context;
    private final GoogleMap googleMap;
    private final ClusterManager<EMClusterItem> clusterManager;
    private final EMClusterRenderer renderer;

    /**
     * Starts as MODE_NONE, so the first switch of either kind always rebuilds.
     */
    private Mode mode = Mode.MODE_NONE;
    /**
     * Compared by identity, so a newly parsed venue object with the same id counts as a different
     * venue and triggers a rebuild.
     */
    private EMVenueDataEntity currentVenue = null;
    private boolean forceRefresh = false;

    private FilterType filterType = FilterType.FILTER_TYPE_NONE;
    /**
     * Never null, because setTagFilterList swaps null for an empty list. In FILTER_TYPE_TAG mode
     * an empty list rejects every POI, since hasAnyTag then returns false.
     */
    private List<EMVenueTagEntity> tagFilterList = new ArrayList<>();
    private EMVenuePoiEntity selectedPoiEntity = null;

    public EMClusterManager(Context context, GoogleMap googleMap) {
        this.context = context;
        this.googleMap = googleMap;
        this.clusterManager = new ClusterManager<>(context, googleMap);
        this.renderer = new EMClusterRenderer(context, googleMap, clusterManager);
        this.clusterManager.setRenderer(renderer);
    }

    public ClusterManager<EMClusterItem> getClusterManager() {
        return clusterManager;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public void setTagFilterList(List<EMVenueTagEntity> tagFilterList) {
        this.tagFilterList = tagFilterList != null ? tagFilterList : new ArrayList<EMVenueTagEntity>();
    }

    public void setSelectedPoiEntity(EMVenuePoiEntity poiEntity) {
        this.selectedPoiEntity = poiEntity;
    }

    /**
     * The next switch rebuilds the items even if the mode has not changed.
     */
    public void forceRefreshNextUpdate() {
        forceRefresh = true;
    }

    /**
     * One marker per venue, never clustered.
     */
    public void switchToVenueClusterItems() {
        if (mode == Mode.MODE_VENUE && !forceRefresh) {
            return;
        }
        mode = Mode.MODE_VENUE;
        // Reset so that no venue counts as current while the venue markers are shown.
        currentVenue = null;
        // Consumed here, so a forced refresh applies to one rebuild only.
        forceRefresh = false;

        // The old items are removed before the new ones are added, and cluster() then redraws
        // them.
        clusterManager.clearItems();
        for (EMVenueDataEntity venue : EMVenueModel.getInstance(context).getAllVenueDataEntities()) {
            if (venue.getLocation() == null) {
                continue;
            }
            clusterManager.addItem(new EMVenueClusterItem(context, venue));
        }
        // Venue markers are never merged into clusters.
        renderer.setShouldCluster(false);
        clusterManager.cluster();
    }

    /**
     * The POIs on the current floor of every building of the venue that pass the filter.
     * Clustered while zoomed out; switching between clustered and single POIs re-clusters.
     */
    public void switchToBuildingsClusterMode(EMVenueDataEntity venue) {
        // Computed before the early return, so zooming within the same venue still flips between
        // clustered and single POIs without rebuilding the items.
        boolean shouldCluster = googleMap.getCameraPosition().zoom < INDIVIDUAL_POI_ZOOM;
        if (mode == Mode.MODE_BUILDINGS && currentVenue == venue && !forceRefresh) {
            if (renderer.isShouldCluster() != shouldCluster) {
                renderer.setShouldCluster(shouldCluster);
                clusterManager.cluster();
            }
            return;
        }
        mode = Mode.MODE_BUILDINGS;
        currentVenue = venue;
        forceRefresh = false;

        clusterManager.clearItems();
        for (EMVenueBuildingEntity building : venue.getBuildings()) {
            EMVenueFloorEntity floor = building.getCurrentFloor();
            if (floor == null) {
                continue;
            }
            for (EMVenuePoiEntity poi : floor.getPois()) {
                // POIs without a location are skipped, along with those the current filter
                // rejects.
                if (poi.getLocation() == null || !passesFilter(poi)) {
                    continue;
                }
                EMPoiClusterItem item = new EMPoiClusterItem(context, poi);
                // An item is selected when the POI's own flag is set or when it is the same object
                // last passed to setSelectedPoiEntity.
                item.setSelected(poi.isSelected() || poi == selectedPoiEntity);
                clusterManager.addItem(item);
            }
        }
        renderer.setShouldCluster(shouldCluster);
        clusterManager.cluster();
    }

    private boolean passesFilter(EMVenuePoiEntity poi) {
        switch (filterType) {
            case FILTER_TYPE_FAVORITE:
                return poi.isFavorite();
            case FILTER_TYPE_TAG:
                return poi.hasAnyTag(tagFilterList);
            case FILTER_TYPE_NONE:
            default:
                return true;
        }
    }
}
