/*
 * Renders a ticket's status as a bold white label on a colored tab whose two left corners are
 * rounded and whose right corners are square. Every constructor runs init, which fixes padding,
 * text size and text color once. setStatus then sets the text, picks a background color from the
 * status and hands it to setColor, which builds a fresh bordered drawable on each call.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class TicketStatusView extends TextView {

    public TicketStatusView(Context context) {
        super(context);
        init();
    }

    public TicketStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public TicketStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The same padding dimension is used on all four sides. Text size is set with COMPLEX_UNIT_PX
     * because getDimension already returns pixels; the default sp unit would scale the value a
     * second time.
     */
    public void init() {
        this.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding)
                , getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding)
                , getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding)
                , getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX
                , getContext().getResources().getDimension(R.dimen.ticket_status_text_size));
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextColor(Color.WHITE);
    }

    /**
     * The label text comes from the status's own toString(context, true). The switch maps each
     * listed status to a color resource, and Expired uses ticket_color_after. A status with no
     * case here leaves color at 0 when it reaches the alpha step.
     */
    public void setStatus(@NonNull PersonalTicket.Status status) {
        this.setText(status.toString(getContext(), true));
        int color = 0;
        switch(status) {
            case Available:
                color = getContext().getColor(R.color.ticket_color_availavle);
                break;
            case Used:
                color = getContext().getColor(R.color.ticket_color_used);
                break;
            case Before:
                color = getContext().getColor(R.color.ticket_color_before);
                break;
            case Expired:
                color = getContext().getColor(R.color.ticket_color_after);
                break;
            case Lottery:
                color = getContext().getColor(R.color.ticket_color_lottery);
                break;
            case Defeat:
                color = getContext().getColor(R.color.ticket_color_defeat);
                break;
            case Unpaid:
                color = getContext().getColor(R.color.ticket_color_unpaid);
                break;

        }
        // The chosen color is passed through ColorUtil.addAlpha with 0.8f before it becomes the
        // fill.
        this.setColor(ColorUtil.addAlpha(color, 0.8f));
    }

    /**
     * The radii array holds x/y pairs for top-left, top-right, bottom-right and bottom-left, in
     * that order, so only the two left corners get ticket_status_radius. Each call replaces the
     * background with a new drawable that has a white stroke, so repeated setStatus calls share no
     * drawable state.
     */
    private void setColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[] {
                getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius)
                , getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius)
                , 0
                , 0
                , 0
                , 0
                , getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius)
                , getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius)
        });
        drawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_border_width), Color.WHITE);
        drawable.setColor(color);
        setBackground(drawable);
    }
}
