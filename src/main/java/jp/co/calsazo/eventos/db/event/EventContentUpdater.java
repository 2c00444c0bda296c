/*
 * Runs the startup content refresh as a chain of callbacks: the available-language request, then
 * the contents-updated-time request, then the user-data request, then a background database
 * rebuild, and last the image downloads. Each step is started only from the previous step's
 * success callback, so the order is fixed, and most failures end the chain with FINISH_FAILED.
 * Before each step the listener's isFinish is polled, and a true answer ends the chain early with
 * FINISH_SUCCESS. Progress leaves this class only through the listener's stateUpdate and
 * imageDownloaded. The update time saved by setDbname is state shared with the later database
 * step.
 */
package jp.co.calsazo.eventos.db.event;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.event.EventContentsUpdatedApi;
import jp.co.calsazo.eventos.api.event.EventLanguageApi;
import jp.co.calsazo.eventos.api.event.EventUserDataApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.base.entity.ImageEntity;
import jp.co.calsazo.eventos.db.event.worker.ForceUpdateWorker;
import jp.co.calsazo.eventos.db.event.worker.ImageWorker;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one run's state: the listener, the update time saved by setDbname, the file loader, the
 * download start time and the list of image loaders that the timeout check cancels. The static
 * asyncTask and asyncDB fields are shared by every instance and hold the latest last-image loader
 * and database task.
 */
public class EventContentUpdater
{
    /**
     * static：ログタグ
     */
    private static String TAG = EventContentUpdater.class.getSimpleName();
    /**
     * コンテンツDB名
     */
    private static final String CONTENTS_DB_NAME = "contents";
    /**
     * 非同期タスク
     */
    public static AsyncImageFileLoader asyncTask;
    /**
     * ダウンロード開始時刻
     */
    private long startTime;
    /**
     * ダウンロード時間制限
     */
    private static final long DOWNLOAD_TIME = 10 * 1000;
    /**
     * コンテンツアップデータ進行状況
     */
    public enum State
    {
        /**
         * 待機
         */
        STANDBY,
        /**
         * Firebase取得中
         */
        START_GET_FIREBASE,
        /**
         * 利用可能言語取得処理中
         */
        START_GET_LANGUAGE,
        /**
         * 更新時刻取得処理中
         */
        START_GET_UPDATETIME,
        /**
         * ユーザーデータ取得処理中
         */
        START_GET_USERDATA,
        /**
         * 画像ダウンロード処理中
         */
        START_IMAGE_DOWNLOAD,
        /**
         * 全データの取得成功
         */
        FINISH_SUCCESS,
        /**
         * いずれかの処理に失敗
         */
        FINISH_FAILED,
        /**
         * 強制アップデートが必要
         */
        FORCE_UPDATE
    }

    /**
     * 非同期DB処理
     */
    public static EventAsyncInitContentsDB asyncDB;
    /**
     * ファイルローダー
     */
    private EventFileLoader fileLoader;
    /**
     * アプリケーションコンテキスト
     */
    private Context context;
    /**
     * コンテントアップデータ進行状態リスナ
     */
    private ContentUpdaterListener listener;
    /**
     * 更新時刻
     */
    private String contentsUpdateTime = null;
    /**
     * 画像コンテンツをダウンロードするタスクリスト
     */
    public List<AsyncImageFileLoader> asyncImageFileLoaderList = new ArrayList<>();

    /**
     * コンストラクタ
     *
     * @param listener
     */
    public EventContentUpdater(ContentUpdaterListener listener)
    {
        this.context = ApplicationController.getInstance();
        this.listener = listener;
        // The listener is assigned before this call, so STANDBY reaches it as soon as the updater
        // is built; with a null listener the report is simply dropped.
        stateUpdate(State.STANDBY);
    }

    /**
     * 処理実行
     */
    public void start()
    {
        // Only the language step is started here; every later step is started from the success
        // callback of the one before it.
        setAvailableLanguage();
    }

    /**
     * 利用可能言語設定
     */
    private void setAvailableLanguage()
    {
        // Every step opens with this check, so a listener that asks to finish ends the chain as a
        // success, not a failure, before any request is sent.
        if (isFinish())
        {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }

        // コンテンツ更新処理状態 - [利用可能言語取得開始]
        stateUpdate(State.START_GET_LANGUAGE);

        // 現在設定されている言語設定を取得
        EVLanguage evLanguage = EVLanguage.getLanguageConfigurationWithTray(context);
        // The language code comes from the configuration stored in tray preferences, read again
        // each time this step runs.
        EventLanguageApi eventLanguageApi = new EventLanguageApi(evLanguage.code, new EventLanguageApi.EventLanguageApiListener()
        {
            @Override
            public void onSuccess()
            {
                // 利用可能システム言語変更APIを通している事を担保
                EVPreference.putLanguageApiRequired(context, false);
                // The required-language flag is cleared before moving on, so it is stored even if
                // a later step fails.
                updateContents();
            }

            @Override
            public void onFailed()
            {
                // コンテンツ更新処理状態 - [異常終了]
                stateUpdate(State.FINISH_FAILED);
            }
        });
        eventLanguageApi.send();
    }

