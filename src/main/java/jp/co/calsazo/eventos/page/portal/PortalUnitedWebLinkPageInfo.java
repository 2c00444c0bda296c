/*
 * Portal counterpart of the event link page description: the module number is fixed and the link
 * entry id is added.
 */
package jp.co.calsazo.eventos.page.portal;

/**
 * One link of a portal united web link content (module 9); detailId is the united_web_link_id.
 */
public class PortalUnitedWebLinkPageInfo extends PortalPageInfo {

    public int detailId;

    public PortalUnitedWebLinkPageInfo(int contentId, int detailId) {
        super(9, contentId);
        this.detailId = detailId;
    }
}
