/*
 * Sends a POST to the favorite append URL for one content item, with an optional detail ID and
 * detail title. The body is assembled at send time. The content title is looked up locally through
 * ContentsInfoWorker, each missing value is written as JSON null, and the user agent is added.
 * Replies are only checked and logged, since there is no listener.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteStoreApi extends ApiManager {
    protected final String TAG = FavoriteStoreApi.class.getSimpleName();

    private String requestUrl;
    /**
     * -1 for an ID and null for the title mean "not given"; send() writes each of them as JSON
     * null.
     */
    private int contentId = -1;
    private int detailId = -1;
    private String detailTitle = null;


    public FavoriteStoreApi(int contentId) {
        header.put("content-type", "application/json");
        this.contentId = contentId;

        this.requestUrl = String.format( URLBuilder.API_FAVORITE_APPEND_URL, "243", getCurrentEventId(), contentId );
    }

    /**
     * The constructors chain, so every form sets the header and URL from contentId before adding
     * the detail values.
     */
    public FavoriteStoreApi(int contentId, int detailId) {
        this(contentId);
        this.detailId = detailId;
    }

    public FavoriteStoreApi(int contentId, int detailId, String detailTitle) {
        this(contentId, detailId);
        this.detailTitle = detailTitle;
    }


    @Override
    public void send() {

        try {
            JSONObject postJson = new JSONObject();

            String contentTitle = null;
            // The title lookup runs on every send() call, not at construction. A -1 content ID and
            // a null lookup result both give "content_title":null.
            if (this.contentId != -1) {
                ContentsInfoWorker contentsInfoWorker = new ContentsInfoWorker();
                contentTitle = contentsInfoWorker.getTitleById(this.contentId);
            }
            if (contentTitle == null) {
                postJson.put( "content_title", JSONObject.NULL);
            } else {
                postJson.put( "content_title", contentTitle);
            }

            if (this.detailId == -1) {
                postJson.put( "detail_id", JSONObject.NULL);
            } else {
                postJson.put( "detail_id", this.detailId);
            }

            if (this.detailTitle == null) {
                postJson.put("detail_title", JSONObject.NULL);
            } else {
                postJson.put("detail_title", this.detailTitle);
            }

            // Example: new FavoriteStoreApi(5, 12, "Keynote") with stored title "Expo" gives
            // {"content_title":"Expo","detail_id":12,"detail_title":"Keynote","user_agent":...}.
            // Key order in the output is not guaranteed.
            postJson.put("user_agent", UserAgentUtil.get() );

            this.body = postJson.toString();

            sendPostRequest( this.requestUrl );
        } catch ( Exception e ) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage() );
        }
    }

    protected void processRequestFinish( HttpRequest request, HttpResponse response ) {

        if ( !response.getContentType().contains("json") ) {
            DebugLog.d(TAG, "NO JSON RESPONSE");

            ApplicationController appController = ApplicationController.getInstance();
            appController.notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
        }

        String str = response.parseTextBody();

        try {
            JSONObject jsonObject = new JSONObject(str);
            // A missing message key and a non-empty message both end up as a JSONException, so
            // both are only logged.
            String message = jsonObject.getString("message");
            if( !message.isEmpty() ){
                throw new JSONException( message );
            }

        } catch ( JSONException e ) {
            DebugLog.d(TAG, "JSON ERROR:" + e.getMessage() );
        }
    }

    @Override
    protected void processRequestError( HttpRequest request ) {
        DebugLog.d(TAG, "processRequestError:" + request);

    }


}
