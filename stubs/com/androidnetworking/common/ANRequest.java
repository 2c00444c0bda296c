// Stand-in for Fast Android Networking (not served): one download request. The file is written
// beside the target as "<name>.part" and renamed when complete, so a failed or cancelled
// download leaves no file behind.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {

    /**
     * In this stub, three fixed threads run downloads in the order they are started, and the
     * stored priority never changes that order, unlike Fast Android Networking, which runs
     * requests with a higher priority first.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Set<ANRequest> RUNNING = new HashSet<>();
    private static final int MAX_REDIRECTS = 5;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    /**
     * The tag is kept but never read in this stub, whereas Fast Android Networking uses it to
     * cancel requests by tag.
     */
    private final Object tag;
    private final Priority priority;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadProgressListener progressListener;
    private volatile boolean cancelled;

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    private ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
        this.priority = builder.priority;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        EXECUTOR.execute(() -> download(listener));
    }

    public static void cancelAllRequests() {
        synchronized (RUNNING) {
            for (ANRequest request : new ArrayList<>(RUNNING)) {
                request.cancelled = true;
            }
            RUNNING.clear();
        }
    }

    private void download(final DownloadListener listener) {
        File target = new File(dirPath, fileName);
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            URL current = new URL(url);
            int code;
            int redirects = 0;
            while (true) {
                connection = (HttpURLConnection) current.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(false);
                code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (code >= 300 && code < 400 && location != null && redirects < MAX_REDIRECTS) {
                    connection.disconnect();
                    current = new URL(current, location);
                    redirects++;
                    continue;
                }
                break;
            }
            if (code < 200 || code >= 300) {
                deliverError(listener, new ANError(code, ANError.RESPONSE_FROM_SERVER_ERROR, null));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) return;
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        deliverProgress(done, total);
                    }
                }
            }
            if (cancelled) return;
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            deliverProgress(done, total > 0 ? total : done);
            mainHandler.post(() -> {
                if (finish()) listener.onDownloadComplete();
            });
        } catch (IOException | RuntimeException e) {
            deliverError(listener, new ANError(0, ANError.CONNECTION_ERROR, e));
        } finally {
            if (connection != null) connection.disconnect();
            if (part.exists()) part.delete();
        }
    }

    private void deliverProgress(final long done, final long total) {
        final DownloadProgressListener listener = progressListener;
        if (listener == null) return;
        mainHandler.post(() -> {
            if (!cancelled) listener.onProgress(done, total);
        });
    }

    private void deliverError(final DownloadListener listener, final ANError error) {
        mainHandler.post(() -> {
            if (finish()) listener.onError(error);
        });
    }

    /** Removes the request from the running set; false when it was cancelled. */
    private boolean finish() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
        return !cancelled;
    }
}
