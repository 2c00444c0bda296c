/*
 * Navigation target for module 49; without a content id, contentId stays -1.
 */
package jp.co.calsazo.eventos.page.event;

public class MypagePageInfo extends PageInfo {
    public MypagePageInfo() {
        super(49);
    }

    public MypagePageInfo(int contentId) {
        super(49);
        this.contentId = contentId;
    }
}
