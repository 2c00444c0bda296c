/*
 * Portal widget that replaces the PortalWidget type set by its parent with
 * PortalEventBrowsingHistory and keeps no data beyond the header fields.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * ポータルコンテンツ(Widget)のうち {@link ContentBlockModel.Type#PortalEventBrowsingHistory} を扱う {@link PortalWidgetBlockModel} 拡張クラス
 */
public class PortalEventBrowsingHistoryBlockModel extends PortalWidgetBlockModel {
    public PortalEventBrowsingHistoryBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
        type = ContentBlockModel.Type.PortalEventBrowsingHistory;
    }
}
