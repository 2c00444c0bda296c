/*
 * Saves a remote file into a document the user picks. execute stores the URL and opens the system
 * create-document picker through BaseActivity. When the picker returns a URI, headerCheck from
 * ApiManager makes sure a token is present, and headerOk then runs download on a background
 * thread. download streams the HTTPS body into the picked document. Progress, completion,
 * cancellation and errors reach the listener on the main thread through the handler, and cancel
 * stops the copy between chunks.
 */
package jp.co.calsazo.eventos.api.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.TLSSocketFactory;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.httplib.http.HttpRequest;
import jp.co.calsazo.httplib.http.HttpResponse;

/**
 * ファイルダウンロードクラス
 */
public class ApiFileDownLoader extends ApiManager {
    /**
     * Callbacks for one download, each posted to the main looper by the callBack methods;
     * completed receives the document URI the user chose.
     */
    public interface DownloadListener {
        void progress(int p);

        void completed(Uri result);

        void canceled();

        void error();
    }

    protected final String TAG = ApiFileDownLoader.class.getSimpleName();
    /**
     * Set by cancel and read in the download loop after each written chunk, so a cancel takes
     * effect at the next chunk boundary; the part already written is not removed here.
     */
    private boolean isCancelled;
    private String downloadUrl;
    /// 保存用
    private Activity activity;
    private String mimeType;
    private String fileName;
    private Uri fileUri;
    /// 非同期用
    private DownloadListener downloadListener;
    /**
     * Single thread, so downloads started on one instance run one after another, off the main
     * thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so every listener call runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * ファイルダウンロードクラスのコンストラクタ
     */
    public ApiFileDownLoader(Activity activity, String fileName, String mimeType, DownloadListener downloadListener) {
        this.activity = activity;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.downloadListener = downloadListener;
        // Added after the base constructor has filled the shared headers, so openConnection sends
        // it with the GET.
        header.put("Language", getLanguageCode());
    }

    /**
     * ダウンロードのキャンセル
     */
    public void cancel() {
        isCancelled = true;
    }

    /**
     * ダウンロード実行
     */
    protected void execute(String downloadUrl) {
        // Only stored here; it is read later by openConnection, after the user has picked where to
        // save.
        this.downloadUrl = downloadUrl;
        createFile();
    }

