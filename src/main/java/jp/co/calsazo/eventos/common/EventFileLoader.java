/*
 * Points the FileLoader directories at the current event, using the event id stored in
 * TrayPreference: fileDir is files/<id>, and cacheDir is cache/<id> with images, tmp_images and
 * documents folders inside it. The cache folders are created on construction.
 */
package jp.co.calsazo.eventos.common;

import java.io.File;

import jp.co.calsazo.eventos.common.preference.TrayPreference;

public class EventFileLoader extends FileLoader {
    private static String TAG = EventFileLoader.class.getSimpleName();

    private int eventId;

    public EventFileLoader() {
        super();
        eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

        fileDir = new File(ApplicationController.getInstance().getFilesDir(), "" + eventId);
        cacheDir = new File(ApplicationController.getInstance().getCacheDir(), "" + eventId);
        documentDir = new File(ApplicationController.getInstance().getCacheDir(), "" +
                eventId);
        imageDir = new File(cacheDir, "images");
        imageTempDir = new File(cacheDir, "tmp_images");
        documentDir = new File(cacheDir, "documents");

        // 初回のディレクトリ作成
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        if (!imageTempDir.exists()) {
            imageTempDir.mkdir();
        }
        if (!documentDir.exists()) {
            documentDir.mkdir();
        }
    }

}
