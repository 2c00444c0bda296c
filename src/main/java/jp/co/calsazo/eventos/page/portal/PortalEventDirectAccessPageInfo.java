/*
 * Takes the module and content ids from the caller; the page type chooses between the two entry
 * screens.
 */
package jp.co.calsazo.eventos.page.portal;

/**
 * Portal event direct access page: entry by QR code or by access key.
 */
public class PortalEventDirectAccessPageInfo extends PortalPageInfo {

    public PageType infoPageType;

    public PortalEventDirectAccessPageInfo(int moduleId, int contentId, PageType pageType) {
        super(moduleId, contentId);
        this.infoPageType = pageType;
    }

    public enum PageType {
        QrCode, AccessKey
    }
}
