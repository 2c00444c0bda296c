/*
 * Checkbox whose text is bold and sized from a dimension resource, applied by init in every
 * constructor. setThemeColor then colours the label from the theme's background text colour and
 * tints the box by checked state.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class ProfileCheckBox extends CheckBox {

    public ProfileCheckBox(Context context) {
        super(context);
        init();
    }

    public ProfileCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProfileCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        // getDimension returns pixels, so the unit is COMPLEX_UNIT_PX to avoid a second scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.profile_input_text_size));

        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setThemeColor(ThemeColor themeColor) {
        setTextColor(themeColor.background.text);
        // A ColorStateList takes the first state set that matches. The checked state gets the
        // theme's main colour, and the empty set catches every other state, giving the text colour
        // at half alpha. The empty set must stay last, or it would match every state.
        setButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        themeColor.main.base,
                        ColorUtil.addAlpha(themeColor.background.text, 0.5f)
                }
        ));
    }
}
