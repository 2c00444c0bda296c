/*
 * Builds an OkHttp client that stamps every request with a user-id header and uses the app's TLS
 * socket factory, then a Retrofit instance on a base URL built from the constants, with Gson
 * decoding and callbacks posted to the main thread. The service proxy is made once in the
 * constructor and handed out by getService. Constant values are read only at that moment, so a
 * changed user id or domain needs a new instance.
 */
package tokyo.eventos.livemap.webapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import jp.co.calsazo.eventos.common.module.TLSSocketFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tokyo.eventos.livemap.constant.EMConstants;

/**
 * Builds the retrofit service of the livemap API from EMConstants (host, path, user id), as they are
 * when the api is created.
 */
public class EMSystemApi {

    private final Context context;
    private final EMSystemApiService service;

    public EMSystemApi(Context context) {
        this.context = context;

        // The id is read once into a local, so the interceptor sends the same id for the life of
        // this client; null is sent as an empty value.
        final String userUuid = EMConstants.USER_UUID;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any user-id already on the request instead of adding a
                        // second one.
                        Request request = chain.request().newBuilder()
                                .header("user-id", userUuid == null ? "" : userUuid)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .sslSocketFactory(tlsSocketFactory(), platformTrustManager())
                .build();

        // One handler bound to the main looper, shared by every callback this Retrofit delivers.
        final Handler main = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread (the models hand the result to views and Glide).
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build();
        // Retrofit makes the proxy from the interface's annotations; the constructor is the only
        // place it is created.
        service = retrofit.create(EMSystemApiService.class);
    }

    public EMSystemApiService getService() {
        return service;
    }

    /**
     * The app's TLS socket factory (TLS 1.2+ over the platform's default SSL context), as the app's
     * other connections use.
     */
    private static TLSSocketFactory tlsSocketFactory() {
        try {
            // Failures are rethrown unchecked, so they surface from the EMSystemApi constructor
            // rather than later on a request.
            return new TLSSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore gives the platform's default trusted certificates; OkHttp takes this
            // trust manager alongside the custom socket factory.
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * API_DOMAIN + API_PATH, ending with "/" as retrofit needs.
     */
    static String baseUrl() {
        // Null parts become empty or "/", and exactly one slash joins them. Example: domain "a.b"
        // and path "x" give "a.b/x/"; domain "a.b/" and path "/x/" drop one slash and give
        // "a.b/x/"; a null path gives "a.b/".
        String domain = EMConstants.API_DOMAIN == null ? "" : EMConstants.API_DOMAIN;
        String path = EMConstants.API_PATH == null ? "/" : EMConstants.API_PATH;
        if (domain.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        } else if (!domain.endsWith("/") && !path.startsWith("/")) {
            path = "/" + path;
        }
        String url = domain + path;
        return url.endsWith("/") ? url : url + "/";
    }
}
