/*
 * Module model for a titled list of links: each Contents entry pairs a registration order and
 * database ID with an Items record holding the link text, target and an inside-link flag.
 */
package jp.co.calsazo.eventos.model;

import java.util.List;

import jp.co.calsazo.eventos.model.event.ModuleModel;

public class LinkModel extends ModuleModel {
    private static final String TAG = LinkModel.class.getSimpleName();

    /**
     * 企画ID
     */
    public int content_id;

    /**
     * 企画タイトル
     */
    public String title;


    /**
     * リンクリスト
     */
    public List<Contents> contents;

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing LinkModel.
     */
    public class Contents {

        /**
         * linkデータの登録順
         */
        public int priority;

        /**
         * リンクデータベースID
         */
        public int link_id;

        /**
         * 項目
         */
        public Items items;
    }
    public class Items {

        /**
         * リンクのタイトル
         */
        public String text;

        /**
         * リンク先ページ
         */
        public String uri;

        /**
         * 内部リンクかどうか
         */
        public boolean inside_link;
    }

    /**
     * Both constructors pass the fixed module code 14.
     */
    public LinkModel(int contentId) {
        super(14, contentId);
    }

    public LinkModel() {
        super(14);
    }
}
