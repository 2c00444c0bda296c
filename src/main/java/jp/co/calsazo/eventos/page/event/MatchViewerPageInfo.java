/*
 * Navigation target for module 51 that carries a viewer URL and a share flag; both fields hide
 * PageInfo's fields of the same names.
 */
package jp.co.calsazo.eventos.page.event;

public class MatchViewerPageInfo extends PageInfo {

    public String url;
    /** 共有URLかどうか */
    public boolean isShare;

    public MatchViewerPageInfo(int contentId, String url, boolean isShare) {
        super(51);
        this.contentId = contentId;
        this.url = url;
        this.isShare = isShare;
    }
}
