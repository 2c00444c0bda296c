/*
 * One flag gates both touch overrides, so switching scrolling off makes the view neither take over
 * nor consume touches, and puts it back at the top.
 */
package tokyo.eventos.livemap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling can be switched off; while off it ignores touches, so they reach
 * the view that holds it (the POI sheet's swipe handling).
 */
public class EMScrollView extends ScrollView {

    private boolean scrollable = true;

    public EMScrollView(Context context) {
        super(context);
    }

    public EMScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EMScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        if (!scrollable) {
            // Jumping to the top when disabled keeps content from staying half-scrolled while the
            // user cannot scroll it back.
            scrollTo(0, 0);
        }
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While off, false means the view never takes a gesture from its children, and the
        // short-circuit skips the superclass entirely.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While off, false reports the touch as unhandled, so it passes up to the parent instead
        // of scrolling.
        return scrollable && super.onTouchEvent(ev);
    }
}
