package jp.co.calsazo.eventos.db.portal.entity.enums;

/**
 * 開催イベント表示の表示種別
 */
public enum PortalEventDisplayType {
    /**
     * Ordinal order matches the numbers in the trailing comments, so reordering constants changes
     * any value stored or compared by ordinal.
     */
    Card, // 0 カード
    List, // 1 リスト
    Banner, // 2 バナー
    Unknown // それ以外
}
