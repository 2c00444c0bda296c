/*
 * Runs the portal's content refresh as a chain of asynchronous API calls and reports progress to a
 * ContentUpdaterListener as State values. start() fetches the language configuration, then asks
 * whether contents changed. If they did, it names a new contents database file, fetches the user
 * data JSON, checks for a forced update and loads the JSON before refreshing images. Each step
 * starts from the previous step's success callback, and a failure in the language, update-time or
 * user-data step ends the run with FINISH_FAILED. Images already on disk are moved aside into a
 * temp directory and reused, and missing ones are downloaded only on Wi-Fi.
 */
package jp.co.calsazo.eventos.db.portal;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.portal.PortalContentsUpdatedApi;
import jp.co.calsazo.eventos.api.portal.PortalLanguageApi;
import jp.co.calsazo.eventos.api.portal.PortalUserDataApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.base.entity.ImageEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalForceUpdateWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalImageWorker;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalContentUpdater {
    private static String TAG = PortalContentUpdater.class.getSimpleName();
    private static final String CONTENTS_DB_NAME = "contents";
    private Context context;
    private ContentUpdaterListener listener;

    /**
     * Raw update time from the contents-updated API, stored by setDbname and passed to
     * PortalInitContentsDB in updateContent; it stays null until a changed-content response
     * arrives.
     */
    private String contentsUpdateTime;

    private PortalFileLoader fileLoader;
    /**
     * Downloads started in the current image refresh; it is cleared at the start of each refresh,
     * and both the add blocks and the timeout cancel loop synchronize on the list itself.
     */
    public List<AsyncImageFileLoader> asyncImageFileLoaderList = new ArrayList<>();
    /**
     * Taken just before the image loop; download callbacks measure elapsed time from it to apply
     * DOWNLOAD_TIME.
     */
    private long startTime;

    /**
     * Milliseconds; once a non-last download calls back more than 10 s after startTime, every
     * outstanding download is cancelled.
     */
    private static final long DOWNLOAD_TIME = 10000;

    /**
     * A run reports STANDBY, START_GET_LANGUAGE and START_GET_UPDATETIME, then START_GET_USERDATA
     * only when contents changed, and START_IMAGE_DOWNLOAD only with Wi-Fi and at least one image.
     * It ends in FINISH_SUCCESS, FINISH_FAILED or FORCE_UPDATE.
     */
    public enum State {
        STANDBY ,
        START_GET_FIREBASE,
        START_GET_LANGUAGE,
        START_GET_UPDATETIME,
        START_GET_USERDATA,
        START_IMAGE_DOWNLOAD,
        FINISH_SUCCESS,
        FINISH_FAILED ,
        FORCE_UPDATE,
    }

    /**
     * The listener is stored before STANDBY is sent, so it receives STANDBY during construction.
     */
    public PortalContentUpdater(ContentUpdaterListener listener) {
        this.context = ApplicationController.getInstance();
        contentsUpdateTime = null;
        this.listener = listener;
        stateUpdate(State.STANDBY);
    }

    /**
     * Nothing runs until this is called, and the outcome arrives only through the listener.
     */
    public void start() {
        setAvailableLanguage();
    }

    /**
     * Calls the language API with the stored portal language code; on success it clears the
     * language-required preference and goes on to updateContents, and otherwise it reports
     * FINISH_FAILED.
     */
    private void setAvailableLanguage(){
        stateUpdate(State.START_GET_LANGUAGE);
        EVLanguage portalLangConf = EVLanguage.getPortalLanguageConfigurationWithTray(context);
        PortalLanguageApi portalLanguageApi = new PortalLanguageApi(portalLangConf.code, new PortalLanguageApi.PortalLanguageApiListener() {
            @Override
            public void onSuccess() {
                EVPreference.putLanguageApiRequired(context, false);
                updateContents();
            }

            @Override
            public void onFailed() {
                stateUpdate(State.FINISH_FAILED);
            }
        });
        portalLanguageApi.send();
    }

    /**
     * ポータルファイルを更新
     */
    private void updateContents() {
        String lang = TrayPreference.getPortalLanguageCodeSetting(context);
        DebugLog.d(TAG, "lang:"+ lang);
        // There are three outcomes: changed contents lead to the database rename and the user data
        // fetch; unchanged contents finish at once, as FORCE_UPDATE if the stored force-update
        // record says so; failure ends with FINISH_FAILED.
        PortalContentsUpdatedApi contentsUpdatedApi = new PortalContentsUpdatedApi(
                lang,
                new PortalContentsUpdatedApi.PortalContentsUpdatedApiListener() {
                    @Override
                    public void onSuccessWithUpdate(String updatedAt) {
                        DebugLog.d(TAG, "Time With Update");
                        setDbname(updatedAt);
                        // ユーザーデータ更新 API
                        getUserData();
                    }

                    @Override
                    public void onSuccessWithoutUpdate() {
                        DebugLog.d(TAG, "Time Without Update");
                        PortalForceUpdateWorker fw = new PortalForceUpdateWorker();
                        if (fw.isForceUpdate()){
                            stateUpdate(State.FORCE_UPDATE);
                        } else {
                            stateUpdate(State.FINISH_SUCCESS);
                        }
                    }

                    @Override
                    public void onFailed() {
                        stateUpdate(State.FINISH_FAILED);
                        // ポータルファイル更新失敗時の処理
                        DebugLog.d(TAG, "Time FAILED");
                    }
        });
        // Reported after the callbacks are wired and before the request goes out.
        stateUpdate(State.START_GET_UPDATETIME);
        contentsUpdatedApi.send();
    }

    /**
     * Derives the new database file name by removing double quotes, spaces, pipes, colons and
     * hyphens from the update time, so "12-34 56:78" gives contents_12345678.sqlite. If that
     * equals the current name, _new is appended so the new file differs from the one in use, and
     * the current name is saved as the old one.
     */
    private void setDbname(String updateTime){
        this.contentsUpdateTime = updateTime;
        updateTime = updateTime.replaceAll("[\" \"|:|\\-]","");
        String curDb = "contents_" + updateTime + ".sqlite";
        String preDb = EVPreference.getPortalCurrentDatabaseName(ApplicationController.getInstance());
        if(preDb.equals(curDb)) curDb = "contents_" + updateTime + "_new.sqlite";
        EVPreference.putPortalOldDatabaseName(ApplicationController.getInstance(),preDb);
        EVPreference.putPortalCurrentDatabaseName(ApplicationController.getInstance(),curDb);
    }

    /**
     * Proceeds only when the app-start flag is set; otherwise it launches PortalSplashActivity in
     * a new task and kills its own process, so no further state is reported.
     */
    private void getUserData() {
        Boolean flg = EVPreference.getAppStartFlag(context);
        if(flg){
            PortalUserDataApi portalUserDataApi =new PortalUserDataApi(new PortalUserDataApi.UserDataApiListener() {
                @Override
                public void onSuccess(String json) {
                    // Any exception while parsing or loading, including malformed JSON, ends the
                    // run with FINISH_FAILED.
                    try {
                        //JSON変換
                        JSONObject jsonObject = new JSONObject(json);
                        // A forced update stops the run before any contents are loaded.
                        if (checkForceUpdate(jsonObject)){
                            stateUpdate(State.FORCE_UPDATE);
                        } else {
                            updateContent(jsonObject);
                        }
                    } catch (Exception ignored) {
                        stateUpdate(State.FINISH_FAILED);
                    }
                }

                @Override
                public void onFailed() {
                    stateUpdate(State.FINISH_FAILED);
                }
            });
            stateUpdate(State.START_GET_USERDATA);
            portalUserDataApi.send();
        }else{
            Intent intent = new Intent(ApplicationController.getInstance(), PortalSplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationController.getInstance().startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Loads the user data JSON through PortalInitContentsDB keyed by contentsUpdateTime, then
     * refreshes images; a false result from contentsJson ends with FINISH_FAILED before any image
     * is touched.
     */
    private void updateContent(JSONObject jsonObject){
        PortalInitContentsDB portalInitContentsDB = new PortalInitContentsDB(contentsUpdateTime);
        if(!portalInitContentsDB.contentsJson(jsonObject)){
            stateUpdate(State.FINISH_FAILED);
            return;
        }

        //画像のダウンロード
        asyncImageFileLoaderList.clear();
        startTime = System.currentTimeMillis();
        fileLoader = new PortalFileLoader();
        // Existing images move into the temp directory and the image directory is emptied, so each
        // listed file is either moved back or downloaded again.
        fileLoader.renameImageTempDir(fileLoader.getImageDir());
        fileLoader.deleteList(fileLoader.getImageDir());

        if (NetUtils.isWifiConnected(context)){
            //Wifi接続時のみ
            DebugLog.d(TAG, "NetUtils.isWifi");
            PortalImageWorker imageWorker = new PortalImageWorker();
            List<ImageEntity> imageList = imageWorker.getImage();
            // A null or empty image list counts as success with nothing to load.
            if (imageList != null && imageList.size() > 0) {
                stateUpdate(State.START_IMAGE_DOWNLOAD);
                // Total passed to the progress callback; with three images the listener gets count
                // and num pairs (3,1), (3,2) and (3,3).
                int size_count =  imageList.size();
                for(int i=0;i < imageList.size();i++){
                    File imageFile = new File(fileLoader.getImageDir(), imageList.get(i).filename);
                    File imageTempFile = new File(fileLoader.getImageTempDir(), imageList.get(i).filename);
                    try {
                        // Success is tied to the last list entry: it is reported when that file is
                        // moved back, or when its own download calls back, whatever the state of
                        // earlier downloads.
                        final Boolean isLast = i == imageList.size() - 1;
                        if (isLast) {
                            if (imageTempFile.exists()) {
                                DebugLog.d(TAG, "imageTempFile LAST Temp:" + fileLoader.getImageDir() + " : " + imageList.get(i).filename);
                                fileLoader.moveFile(imageTempFile, imageFile);
                                // 全ってDLロード完了
                                stateUpdate(State.FINISH_SUCCESS);
                                // ダウンロードが完了したらtmpディレクトリ削除
                                fileLoader.deleteImageTempDir();
                                DebugLog.d(TAG, "ImageDownload Finished");
                            } else {
                                DebugLog.d(TAG, "imageTempFile LAST Async:" + fileLoader.getImageDir() + " : " + imageList.get(i).filename);
                                AsyncImageFileLoader afl = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(imageList.get(i).image_uri), imageFile).setLast(true);
                                afl.setOnCallBack(new AsyncImageFileLoader.CallBackTask() {
                                    @Override
                                    public void CallBack(Boolean result) {
                                        super.CallBack(result);
                                        // 全ってDLロード完了
                                        stateUpdate(State.FINISH_SUCCESS);
                                        // ダウンロードが完了したらtmpディレクトリ削除
                                        fileLoader.deleteImageTempDir();
                                        DebugLog.d(TAG, "ImageDownload Finished");
                                    }
                                });
                                synchronized (asyncImageFileLoaderList) {
                                    asyncImageFileLoaderList.add(afl);
                                }
                                afl.execute();
                            }
                        } else {
                            if (imageTempFile.exists()) {
                                DebugLog.d(TAG, "imageTempFile TRUE:" + fileLoader.getImageTempDir() + " : " + imageList.get(i).filename);
                                fileLoader.moveFile(imageTempFile, imageFile);
                            } else {
                                DebugLog.d(TAG, "imageFile FALSE:" + fileLoader.getImageDir() + " : " + imageList.get(i).filename);
                                AsyncImageFileLoader afl = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(imageList.get(i).image_uri), imageFile);
                                afl.setOnCallBack(new AsyncImageFileLoader.CallBackTask() {
                                    @Override
                                    public void CallBack(Boolean result) {
                                        // The timeout check runs only when a non-last download
                                        // calls back; past DOWNLOAD_TIME, every loader not yet
                                        // cancelled, the last one included, gets cancel(false).
                                        long downloadTime = System.currentTimeMillis() - startTime;
                                        DebugLog.d(TAG, "elapsed time:" + downloadTime);
                                        if (downloadTime > DOWNLOAD_TIME) {
                                            synchronized (asyncImageFileLoaderList) {
                                                for (AsyncImageFileLoader afl : asyncImageFileLoaderList) {
                                                    if (afl.isCancelled() == false) {
                                                        afl.cancel(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                synchronized (asyncImageFileLoaderList) {
                                    asyncImageFileLoaderList.add(afl);
                                }
                                afl.execute();
                            }
                        }

                    } catch (Exception e) {
                        // An exception for one image is printed and the loop goes on with the next
                        // entry.
                        e.printStackTrace();
                    }

                    // Runs for every entry, even after an exception, removing the temp copy of
                    // this name.
                    imageTempFile.delete();
                    String filename = imageFile.getPath();
                    // Progress is reported once the move or download has been started, not when a
                    // download completes; num is 1-based.
                    imageDownloaded(filename,size_count,i + 1);
                }
            } else {
                DebugLog.d(TAG, "No Image");
                stateUpdate(State.FINISH_SUCCESS);
            }
        }else{
            DebugLog.d(TAG, "ImageLoader Finished Without WiFi");
            // Without Wi-Fi nothing is fetched, and success is reported before the moved-aside
            // images are restored.
            stateUpdate(State.FINISH_SUCCESS);
            // The images moved aside above go back to the image directory.
            fileLoader.moveFile(fileLoader.getImageTempDir(), fileLoader.getImageDir());
        }

    }

    /**
     * Returns true only when the response has a force_update object that Gson maps to a
     * ForceUpdateEntity and the worker, after storing it, reports a forced update. A missing key,
     * an unparseable object or a JSON error deletes the stored record instead, while a parsed
     * record that does not force an update stays stored.
     */
    private boolean checkForceUpdate(JSONObject jsonObject){
        //強制アップデートの場合は一旦DB出力
        PortalForceUpdateWorker worker = new PortalForceUpdateWorker();
        try{
            if(jsonObject.has("force_update")){
                JSONObject forceUpdateJson = jsonObject.getJSONObject("force_update");
                ForceUpdateEntity forceUpdateEntity = null;
                try {
                    Type modelListType = new TypeToken<ForceUpdateEntity>() {}.getType();
                    final GsonBuilder builder = new GsonBuilder();
                    // Boolean fields in the force_update object go through BooleanDeserializer
                    // instead of Gson's default mapping.
                    builder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                    Gson gson = builder.create();
                    forceUpdateEntity = gson.fromJson(forceUpdateJson.toString(), modelListType);
                } catch(Exception e){
                    e.printStackTrace();
                }
                if (forceUpdateEntity != null){
                    worker.insert(forceUpdateEntity);
                    if (worker.isForceUpdate()){
                        return true;
                    }
                } else {
                    worker.delete();
                }
            } else {
                worker.delete();
            }
        } catch (JSONException e){
            DebugLog.e(TAG, "JSONERROR:" + e.getMessage());
            worker.delete();
        }
        return false;
    }

    /**
     * Both forwarders drop events when no listener was given.
     */
    private void stateUpdate(State state){
        if (listener != null){
            listener.stateUpdate(state);
        }
    }

    private void imageDownloaded(String path,int count,int num){
        if (listener != null){
            listener.imageDownloaded(path,count,num);
        }
    }

    /**
     * Receives every state change, plus one imageDownloaded call per listed image with count as
     * the list size and num as the 1-based position.
     */
    public interface ContentUpdaterListener {
        void stateUpdate(State state);
        void imageDownloaded(String path,int count,int num);
    }
}