    /**
     * コンテンツ更新
     */
    private void updateContents()
    {
        if (isFinish())
        {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }

        // The updated-time request uses the language code setting read from tray preferences.
        String lang = TrayPreference.getLanguageCodeSetting(context);
        EventContentsUpdatedApi updatedApi = new EventContentsUpdatedApi(lang, new EventContentsUpdatedApi.EventContentsUpdatedApiListener()
        {
            /**
             * [成功]Time With Update
             * @param updatedTime
             */
            @Override
            public void onSuccessWithUpdate(String updatedTime)
            {
                DebugLog.d(TAG, "Time With Update");
                // setDbname must run before getUserData, because it stores contentsUpdateTime,
                // which updateContent later hands to EventAsyncInitContentsDB.
                setDbname(updatedTime);
                getUserData();
            }

            /**
             * [成功]Time Without Update
             */
            @Override
            public void onSuccessWithoutUpdate()
            {
                DebugLog.d(TAG, "Time Without Update");
                // There are no new contents, so the force-update record kept by ForceUpdateWorker
                // from an earlier user-data response decides between FORCE_UPDATE and
                // FINISH_SUCCESS. No database or image step runs on this path.
                ForceUpdateWorker forceUpdateWorker = new ForceUpdateWorker();
                if (forceUpdateWorker.isForceUpdate())
                {
                    // コンテンツ更新処理状態 - [強制アップデート必要]
                    stateUpdate(State.FORCE_UPDATE);
                }
                else
                {
                    // コンテンツ更新処理状態 - [正常終了]
                    stateUpdate(State.FINISH_SUCCESS);
                }
            }

            /**
             * [失敗]Time FAILED
             */
            @Override
            public void onFailed()
            {
                // コンテンツ更新処理状態 - [異常終了]
                stateUpdate(State.FINISH_FAILED);
                DebugLog.d(TAG, "Time FAILED");
            }
        });
        // コンテンツ更新処理状態 - [更新時刻取得開始]
        stateUpdate(State.START_GET_UPDATETIME);
        // START_GET_UPDATETIME is reported before send, so the listener sees it before any
        // callback of this request.
        updatedApi.send();
    }

    /**
     * コンテンツDBファイル名設定
     *
     * @param updatedTime コンテンツ更新時刻
     */
    private void setDbname(String updatedTime)
    {
        contentsUpdateTime = updatedTime;

        // 2018-07-12 18:57:10 → 20180712185710
        String updatedTimeStr = updatedTime.replaceAll("[" + "\" " + "\"" + "|:|\\-]", ""); //(半角スペース)
        // The character class removes double quotes, spaces, pipes, colons and hyphens from the
        // time. That yields a name such as contents_20180712185710.sqlite.
        String currentDatabaseName = CONTENTS_DB_NAME + "_" + updatedTimeStr + ".sqlite";
        // 前回利用していたDBと同じ名前の場合
        String existingDatabaseName = EVPreference.getCurrentDatabaseName(ApplicationController.getInstance());
        // When the stored name already equals the new one, the _new suffix keeps the new file
        // apart from the file in use, so contents_20180712185710.sqlite becomes
        // contents_20180712185710_new.sqlite. If the stored name is already that _new name and the
        // time is the same, the names don't match, so the plain name is used again.
        if (existingDatabaseName.equals(currentDatabaseName))
        {
            currentDatabaseName = CONTENTS_DB_NAME + "_" + updatedTimeStr + "_new.sqlite";
        }
        // The name in use is saved as the old name before the new name replaces it as current.
        EVPreference.putOldDatabaseName(ApplicationController.getInstance(), existingDatabaseName);
        EVPreference.putCurrentDatabaseName(ApplicationController.getInstance(), currentDatabaseName);
    }

