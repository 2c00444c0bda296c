/*
 * A TextView styled as a text link. Each constructor centres the text vertically and makes it bold
 * and underlined. setThemeColor sets its colour afterwards from a ThemeColor.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import jp.co.calsazo.eventos.common.module.ThemeColor;

/**
 * リンク用ボタンView
 */
public class LinkButton extends TextView {

    public LinkButton(Context context) {
        super(context);
        init();
    }

    public LinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LinkButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        // OR-ing keeps the paint flags that are already set and only adds underlining.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setThemeColor(ThemeColor color) {
        // Takes the theme's main base colour; the argument must not be null.
        setTextColor(color.main.base);
    }

}
