/*
 * Extends SliderLayout with one flag, slideEnable, that gates both touch overrides. setSlideEnable
 * also starts or stops the auto cycle to match the flag.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daimajia.slider.library.SliderLayout;

/**
 * マルキー用スライダー。
 * setSlideEnable(false) で自動送りと指での送りを止め、1件だけのマルキーをその場に留める。
 * 止めている間もスライドのタップは各スライドのリスナーに届く。
 */
public class MarqueeSliderLayout extends SliderLayout {

    private boolean slideEnable = true;

    public MarqueeSliderLayout(Context context) {
        super(context);
    }

    public MarqueeSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeSliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * スライドの可否
     *
     * @param enable false で自動送り・スワイプを止める
     */
    public void setSlideEnable(boolean enable) {
        slideEnable = enable;
        if (enable) {
            // startAutoCycle is called on every enable, whatever the previous state.
            startAutoCycle();
        } else {
            stopAutoCycle();
        }
    }

    public boolean isSlideEnable() {
        return slideEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideEnable) {
            // 移動はページャーに渡さない（タップは子へそのまま届く）
            return ev.getAction() == MotionEvent.ACTION_MOVE;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideEnable) {
            // Consumes every event while disabled, so none falls through to SliderLayout's
            // handling or to the parent.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
