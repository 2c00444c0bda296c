/*
 * Lists a user's lottery entries for one ticket, one row per choice, each with a result badge, the
 * check-in period, each price line and a total. setThemeColor stores the theme and sets the
 * divider between rows. setData clears the list, sorts the entries by priority, builds each row
 * through addRow and addValue, and may add a placeholder row for the extra slot. Rows read
 * themeColor while they are built, so setThemeColor has to come before setData for the rows to use
 * that theme.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketLotteryDetailView extends LinearLayout {

    /**
     * A default theme is used until setThemeColor replaces it; rows already added keep the colors
     * they were built with.
     */
    ThemeColor themeColor = new ThemeColor();

    public TicketLotteryDetailView(Context context) {
        super(context);
        init();
    }

    public TicketLotteryDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketLotteryDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TicketLotteryDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Rows stack vertically, one per lottery choice.
        setOrientation(VERTICAL);
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;

        // The divider is a plain ShapeDrawable painted with the text color at 0.2 alpha, with its
        // height taken from a dimen; SHOW_DIVIDER_MIDDLE draws it only between rows, never above
        // the first or below the last.
        ShapeDrawable divider = new ShapeDrawable();
        divider.getPaint().setColor(ColorUtil.addAlpha(themeColor.background.text, 0.2F));
        divider.setIntrinsicHeight(getResources().getDimensionPixelSize(R.dimen.ticket_lottery_divider));
        setDividerDrawable(divider);
        setDividerPadding(getResources().getDimensionPixelSize(R.dimen.ticket_lottery_divider_padding));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setData(PersonalUnprocessedTicketEntity entity) {
        // Clearing first makes repeated calls replace the list instead of appending to it.
        removeAllViews();

        List<PersonalUnprocessedTicketEntity.Detail> details = entity.details;
        // Sorts entity.details in place, ascending by priority, so the entity's own list is
        // reordered too; priorities 3, 1, 2 become 1, 2, 3.
        Collections.sort(details, new Comparator<PersonalUnprocessedTicketEntity.Detail>() {
            @Override
            public int compare(PersonalUnprocessedTicketEntity.Detail detail, PersonalUnprocessedTicketEntity.Detail other) {
                return detail.priority - other.priority;
            }
        });

        // index counts only rows actually added, so a skipped entry leaves no gap: for sorted
        // entries A (normal), B (extra, WAITING), C (normal), A gets choice 1, B is skipped and C
        // gets choice 2.
        boolean extraSlot = false;
        int index = 1;
        for (PersonalUnprocessedTicketEntity.Detail detail : details) {
            // An extra entry that is still waiting gets no row of its own, and because extraSlot
            // stays false for it, the placeholder row below can stand in for it.
            if (detail.is_extra && detail.getLotteryStatus() == PersonalUnprocessedTicketEntity.LotteryStatus.WAITING) {
                continue;
            }
            if (detail.is_extra) {
                extraSlot = true;
            }
            addRow(index++, detail);
        }

        // The placeholder is added only when extra slots are enabled and no extra entry received
        // its own row.
        if (!extraSlot && entity.enable_extra_slot) {
            addExtraSlotRow(entity.getStatus());
        }
    }

    /**
     * Builds a row for an extra slot that has no entry of its own; only the choice label and the
     * result badge stay visible. While the ticket status is Lottery the badge reads waiting; any
     * other status shows a defeat badge and fades the whole row to 0.32 alpha.
     */
    @SuppressLint("InflateParams")
    private void addExtraSlotRow(PersonalTicket.Status status) {
        // With a null root, the layout root's XML layout params are not kept; addView then gives
        // the row this LinearLayout's default params.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_lottery_detail_row, null);
        TextView choice = (TextView) row.findViewById(R.id.ticket_lottery_choice);
        TextView result = (TextView) row.findViewById(R.id.ticket_lottery_result);
        TextView title = (TextView) row.findViewById(R.id.ticket_lottery_title);
        LinearLayout detail = (LinearLayout) row.findViewById(R.id.ticket_lottery_detail_values_layout);
        TextView totalLabel = (TextView) row.findViewById(R.id.ticket_lottery_total_label);
        TextView totalPrice = (TextView) row.findViewById(R.id.ticket_lottery_total_price);

        choice.setTextColor(themeColor.main.base);
        choice.setText(R.string.ticket_request_other_date);

        switch (status) {
            case Lottery:
                result.setText(R.string.ticket_lottery_status_waiting);
                result.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
                result.setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                result.setText(R.string.ticket_lottery_status_defeat);
                result.setTextColor(themeColor.background.base);
                result.setBackground(LayoutUtil.getRoundDrawable(
                                themeColor.background.text,
                                Color.TRANSPARENT,
                                0,
                                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)
                        )
                );
                LayoutUtil.setAlphaRecursive(((ViewGroup) row), 0.32F);
                break;
        }

        title.setVisibility(GONE);
        detail.setVisibility(GONE);
        totalLabel.setVisibility(GONE);
        totalPrice.setVisibility(GONE);

        addView(row);
    }

    @SuppressLint("InflateParams")
    public void addRow(int number, PersonalUnprocessedTicketEntity.Detail detail) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_lottery_detail_row, null);
        TextView choice = (TextView) row.findViewById(R.id.ticket_lottery_choice);
        TextView result = (TextView) row.findViewById(R.id.ticket_lottery_result);
        TextView title = (TextView) row.findViewById(R.id.ticket_lottery_title);
        LinearLayout layout = (LinearLayout) row.findViewById(R.id.ticket_lottery_detail_values_layout);
        TextView totalLabel = (TextView) row.findViewById(R.id.ticket_lottery_total_label);
        TextView totalPrice = (TextView) row.findViewById(R.id.ticket_lottery_total_price);

        choice.setTextColor(themeColor.main.base);
        if (detail.is_extra) {
            choice.setText(R.string.ticket_request_other_date);
        } else {
            choice.setText(String.format(getResources().getString(R.string.ticket_lottery_priority), number));
        }

        // WAITING shows faded text on no background, SUCCESS shows white text on a green round
        // badge, and FAIL shows text in the background color on a badge in the text color; any
        // other status hides the badge.
        switch (detail.getLotteryStatus()) {
            case WAITING:
                result.setText(R.string.ticket_lottery_status_waiting);
                result.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
                result.setBackgroundColor(Color.TRANSPARENT);
                break;
            case SUCCESS:
                result.setText(R.string.ticket_lottery_status_winning);
                result.setTextColor(Color.WHITE);
                result.setBackground(LayoutUtil.getRoundDrawable(
                                Color.rgb(76, 217, 100),
                                Color.TRANSPARENT,
                                0,
                                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)
                        )
                );
                break;
            case FAIL:
                result.setText(R.string.ticket_lottery_status_defeat);
                result.setTextColor(themeColor.background.base);
                result.setBackground(LayoutUtil.getRoundDrawable(
                                themeColor.background.text,
                                Color.TRANSPARENT,
                                0,
                                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)
                        )
                );
                break;
            default:
                result.setVisibility(GONE);
                break;
        }

        // The title line is shown only for slot labels of type TEXT, and then carries the entry's
        // text_label.
        if (detail.getSlotLabelType() == TicketEntity.SlotLabelType.TEXT) {
            title.setTextColor(themeColor.background.text);
            title.setText(detail.text_label);
        } else {
            title.setVisibility(GONE);
        }

        // The check-in period is always the first value line, and each price adds one more. A null
        // or empty price label falls back to the default price string. The value is the formatted
        // price only when the price is paid and non-zero, otherwise the free string, and the count
        // reads "x" plus the count, so a count of 2 gives "x2".
        addValue(layout, getResources().getString(R.string.ticket_unprocessed_date), detail.getCheckInPeriod());
        for (PersonalUnprocessedTicketEntity.Detail.Price price : detail.prices) {
            addValue(layout,
                    price.label == null || price.label.isEmpty() ? getResources().getString(R.string.ticket_unprocessed_price) : price.label,
                    price.is_pay && price.price != 0 ? StringUtil.formatPrice(price.price) : getResources().getString(R.string.ticket_free),
                    "x" + price.count);
        }

        totalLabel.setTextColor(themeColor.background.text);
        totalLabel.setText(R.string.ticket_unprocessed_price_total);
        totalPrice.setTextColor(themeColor.main.base);
        totalPrice.setText(StringUtil.formatPrice(detail.charge_amount));

        // A zero charge hides the total label and price together; any other amount shows both.
        if (detail.charge_amount == 0) {
            totalLabel.setVisibility(GONE);
            totalPrice.setVisibility(GONE);
        } else {
            totalLabel.setVisibility(VISIBLE);
            totalPrice.setVisibility(VISIBLE);
        }

        // A failed entry fades the whole row to 0.32 alpha so it reads as settled next to the
        // other choices.
        if (detail.getLotteryStatus() == PersonalUnprocessedTicketEntity.LotteryStatus.FAIL) {
            LayoutUtil.setAlphaRecursive(((ViewGroup) row), 0.32F);
        }

        addView(row);
    }

    /**
     * Leaves count null, which hides the count view for lines such as the check-in period.
     */
    public void addValue(LinearLayout parent, String label, String value) {
        addValue(parent, label, value, null);
    }

    @SuppressLint("InflateParams")
    public void addValue(LinearLayout parent, String label, String value, String count) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_lottery_detail_row_value, null);
        TextView labelText = (TextView) view.findViewById(R.id.ticket_lottery_label);
        TextView valueText = (TextView) view.findViewById(R.id.ticket_lottery_value);
        TextView countText = (TextView) view.findViewById(R.id.ticket_lottery_count);

        labelText.setTextColor(themeColor.background.text);
        valueText.setTextColor(themeColor.background.text);
        countText.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));

        labelText.setText(label);
        valueText.setText(value);
        if (count == null) {
            countText.setVisibility(GONE);
        } else {
            countText.setText(count);
            countText.setVisibility(VISIBLE);
        }
        parent.addView(view);
    }
}
