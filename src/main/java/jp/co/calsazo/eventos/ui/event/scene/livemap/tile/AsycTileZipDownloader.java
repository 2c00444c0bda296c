/*
 * Background task that fetches and unpacks live-map floor tile zips for one content id, then
 * fetches venue, purpose and guide images. doInBackground visits the floors not yet recorded as
 * downloaded, runs download (network to zip file) and expansion (zip to floor directory) for each,
 * records the floor, and ends with otherDownload. The shared fields finish and percent carry
 * progress: finish is the step number and percent runs 0–50 while downloading and 50–100 while
 * extracting. Callbacks are read when events fire, so set them before execute.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.tile;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.TLSSocketFactory;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

public class AsycTileZipDownloader extends AsyncTask<Void, Integer, Boolean> {

    private static final String TAG = AsycTileZipDownloader.class.getSimpleName();

    private CallBackTask callbackTask;
    private CallBackProgressTask callBackProgressTask;

    private Context context;
    /**
     * Step counter, incremented once per floor and once more for the image stage. It is the first
     * value sent to the progress callback.
     */
    private int finish = 0;
    /**
     * Download fills 0–50 percent of a step and extraction fills the other half, so TOTAL_PERCENT
     * is 100.
     */
    private final int DOWNLOAD_PERCENT = 50;
    private final int TOTAL_PERCENT = DOWNLOAD_PERCENT * 2;
    /**
     * Progress of the current step. It is shared by download, expansion and otherDownload, and is
     * reset to 0 at the start of each step.
     */
    private int percent = 0;
    private int contentId;
    private int eventId;

    private String langCode;

    private TileFileLoader tileFileLoader;

    /**
     * Event id and language come from stored preferences through the application instance, not
     * from the given context. TileFileLoader uses them to place zip files and floor directories
     * for the whole life of this task.
     */
    public AsycTileZipDownloader(Context context, int contentId) {

        this.context = context;
        this.contentId = contentId;
        this.eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        this.langCode = EVLanguage.getPrivateLanguageCode(ApplicationController.getInstance());
        this.tileFileLoader = new TileFileLoader(eventId, langCode);
    }

    /**
     * Runs on the UI thread. Values always arrive as finish then percent, because every
     * publishProgress call in this class passes that pair.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {

        super.onProgressUpdate(values);

        if (callBackProgressTask != null) {
            callBackProgressTask.CallBack(values[0], values[1]);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        Boolean completed = false;

        LiveMapWorker liveMapWorker = new LiveMapWorker();

        // Only floors the worker reports as not yet downloaded for this content are visited, so a
        // floor recorded below is skipped on the next run.
        for (LiveMapFloorEntity floorEntity : liveMapWorker.getFloorByNonDownloadContentId(contentId)) {

            // タイルアップデートがない場合はダウンロードされている事とする
            finish++;
            percent = 0;

            // A floor without a zip counts as a full step (100 percent) and is still recorded as
            // downloaded.
            if (floorEntity.image_zip == null) {

                percent = TOTAL_PERCENT;
                publishProgress(finish, percent);

            } else {

                try {

                    File zipFile = tileFileLoader.getZipFile(floorEntity.image_zip);
                    // A zip left from an earlier run is reused and reported as half done, which
                    // skips the network.
                    if (zipFile.exists()) {

                        percent = DOWNLOAD_PERCENT;
                        publishProgress(finish, percent);

                    } else {

                        download(floorEntity.live_map_floor_id, floorEntity.image_zip);
                    }

                    File dirFile = tileFileLoader.getFloorDir(floorEntity.live_map_floor_id);
                    // Old tiles are removed before extracting, so files that are absent from the
                    // new zip do not remain.
                    if (dirFile.exists()) {

                        tileFileLoader.recursiveDeleteFile(tileFileLoader.getFloorDir(floorEntity.live_map_floor_id));
                    }

                    expansion(floorEntity.live_map_floor_id, floorEntity.image_zip);

                } catch (Exception e) {
                    // Any failure ends the whole task with false before this floor is recorded.
                    // The floor is retried on a later run, and the remaining floors and images are
                    // not processed.
                    return completed;
                }
            }

            // Records the floor with its image_updated_at, so the worker stops listing it as not
            // downloaded.
            LiveMapFloorDownloadEntity floorDownloadEntity = new LiveMapFloorDownloadEntity();
            floorDownloadEntity.live_map_floor_id = floorEntity.live_map_floor_id;
            floorDownloadEntity.image_updated_at = floorEntity.image_updated_at;
            new LiveMapWorker().insertFloorDownload(floorDownloadEntity);
        }

        // Reached only when every floor succeeded. The task's result is then the image stage's
        // result.
        completed = otherDownload();

        return completed;
    }

    /**
     * Image stage, run as one extra step. It fetches missing venue images and reports 50, then
     * fetches purpose images and guide images, then reports 100. Files already on disk are
     * skipped. A loader that returns false or null, or any exception, ends the stage with false.
     */
    protected boolean otherDownload() {

        finish++;
        percent = 0;

        Boolean completed = false;

        try {
            publishProgress(finish, percent);

            LiveMapWorker liveMapWorker = new LiveMapWorker();
            EventFileLoader eventFileLoader = new EventFileLoader();

            for (LiveMapVenueEntity entity : liveMapWorker.getVenueByContentId(contentId)) {

                if (entity.image != null && entity.image.file != null) {
                    if (!eventFileLoader.targetFile(entity.image.file).exists()) {
                        AsyncImageFileLoader loader = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(entity.image.file), eventFileLoader.targetFile(entity.image.file));
                        Boolean loaded = loader.externalCall();
                        if (loaded != null) {
                            if (!loaded) {
                                return completed;
                            }
                        } else {
                            return completed;
                        }
                    }
                }
            }

            // Halfway mark after the venue images; purpose and guide images share the remaining
            // half.
            publishProgress(finish, DOWNLOAD_PERCENT);

            for (LiveMapPurposeEntity entity : liveMapWorker.getPurposeByContentId(contentId)) {

                if (entity.image != null && entity.image.file != null) {
                    if (!eventFileLoader.targetFile(entity.image.file).exists()) {
                        AsyncImageFileLoader loader = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(entity.image.file), eventFileLoader.targetFile(entity.image.file));
                        Boolean loaded = loader.externalCall();
                        if (loaded != null) {
                            if (!loaded) {
                                return completed;
                            }
                        } else {
                            return completed;
                        }
                    }
                }
            }

            // Sets percent without publishing it; the next report is the final 100.
            percent = DOWNLOAD_PERCENT;

            for (LiveMapGuideEntity entity : liveMapWorker.getGuideByContentId(contentId)) {

                if (entity.image != null && entity.image.file != null) {
                    if (!eventFileLoader.targetFile(entity.image.file).exists()) {
                        AsyncImageFileLoader loader = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(entity.image.file), eventFileLoader.targetFile(entity.image.file));
                        Boolean loaded = loader.externalCall();
                        if (loaded != null) {
                            if (!loaded) {
                                return completed;
                            }
                        } else {
                            return completed;
                        }
                    }
                }
            }

            percent = TOTAL_PERCENT;
            publishProgress(finish, percent);
            completed = true;
            return completed;

        } catch (Exception e) {
            return completed;
        }
    }

    /**
     * Streams the zip from the tile host into the floor's zip file in 5 KB chunks and publishes
     * 0–50 percent as it goes. Any failure deletes the partial file and rethrows to
     * doInBackground.
     */
    protected void download(int floorId, final String zipUrl) throws Exception {

        HttpsURLConnection con = null;
        InputStream is = null;
        final int MAX_BUFFER = 1024 * 5;
        BufferedInputStream in = null;
        FileOutputStream os = null;
        try {
            byte[] buffer = new byte[MAX_BUFFER];

            String url = URLBuilder.backendUrl("https://tile-host.example") + zipUrl;
            URL urlObj = new URL(url);
            con = (HttpsURLConnection) urlObj.openConnection();

            // HTTPS settings
            con.setRequestMethod("GET");
            con.setSSLSocketFactory(new TLSSocketFactory());

            // download the file
            con.connect();

            // This content length is the denominator of the download percentage.
            int fileLength = con.getContentLength();

            is = con.getInputStream();
            in = new BufferedInputStream(is, MAX_BUFFER);
            os = new FileOutputStream(tileFileLoader.getZipFile(zipUrl));

            int downloadSize = 0;
            int readLength = -1;
            int oldPercent = 0;
            while ((readLength = in.read(buffer)) != -1) {
                os.write(buffer, 0, readLength);
                downloadSize += readLength;

                // Example: 2,560 of 10,240 bytes gives round(0.25 × 50) = 13. Only changed values
                // are published, and they are capped at 50.
                percent = (int) Math.round(((double) downloadSize / (double) fileLength) * DOWNLOAD_PERCENT);
                if (oldPercent != percent) {
                    if (percent > DOWNLOAD_PERCENT) {
                        percent = DOWNLOAD_PERCENT;
                    }
                    publishProgress(finish, percent);
                    oldPercent = percent;
                }

                // Connectivity and cancellation are checked after every chunk. Either one throws,
                // so the catch below removes the partial zip.
                if (!NetUtils.isConnected(context)) {
                    throw new Exception();
                }

                if (isCancelled()) {
                    throw new Exception();
                }
            }

        } catch (Exception e) {
            // The partial file must go because doInBackground treats any existing zip as complete
            // and would skip downloading it again.
            tileFileLoader.getZipFile(zipUrl).delete();

            throw e;

        } finally {

            // Cleanup runs on both success and failure, after the catch has deleted the file and
            // before the exception leaves the method.
            if (con != null) {
                con.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
    }

    /**
     * Extracts each entry of the floor's zip into its floor directory. It reports 50–100 percent
     * as uncompressed bytes written, measured against the zip size taken from available() before
     * reading.
     */
    protected void expansion(int floorId, String zipUrl) throws Exception {

        // (ZIPファイル)inputStreamを指定して、ZipInputStreamを作る
        FileInputStream fileInputStream = new FileInputStream(tileFileLoader.getZipFile(zipUrl));
        int fileLength = fileInputStream.available();
        ZipInputStream zin = new ZipInputStream(fileInputStream);
        ZipEntry ze = null;

        File floorDir = tileFileLoader.getFloorDir(floorId);

        int readLength = 0;
        int oldPercent = 0;

        while ((ze = zin.getNextEntry()) != null) {

            // Every entry name is resolved and checked before use, directories included.
            File entryFile = resolveEntryFile(floorDir, ze.getName());

            if (ze.isDirectory()) {

                tileFileLoader.createFloorUnderPath(floorDir, ze.getName());

            } else {

                BufferedOutputStream bufferoutputstream = new BufferedOutputStream(new FileOutputStream(entryFile));
                byte[] buffertoread = new byte[1024];
                int readbytes;
                while ((readbytes = zin.read(buffertoread)) != -1) {
                    bufferoutputstream.write(buffertoread, 0, readbytes);
                    readLength += readbytes;
                }
                // Example: 5,000 bytes written from a 10,000-byte zip gives round(0.5 × 50) + 50 =
                // 75. Uncompressed output can exceed the zip size, which is why the value is
                // capped at 100.
                percent = (int) Math.round(((double) readLength / (double) fileLength) * DOWNLOAD_PERCENT) + DOWNLOAD_PERCENT;
                if (oldPercent != percent) {
                    if (percent > TOTAL_PERCENT) {
                        percent = TOTAL_PERCENT;
                    }
                    publishProgress(finish, percent);
                    oldPercent = percent;
                }

                // Cancellation is checked after each file entry. Throwing leaves the zip and a
                // partly filled floor directory, and the next run deletes that directory before
                // extracting again.
                if (isCancelled()) {
                    throw new Exception();
                }

                zin.closeEntry();
                bufferoutputstream.close();
            }
        }

        zin.close();
    }

    /**
     * Returns baseDir/entryName only when its canonical path equals baseDir or lies under it. A
     * name such as ../x that resolves elsewhere throws IOException, which aborts the extraction.
     */
    private File resolveEntryFile(File baseDir, String entryName) throws IOException {
        File target = new File(baseDir, entryName);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }


    @Override
    protected void onPostExecute(Boolean result) {
        if (callbackTask != null) {
            callbackTask.CallBack(result);
        }
    }

    /**
     * The two overloads are chosen by callback type. Each slot holds one callback, and a later
     * call replaces the earlier one.
     */
    public void setOnCallBack(CallBackTask cb) {
        callbackTask = cb;
    }

    public void setOnCallBack(CallBackProgressTask cb) {
        callBackProgressTask = cb;
    }

    /**
     * コールバック用クラス.
     */
    public static class CallBackTask {

        /**
         * Empty by default; callers subclass this and override it to receive the final result.
         */
        public void CallBack(boolean result) {
        }
    }

    /**
     * コールバック用クラス.
     */
    public static class CallBackProgressTask {

        /**
         * Receives the step number and that step's percent, from 0 to 100.
         */
        public void CallBack(int finish, int percent) {

        }
    }
}
