/*
 * Base for API calls. The constructor fills a shared header map, and adds a bearer token only when
 * the stored Firebase token is a valid, unexpired JWT. isTokenCheck records whether that token is
 * usable. When it is false, sendGetRequest, sendPostRequest and headerCheck first sign in to
 * Firebase, store the new token, and then send or continue. Responses come back through
 * HttpExecutorListener into the subclass hooks processRequestFinish and processRequestError.
 */
package jp.co.calsazo.eventos.api.base;

import android.content.Context;
import android.content.Intent;

import biz.quataren.push.android.sdk.QuataRenPush;

import com.auth0.android.jwt.JWT;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.BuildConfig;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.error.DialogTimerIntentService;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpRequestExecutor;
import jp.co.calsazo.httplib.http.HttpResponse;

/**
 * 通信上に関するクラス
 */

public abstract class ApiManager {
    private static final String TAG = ApiManager.class.getSimpleName();

    /**
     * Static, so every subclass shares one context and intent, both set once in the static block.
     */
    protected static Intent intent;
    protected static Context context;
    /**
     * Sent as the body of every request built here; subclasses replace it before sending.
     */
    protected String body = "";
    protected Map<String, String> header = new HashMap<>();

    /// firebase用フラグ
    protected boolean isTokenCheck = true;

    /**
     * Inner, not static, so it can call the enclosing subclass's hooks; errors are also passed to
     * notifyToBugsnag after the hook runs.
     */
    public class HttpExecutorListener implements HttpRequestExecutor.HttpRequestExecutorListener {

        @Override
        public void onRequestFinish(HttpRequest request, HttpResponse response) {
            processRequestFinish(request, response);
        }

        @Override
        public void onRequestError(HttpRequest request, Throwable exception) {
            processRequestError(request);
            ApplicationController.getInstance().notifyToBugsnag(exception);
        }
    }

    static {
        // Runs once when the class is first used, so the application instance must already exist
        // by then.
        context = ApplicationController.getInstance();
        intent = new Intent(context, DialogTimerIntentService.class);
    }

    public ApiManager() {
        header.put("Accept", "application/json");
        header.put("Version", BuildConfig.API_ACCESS_VERSION);
        header.put("User-Agent", UserAgentUtil.get());
        header.put("Application-Id", BuildConfig.APPLICATION_ID);
        header.put("App-Type", ApplicationController.getInstance().isPortalApps() ? "Portal" : "Event");
        // If the device ID lookup throws, it is only logged and the Uuid header is left out.
        try {
            header.put("Uuid", QuataRenPush.sharedInstance().getDeviceID());
        } catch (Exception e) {
            DebugLog.d("Uuid QuataRenPush","QuataRenPush not init!");
        }
        String firebaseToken = EVPreference.getFirebaseToken(context);
        // A missing, unparseable or expired token leaves the header unset, so the first send or
        // headerCheck signs in first.
        if (isJWTExpired(firebaseToken)) {
            /// FIREBASE TOKEN取得(失敗エラーの制御をするフラグ)
            isTokenCheck = false;
        } else {
            /// ヘッダーに認証トークンを設定(FIREBASE_TOKEN)
            header.put("authorization", "bearer " + firebaseToken);
        }
    }

    /**
     * Sets the flag to true as well, so later requests go out without authorization and without
     * signing in.
     */
    protected void disableFirebaseToken() {
        header.remove("authorization");
        isTokenCheck = true;
    }


    abstract public void send();

    abstract protected  void processRequestFinish(HttpRequest request, HttpResponse response);

    abstract protected void processRequestError(HttpRequest request);

    private void sendRequest(HttpRequest request) {
        // A new executor and listener are made for each request.
        HttpRequestExecutor executor = new HttpRequestExecutor();
        executor.setHttpRequestListener(new HttpExecutorListener());
        executor.executeRequest(request);
    }

    protected void sendGetRequest(final String requestUrl) {
        /// firebaseTokenの取得
        if (isTokenCheck) {
            sendRequest(new HttpRequest(requestUrl, HttpRequest.METHOD_GET, header, body));
        } else {
            Firebase.signIn(new Firebase.SignInListener() {
                @Override
                public void onSuccess(String token) {
                    header.put("authorization", "bearer " + token);
                    isTokenCheck = true;
                    // The flag is now true, so this second call sends directly and cannot loop
                    // back into sign-in.
                    sendGetRequest(requestUrl);
                }

                @Override
                public void onFail() {
                    // A failed sign-in goes to processRequestError with a request that has no
                    // headers or body. The method is GET, matching the retry.
                    processRequestError(new HttpRequest(requestUrl, HttpRequest.METHOD_GET));
                }
            });
        }
    }

    protected void sendPostRequest(final String requestUrl) {
        /// firebaseTokenの取得
        if (isTokenCheck) {
            sendRequest(new HttpRequest(requestUrl, HttpRequest.METHOD_POST, header, body));
        } else {
            Firebase.signIn(new Firebase.SignInListener() {
                @Override
                public void onSuccess(String token) {
                    header.put("authorization", "bearer " + token);
                    isTokenCheck = true;
                    sendPostRequest(requestUrl);
                }

                @Override
                public void onFail() {
                    // POST is used here, matching the normal request.
                    processRequestError(new HttpRequest(requestUrl, HttpRequest.METHOD_POST));
                }
            });
        }
    }

    protected void headerOk() { }
    protected void headerError() { }

    /// トークンを確認し、必要ならサインインしてから headerOk / headerError を呼ぶ
    protected void headerCheck() {
        // Sends nothing itself; it only returns control through headerOk or headerError, which
        // subclasses override.
        if (isTokenCheck) {
            headerOk();
        } else {
            Firebase.signIn(new Firebase.SignInListener() {
                @Override
                public void onSuccess(String token) {
                    header.put("authorization", "bearer " + token);
                    isTokenCheck = true;
                    headerOk();
                }

                @Override
                public void onFail() {
                    headerError();
                }
            });
        }
    }

    protected String getPortalLanguageCode() {
        return EVLanguage.getPortalLanguageConfigurationWithTray(context).code;
    }

    protected String getLanguageCode() {
        return EVLanguage.getLanguageConfigurationWithTray(context).code;
    }
    protected int getCurrentEventId() {
        return TrayPreference.getCurrentEventId(ApplicationController.getInstance());
    }

    /**
     * Returns true for null, for a token that cannot be parsed, and for one whose expiry has
     * passed.
     */
    protected boolean isJWTExpired(String JWTToken) {
        boolean result = false;
        /// APIトークンがnullまたは空の場合は認証処理へ飛ばすためtrueを返す
        if (JWTToken == null) {
            return true;
        }
        try {
            JWT jwt = new JWT(JWTToken);
            // A leeway of 0 means the token counts as expired at its exact expiry time.
            boolean isExpired = jwt.isExpired(0);
            if (isExpired) {
                result = true;
            }
        } catch (Exception e) {
            DebugLog.d(TAG, e.getMessage());
            result = true;
        }
        return result;
    }
}
