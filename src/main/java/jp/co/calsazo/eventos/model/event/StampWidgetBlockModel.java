package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

public class StampWidgetBlockModel extends WidgetBlockModel {

    public StampWidgetEntity widgetEntity;

    /**
     * コンストラクタ
     *
     * @param unique_id ウィジェットのID
     * @param sortOrder ソート順
     * @param title     タイトル
     * @param time      開催期間
     */
    public StampWidgetBlockModel(int unique_id, int sortOrder, String title, String time, StampWidgetEntity entity) {
        super(unique_id, sortOrder, title, time);
        type = ContentBlockModel.Type.Stamp;
        widgetEntity = entity;
    }

}
