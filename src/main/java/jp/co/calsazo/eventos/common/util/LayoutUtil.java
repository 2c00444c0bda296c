/*
 * Builds rounded background drawables, with or without a ripple, converts a fixed margin to
 * pixels, and fades every leaf view in a tree.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;

public class LayoutUtil {

    private static final int DEFAULT_MARGIN_DP = 10;

    public static int GetDefaultMergin(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Scales 10 dp by density and truncates, so density 2.75 gives 27 px.
        int mergin = (int) (DEFAULT_MARGIN_DP * scale);

        return mergin;
    }

    public static Drawable getRippleDrawable(Context context, int backgroundColor, int radius) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radius is in pixels; the ripple colour comes from R.color.ripple_color.
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(backgroundColor);

        // With a null mask the ripple is masked against the content drawable, so it keeps the
        // rounded shape.
        return new RippleDrawable(ColorStateList.valueOf(context.getColor(R.color.ripple_color)),
                            gradientDrawable, null);
    }

    public static Drawable getRippleDrawable(Context context,
                                             int backgroundColor, int strokeColor,
                                             int strokeWidth, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        // Like the two-colour version, but also draws a stroke of strokeWidth px in strokeColor.
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setColor(backgroundColor);

        return new RippleDrawable(ColorStateList.valueOf(context.getColor(R.color.ripple_color)),
                gradientDrawable, null);
    }

    /**
     * The same shape without a ripple, so it gives no touch feedback.
     */
    public static Drawable getRoundDrawable(int backgroundColor,
                                             int strokeColor,
                                             int strokeWidth, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setColor(backgroundColor);

        return gradientDrawable;
    }

    // 第一引数のViewGroupに含まれるViewのAlphaを再帰的に変更する
    public static void setAlphaRecursive(ViewGroup viewGroup, float alpha) {

        // viewGroup のChild数分ループする
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            // Only leaves get the alpha; ViewGroups keep their own, so the fade is not multiplied
            // by a parent's alpha.
            if (child instanceof  ViewGroup) {
                setAlphaRecursive((ViewGroup)child, alpha);
            } else {
                child.setAlpha(alpha);
            }
        }
    }

}
