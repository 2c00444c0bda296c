// Stand-in for BubbleLayout (com.daasuu.bl, not served): a FrameLayout drawn as a white
// rounded speech bubble with a small arrow at the bottom centre.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float cornerRadius;
    private final float arrowHeight;
    private final float arrowWidth;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs goes only to FrameLayout, unlike the library, which reads bubble attributes such
        // as arrow direction and position, colour, stroke and corner radius from it; this stub
        // always draws a white bubble with fixed sizes.
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        arrowHeight = 8 * density;
        arrowWidth = 16 * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - arrowHeight;
        path.reset();
        rect.set(0, 0, w, h);
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        path.moveTo(w / 2 - arrowWidth / 2, h);
        path.lineTo(w / 2, h + arrowHeight);
        path.lineTo(w / 2 + arrowWidth / 2, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
