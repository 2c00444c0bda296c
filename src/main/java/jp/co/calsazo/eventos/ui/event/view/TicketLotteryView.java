/*
 * Draws the lottery badge as a TextView that styles itself at construction: fixed label text, red
 * bold text, padding and a rounded background with a red border. A layout only has to place it.
 * TicketAdditionalView then shows or hides it and changes its alpha.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class TicketLotteryView extends TextView {

    public TicketLotteryView(Context context) {
        super(context);
        init();
    }

    public TicketLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This four-argument TextView constructor exists only from API 21.
     */
    public TicketLotteryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setText(R.string.ticket_lottery_label);
        setTextColor(Color.RED);
        // setTextSize(float) works in scaled pixels, so 13 follows the user's font scale setting.
        setTextSize(13f);
        setTypeface(Typeface.DEFAULT_BOLD);

        // The same padding dimen is used on all four sides, so the label sits evenly inside its
        // border.
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding),
                getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding),
                getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding),
                getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding)
        );

        // The background has a transparent fill and a red border, with border width and corner
        // radius read from dimens.
        setBackground(LayoutUtil.getRoundDrawable(
                        Color.TRANSPARENT,
                        Color.RED,
                        getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_border_width),
                        getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)
                )
        );
    }
}
