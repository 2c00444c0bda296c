/*
 * A ViewPager whose swiping can be switched off. While isScroll is false, both touch hooks return
 * false without calling ViewPager, so it neither intercepts its children's touches nor consumes
 * its own, and paging by drag stops.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CouponViewPager extends ViewPager {

    // パラメータ
    protected boolean isScroll = true;

    public CouponViewPager(Context context) {
        super(context);
    }

    public CouponViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        }

        return false;
    }
}
