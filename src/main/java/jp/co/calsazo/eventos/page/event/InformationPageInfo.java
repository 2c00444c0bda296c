/*
 * Page state that passes 38 to PageInfo, built either from a page type alone or from a content id
 * and an information id.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * Information module page state; only the Detail type opens a page of its own, and -1 means the
 * information ID is unset.
 */
public class InformationPageInfo extends PageInfo {

    public InformationPageType infoPageType = InformationPageType.Detail;
    public int informationId = -1;

    /**
     * Passes no content id and leaves informationId at -1, so even a Detail type built here
     * carries no information id.
     */
    public InformationPageInfo(InformationPageType pageType) {
        super(38);
        this.infoPageType = pageType;
    }

    /**
     * Always selects Detail, whatever the field default says.
     */
    public InformationPageInfo(int contentId, int informationId) {
        super(38, contentId);
        this.infoPageType = InformationPageType.Detail;
        this.informationId = informationId;
    }

    public enum InformationPageType {
        List, Detail
    }
}
