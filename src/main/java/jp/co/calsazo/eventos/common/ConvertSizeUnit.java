/*
 * Scales a dp length by the display density of the given context's resources.
 */
package jp.co.calsazo.eventos.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp と px の単位変換
 */
public class ConvertSizeUnit {

    /**
     * dp を px に変換します。
     */
    public static float convertDp2Px(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // E.g. 16 dp at density 2.0 gives 32.0 px; the result is not rounded.
        return dp * metrics.density;
    }
}