    /**
     * ファイルの作成
     */
    protected void createFile() {
        // If the activity is not a BaseActivity, nothing is started and the listener gets no
        // callback at all.
        if(activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // A missing MIME type is reported as an error before the picker opens.
            if (mimeType == null) {
                callBackError();
                return;
            }
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_TITLE, fileName);
            baseActivity.startActivityForResultWithListener(intent,BaseActivity.REQUEST_CODE_CREATE_FILE,new BaseActivity.ResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // The request code has to match the one passed to
                    // startActivityForResultWithListener. Any other result, including the user
                    // backing out of the picker, is reported as an error.
                    if(requestCode == BaseActivity.REQUEST_CODE_CREATE_FILE && resultCode == Activity.RESULT_OK) {
                        // Kept in a field because download writes to it and callBackComplete hands
                        // it to the listener.
                        fileUri = data.getData();
                        if (fileUri != null) {
                            // May sign in to Firebase first, and ends in headerOk or headerError.
                            headerCheck();
                        } else {
                            callBackError();
                        }
                    } else {
                        callBackError();
                    }
                }
            });
        }
    }

    /**
     * HeaderCheckの結果 OK
     */
    @Override
    protected void headerOk() {
        // Network and file I/O must not run on the main thread, so the copy is handed to the
        // executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    /**
     * HeaderCheckの結果 Error
     */
    @Override
    protected void headerError() {
        callBackError();
    }

    /// 使用している処理のTemplate Methodなので何もしない
    @Override
    public void send() { }

    /**
     * Http接続のオープン
     * @return connection
     * @throws Exception 接続エラー時にキャッチする
     */
    protected HttpsURLConnection openConnection() throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection)new URL(downloadUrl).openConnection();
        connection.setRequestMethod("GET");
        connection.setSSLSocketFactory(new TLSSocketFactory());
        // Every shared header, including any authorization added by headerCheck, becomes a request
        // property.
        for (Map.Entry<String, String> entry: header.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        connection.connect();
        return connection;
    }

    /**
     * ダウンロードの実行
     */
    protected void download() {
        /// error flag
        boolean isError = false;
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        OutputStream output = null;
        try {
            /// bufferサイズ
            byte data[] = new byte[1024 * 5];
            /// connectionのオープン
            connection = openConnection();
            /// ダウンロードするデータのサイズを取得
            int fileLength = connection.getContentLength();
            inputStream = connection.getInputStream();
            BufferedInputStream input = new BufferedInputStream(inputStream, 1024 * 5);
            // The output goes through the content resolver because the target is a document URI,
            // not a file path.
            output = activity.getContentResolver().openOutputStream(fileUri);
            /// 合計ダウンロードデータ量
            int total = 0;
            /// 前回通知した進捗(%)
            int count = 0;
            /// ここで読み込みと書き込みを行う
            while (true) {
                int len = input.read(data);
                if (len == -1) {
                    /// ダウンロード終了時
                    break;
                }
                output.write(data, 0, len);
                total += len;
                // Percentage of bytes copied so far. With a length of 2,000,000 and 5,120 bytes
                // read, 0.256 rounds to 0; after 10,240 bytes, 0.512 rounds to 1.
                int progress = (int)Math.round((double)total / fileLength * 100);
                // Only a changed percentage is reported, so the listener gets at most one call per
                // percent step.
                if (count != progress) {
                    callBackProgress(progress);
                    count = progress;
                }
                // Losing connectivity is turned into an exception so the download ends on the
                // error path.
                if (!NetUtils.isConnected(context)) { throw new Exception(); }
                /// ダウンロードのキャンセルが行われた場合、ストリームをcloseして処理を終了
                if (isCancelled) { break; }
            }
        } catch (Exception e) {
            // Any failure in opening, reading or writing lands here and marks the result as an
            // error.
            DebugLog.d(TAG, "detect exception", e);
            /// 例外には何もせず、ダウンロードがエラーになった
            isError = true;
        } finally {
            // Disconnect runs even on failure; the two streams are closed afterwards, each in its
            // own try so one failing close does not skip the other.
            if (connection != null) { connection.disconnect(); }
        }
        try {
            if (inputStream != null) { inputStream.close(); }
        } catch (Exception e) {
            DebugLog.d(TAG, "stream close error", e);
        }
        try {
            if (output != null) { output.close(); }
        } catch (Exception e) {
            DebugLog.d(TAG, "stream close error", e);
        }
        // Error wins over cancel, and cancel wins over completion, so exactly one final callback
        // is posted.
        if (isError) {
            callBackError();
        } else if (isCancelled) {
            callBackCancelled();
        } else {
            callBackComplete();
        }
    }

    /**
     * 進捗コールバック
     * @param progress 現在の進捗
     */
    protected void callBackProgress(final int progress) {
        // The listener is checked when the posted task runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.progress(progress);
                }
            }
        });
    }

    /**
     * 完了コールバック
     */
    protected void callBackComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.completed(fileUri);
                }
            }
        });
    }

    /**
     * キャンセルコールバック
     */
    protected void callBackCancelled() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.canceled();
                }
            }
        });
    }

    /**
     * エラーコールバック
     */
    protected void callBackError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.error();
                }
            }
        });
    }

    /// 使用している処理のTemplate Methodなので何もしない
    @Override
    protected void processRequestFinish(HttpRequest request, HttpResponse response) { }
    /**
     * Requests go straight through HttpsURLConnection rather than HttpRequestExecutor, so these
     * hooks have nothing to handle.
     */
    @Override
    protected void processRequestError(HttpRequest request) { }
}
