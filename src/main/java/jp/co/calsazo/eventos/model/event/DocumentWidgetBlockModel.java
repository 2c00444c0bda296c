/*
 * Widget block that carries a document widget entity alongside the base widget data.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;

public class DocumentWidgetBlockModel extends WidgetBlockModel {

    public DocumentWidgetsEntity widgetEntity;

    public DocumentWidgetBlockModel(int id, int carouselId, String name, String iconUrl, DocumentWidgetsEntity widgetsEntity) {

        super(id, carouselId, name, iconUrl);
        // Assigned after super, so the block reports Document as its type once construction ends.
        this.type = ContentBlockModel.Type.Document;
        this.widgetEntity = widgetsEntity;
    }
}
