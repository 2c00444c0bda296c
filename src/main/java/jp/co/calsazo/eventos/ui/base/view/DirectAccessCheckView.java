/*
 * Shows a three-image indicator that switches between a checked and an unchecked look, tinted from
 * the hosting BaseActivity's theme or a default ThemeColor. init inflates the layout, looks up the
 * images, picks the theme and then applies the unchecked state. The theme must therefore be
 * resolved before checked first runs; after that, callers switch states through checked.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class DirectAccessCheckView extends RelativeLayout {

    private ImageView checkImage1;
    private ImageView checkImage2;
    private ImageView checkImage3;

    /**
     * Default theme that is kept when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();

    public DirectAccessCheckView(Context context) {
        super(context);
        init();
    }

    public DirectAccessCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DirectAccessCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {

        View.inflate(getContext(), R.layout.view_direct_access_check, this);

        checkImage1 = findViewById(R.id.direct_access_key_checked_1);
        checkImage2 = findViewById(R.id.direct_access_key_checked_2);
        checkImage3 = findViewById(R.id.direct_access_key_checked_3);

        if(getContext() instanceof BaseActivity){
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

        // Runs after the theme is chosen, so the first tint already uses the activity's colours.
        checked(false);
    }

    /**
     * Checked shows image 1 in the main text colour and image 3 in the main base colour, with
     * image 2 hidden. Unchecked hides image 1 and shows image 2 in the base colour and image 3 in
     * the text colour. Image 3 is visible in both states; only its colour swaps.
     */
    public void checked(boolean checked) {
        if(checked){

            checkImage1.setVisibility(View.VISIBLE);
            // The cast needs the image's drawable to be a GradientDrawable, as the layout
            // provides; any other drawable type makes it throw ClassCastException.
            GradientDrawable drawable1 = (GradientDrawable)checkImage1.getDrawable();
            drawable1.setColorFilter(themeColor.main.text, PorterDuff.Mode.SRC_ATOP);
            checkImage2.setVisibility(View.GONE);
            checkImage3.setVisibility(View.VISIBLE);
            GradientDrawable drawable3 = (GradientDrawable)checkImage3.getDrawable();
            drawable3.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        } else {

            checkImage1.setVisibility(View.GONE);
            checkImage2.setVisibility(View.VISIBLE);
            GradientDrawable drawable2 = (GradientDrawable)checkImage2.getDrawable();
            drawable2.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
            checkImage3.setVisibility(View.VISIBLE);
            GradientDrawable drawable3 = (GradientDrawable)checkImage3.getDrawable();
            drawable3.setColorFilter(themeColor.main.text, PorterDuff.Mode.SRC_ATOP);

        }
    }
}
