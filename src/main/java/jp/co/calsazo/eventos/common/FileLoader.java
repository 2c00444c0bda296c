/*
 * Holds the folders for one scope of downloaded content and loads images from them into views and
 * menu icons with Glide. Subclasses assign fileDir, cacheDir, imageDir, imageTempDir and
 * documentDir in their constructors, and the methods here assume those fields are set. An image
 * URL maps to a file in imageDir by its last path segment. If that file exists it is shown from
 * disk; otherwise AsyncImageFileLoader is started with the view, the URL and the target file.
 * Deletion helpers work on the app's own storage.
 */
package jp.co.calsazo.eventos.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.matrixxun.starry.badgetextview.MenuItemBadge;

import java.io.File;

import javax.activation.FileTypeMap;

import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * ファイル操作系
 *
 * 設計上
 * EventFileLoader extends FileLoader とし、
 * イベント個別のファイルディレクトリを定義する
 */
public class FileLoader {

    private static String TAG = FileLoader.class.getSimpleName();


    public File fileDir;
    public File cacheDir;
    public File documentDir;
    public File imageDir;
    public File imageTempDir;

    // Portal共通のファイル系かどうか (Eventなどからでは falseのまま)
    public boolean isPortal = false;

    // 画像フォルダ取得
    public File getImageDir() {
        // Each getter recreates cacheDir before its subfolder, so the folder exists again even
        // after the event folders were deleted, for example by EventCleaner.
        if (!cacheDir.exists()) cacheDir.mkdir();
        if (!imageDir.exists()) {
            DebugLog.d(TAG, "imageDir.mkdir");
            imageDir.mkdir();
        }
        return imageDir;
    }

    public File getImageTempDir(){
        if( !cacheDir.exists()) cacheDir.mkdir();
        if( !imageTempDir.exists()){
            DebugLog.d(TAG, "imageTempDir.mkdir");
            imageTempDir.mkdir();
        }
        return imageTempDir;
    }

    // ドキュメントフォルダ取得
    public File getDocumentDir() {
        if (!cacheDir.exists()) cacheDir.mkdir();
        if (!documentDir.exists()) {
            DebugLog.d(TAG, "documentDir.mkdir");
            documentDir.mkdir();
        }

        return documentDir;
    }

    public void deleteImageTempDir(){
        if( imageTempDir.exists()){
            // File.delete removes a directory only when it is empty, so this succeeds only after
            // its files are gone, for example through deleteList.
            imageTempDir.delete();
        }
    }

    public void renameImageTempDir(File file){
        DebugLog.d(TAG, "PortalContentUpdate renameImage:" + file.getName());
        file.renameTo(imageTempDir);
    }

    // ディレクトリ直下のファイルを削除
    public void deleteList(File file) {
        DebugLog.d(TAG, file.toString());
        // listFiles returns null when the path is not a readable directory, hence the check;
        // subfolders that still hold files stay, because File.delete needs them empty.
        File[] dirFiles = file.listFiles();
        if (dirFiles != null) {
            for (int i = 0; i < dirFiles.length; i++) {
                dirFiles[i].delete();
            }
        }
    }

    // ファイル存在チェック
    public boolean checkExistFile(File file, String filePath) {
        File checkFile = new File(file, filePath);
        return checkFile.exists();
    }


    // 画像ファイル取得
    public String getFilePathFromUri(String uri) {
        String path = imageDir.getPath();
        String[] split = uri.split("/");
        return path + "/" + split[split.length - 1];
    }

    public File targetFile(String url) {
        String filePathFromUri = getFilePathFromUri(url);
        return new File(filePathFromUri);
    }

    public void loadImage(String url, ImageView imageView) {
        File targetFile = targetFile(url);
        // image を読み込む前に、imageView の状態をクリアにしないと
        // View が使いまわされるため、再度読まないことがある
        imageView.setTag(null);
        if (targetFile.exists()) {
            loadImage(targetFile, imageView);
        } else {
            imageView.setTag(url);
            new AsyncImageFileLoader(imageView, url, targetFile).setPortal(isPortal).execute();
        }
    }

