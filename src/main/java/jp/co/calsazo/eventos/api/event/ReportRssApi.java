/*
 * Fetches an RSS feed whose URL is stored in the local ReportRssEntity for a content id. The
 * constructor looks up the URL and decides whether the authorization header may be sent with it,
 * and send issues a GET. On an XML reply the text is saved back through ReportRssWorker and the
 * acquisition time is stored in preferences. The listener is optional and is null-checked in every
 * callback.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

public class ReportRssApi extends ApiManager {

    protected final String TAG = ReportRssApi.class.getSimpleName();
    private String requestUrl;
    private int contentId;
    private ReportRssApiListener listener;


    public ReportRssApi(int contentId, ReportRssApiListener listener) {
        super();

        ReportRssWorker worker = new ReportRssWorker();
        ReportRssEntity entity = worker.getEntityById(contentId);
        this.contentId = contentId;
        this.listener = listener;
        // If no entity or no URL is found, requestUrl stays null.
        if(entity != null && entity.url != null) {
            //自サーバーは認証付きのURLがあるのでチェック
            if(entity.url.indexOf(URLBuilder.backendUrl("https://portal.sample-host.example")) != 0) {
                if(header.get("authorization") != null) {
                    header.remove("authorization");
                }
            }
            requestUrl = entity.url;
        }
    }

    @Override
    public void send() {
        sendGetRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        // Content types such as text/xml or application/rss+xml pass this check. Anything else is
        // treated as a failure, and its body is reported through notifyToBugsnag.
        if(!response.getContentType().contains("xml")) {
            DebugLog.d(TAG, "processRequestError:" + request);
            if(listener != null) {
                listener.onFailed();
            }

            ApplicationController ctrl = ApplicationController.getInstance();
            ctrl.notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String responseBody = response.parseTextBody();

        ReportRssWorker worker = new ReportRssWorker();
        // The acquisition time is stored before the XML is written, and both happen before
        // onSuccess receives the same raw text.
        EVPreference.putReportRssAcquisitionTime(ApplicationController.getInstance());
        worker.updateXml(contentId, responseBody);

        if(listener != null) {
            listener.onSuccess(responseBody);
        }
    }

    @Override
    protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:" + request);
        if(listener != null) {
            listener.onFailed();
        }
    }

    public interface ReportRssApiListener {
        void onSuccess(String xml);
        void onFailed();
    }

}
