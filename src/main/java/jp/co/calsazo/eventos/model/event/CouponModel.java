/*
 * Module model for a list of coupons. Each Contents entry holds a coupon ID, whether it has been
 * used, and an Items record with names, descriptions, display priority, before- and after-use
 * images and an optional display period kept as strings. It also carries two background colour
 * strings, and both constructors pass the fixed module code 17.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class CouponModel extends ModuleModel {
    private static final String TAG = CouponModel.class.getSimpleName();

    public class Items {

        /**
         * クーポン名
         */
        public String coupon_name;

        /**
         * クーポン説明
         */
        public String description;

        /**
         * クーポン詳細説明
         */
        public String detail_description;

        /**
         * クーポン表示優先順位
         */
        public int priority;

        /**
         * 使用前画像
         */
        public String before_use_image;

        /**
         * 使用後画像
         */
        public String after_use_image;

        /**
         * 表示期間の有無
         */
        public boolean visible_period;

        /**
         * 表示期間 開始日時
         */
        public String visible_start_date;

        /**
         * 表示期間 終了日時
         */
        public String visible_end_date;

        /**
         * 表示設定の有無
         */
        public boolean is_visible;

    }

    public class Contents {

        /**
         * クーポンID
         */
        public int coupon_id;

        /**
         * クーポン使用状況
         * true: 使用済1回 , false : 未使用
         */
        public boolean is_used;

        /**
         * 項目
         */
        public Items items;


    }
    /**
     * 企画ID
     */
    public int content_id;

    /**
     * backColorStart and backColorEnd are plain strings; no colour format is checked here.
     */
    public String backColorStart;

    public String backColorEnd;

    /**
     * クーポンリスト
     */
    public List<Contents> contents;

    public CouponModel(int contentId) {
        super(17, contentId);
    }

    public CouponModel() {
        super(17);
    }
}
