/*
 * Draws a square compass dial. setDegrees normalizes the azimuth and invalidates only when it
 * changes, and onMeasure keeps the view square with a 48dp default. onDraw paints the dial and
 * ring, rotates the canvas by the negative azimuth around the centre, then fills a red north
 * triangle and a grey south triangle. One Path is reset and reused for both triangles.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * コンパス表示。
 * A round dial whose needle points north: given the device azimuth in degrees (0 = facing north,
 * clockwise), the needle is turned the other way by that amount. The north half is red, the south
 * half grey.
 */
public class CompassView extends View {

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint southPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path needle = new Path();

    /**
     * Always in 0..359 once set, because setDegrees normalizes before storing.
     */
    private int degrees = 0;

    public CompassView(Context context) {
        super(context);
        init();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dialPaint.setColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        dialPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.argb(0x66, 0x00, 0x00, 0x00));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        northPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        northPaint.setStyle(Paint.Style.FILL);
        southPaint.setColor(Color.rgb(0x90, 0x90, 0x90));
        southPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The device azimuth in degrees (0..359); the needle turns to keep pointing north.
     */
    public void setDegrees(int degrees) {
        // Maps any int into 0..359, negatives included. -90 gives (-90 + 360) % 360 = 270, and 725
        // gives 5. Java's % keeps the sign of the dividend, which is why 360 is added before the
        // second %.
        int normalized = ((degrees % 360) + 360) % 360;
        // An unchanged angle skips invalidate, so repeated equal readings cause no redraw.
        if (normalized == this.degrees) {
            return;
        }
        this.degrees = normalized;
        invalidate();
    }

    public int getDegrees() {
        return degrees;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (48 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // The smaller resolved size is used for both sides to keep the dial round. At density 2,
        // an exact width of 120px with an unspecified height resolves to 120 and 96, so the view
        // is 96 by 96.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is subtracted so the ring stays inside the bounds. A 96px view at
        // density 2 has a 4px stroke, giving a 44px radius.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        // A view too small for the ring draws nothing.
        if (radius <= 0) {
            return;
        }

        canvas.drawCircle(cx, cy, radius, dialPaint);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        canvas.save();
        // A negative rotation keeps the needle on north. Facing east (90) rotates the canvas 90
        // degrees counterclockwise, so the red tip points left.
        canvas.rotate(-degrees, cx, cy);

        // The needle reaches 80% of the radius and is 40% of it wide at the centre; with a 44px
        // radius that is 35.2px long and 17.6px across.
        float length = radius * 0.8f;
        float half = radius * 0.2f;

        // The Path must be reset before each triangle; otherwise the south shape would be added to
        // the north one and both drawn grey.
        needle.reset();
        needle.moveTo(cx, cy - length);
        needle.lineTo(cx + half, cy);
        needle.lineTo(cx - half, cy);
        needle.close();
        canvas.drawPath(needle, northPaint);

        needle.reset();
        needle.moveTo(cx, cy + length);
        needle.lineTo(cx + half, cy);
        needle.lineTo(cx - half, cy);
        needle.close();
        canvas.drawPath(needle, southPaint);

        canvas.restore();
    }
}
