/*
 * A button whose background is built in code as a two-entry state list of LayoutUtil ripple
 * drawables, with one look when enabled and another when disabled. setThemeColor passes the
 * theme's main text, base and sub colours to setColor. setNotFillColor builds the same two-state
 * list but gives the enabled drawable the text colour and a border width as well. Both colour
 * setters also set the text colour and a bold typeface.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class RoundButton extends Button {
    public RoundButton(Context context) {
        super(context);
        init();
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        // Clearing the state list animator removes the default animation a Button runs on state
        // changes such as press, so only the drawable changes.
        setStateListAnimator(null);
    }

    public void setThemeColor(ThemeColor themeColor){
        setColor(themeColor.main.text, themeColor.main.base, themeColor.main.subColor);
    }

    public void setColor(int textColor, int baseColor, int subColor){
        StateListDrawable drawable = new StateListDrawable();
        Drawable normal = LayoutUtil.getRippleDrawable(getContext(), baseColor, getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        Drawable disable = LayoutUtil.getRippleDrawable(getContext(), subColor, getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        // The enabled entry must precede the empty state set, which matches every state; a
        // disabled button therefore falls through to the subColor drawable.
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        drawable.addState(new int[]{}, disable);

        setBackground(drawable);

        setTextColor(textColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setNotFillColor(int textColor, int baseColor, int subColor){
        StateListDrawable drawable = new StateListDrawable();
        // Unlike setColor, the enabled drawable also receives textColor and the border width
        // dimension; the disabled drawable is built exactly as in setColor.
        Drawable normal = LayoutUtil.getRippleDrawable(getContext(), baseColor, textColor, getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        Drawable disable = LayoutUtil.getRippleDrawable(getContext(), subColor, getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        drawable.addState(new int[]{}, disable);

        setBackground(drawable);

        setTextColor(textColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
