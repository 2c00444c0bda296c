package jp.co.calsazo.eventos.model.event;

public class ReportRssWidgetBlockModel extends WidgetBlockModel {

    private static final String TAG = ReportRssWidgetBlockModel.class.getSimpleName();

    /**
     * コンストラクタ
     * @param unique_id             ウィジェットのID
     * @param sortOrder             ソート順
     * @param title                 タイトル
     * @param time                  開催期間
     */
    public ReportRssWidgetBlockModel(int unique_id, int sortOrder, String title, String time) {
        // Unlike the sibling widget models, no type is set here, so it stays as the base
        // constructor leaves it.
        super(unique_id, sortOrder, title, time);
    }
}
