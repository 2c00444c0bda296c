/*
 * Module model for rotating advertisement banners. Base holds the display interval and an enable
 * switch. Each Contents entry pairs a banner ID with an Items record giving the image, name,
 * target URL, link kind, optional validity period and visibility.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class AdvertiseModel extends ModuleModel {
    private static final String TAG = AdvertiseModel.class.getSimpleName();

    public class Base {

        /**
         * 広告バナーの遷移秒数
         */
        public int display_seconds;

        /**
         * Enable advertisement
         */
        public boolean enable;
    }


    /**
     * public_start and public_end are kept as raw strings; nothing in this class parses them.
     */
    public class Items {

        /**
         * バナー画像
         */
        public String image;

        /**
         * バナータイトル
         */
        public String advertisement_name;

        /**
         * クリック時の遷移先URL
         */
        public String url;

        /**
         * 内部リンクかどうか
         */
        public boolean inside_link;

        /**
         * 広告の有効期間の有無
         */
        public boolean public_period;

        /**
         * 広告の有効開始日時
         */
        public String public_start;

        /**
         * 広告の有効終了日時
         */
        public String public_end;

        /**
         * 広告の表示/非表示の有無
         */
        public boolean is_visibled;
    }

    public class Contents {

        /**
         * banner id
         */
        public int advertisement_id;

        /**
         * 項目
         */
        public Items items;
    }

    /**
     * 広告のベース情報
     */
    public Base base;

    /**
     * 広告クライアントのデータベースID
     */
    public int content_id;

    /**
     * banner title
     */
    public String title;

    /**
     * バナーの遷移秒数
     */
    public int display_seconds;

    /**
     * Enable advertisement of module
     */
    public boolean enable;


    /**
     * 全てのバナー情報リスト
     */
    public List<Contents> contents;


    /**
     * Both constructors pass the fixed module code 21; display_seconds and enable exist both here
     * and inside base as separate fields.
     */
    public AdvertiseModel(int contentId) {
        super(21, contentId);
    }

    public AdvertiseModel() {
        super(21);
    }
}
