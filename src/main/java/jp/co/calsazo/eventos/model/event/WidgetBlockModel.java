/*
 * Base of the event widget blocks: passes the Widget type with the module and content ids to
 * ContentBlockModel, then stores the header title and icon.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * Digest widget of an event module: module id, content id, header title and header icon. The
 * type is Widget; widgets drawn by their own view set their own type after this constructor.
 */
public class WidgetBlockModel extends ContentBlockModel {

    /**
     * コンストラクタ
     *
     * @param moduleId  モジュールID
     * @param contentId コンテンツID
     * @param title     ヘッダタイトル
     * @param iconUrl   ヘッダアイコンURL
     */
    public WidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        // Subclasses that reassign type do so after this call, so their value is the one that
        // remains.
        super(ContentBlockModel.Type.Widget, moduleId, contentId);
        this.title = title;
        this.iconUrl = iconUrl;
    }
}
