/*
 * Frame layout that rounds its corners by clipping. The rounded path is rebuilt whenever the size
 * changes and is applied around the drawing of the children. The radius is fixed at construction,
 * converted from a dp constant to pixels, and can only be read from outside.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 角丸で子Viewを切り抜くレイアウト
 * Clips what it draws (its children) to a rounded rectangle of mCornerRadius pixels.
 */
public class RoundClipFrameLayout extends FrameLayout {

    /** 角丸の半径（dp） */
    private static final float DEFAULT_CORNER_RADIUS_DP = 8f;

    /** 角丸の半径（px） */
    private int mCornerRadius;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundClipFrameLayout(Context context) {
        super(context);
        init();
    }

    public RoundClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts dp to px with the screen density and rounds the result; for example, at density
        // 3.0 the 8 dp radius becomes 24 px.
        mCornerRadius = Math.round(DEFAULT_CORNER_RADIUS_DP * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /**
     * 角丸の半径（px）
     */
    public int getmCornerRadius() {
        return mCornerRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is reset before the new rectangle is added; otherwise every resize would add
        // another shape to it.
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // Saving and then restoring the canvas limits the clip to the children, so drawing done
        // after this layout is not clipped.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
