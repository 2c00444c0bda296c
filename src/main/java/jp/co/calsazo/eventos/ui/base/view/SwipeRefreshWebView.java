/*
 * A WebView that coordinates with a parent SwipeRefreshLayout: each touch-down disables
 * pull-to-refresh, and it is enabled again only when a scroll is clamped at an edge of the page.
 * When the direct parent is not a SwipeRefreshLayout, both overrides only defer to WebView.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshWebView extends WebView {
    public SwipeRefreshWebView(Context context) {
        super(context);
    }

    public SwipeRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeRefreshWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // A clamped flag means the scroll hit a bound; pulling down while already at the top
        // reports clampedY true and re-enables refresh, while ordinary scrolling inside the page
        // returns here.
        if (!clampedX && !clampedY) {
            return;
        }

        final ViewParent parent = this.getParent();
        if (parent instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) parent).setEnabled(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final ViewParent parent = this.getParent();
        if (parent instanceof SwipeRefreshLayout) {
            switch (event.getActionMasked()) {
                // Only ACTION_DOWN is handled; refresh stays disabled for the rest of the gesture
                // unless an over-scroll enables it.
                case MotionEvent.ACTION_DOWN: {
                    ((SwipeRefreshLayout) parent).setEnabled(false);
                }
            }
        }

        // Every event is still passed to WebView, and its result is returned.
        return super.onTouchEvent(event);
    }
}
