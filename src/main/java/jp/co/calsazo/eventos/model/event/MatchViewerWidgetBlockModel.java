/*
 * Widget block that carries a MatchViewerWidgetEntity; the constructor hands the common widget
 * fields to WidgetBlockModel, then overwrites the inherited type with
 * ContentBlockModel.Type.MatchViewer.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

public class MatchViewerWidgetBlockModel extends WidgetBlockModel {

    public MatchViewerWidgetEntity widgetEntity;

    public MatchViewerWidgetBlockModel(int unique_id, int sortOrder, String title, String time, MatchViewerWidgetEntity matchViewerWidgetEntity) {
        super(unique_id, sortOrder, title, time);
        type = ContentBlockModel.Type.MatchViewer;
        widgetEntity = matchViewerWidgetEntity;
    }

}
