/*
 * Digest module model that keeps, beside the inherited block list, a list of digest entries. Each
 * entry holds a module ID, a content ID and feed settings, using field names that match their JSON
 * keys so Gson fills them by name.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

/**
 * Event digest (module 4): the blocks shown on the digest screen, and the raw digest entries
 * parsed from the stored JSON.
 */
public class DigestModel extends ContentBlockListModuleModel {
    private static final String TAG = DigestModel.class.getSimpleName();

    /**
     * ダイジェストの各項目 (Gson target, names follow the JSON keys)
     */
    public List<Content> content;

    public static class Content {

        /**
         * モジュールID
         */
        public int id;

        /**
         * コンテンツID
         */
        public int content_id;

        public Settings settings;
    }

    /**
     * hash_tag, feed_url and quantity are filled by name; a missing quantity stays 0 and a missing
     * string stays null.
     */
    public static class Settings {
        public String hash_tag;
        public String feed_url;
        public int quantity;
    }

    /**
     * Always passes module ID 4, so every instance is the digest module whatever content it holds.
     */
    public DigestModel() {
        super(4);
    }
}
