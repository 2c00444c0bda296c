/*
 * Pairs a link content with one of its link entries through their ids.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * One link of a united web link content (module 39); detailId is the united_web_link_id.
 */
public class UnitedWebLinkPageInfo extends PageInfo {

    public int detailId;

    public UnitedWebLinkPageInfo(int contentId, int detailId) {
        super(39, contentId);
        this.detailId = detailId;
    }
}
