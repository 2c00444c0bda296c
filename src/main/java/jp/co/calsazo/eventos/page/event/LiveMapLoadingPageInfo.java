/*
 * Describes a page that needs only a content id; the constructor fixes the module number.
 */
package jp.co.calsazo.eventos.page.event;

/**
 * Loading page of the live map (module 46), shown while its data is prepared.
 */
public class LiveMapLoadingPageInfo extends PageInfo {

    public LiveMapLoadingPageInfo(int contentId) {
        super(46, contentId);
    }
}
