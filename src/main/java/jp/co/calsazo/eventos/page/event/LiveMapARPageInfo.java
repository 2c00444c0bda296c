/*
 * Navigation target created with module id 46 and a content id; it holds no other state.
 */
package jp.co.calsazo.eventos.page.event;

public class LiveMapARPageInfo extends PageInfo {
    public LiveMapARPageInfo(int contentId) {
        super(46, contentId);
    }
}
