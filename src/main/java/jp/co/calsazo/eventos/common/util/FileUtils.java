/*
 * File helpers for downloaded files: path checks and deletion, MIME lookup by extension, and a
 * shareable URI that openLocalPdfFile hands to a viewer through ACTION_VIEW. isHasFileOpen checks
 * that the file exists before it delegates to openLocalPdfFile. The expected failures come back as
 * false or null.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * ファイルのユーティリティ
 */
public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /** FileProvider の authority の接尾辞（パッケージ名 + この値） */
    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    private FileUtils() {
    }

    /**
     * ファイルを削除します。
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        // False both when the file is missing and when deletion fails; a directory is deleted only
        // if it is empty.
        return file.exists() && file.delete();
    }

    /**
     * ファイル名の拡張子からMIMEタイプを求めます。分からなければ null。
     */
    public static String getMimeType(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // No dot or a trailing dot means no extension, e.g. "report." gives null, while
        // "archive.tar.gz" looks up gz.
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        // Lowercased so that "A.PDF" and "a.pdf" look up the same key.
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * 他のアプリに渡せるファイルのURI（FileProvider の content URI）。
     * FileProvider が登録されていなければ file URI を返します。
     */
    public static Uri getUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        } catch (IllegalArgumentException e) {
            DebugLog.d(TAG, "no file provider", e);
            return Uri.fromFile(file);
        }
    }

    /**
     * ダウンロード済みのファイルがあれば開きます。
     *
     * @return ファイルがあって開いた時 true
     */
    public static boolean isHasFileOpen(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return openLocalPdfFile(context, file);
    }

    /**
     * ローカルのPDFファイルを表示アプリで開きます。
     *
     * @return 開けた時 true
     */
    public static boolean openLocalPdfFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is always application/pdf, whatever the file's extension.
        intent.setDataAndType(getUri(context, file), "application/pdf");
        // Read permission lets the viewer open the content URI; NEW_TASK lets a context that is
        // not an activity start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            DebugLog.d(TAG, "no pdf viewer", e);
            return false;
        }
    }
}
