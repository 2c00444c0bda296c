/*
 * Portal page descriptor with module id 22; contentId stays -1 unless passed in.
 */
package jp.co.calsazo.eventos.page.portal;

public class PortalMypagePageInfo extends PortalPageInfo {
    public PortalMypagePageInfo() {
        super(22);
    }
    public PortalMypagePageInfo(int contentId) {
        super(22);
        this.contentId = contentId;
    }
}