    /**
     * ユーザーデータ取得
     */
    private void getUserData()
    {
        if (isFinish())
        {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }

        // アプリ起動フラグをチェック
        if (Boolean.valueOf(EVPreference.getAppStartFlag(context)))
        {
            // Runs only when the app start flag reads as true.
            EventUserDataApi eventUserDataApi = new EventUserDataApi(new EventUserDataApi.UserDataApiListener()
            {
                @Override
                public void onSuccess(String jsonContent)
                {
                    // ユーザーデータを取得できた場合のみ処理を実行
                    try
                    {
                        // Any exception in this block ends the chain with FINISH_FAILED. That
                        // covers JSON parsing, the force-update check and starting the database
                        // task.
                        JSONObject jsonObject = new JSONObject(jsonContent);
                        // A required force update stops the chain before the database task is
                        // created.
                        if (checkForceUpdate(jsonObject))
                        {
                            // コンテンツ更新処理状態 - [強制アップデート必要]
                            stateUpdate(State.FORCE_UPDATE);
                        }
                        else
                        {
                            updateContent(jsonObject);
                        }
                    }
                    catch (Exception e)
                    {
                        // コンテンツ更新処理状態 - [異常終了]
                        stateUpdate(State.FINISH_FAILED);
                    }
                }

                @Override
                public void onFailed()
                {
                    // コンテンツ更新処理状態 - [異常終了]
                    stateUpdate(State.FINISH_FAILED);
                }
            });
            // コンテンツ更新処理状態 - [ユーザーデータ取得開始]
            stateUpdate(State.START_GET_USERDATA);
            // START_GET_USERDATA is reported just before the request goes out.
            eventUserDataApi.send();
        }
        else
        {
            // 起動フラグが無い場合はスプラッシュ画面を起動してプロセスを終了する
            Intent intent = new Intent(ApplicationController.getInstance(), EventSplashActivity.class);
            // Without the start flag, the splash screen is started from the application context,
            // which needs FLAG_ACTIVITY_NEW_TASK. Then this process is killed, so no final state
            // ever reaches the listener.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationController.getInstance().startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * DBの中身を更新
     *
     * @param userdata
     */
    private void updateContent(final JSONObject userdata)
    {
        if (isFinish())
        {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }
        DebugLog.d(TAG, "updateContent Start");
        // The update time saved by setDbname and the user data are handed to the database task,
        // which is kept in the static asyncDB.
        asyncDB = new EventAsyncInitContentsDB(contentsUpdateTime, userdata);
        asyncDB.setOnCallBack(new EventAsyncInitContentsDB.CallBackTask()
        {
            @Override
            public void CallBack(boolean result)
            {
                super.CallBack(result);
                // Images are handled only when the database task reports success; false ends the
                // chain with FINISH_FAILED.
                if (result)
                {
                    imageLoader();
                    DebugLog.d(TAG, "DB Finished");
                }
                else
                {
                    // コンテンツ更新処理状態 - [異常終了]
                    stateUpdate(State.FINISH_FAILED);
                }
            }
        });
        asyncDB.execute();
    }

    /**
     * 画像ダウンロード
     */
    private void imageLoader()
    {
        // After this check, the loader list is cleared and startTime is set for the timeout. The
        // current image directory is then moved into the temp directory, so files that are still
        // wanted can be moved back instead of downloaded again.
        if (isFinish())
        {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }

        // 画像ダウンロードタスク初期化
        asyncImageFileLoaderList.clear();
        // ダウンロード起動時間を設定
        startTime = System.currentTimeMillis();
        // ファイルローダー初期化
        fileLoader = new EventFileLoader();
        // 既存画像ディレクトリを一時ディレクトリに移動
        fileLoader.renameImageTempDir(fileLoader.getImageDir());
        // 画像ダウンロード対象からなくなったものを削除
        fileLoader.deleteList(fileLoader.getImageDir());

        // ネットワークがWifi接続されている場合のみファイルをダウンロード
        if (NetUtils.isWifiConnected(context))
        {
            DebugLog.d(TAG, "NetUtils.isWifi");

            ImageWorker imageWorker = new ImageWorker();
            // entityList is the full list of images wanted; a null list is treated like an empty
            // one.
            final List<ImageEntity> entityList = imageWorker.getImage();

            DebugLog.d(TAG, "entityList Size:" + (entityList != null ? entityList.size() : 0));

            if (entityList != null && entityList.size() > 0)
            {
                // コンテンツ更新処理状態 - [画像ダウンロード開始]
                stateUpdate(State.START_IMAGE_DOWNLOAD);

                // 全画像数を設定
                final int totalImageCount = entityList.size();

                // 画像ダウンロード開始
                for (int i = 0; i < entityList.size(); i++)
                {
                    // Each entry has a target in the image directory and possibly a kept copy with
                    // the same filename in the temp directory.
                    File imageFile = new File(fileLoader.getImageDir(), entityList.get(i).filename);
                    File tempImageFile = new File(fileLoader.getImageTempDir(), entityList.get(i).filename);

                    // The try covers only moving or starting the file. After it, the temp copy is
                    // deleted and imageDownloaded gets (path, total, i + 1). With three entries
                    // the counts 1, 2 and 3 of 3 arrive as each entry is dispatched, not when its
                    // download ends.
                    try
                    {
                        DebugLog.d(TAG, "ImageLoader Start Count:" + entityList.size() + " i:" + i);

                        // Only the last entry reports FINISH_SUCCESS. It does so at once when its
                        // kept copy exists, deleting the temp directory too, or else from its
                        // loader's callback, whatever the result. Earlier entries report no final
                        // state.
                        if (i == entityList.size() - 1)
                        {
                            if (tempImageFile.exists())
                            {
                                DebugLog.d(TAG, "imageTempFile LAST Temp:" + fileLoader.getImageDir() + " : " + entityList.get(i).filename);

                                // 既に存在している画像ファイルなので、画像番担当ディレクトリから正規ディレクトリに移動
                                fileLoader.moveFile(tempImageFile, imageFile);

                                // コンテンツ更新処理状態 - [正常終了]
                                stateUpdate(State.FINISH_SUCCESS);

                                // temporaryファイルを削除する
                                fileLoader.deleteImageTempDir();

                                DebugLog.d(TAG, "ImageDownload Finished");
                            }
                            else
                            {
                                DebugLog.d(TAG, "imageTempFile LAST Async:" + fileLoader.getImageDir() + " : " + entityList.get(i).filename);

                                // 画像イメージの取得処理開始
                                asyncTask = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(entityList.get(i).image_uri), imageFile).setLast(true);
                                // The result passed to this callback is ignored; the run is
                                // reported as a success either way.
                                asyncTask.setOnCallBack(new AsyncImageFileLoader.CallBackTask()
                                {
                                    @Override
                                    public void CallBack(Boolean result)
                                    {
                                        // コンテンツ更新処理状態 - [正常終了]
                                        stateUpdate(State.FINISH_SUCCESS);
                                        DebugLog.d(TAG, "ImageDownload Finished");
                                    }
                                });

                                // 画像ダウンロード用のタスクリストに追加
                                synchronized (asyncImageFileLoaderList)
                                {
                                    // Added under the list lock so the timeout check in other
                                    // callbacks can cancel this loader too.
                                    asyncImageFileLoaderList.add(asyncTask);
                                }

                                // 画像取得起動
                                asyncTask.execute();
                            }
                        }
                        else
                        {
                            // A kept copy is moved back into the image directory; otherwise the
                            // file is downloaded.
                            if (tempImageFile.exists())
                            {
                                DebugLog.d(TAG, "imageTempFile TRUE:" + fileLoader.getImageTempDir() + " : " + entityList.get(i).filename);

                                // 既に存在している画像ファイルなので、画像番担当ディレクトリから正規ディレクトリに移動
                                fileLoader.moveFile(tempImageFile, imageFile);
                            }
                            else
                            {
                                DebugLog.d(TAG, "imageFile FALSE:" + fileLoader.getImageDir() + " : " + entityList.get(i).filename);

                                // 画像イメージの取得処理開始
                                AsyncImageFileLoader loader = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(entityList.get(i).image_uri), imageFile);
                                // Loaders for entries other than the last only run the timeout
                                // check in their callback.
                                loader.setOnCallBack(new AsyncImageFileLoader.CallBackTask()
                                {
                                    @Override
                                    public void CallBack(Boolean result)
                                    {
                                        // For example, with startTime at 0 and a callback at
                                        // 12,000 ms, 12,000 > 10,000, so cancel(false) is called
                                        // on every loader in the list not yet cancelled, including
                                        // the last-entry loader if it was already added. A
                                        // callback at 9,000 ms cancels nothing.
                                        long elapsedTime = System.currentTimeMillis() - startTime;
                                        DebugLog.d(TAG, "elapsed time:" + elapsedTime);
                                        // 取得時間制限を超えている場合はイメージ取得処理を中止
                                        if (elapsedTime > DOWNLOAD_TIME)
                                        {
                                            synchronized (asyncImageFileLoaderList)
                                            {
                                                for (AsyncImageFileLoader asyncImageFileLoader : asyncImageFileLoaderList)
                                                {
                                                    if (!asyncImageFileLoader.isCancelled())
                                                    {
                                                        asyncImageFileLoader.cancel(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });

                                // 画像ダウンロード用のタスクリストに追加
                                synchronized (asyncImageFileLoaderList)
                                {
                                    // Added under the same lock that the timeout loop holds while
                                    // it iterates.
                                    asyncImageFileLoaderList.add(loader);
                                }
                                loader.execute();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // A failure for one entry is printed and the loop goes on; that entry's
                        // temp copy is still deleted and its progress is still reported.
                        e.printStackTrace();
                    }

                    // 一時ディレクトリのファイルを削除する
                    tempImageFile.delete();

                    // 画像ダウンロード状態通知
                    imageDownloaded(imageFile.getPath(), totalImageCount, i + 1);
                }
            }
            else
            {
                // No images are wanted, so the old images moved aside are discarded along with the
                // temp directory.
                DebugLog.d(TAG, "No Image");

                // コンテンツ更新処理状態 - [正常終了]
                stateUpdate(State.FINISH_SUCCESS);

                // temporaryファイルを削除する
                fileLoader.deleteImageTempDir();
            }
        }
        else
        {
            // Without Wi-Fi nothing is downloaded, and the images moved aside are put back into
            // the image directory.
            DebugLog.d(TAG, "ImageLoader Finished Without WiFi");

            // コンテンツ更新処理状態 - [正常終了]
            stateUpdate(State.FINISH_SUCCESS);

            // 一時ディレクトリに移した既存画像を画像ディレクトリに戻す
            fileLoader.moveFile(fileLoader.getImageTempDir(), fileLoader.getImageDir());
        }
    }


    /**
     * 強制アップデートのチェック
     *
     * @param jsonObject
     */
    private boolean checkForceUpdate(JSONObject jsonObject)
    {
        ForceUpdateWorker forceUpdateWorker = new ForceUpdateWorker();
        // Portal apps never force an update. The stored record is cleared so no earlier record is
        // left for later checks.
        if (ApplicationController.getInstance().isPortalApps())
        {
            forceUpdateWorker.delete();
            return false;
        }
        try
        {
            if (jsonObject.has("force_update"))
            {
                JSONObject jsonSubObjectForce = jsonObject.getJSONObject("force_update");
                ForceUpdateEntity entity;
                try
                {
                    Type type = new TypeToken<ForceUpdateEntity>()
                    {
                    }.getType();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The deserializer is registered only for primitive boolean fields, so boxed
                    // Boolean fields keep Gson's default handling.
                    gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                    Gson gson = gsonBuilder.create();
                    entity = gson.fromJson(jsonSubObjectForce.toString(), type);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    entity = null;
                }

                // Only a parsed entity is stored. A missing key, a parse failure or a
                // JSONException all clear the record instead. A stored entity that doesn't call
                // for an update stays stored, and false is returned.
                if (entity != null)
                {
                    forceUpdateWorker.insert(entity);
                    if (forceUpdateWorker.isForceUpdate())
                    {
                        return true;
                    }
                }
                else
                {
                    forceUpdateWorker.delete();
                }
            }
            else
            {
                forceUpdateWorker.delete();
            }
        }
        catch (JSONException error)
        {
            DebugLog.e(TAG, "JSONERROR:" + error.getMessage());
            forceUpdateWorker.delete();
        }
        return false;
    }

    /**
     * コンテンツ更新処理状態更新
     *
     * @param state 状態
     */
    private void stateUpdate(State state)
    {
        // With a null listener every state report is dropped.
        if (listener != null)
        {
            listener.stateUpdate(state);
        }
    }

    /**
     * 画像取得状態
     *
     * @param path        画像ファイルパス
     * @param imageCount  全画像数
     * @param enableCount ダウンロード済み数
     */
    private void imageDownloaded(String path, int imageCount, int enableCount)
    {
        if (listener != null)
        {
            // Passes the path with the total number of entries and the number dispatched so far.
            listener.imageDownloaded(path, imageCount, enableCount);
        }
    }

    /**
     * アップデータ処理中断確認
     *
     * @return アップデータ処理を完了させる時 -> true, 未完了の時 -> false
     */
    private boolean isFinish()
    {
        // With no listener the chain never stops early.
        return listener != null && listener.isFinish();
    }

    /**
     * コンテンツアップデータ進行状況リスナ
     */
    public interface ContentUpdaterListener
    {
        /**
         * コンテンツアップデータ処理状況更新
         *
         * @param state
         */
        void stateUpdate(State state);

        /**
         * 画像ダウンロード状況更新
         *
         * @param imagePath
         * @param totalCount
         * @param enableCount
         */
        void imageDownloaded(String imagePath, int totalCount, int enableCount);

        /**
         * アップデータ処理中断確認
         *
         * @return アップデータ処理を完了させる時 -> true, 未完了の時 -> false
         */
        boolean isFinish();
    }
}
