/*
 * Holds one portal event's data, with getName choosing which of two name fields to show.
 */
package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

/**
 * ポータルイベント情報のエンティティ
 */
public class PortalEventEntity {

    // ID
    public int id;

    // 名称
    public String name;

    // 説明
    public Information information = new Information();

    // 開催期間（開始日時）
    public Long hold_started_at;

    // 開催期間（終了日時）
    public Long hold_ended_at;

    // 投稿済みEventosアプリ種別
    public String posted_eventos_application_type;

    // ポータルアプリ種別
    public String portal_application_type;

    // キーワード
    public String keyword;

    // 登録日時
    public Long created_at;

    // 更新日時
    public Long updated_at;

    /**
     * Prefers information.name when it is set and non-empty, then the top-level name, then "":
     * information.name "" and name "Expo" gives "Expo"; both null gives "".
     */
    public String getName() {
        if (information != null && information.name != null && !information.name.isEmpty()) {
            return information.name;
        }
        if (name != null) {
            return name;
        }
        return "";
    }

    /**
     * Created by default in the information field, so it is non-null unless something assigns
     * null, which getName still checks for.
     */
    public static class Information {

        // アイコン
        public ImageObject icon_url = new ImageObject();

        // 名称
        public String name;

        // 説明
        public String explanation;
    }
}
