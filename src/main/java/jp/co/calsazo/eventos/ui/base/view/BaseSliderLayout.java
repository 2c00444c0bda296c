/*
 * Adds a single behaviour to the slider, cleanup on detach; the three constructors only forward to
 * the parent so the view can be built from code or from XML.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.slider.library.SliderLayout;

/**
 * スライダーの基底レイアウト
 * A SliderLayout that stops its auto cycle when it leaves the window, so a closed screen does not
 * keep a timer running.
 */
public class BaseSliderLayout extends SliderLayout {

    public BaseSliderLayout(Context context) {
        super(context);
    }

    public BaseSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the parent's detach runs; nothing here restarts the cycle if the view is
        // attached again.
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
