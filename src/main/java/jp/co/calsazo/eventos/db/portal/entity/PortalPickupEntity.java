package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルピックアップのエンティティ
 */
public class PortalPickupEntity {

    // ポータルピックアップID
    public int portal_pickup_id;

    // イベントID
    public int event_id;

    // コンテンツID
    public int content_id;

    // 表示
    public boolean visible;

    // 公開期間の種別
    public int public_period;

    // 公開開始日時
    public Long public_start;

    // 公開終了日時
    public Long public_end;

    // 優先順位
    public Integer priority;
}
