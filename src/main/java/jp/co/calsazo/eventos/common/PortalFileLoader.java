/*
 * Points the FileLoader directories at shared portal content under files/portal and cache/portal,
 * and marks downloads as portal with isPortal. It creates cache/portal with its images and
 * tmp_images folders; documentDir is left unset.
 */
package jp.co.calsazo.eventos.common;

import java.io.File;

public class PortalFileLoader extends FileLoader {
    private static String TAG = PortalFileLoader.class.getSimpleName();


    public PortalFileLoader() {
        super();
        this.isPortal = true;

        fileDir = new File(ApplicationController.getInstance().getFilesDir(), "portal");
        cacheDir = new File(ApplicationController.getInstance().getCacheDir(), "portal");

        // documentDirは使わない
        imageDir = new File(cacheDir, "images");
        imageTempDir = new File(cacheDir, "tmp_images");

        // 初回のディレクトリ作成
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        if (!imageTempDir.exists()){
            imageTempDir.mkdir();
        }
    }
}
