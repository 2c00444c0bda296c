// Stand-in for SmallBang (xyz.hanks.library.bang, not served): a FrameLayout around a like
// icon. Its selected state passes to the children (the icon's selector shows liked or not);
// likeAnimation pops the children from small to full size.
package xyz.hanks.library.bang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

public class SmallBangView extends FrameLayout {

    private static final long ANIMATION_MS = 400;

    public SmallBangView(Context context) {
        super(context);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the children's scale is animated here, whereas the library's view also draws a burst of
     * circles and dots around them.
     */
    public void likeAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            child.setScaleX(0.2f);
            child.setScaleY(0.2f);
            child.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MS)
                    .setInterpolator(new OvershootInterpolator(4f)).start();
        }
    }
}
