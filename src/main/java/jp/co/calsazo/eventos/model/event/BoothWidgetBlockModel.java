/*
 * Content block for the booth widget: the base widget fields plus the booth widget settings
 * entity, tagged with the Booth block type.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;

public class BoothWidgetBlockModel extends WidgetBlockModel {

    /**
     * The settings row this block carries, stored as given; it is null if the caller passes null.
     */
    public BoothWidgetEntity widgetEntity;

    /**
     * The Booth type is set after super() so that it replaces the Widget type of the base.
     */
    public BoothWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, BoothWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        type = ContentBlockModel.Type.Booth;
        this.widgetEntity = widgetEntity;
    }
}
