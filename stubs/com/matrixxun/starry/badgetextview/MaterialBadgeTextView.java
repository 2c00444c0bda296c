// Stand-in for MaterialBadgeTextView (com.matrixxun.starry.badgetextview, not served): a small
// round badge showing a count; a count of 0 or less hides it.
package com.matrixxun.starry.badgetextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class MaterialBadgeTextView extends TextView {

    private GradientDrawable badgeBackground;

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        badgeBackground = new GradientDrawable();
        badgeBackground.setShape(GradientDrawable.RECTANGLE);
        badgeBackground.setCornerRadius(100 * density);
        badgeBackground.setColor(Color.RED);
        setBackground(badgeBackground);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int minSize = (int) (16 * density);
        setMinWidth(minSize);
        setMinHeight(minSize);
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        if (getText() == null || getText().length() == 0) {
            setVisibility(GONE);
        }
    }

    /** Colours the round badge shape instead of replacing it with a flat colour. */
    @Override
    public void setBackgroundColor(int color) {
        if (badgeBackground == null) {
            super.setBackgroundColor(color);
            return;
        }
        badgeBackground.setColor(color);
        invalidate();
    }

    public void setBadgeCount(int count) {
        if (count <= 0) {
            setText("");
            setVisibility(GONE);
        } else {
            setText(count > 99 ? "99+" : String.valueOf(count));
            setVisibility(VISIBLE);
        }
    }
}
