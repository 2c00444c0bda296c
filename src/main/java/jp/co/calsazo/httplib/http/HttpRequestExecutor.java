/*
 * Runs HttpRequests on pool threads and hands their outcome back on the main thread.
 * executeRequest queues a task that calls execute, which opens an HttpURLConnection, sets
 * timeouts, method and headers, writes the body from HttpRequest, and reads the status and the
 * response or error stream into an HttpResponse. The result, or whatever was thrown, is posted
 * through a main-looper Handler to whichever listener is set at delivery time.
 */
package jp.co.calsazo.httplib.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Sends an HttpRequest with HttpURLConnection on a background thread and hands the outcome to
 * the listener on the main thread: every response that arrives, whatever its HTTP status, goes to
 * onRequestFinish; a request that gets no response (bad URL, no connection, timeout...) goes to
 * onRequestError.
 */
public class HttpRequestExecutor {

    /**
     * When a listener is set, exactly one of these callbacks runs per executed request, and it
     * runs on the main thread.
     */
    public interface HttpRequestExecutorListener {
        void onRequestFinish(HttpRequest request, HttpResponse response);

        void onRequestError(HttpRequest request, Throwable exception);
    }

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    /**
     * One pool is shared by every executor instance. A cached pool creates threads as needed and
     * reuses idle ones, so concurrent requests do not wait for each other. The threads are daemon
     * threads, so they do not keep the JVM alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "HttpRequestExecutor");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * This field is read on the main thread when the result is delivered, not when the request
     * starts. A listener set or cleared after executeRequest therefore still decides who is told,
     * and null drops the result.
     */
    private HttpRequestExecutorListener listener;
    /**
     * The Handler is bound to the main looper, so posted callbacks run on the UI thread whichever
     * thread created this executor.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setHttpRequestListener(HttpRequestExecutorListener listener) {
        this.listener = listener;
    }

    public void executeRequest(final HttpRequest request) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final HttpResponse response = execute(request);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onRequestFinish(request, response);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onRequestError(request, e);
                            }
                        }
                    });
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the request on the calling thread. */
    private static HttpResponse execute(HttpRequest request) throws Exception {
        // A missing URL becomes an IOException here, which reaches onRequestError like any other
        // failure.
        if (request.getUrl() == null) {
            throw new IOException("no url");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getRequestUrl()).openConnection();
        try {
            // HTTPS connections are given the socket factory of the default SSLContext.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
            }
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod(request.getMethodName());
            connection.setUseCaches(false);
            // Entries with a null name or value are skipped, because setRequestProperty rejects a
            // null key.
            for (Map.Entry<String, String> entry : request.getHeader().entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            byte[] body = request.getRequestBody();
            if (body != null) {
                // This is set after the caller's headers, so for a form body it replaces any
                // Content-Type the caller supplied.
                if (request.isFormBody()) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                }
                connection.setDoOutput(true);
                // Fixed-length streaming sends a Content-Length of body.length and writes without
                // buffering the whole body. The byte count must match exactly, which is why the
                // array is written in one call.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            // getResponseCode sends the request and waits for the reply. It throws only when no
            // response arrives, and that case goes to onRequestError.
            int status = connection.getResponseCode();
            // For statuses of 400 and above the body is on the error stream, and getInputStream
            // would throw. For example, a 404 still yields an HttpResponse with status 404 and the
            // error page as its body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = readAll(in);
            return new HttpResponse(status, connection.getHeaderFields(), data);
        } finally {
            // Disconnect runs on success and failure alike. On success the body has already been
            // read fully into memory by this point.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // getErrorStream returns null when there is no error body. This turns that case into an
        // empty array, so the response body is never null.
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Reads in 8 KB chunks until end of stream and keeps the whole body in memory.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
