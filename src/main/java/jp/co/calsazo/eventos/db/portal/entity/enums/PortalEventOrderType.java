package jp.co.calsazo.eventos.db.portal.entity.enums;

/**
 * 開催イベント表示の表示順を表す種別
 */
public enum PortalEventOrderType {
    /**
     * Unknown is the fallback for any order type not listed here.
     */
    HoldDate,   //開催日
    NewArrival, //新着順
    RecentUse,  //利用順
    Unknown //その他
}
