/*
 * Base of the portal widget blocks: passes the PortalWidget type with the portal module and
 * content ids to ContentBlockModel, then stores the header title and icon.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * Digest widget of a portal module: module id, content id, header title and header icon. The
 * type is PortalWidget; widgets drawn by their own view set their own type after this
 * constructor.
 */
public class PortalWidgetBlockModel extends ContentBlockModel {

    /**
     * コンストラクタ
     *
     * @param moduleId  ポータルモジュールID
     * @param contentId ポータルコンテンツID
     * @param title     ヘッダタイトル
     * @param iconUrl   ヘッダアイコンURL
     */
    public PortalWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        // Subclasses that reassign type do so after this call, so their value is the one that
        // remains.
        super(ContentBlockModel.Type.PortalWidget, moduleId, contentId);
        this.title = title;
        this.iconUrl = iconUrl;
    }
}
