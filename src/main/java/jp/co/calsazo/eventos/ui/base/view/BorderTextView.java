/*
 * Draws a TextView's border on chosen sides only, by setting as its background a stroked
 * GradientDrawable wrapped in a LayerDrawable whose insets push the unwanted sides off the view.
 * setThemeColor uses this for a bottom-only line in the theme's text colour, sized by the
 * profile_input_border_width dimension.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;

public class BorderTextView extends TextView {

    public BorderTextView(Context context) {
        super(context);
        init();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setThemeColor(ThemeColor themeColor) {
        setTextColor(themeColor.background.text);
        setBorder(getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                themeColor.background.text, false, false, false, true);
    }

    public void setBorder(int strokeWidth, int color, boolean left, boolean top, boolean right, boolean bottom) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Only a stroke is set, so the rectangle's outline is drawn and nothing else.
        gradientDrawable.setStroke(strokeWidth, color);

        // 表示しない辺は線幅分だけ外側へずらして隠す
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
        // A negative inset moves that side outward by the stroke width, e.g. width 2 with only
        // bottom true gives insets (-2, -2, -2, 0), putting the left, top and right strokes
        // outside the view's bounds.
        layerDrawable.setLayerInset(
                0,
                left ? 0 : -strokeWidth,
                top ? 0 : -strokeWidth,
                right ? 0 : -strokeWidth,
                bottom ? 0 : -strokeWidth
        );
        setBackground(layerDrawable);
    }

}
