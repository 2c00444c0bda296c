/*
 * Posts the chosen language code to the portal and stores what the server returns. This is the
 * user's portal language, applied through EVLanguage, and the list of selectable languages, saved
 * through EVPreference. Both a non-JSON reply and a parse failure start ApiManager's intent as a
 * service with error_code 400, and a transport error starts it with 404. Each failure path then
 * calls onFailed.
 */
package jp.co.calsazo.eventos.api.portal;

import android.content.Intent;

import jp.co.calsazo.eventos.api.base.ApiManager;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LanguageApi
 * PortalLanguageApi
 *
 */
public class PortalLanguageApi extends ApiManager {

    protected final String TAG = PortalLanguageApi.class.getSimpleName();

    //********************************************************************************
    //  Interface
    //********************************************************************************
    public interface PortalLanguageApiListener{
          /**
           * Called only after both the language configuration and the selectable-language list
           * have been stored.
           */
          void onSuccess();
          void onFailed();
    }

    private String requestUrl;
    private PortalLanguageApiListener listener;

    public PortalLanguageApi(String languageCode, PortalLanguageApiListener listener) {
        super();
        header.put("Language", languageCode);
        requestUrl = String.format(URLBuilder.API_PORTAL_LANGUAGE_URL, "243");
        DebugLog.d(TAG, "requestUrl:"+requestUrl);
        this.listener = listener;
    }

    public void send() {
        // This is a POST with no body set in this class, so the language travels only in the
        // Language header set by the constructor.
        sendPostRequest(requestUrl);
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        if (!response.getContentType().contains("json")) {
            DebugLog.d(TAG, "processRequestError:"+request);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("error_code", 400);
            context.startService(intent);
            if ( listener != null )
				listener.onFailed();
            ApplicationController.getInstance().notifyToBugsnag(new ApiResponseIllegalFormatException(response.parseTextBody()));
            return;
		}

        String body = response.parseTextBody();

        try {
            JSONObject json = new JSONObject(body);
            // Both values are read before anything is stored. A missing user_portal, language_code
            // or accessible_items key therefore throws before any setting changes, and the earlier
            // settings stay intact.
            String languageCode = json.getJSONObject("user_portal").getString("language_code");
            String accessisScroll = json.getString("accessible_items");
            // The language configuration is applied first and the selectable list second, and both
            // finish before the listener hears of success.
            EVLanguage.setPortalLanguageConfigurationWithTray(ApplicationController.getInstance(), languageCode);
            // アプリ内の言語設定切替リストを取得しprefに格納
            EVPreference.putPortalSelectableLanguage(ApplicationController.getInstance(), accessisScroll);
            if (listener != null)
                listener.onSuccess();

        } catch (JSONException e) {
            DebugLog.d(TAG, "processRequestError:"+request);
            // Unlike PortalEventsApi, a parse failure here also starts the error service, with
            // code 400.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("error_code", 400);
            context.startService(intent);
            if ( listener != null)
				listener.onFailed();
            return;
		}
	  }

	  @Override
	  protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:"+request);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A transport error with no response gets error_code 404, distinct from the 400 used for
        // bad responses.
        intent.putExtra("error_code", 404);
        context.startService(intent);
        if ( listener != null )
			listener.onFailed();
	  }
}
