/*
 * Widget block that carries a ScheduleWidgetEntity next to the header data and marks itself with
 * the Schedule type.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;

public class ScheduleWidgetBlockModel extends WidgetBlockModel {

    /**
     * Stored exactly as passed; nothing here checks it for null.
     */
    public ScheduleWidgetEntity widgetEntity;

    /**
     * The Schedule type is set after super() so that it replaces the Widget type of the base.
     */
    public ScheduleWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, ScheduleWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        type = ContentBlockModel.Type.Schedule;
        this.widgetEntity = widgetEntity;
    }
}