    public void loadImage(String url, MenuItem menuItem) {
        File targetFile = targetFile(url);
        if (targetFile.exists()) {
            loadImage(targetFile, menuItem);
        } else {
            new AsyncImageFileLoader(menuItem, url, targetFile).setPortal(isPortal).execute();
        }
    }

    public void loadServiceImage(String url, ImageView imageView) {
        loadImage(URLBuilder.getServiceImageUrl(url), imageView);
    }

    public void loadServiceImage(String url, MenuItem menuItem) {
        loadImage(URLBuilder.getServiceImageUrl(url), menuItem);
    }

    public void loadImageCircle(String url, ImageView imageView) {
        // Unlike loadImage, a missing file is not downloaded into imageDir here; Glide loads the
        // remote URL itself.
        String imageURL = URLBuilder.getServiceImageUrl(url);
        File imageFile = targetFile(imageURL);
        if( imageFile.exists()){
            Glide.with(ApplicationController.getInstance()).load(imageFile).circleCrop().into(imageView);
        }else {
            Glide.with(ApplicationController.getInstance()).load(imageURL).circleCrop().into(imageView);
        }
    }

    public void emptyLoadImage(ImageView imageView){
        Glide.with(ApplicationController.getInstance()).load(new File("")).into(imageView);
    }

    private Activity activity;
    /**
     * The stored activity is passed to MenuItemBadge.update when a menu icon finishes loading, so
     * it should be set before loadImage is called with a MenuItem.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /** 画像のMIMEタイプ */
    final public String MINE_TYPE_PNG = "image/png";
    final public String MINE_TYPE_JPG = "image/jpeg";
    final public String MINE_TYPE_GIF = "image/gif";
    // ファイルタイプ判定
    public FileTypeMap filetypeMap = FileTypeMap.getDefaultFileTypeMap();

    public void loadImage(File file, ImageView imageView) {
        // GIF
        String mimeType = filetypeMap.getContentType(file);
        // The type comes from the file name through the default javax.activation map; GIF files go
        // through DrawableImageViewTarget and all others through the plain into(imageView) call.
        if (mimeType.equals(MINE_TYPE_GIF)) {
            Glide.with(ApplicationController.getInstance()).load(file).into(new DrawableImageViewTarget(imageView));
        } else {
            // GIF以外
            Glide.with(ApplicationController.getInstance()).load(file).into(imageView);
        }
    }

    public void loadImage(File file, final MenuItem menuItem) {
        // メニューアイコンとして読み込み、バッジを設定する
        final int iconSize = (int) ConvertSizeUnit.convertDp2Px(24.0F, ApplicationController.getInstance().getApplicationContext());
        // The icon is decoded at 24 dp converted to pixels, and once ready it becomes the menu
        // item's badge icon with a red badge whose count is set to 0.
        Glide.with(ApplicationController.getInstance()).load(file).apply(new RequestOptions().override(iconSize))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        MenuItemBadge.update(activity, menuItem,
                                new MenuItemBadge.Builder().iconDrawable(drawable)
                                        .textBackgroundColor(Color.parseColor("#FF0000"))
                                        .textColor(Color.WHITE)
                        );

                        MenuItemBadge.getBadgeTextView(menuItem).setBadgeCount(0);
                    }
                });
    }


    public void moveFile(File oldDir, File newDir) {
        oldDir.renameTo(newDir);
    }

    // アプリのデータディレクトリ配下の全ファイルと、フォルダを消す
    public void removeAllFiles() {
       // getParent of the files directory is the app's data directory; keepSelf true empties it
       // but keeps that directory itself.
       removeFiles(new File(ApplicationController.getInstance().getFilesDir().getParent()), true);
    }

    // 全ファイル・ディレクトリを再帰的に削除
    // keepSelf が true の時は、指定したディレクトリ自身は残す
    public void removeFiles(File dirorFile, boolean keepSelf) {
        // This is depth-first: every child is removed with keepSelf false before the parent's own
        // delete, so each directory is already empty when File.delete reaches it.
        if (dirorFile.isDirectory()) {
            for (File child : dirorFile.listFiles()) {
                removeFiles(child, false);
            }
        }

        if (!keepSelf) dirorFile.delete();

    }
}
