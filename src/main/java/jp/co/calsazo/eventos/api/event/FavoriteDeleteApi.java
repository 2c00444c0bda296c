/*
 * Sends a POST to the favorite delete URL for one content item, optionally naming a detail. The
 * constructors fix the URL and header, while send() builds the body at call time. The reply is
 * only checked and logged; there is no listener, so callers get no result.
 */
package jp.co.calsazo.eventos.api.event;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteDeleteApi extends ApiManager {
    protected final String TAG = FavoriteDeleteApi.class.getSimpleName();

    private String requestUrl;
    /**
     * -1 marks an ID that was not given; send() turns a -1 detail ID into JSON null.
     */
    private int contentId = -1;
    private int detailId = -1;
    private String detailTitle = null;


    public FavoriteDeleteApi(int contentId) {
        header.put("content-type", "application/json");
        this.contentId = contentId;

        this.requestUrl = String.format( URLBuilder.API_FAVORITE_DELETE_URL, "243", getCurrentEventId(), contentId );
    }

    public FavoriteDeleteApi(int contentId, int detailId ) {
        this(contentId);
        this.detailId = detailId;
    }


    @Override
    public void send() {

        try {
            JSONObject postJson = new JSONObject();

            if (this.detailId == -1) {
                // JSONObject.NULL keeps the key with an explicit null, whereas put with a Java
                // null would remove the key. new FavoriteDeleteApi(5) posts {"detail_id":null},
                // and new FavoriteDeleteApi(5, 12) posts {"detail_id":12}.
                postJson.put( "detail_id", JSONObject.NULL);
            } else {
                postJson.put( "detail_id", this.detailId);
            }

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
            // A missing message key throws JSONException, and a non-empty message is thrown as
            // one, so both are logged the same way as a parse failure.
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
