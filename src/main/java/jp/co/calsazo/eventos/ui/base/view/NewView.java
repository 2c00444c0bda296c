/*
 * Shows a fixed "NEW" badge: bold white centred text on a filled red rounded rectangle. Text size,
 * corner radius and padding are read from dimension resources. Every constructor calls init after
 * super, so the view is styled the same whether it is built in code or inflated from XML.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class NewView extends TextView {

    public NewView(Context context) {
        super(context);
        init();
    }

    public NewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        setText("NEW");

        setTypeface(Typeface.DEFAULT_BOLD);
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX; passing sp
        // here would scale the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.match_viewer_new_text_size));
        setTextColor(Color.WHITE);

        setGravity(Gravity.CENTER);
        // The two zeros sit where the other calls in this package pass a border colour and a
        // border width, so the badge is drawn with no border.
        setBackground(LayoutUtil.getRoundDrawable(
                Color.rgb(216, 12, 24),
                0,
                0,
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_radius)));

        // Left and right share one padding value, and top and bottom share another, so the text
        // stays centred in the badge.
        setPadding(
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_side),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_top_bottom),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_side),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_top_bottom)
        );
    }

}
