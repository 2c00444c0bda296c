/*
 * Describes a portal information page, built either from a page type alone or from content and
 * information ids; the second way always gives a Detail page.
 */
package jp.co.calsazo.eventos.page.portal;

/**
 * Portal information module (8) page state; only the Detail type opens a page of its own, and -1
 * means the information ID is unset.
 */
public class PortalInformationPageInfo extends PortalPageInfo {

    public PortalInformationPageType infoPageType = PortalInformationPageType.Detail;
    public int informationId = -1;

    /**
     * Accepts any type but leaves informationId at -1 and passes only the module number up, so a
     * Detail page built this way carries no entry id.
     */
    public PortalInformationPageInfo(PortalInformationPageType pageType) {
        super(8);
        this.infoPageType = pageType;
    }

    public PortalInformationPageInfo(int contentId, int informationId) {
        super(8, contentId);
        this.infoPageType = PortalInformationPageType.Detail;
        this.informationId = informationId;
    }

    public enum PortalInformationPageType {
        List, Detail
    }
}
