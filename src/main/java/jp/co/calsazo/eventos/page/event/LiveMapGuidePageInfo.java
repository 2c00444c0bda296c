/*
 * Describes a live map spot's guide page; the constructor fixes the module and stores the content
 * and spot ids together.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * Guide page of one live map spot (module 46); detailId is the live_map_spot_id.
 */
public class LiveMapGuidePageInfo extends PageInfo {

    public int detailId;

    public LiveMapGuidePageInfo(int contentId, int detailId) {
        super(46, contentId);
        this.detailId = detailId;
    }
}
