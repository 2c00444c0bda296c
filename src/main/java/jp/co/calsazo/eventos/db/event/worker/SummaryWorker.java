/*
 * Reads summary detail and widget rows from contentsDb. Each row holds a JSON object string in
 * content, which is turned into a list of SummaryDetailModel through
 * SummaryDetailModel.JsonToListSummary. Inserts go straight to the matching DAO.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryWorker extends BaseWorker {
    private static final String TAG = SummaryWorker.class.getSimpleName();

    public void insertContents(SummaryDetailEntity... items) {
        contentsDb.SummaryDetailDao().insertContent(items);
    }

    public void insertWidget(SummaryWidgetEntity... items) {
        contentsDb.SummaryWidgetDao().insertWidget(items);
    }

    public List<SummaryDetailModel> getDetailContents(int content_id) {
        SummaryDetailEntity contentByStampId = contentsDb.SummaryDetailDao().getContentByStampId(content_id);
        // Null comes back both when no row exists and when the row has no content, so callers must
        // handle null, not an empty list.
        if(contentByStampId == null || contentByStampId.content == null){
            return null;
        }
        JSONObject jData = null;
        // A malformed string is only logged; jData then stays null and is passed on to
        // JsonToListSummary as null.
        try {
            jData = new JSONObject(contentByStampId.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return SummaryDetailModel.JsonToListSummary(content_id,jData);
    }

    public List<SummaryDetailModel> getWidgetContent(int content_id) {
        // As in getDetailContents, a missing widget row yields null rather than an empty list.
        SummaryWidgetEntity entity = contentsDb.SummaryWidgetDao().getWidgetByContentId(content_id);
        if(entity == null){
            return null;
        }
        JSONObject jData = null;

        // A parse failure here is handled the same way: the stack trace is printed and a null
        // jData is handed on.
        try {
            jData = new JSONObject(entity.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return SummaryDetailModel.JsonToListSummary(content_id,jData);
    }
}
