/*
 * Turns finished HTTP calls into parsed ApiV2Responce envelopes and routes them to caller-supplied
 * listeners by the envelope's code field. A concrete subclass fixes T by directly extending
 * ApiV2Manager<X>, supplies its Gson through createGson and issues the request in send.
 * processRequestFinish then parses the body as ApiV2Responce<X>, and processRequestError handles
 * transport failures. Callers set listeners through the chaining setters before send. On code 551
 * the stored LoginAccount's refresh token is exchanged for new tokens, the access-token header is
 * replaced and send is called again on the same instance, so its listeners and body must still be
 * usable at that point.
 */
package jp.co.calsazo.eventos.api.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.exception.ApiResponseIllegalFormatException;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

public abstract class ApiV2Manager<T> extends ApiManager {
    private static final String TAG = ApiV2Manager.class.getSimpleName();

    public interface SuccessListener<T> {
        public void onSuccess(T data);
    }

    public interface FailureListener {
        public void onFailure(ApiV2Responce.Error error);
    }

    /**
     * Called only for envelope code 200. It is a raw type, so onSuccess receives data as Object
     * and the listener must cast it.
     */
    protected SuccessListener successListener;
    /**
     * Fallback for every failure: a non-JSON or unparsable body, a code without its own listener,
     * and a transport error when no offlineListener is set.
     */
    protected FailureListener failureListener;
    /**
     * Read only by processRequestError, and only when NetUtils reports no connection.
     */
    protected FailureListener offlineListener;
    /**
     * Per-code listeners. When one is set it replaces failureListener for that code, so exactly
     * one of the two is called.
     */
    protected FailureListener failureListener403;
    protected FailureListener failureListener404;
    protected FailureListener failureListener409;
    protected FailureListener failureListener422;
    protected FailureListener failureListener426;
    protected FailureListener failureListener500;
    protected FailureListener failureListener503;
    protected FailureListener failureListener552;

    protected boolean isOfflineErrorCheck = true;
    /**
     * Needed for code 551 handling. It stays null unless setLoginAccount was called, and then a
     * 551 reply ends in failureListener with the generic error.
     */
    private LoginAccount loginAccount;

    /**
     * Keeps the account for a later token refresh and writes its access token into the inherited
     * header map as access-token. An empty token leaves any existing header as it was, and
     * getAccessToken must not return null.
     */
    protected void setLoginAccount(LoginAccount account) {
        loginAccount = account;
        String accessToken = loginAccount.getAccessToken();
        if (!accessToken.isEmpty()) {
            setAccessToken(accessToken);
        }
    }

    private void setAccessToken(String accessToken) {
        header.put("access-token", accessToken);
    }

    /**
     * Each setter stores one listener and returns this for chaining. The return type is the raw
     * ApiV2Manager, so a chain loses T.
     */
    public ApiV2Manager setOfflineListener(FailureListener listener) {
        this.offlineListener = listener;
        return this;
    }

    public ApiV2Manager setFailureListener403(FailureListener listener) {
        this.failureListener403 = listener;
        return this;
    }

    public ApiV2Manager setFailureListener404(FailureListener listener) {
        this.failureListener404 = listener;
        return this;
    }

    public ApiV2Manager setFailureListener409(FailureListener listener) {
        this.failureListener409 = listener;
        return this;
    }

    public ApiV2Manager setFailureListener422(FailureListener listener) {
        this.failureListener422 = listener;
        return this;
    }

    public ApiV2Manager setFailureListener500(FailureListener listener) {
        this.failureListener500 = listener;
        return this;
    }

    public ApiV2Manager setFailureListener503(FailureListener listener) {
        this.failureListener503 = listener;
        return this;
    }

    public ApiV2Manager setFailureListener426(FailureListener listener) {
        this.failureListener426 = listener;
        return this;
    }

    public ApiV2Manager setFailureListener552(FailureListener listener) {
        this.failureListener552 = listener;
        return this;
    }

