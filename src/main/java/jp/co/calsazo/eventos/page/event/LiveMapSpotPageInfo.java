/*
 * Holds the content and spot ids together, so the map screen knows which spot to open on.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * Live map (module 46) opened on one spot; detailId is the live_map_spot_id.
 */
public class LiveMapSpotPageInfo extends PageInfo {

    public int detailId;

    public LiveMapSpotPageInfo(int contentId, int detailId) {
        super(46, contentId);
        this.detailId = detailId;
    }
}
