/*
 * Carries a search keyword along with module and content ids given by the caller.
 */
package jp.co.calsazo.eventos.page.portal;

/**
 * Portal event search page opened with a keyword, which is searched as soon as the screen is
 * built.
 */
public class PortalEventSearchPageInfo extends PortalPageInfo {

    /**
     * Stored exactly as passed; null and empty are not checked here.
     */
    public String searchKeyWord;

    public PortalEventSearchPageInfo(int moduleId, int contentId, String searchKeyWord) {
        super(moduleId, contentId);
        this.searchKeyWord = searchKeyWord;
    }
}
