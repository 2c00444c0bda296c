/*
 * Makes an image button with an oval GradientDrawable background and a centred search icon. The
 * drawable is kept in circle, so later colour changes recolour the same oval.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 一覧画面の右下に出す丸い検索ボタン。
 * setBackgroundColor で円の色、setColorFilter でアイコンの色を変える。
 */
public class SearchButton extends AppCompatImageButton {

    private final GradientDrawable circle = new GradientDrawable();

    public SearchButton(Context context) {
        super(context);
        init();
    }

    public SearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
        setImageResource(jp.co.calsazo.eventos.R.drawable.icon_search_edittext);
        setScaleType(ScaleType.CENTER);
    }

    /**
     * 円の色を変える（背景を矩形で塗りつぶさない）
     */
    @Override
    public void setBackgroundColor(int color) {
        // Fills the oval instead of letting View replace the background with a rectangle of that
        // colour. setBackground runs again so the button uses the circle even if another
        // background was set meanwhile.
        circle.setColor(color);
        setBackground(circle);
    }
}
