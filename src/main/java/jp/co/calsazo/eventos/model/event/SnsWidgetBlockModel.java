/*
 * Widget block that carries an SnsWidgetEntity next to the header data and marks itself with the
 * Sns type.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;

public class SnsWidgetBlockModel extends WidgetBlockModel {

    /**
     * Stored exactly as passed; nothing here checks it for null.
     */
    public SnsWidgetEntity widgetEntity;

    /**
     * The Sns type is set after super() so that it replaces the Widget type of the base.
     */
    public SnsWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, SnsWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        type = ContentBlockModel.Type.Sns;
        this.widgetEntity = widgetEntity;
    }
}
