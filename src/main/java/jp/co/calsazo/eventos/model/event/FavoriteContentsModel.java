/*
 * Module model listing favorite targets: each Contents entry pairs a favorite database ID with an
 * Items record holding the target's title and content ID. Both constructors pass the fixed module
 * code 17.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

public class FavoriteContentsModel extends ModuleModel {
    private static final String TAG = FavoriteContentsModel.class.getSimpleName();

    public class Items {

        /**
         * お気に入り対象企画名
         */
        public String title;

        /**
         * お気に入り対象企画 Content Id
         */
        public int target_content_id;

    }

    public class Contents {

        /**
         * お気に入りdatabase id
         */
        public int favorite_contents_id;

        /**
         * Item
         */
        public Items items;

    }

    /**
     * お気に入りリスト
     */
    public List<Contents> contents;

    public FavoriteContentsModel(int contentId) {
        super(17, contentId);
    }

    public FavoriteContentsModel() {
        super(17);
    }

}
