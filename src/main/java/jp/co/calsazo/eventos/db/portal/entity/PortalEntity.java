package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

/**
 * ポータル情報のエンティティ
 */
public class PortalEntity {

    // ポータルID
    public int portal_id;

    // イベント読み込み中画像
    public ImageObject event_loading_image = new ImageObject();

    // ロゴ画像
    public ImageObject logo_image = new ImageObject();
}
