/*
 * Inflates the direct-access cancel layout into itself and tints its image with the main base
 * colour of the hosting activity's theme. When the context is not a BaseActivity, it uses a
 * default ThemeColor.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class DirectAccessCancelView extends RelativeLayout {
    /**
     * Package-private, so classes in the same package can reach the button and image directly; the
     * button is only looked up here.
     */
    RelativeLayout button;
    ImageView image;
    /**
     * Default theme that is kept when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();

    public DirectAccessCancelView(Context context) {
        super(context);
        init();
    }

    public DirectAccessCancelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DirectAccessCancelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init(){

        inflate(getContext(), R.layout.view_direct_access_cancel, this);

        button = findViewById(R.id.direct_access_key_cancel_btn);

        // The theme is read once during construction, so later theme changes on the activity are
        // not applied to this view.
        if(getContext() instanceof BaseActivity){
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        image = findViewById(R.id.direct_access_key_cancel_image);
        // SRC_ATOP keeps the image's shape and transparency and replaces its colours with the
        // tint.
        image.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
    }
}
