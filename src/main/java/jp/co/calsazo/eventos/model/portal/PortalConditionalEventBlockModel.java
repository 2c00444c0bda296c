/*
 * Widget block model for the conditional-event portal widget: it forwards all four constructor
 * values to PortalWidgetBlockModel unchanged, then overwrites the inherited type field with
 * PortalConditionalEvent.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * ポータルコンテンツ(Widget)のうち {@link ContentBlockModel.Type#PortalConditionalEvent} を扱う {@link PortalWidgetBlockModel} 拡張クラス
 */
public class PortalConditionalEventBlockModel extends PortalWidgetBlockModel {
    public PortalConditionalEventBlockModel(int contentBlockId, int moduleId, String uri,
        String contentTitle) {
        super(contentBlockId, moduleId, uri, contentTitle);
        type = ContentBlockModel.Type.PortalConditionalEvent;
    }
}
