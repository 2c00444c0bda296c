/*
 * Widget block that carries a LiveMapWidgetEntity next to the header data and marks itself with
 * the LiveMap type.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;

public class LiveMapWidgetBlockModel extends WidgetBlockModel {

    /**
     * Stored exactly as passed; nothing here checks it for null.
     */
    public LiveMapWidgetEntity widgetEntity;

    /**
     * The LiveMap type is set after super() so that it replaces the Widget type of the base.
     */
    public LiveMapWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, LiveMapWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        type = ContentBlockModel.Type.LiveMap;
        this.widgetEntity = widgetEntity;
    }
}
