/*
 * Digest model with the fixed module number 3, holding the parsed digest entries next to the block
 * list inherited from ContentBlockListPortalModuleModel.
 */
package jp.co.calsazo.eventos.model.portal;

import java.util.List;

/**
 * Portal digest (portal module 3): the blocks shown on the digest screen, and the raw digest
 * entries parsed from the stored JSON.
 */
public class PortalDigestModel extends ContentBlockListPortalModuleModel {
    private static final String TAG = PortalDigestModel.class.getSimpleName();

    /**
     * ダイジェストの各項目 (Gson target, names follow the JSON keys)
     */
    public List<Content> content;

    /**
     * Its field names are the JSON keys, so renaming one stops it from being filled.
     */
    public static class Content {

        /**
         * モジュールID
         */
        public int id;

        /**
         * ポータルコンテンツID
         */
        public int portal_content_id;
    }

    public PortalDigestModel() {
        // No contentId is passed, so it stays -1.
        super(3);
    }
}
