/*
 * Shows one numbered key. init inflates the layout, resolves the theme and tints the key image
 * with the main base colour and the number with the main text colour. setNumber and
 * getNumberString then write and read the label, and visibleSpace shows or collapses a spacer
 * inside the key.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class DirectAccessNumberView extends RelativeLayout {

    private TextView number_text;
    /**
     * Looked up in init but not otherwise used in this class.
     */
    private RelativeLayout button;
    private ImageView image;
    private Space space;

    private ThemeColor themeColor = new ThemeColor();

    public DirectAccessNumberView(Context context) {
        super(context);
        init();
    }

    public DirectAccessNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DirectAccessNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {

        View.inflate(getContext(), R.layout.view_direct_access_number, this);
        // The theme is resolved before any tint below is applied; when the context is not a
        // BaseActivity, the default ThemeColor is used.
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        button = findViewById(R.id.direct_access_key_number_btn);
        image = findViewById(R.id.direct_access_key_number_image);
        image.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        number_text = findViewById(R.id.direct_access_key_number);
        number_text.setTextColor(themeColor.main.text);
        space = findViewById(R.id.direct_access_key_number_space);
    }

    public void setNumber(int number) {
        // Stored as decimal text, e.g. setNumber(7) shows "7", which getNumberString then returns
        // as the string "7".
        number_text.setText(String.valueOf(number));
    }

    public String getNumberString() {
        // Returns whatever the label holds, so before setNumber is called this is the layout's
        // initial text.
        return number_text.getText().toString();
    }

    /**
     * False uses GONE, which removes the spacer from the layout instead of only hiding it; true
     * restores it.
     */
    public void visibleSpace(boolean visible) {
        if (visible) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }
}
