/*
 * Widget block that carries a LiveStreamWidgetEntity; the constructor hands the common widget
 * fields to WidgetBlockModel, then overwrites the inherited type with
 * ContentBlockModel.Type.LiveStream.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

public class LiveStreamWidgetBlockModel extends WidgetBlockModel {

    public LiveStreamWidgetEntity widgetEntity;

    public LiveStreamWidgetBlockModel(int unique_id, int sortOrder, String title, String time, LiveStreamWidgetEntity liveStreamWidgetEntity) {
        super(unique_id, sortOrder, title, time);
        type = ContentBlockModel.Type.LiveStream;
        widgetEntity = liveStreamWidgetEntity;
    }

}
