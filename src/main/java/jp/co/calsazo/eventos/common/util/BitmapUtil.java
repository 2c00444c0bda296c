/*
 * Replaces exact colour matches with transparency in a new copy of a bitmap.
 */
package jp.co.calsazo.eventos.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * ビットマップのユーティリティ
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 指定の色のピクセルを透明にした新しいビットマップを返します。null は null のまま返します。
     */
    public static Bitmap convertTransparent(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Reads all pixels row by row into one array with a stride equal to the width, e.g. 100×50
        // gives 5000 entries.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Compares the full ARGB value, alpha included, with no tolerance, so a nearly equal
            // shade stays opaque.
            if (pixels[i] == color) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        // The result is always ARGB_8888 so it can hold transparency; the input bitmap is left
        // unchanged.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
