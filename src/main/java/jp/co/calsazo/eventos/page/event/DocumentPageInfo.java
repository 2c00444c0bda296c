/*
 * Navigation target built with module id 54 that opens either the document list, the default, or
 * one document's detail selected by documentId.
 */
package jp.co.calsazo.eventos.page.event;

public class DocumentPageInfo extends PageInfo {

    public DocumentPageType pageType = DocumentPageType.List;
    // Detail 時に必要
    public int documentId = -1;

    public DocumentPageInfo() {
        super(54);
    }

    public DocumentPageInfo(int contentId) {
        super(54);
        this.contentId = contentId;
    }

    public enum DocumentPageType {
        List, Detail
    }
}
