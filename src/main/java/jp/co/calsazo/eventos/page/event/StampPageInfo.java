/*
 * Navigation target for module 50; stampPageType and openFromPage both start at QRCode, and -1
 * marks an unset prizeClickPosition or stampId.
 */
package jp.co.calsazo.eventos.page.event;

public class StampPageInfo extends PageInfo {

    public StampPageType stampPageType = StampPageType.QRCode;
    public StampPageType openFromPage = StampPageType.QRCode;
    public int prizeClickPosition = -1;
    public boolean isVoucherGet = false;
    public int stampId = -1;

    public StampPageInfo() {
        super(50);
    }

    public StampPageInfo(int contentId) {
        super(50);
        this.contentId = contentId;
    }

    public enum StampPageType {
        QRCode, Stamp_List, QRCode_Done, Detail_Prize
    }
}