    public ApiV2Manager setSuccessListener(SuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public ApiV2Manager setFailureListener(FailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) {
        // JSONフォーマットではない場合は、エラーとする
        String contentType = response.getContentType();
        // A Content-Type without the substring json fails: "application/json; charset=UTF-8"
        // passes, but "text/html" goes to failureListener with the generic error. The raw body is
        // wrapped in ApiResponseIllegalFormatException for notifyToBugsnag and is never parsed.
        if (!contentType.contains("json")) {
            DebugLog.d(TAG, "processRequestError:" + request);
            if (failureListener != null) {
                failureListener.onFailure(createEmptyError());
            }

            // Bugsnag追加
            ApiResponseIllegalFormatException ex = new ApiResponseIllegalFormatException(response.parseTextBody());
            ApplicationController.getInstance().notifyToBugsnag(ex);
            return;
        }

        ApiV2Responce<T> responce = null;
        try {
            String body =  response.parseTextBody();
            Gson delegate = createGson();
            // Builds the runtime type from the direct superclass's type argument. CustomTokenApi
            // yields ApiV2Responce<CustomTokenApi.ResponseModel>, and
            // LoginAccountChangePasswordApi yields ApiV2Responce<List<ResponseData>>. A class
            // whose direct superclass is not a parameterized ApiV2Manager fails this cast, and the
            // catch below handles it like a Gson parse error.
            TypeToken type = TypeToken.getParameterized(ApiV2Responce.class,
                    ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            Type ttype = type.getType();
            responce = (ApiV2Responce<T>)delegate.fromJson(body, ttype);
        } catch (Exception e) {
            DebugLog.d(TAG, "processRequestError:" + e.getMessage());
            if (failureListener != null) {
                failureListener.onFailure(createEmptyError());
            }
            return;
        }

        // Ensures non-200 listeners never get a null error: a reply of {"code":404} with no error
        // object delivers createEmptyError().
        if (responce.code != 200 && responce.error == null) {
            responce.error = createEmptyError();
        }

        // Code 200 goes to successListener. Each listed code tries its own listener first and then
        // falls back to failureListener. Codes not listed go straight to failureListener.
        switch (responce.code) {
            case 200:
                if (successListener != null) {
                    successListener.onSuccess(responce.data);
                }
                break;
            case 403:
                if (failureListener403 != null) {
                    failureListener403.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            case 404:
                if (failureListener404 != null) {
                    failureListener404.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            case 409:
                if (failureListener409 != null) {
                    failureListener409.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            case 422:
                if (failureListener422 != null) {
                    failureListener422.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            case 426:
                if (failureListener426 != null) {
                    failureListener426.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            case 500:
                if (failureListener500 != null) {
                    failureListener500.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            case 503:
                if (failureListener503 != null) {
                    failureListener503.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            // No listener is called here. The outcome arrives later, either through the refresh
            // request's listeners or through the re-sent request.
            case 551:
                refreshToken();
                break;
            case 552:
                if (failureListener552 != null) {
                    failureListener552.onFailure(responce.error);
                    break;
                }
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
            default:
                if (failureListener != null) {
                    failureListener.onFailure(responce.error);
                }
                break;
        }
    }

    abstract protected Gson createGson();

    /**
     * Builds an Error carrying only a fixed message. Because items is null, getFirstErrorMessage
     * returns null, so callers that show item messages must fall back to message.
     */
    protected ApiV2Responce.Error createEmptyError() {
        ApiV2Responce.Error error = new ApiV2Responce.Error();
        error.items = null;
        error.message = "\u4e0d\u660e\u306a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f";
        error.title = null;
        return error;
    }

    /**
     * Like createEmptyError, but the message is the connection-error string resource read through
     * the inherited context.
     */
    protected ApiV2Responce.Error createOfflineError() {
        ApiV2Responce.Error error = new ApiV2Responce.Error();
        error.items = null;
        error.message = context.getResources().getString(R.string.common_connection_error_subtitle);
        error.title = null;
        return error;
    }

    /**
     * An offline device is reported to offlineListener or else failureListener; a transport
     * error while connected is reported to failureListener with the generic error.
     */
    @Override
    protected void processRequestError(HttpRequest request) {
        DebugLog.d(TAG, "processRequestError:" + request);

        // Connectivity is checked when the error is handled. A request that failed for another
        // reason is still reported as offline if the device has lost its connection by then.
        if (!NetUtils.isConnected(context)) {
            if (offlineListener != null) {
                offlineListener.onFailure(createOfflineError());
            } else if (failureListener != null) {
                failureListener.onFailure(createOfflineError());
            }
            return;
        }

        if (failureListener != null) {
            failureListener.onFailure(createEmptyError());
        }
    }

    /**
     * Handles code 551. With no account, or with an empty refresh token, it reports the generic
     * error to failureListener. Otherwise it sends LoginAccountRefreshmentApi and replays this
     * request on success.
     */
    private void refreshToken() {
        if (loginAccount == null) {
            if (failureListener != null) {
                failureListener.onFailure(createEmptyError());
            }
            return;
        }

        String refreshToken = loginAccount.getRefreshToken();
        if (refreshToken.isEmpty()) {
            if (failureListener != null) {
                failureListener.onFailure(createEmptyError());
            }
            return;
        }

        // The refresh request receives the caller's listeners, so its failures surface as if this
        // request had failed. Code-specific listeners that are null fall back to failureListener
        // there as well.
        LoginAccountRefreshmentApi api = new LoginAccountRefreshmentApi(loginAccount.isPortal, loginAccount.getRefreshToken());

        api.setSuccessListener(new SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                LoginAccountRefreshmentApi.ResponseData refreshmentData = (LoginAccountRefreshmentApi.ResponseData)data;

                // トークンを更新
                loginAccount.updateToken(refreshmentData.access_token, refreshmentData.refresh_token);

                // The header must be replaced before send, or the replayed request would carry the
                // old access token.
                setAccessToken(refreshmentData.access_token);

                // 元のAPIを再実行
                send();
            }
        }).setFailureListener403(failureListener403)
                .setFailureListener404(failureListener404)
                .setFailureListener409(failureListener409)
                .setFailureListener422(failureListener422)
                .setFailureListener426(failureListener426)
                .setFailureListener500(failureListener500)
                .setFailureListener503(failureListener503)
                .setFailureListener552(new FailureListener() {
                    // A 552 during refresh deletes the stored account before forwarding. This
                    // wrapper is always set, so such a 552 never reaches failureListener; it
                    // reaches failureListener552 only when that listener is set.
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        loginAccount.deleteAccount();
                        if (failureListener552 != null) {
                            failureListener552.onFailure(error);
                        }
                    }
                })
                .setFailureListener(failureListener)
                .setOfflineListener(offlineListener)
                .send();

    }
}
