/*
 * Draws a horizontal dotted line as a row of circles whose diameter equals the view's height,
 * spread so that whole-number spacing fills the width, in the colour given to setColor.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineView extends View {

    public DashedLineView(Context context) {
        super(context);
        initView();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Stays 0 (transparent) until setColor is called; setColor does not invalidate, so a new
     * colour appears at the next redraw.
     */
    private int color;

    public void setColor(int color){
        this.color = color;
    }

    private void initView() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 点線の実装
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        float height = getHeight();
        float width = getWidth();
        // A zero height returns early, before the height is used as a divisor.
        if (height <= 0F) {
            return;
        }
        float padding = height / 2F;
        // Example: width 100, height 10 gives dashNum 5 and dashPadding (100 - 50) / 5 = 10, so
        // circles are centred every 20 px at 0, 20, 40, 60, 80 and 100. A width below twice the
        // height gives dashNum 0, the step stops being finite and only the circle at 0 is drawn.
        int dashNum = (int) (width / height / 2f);
        float dashPadding = (width - (height * dashNum)) / dashNum;

        for (float i = 0F; i < width + padding; i += (height + dashPadding)) {
            canvas.drawCircle(
                    i,
                    padding,
                    padding,
                    paint
            );
        }
    }
}
