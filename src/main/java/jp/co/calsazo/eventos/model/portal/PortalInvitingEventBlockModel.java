/*
 * Widget block model for the inviting-event portal widget: it forwards all four constructor values
 * to PortalWidgetBlockModel unchanged, then overwrites the inherited type with
 * PortalInvitingEvent.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * ポータルコンテンツ(Widget)のうち {@link ContentBlockModel.Type#PortalInvitingEvent} を扱う {@link PortalWidgetBlockModel} 拡張クラス
 */

public class PortalInvitingEventBlockModel extends PortalWidgetBlockModel {
    public PortalInvitingEventBlockModel(int contentBlockId, int moduleId, String uri,
        String contentTitle) {
        super(contentBlockId, moduleId, uri, contentTitle);
        type = ContentBlockModel.Type.PortalInvitingEvent;
    }
}
