/*
 * Converts density-independent pixels to physical pixels with the display density of the context's
 * resources.
 */
package tokyo.eventos.livemap.util;

import android.content.Context;

/**
 * Small helpers of the livemap module.
 */
public class EMUtils {

    /**
     * dp to pixels, rounded (60 dp at density 3.0 gives 180 px).
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounding rather than a cast means 1 dp at density 1.5 gives 2 px, not 1.
        return Math.round(dp * density);
    }
}
