package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class SummaryWidgetBlockModel extends WidgetBlockModel {

    /**
     * コンストラクタ
     *
     * @param unique_id ウィジェットのID
     * @param sortOrder ソート順
     * @param title     タイトル
     * @param time      開催期間
     */
    public SummaryWidgetBlockModel(int unique_id, int sortOrder, String title, String time) {
        super(unique_id, sortOrder, title, time);
        // The Summary type is set after the base constructor runs.
        type = ContentBlockModel.Type.Summary;
    }

}
