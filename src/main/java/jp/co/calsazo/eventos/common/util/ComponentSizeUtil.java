/*
 * Static size helpers: screen size in pixels from system resources, the status bar height from the
 * window's visible frame with a resource fallback, and dp to px scaling.
 */
package jp.co.calsazo.eventos.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * 画面や部品のサイズのユーティリティ
 */
public class ComponentSizeUtil {

    private ComponentSizeUtil() {
    }

    /**
     * 画面の幅（px）
     */
    public static int getScreenWidth() {
        // Read from system resources rather than an activity, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 画面の高さ（px）
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * ステータスバーの高さ（px）
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame's top is 0 before layout or when no status bar shows, so the platform
        // dimension resource is used instead.
        if (rect.top > 0) {
            return rect.top;
        }
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform defines no such resource.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * dp を px に変換します。
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Same formula as ConvertSizeUnit.convertDp2Px, e.g. 10 dp at density 3.0 gives 30.0 px.
        return dp * metrics.density;
    }
}
