/*
 * Backs a ListView of tickets that shows one header row followed by one row per PersonalTicket.
 * update() replaces the header text and the ticket list and triggers a redraw. getView picks the
 * header or content builder by position, and each builder reuses a view holder kept in the row's
 * tag. The content holder fills a ticket card from the ticket's snapshot, dims finished tickets,
 * and shows different fields for unprocessed and purchased tickets, including a QR image and a
 * staff button. Clicks on the header, a card or the staff button go to the optional
 * OnTicketListClickListener, and the ticket travels in the clicked view's tag.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.BitmapUtil;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.ui.base.view.DashedLineView;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.base.view.TicketCountdownView;
import jp.co.calsazo.eventos.ui.base.view.TicketStatusView;
import jp.co.calsazo.eventos.ui.event.view.TicketLotteryView;

public class TicketListAdapter extends BaseAdapter {
    private static String TAG = TicketListAdapter.class.getSimpleName();

    /**
     * Callbacks for the three clickable parts of the list. onStaffClick receives only
     * PersonalTicketEntity instances, because the staff button handler drops other ticket kinds.
     */
    public interface OnTicketListClickListener {
        void onHeaderClick();

        void onTicketClick(PersonalTicket ticket);

        void onStaffClick(PersonalTicketEntity ticket);
    }

    /**
     * Must equal the number of distinct values getItemViewType returns. The ListView then keeps
     * separate recycling pools, so a header row is never handed back as a content row.
     */
    private static final int VIEW_TYPE_NUM = 2;    // category.

    private static final int HEADER_VIEW = 0;
    private static final int CONTENT_VIEW = 1;

    private LayoutInflater inflater;
    private Context context;
    private ThemeColor themeColor;

    private List<PersonalTicket> tickets = new ArrayList<>();
    private String headerString = "";

    /**
     * The header always sits at position 0, so ticket i is shown at position i + 1.
     */
    private static final int HEADER_POSITION = 0;

    private OnTicketListClickListener onTicketListClickListener;

    public void setOnTicketListClickListener(OnTicketListClickListener listener) {
        onTicketListClickListener = listener;
    }

    /**
     * Loaded once in the constructor and never refreshed. When it is null, the check-in period of
     * a purchased ticket is shown.
     */
    private TicketListEntity listEntity;
    /**
     * Used on every content bind to look up a ticket's current title by id.
     */
    private TicketWorker ticketWorker = new TicketWorker();

    /**
     * Loads the list settings for the given content id once, so later changes to those settings
     * are not seen by this adapter.
     */
    public TicketListAdapter(Context context, ThemeColor themeColor, int conetntId) {
        this.context = context;
        this.themeColor = themeColor;
        inflater = LayoutInflater.from(context);
        TicketWorker worker = new TicketWorker();
        listEntity = worker.getListByContentId(conetntId);
    }

    /**
     * Update ListView.
     */
    public void update(String headerString, List<PersonalTicket> tickets) {
        this.headerString = headerString;
        // The caller's list is kept by reference, not copied, so later changes to it appear on the
        // next redraw. A null list would make getCount fail.
        this.tickets = tickets;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the header. For example, 3 tickets give a count of 4: position 0 is
        // the header and positions 1–3 are tickets 0–2. An empty list still gives 1 row, the
        // header alone.
        return tickets.size() + 1;    // header + ticket size.
    }

    @Override
    public Object getItem(int position) {
        if (position == HEADER_POSITION) {
            return headerString;
        }
        // Shifts by one for the header. For example, position 1 returns tickets.get(0).
        return tickets.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case HEADER_VIEW:
                return getHeaderView(position, convertView, parent);
            case CONTENT_VIEW:
                return getContentView(position, convertView, parent);
        }
        // Not reached, because getItemViewType returns only HEADER_VIEW or CONTENT_VIEW.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == HEADER_POSITION) ? HEADER_VIEW : CONTENT_VIEW;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_NUM;
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Because header and content rows use separate recycling pools, a non-null convertView
        // here was built by this method, and its tag holds a HeaderViewHolder.
        if (convertView == null) {
            // inflate header layout.
            convertView = inflater.inflate(R.layout.row_ticket_list_header, parent, false);

            // attach viewHolder to convert view.
            HeaderViewHolder holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }

        // setup data.
        HeaderViewHolder holder = (HeaderViewHolder) convertView.getTag();
        // getItem(0) returns headerString, hence the String cast.
        holder.setup((String) getItem(position));

        return convertView;
    }

    private View getContentView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView here always carries a ContentViewHolder in its tag, for the same
        // pool reason as in the header.
        if (convertView == null) {
            // inflate row layout.
            convertView = inflater.inflate(R.layout.row_ticket_list, parent, false);

            // attach viewHolder to convert view.
            ContentViewHolder holder = new ContentViewHolder(context, convertView);
            convertView.setTag(holder);
        }

        // setup data.
        ContentViewHolder holder = (ContentViewHolder) convertView.getTag();
        // Positions from 1 on map to PersonalTicket entries, hence the cast.
        holder.setup((PersonalTicket) getItem(position));

        return convertView;
    }

    /**
     * Caches the header views and wires the header click. Theme colours are applied only once,
     * when the row is inflated.
     */
    private class HeaderViewHolder {

        private TextView titleTextView;
        private ImageView iconImageView;

        public HeaderViewHolder(View parent) {
            titleTextView = (TextView) parent.findViewById(R.id.ticket_header_title_text_view);
            iconImageView = (ImageView) parent.findViewById(R.id.ticket_header_icon_image_view);

            // Colours are set here and not in setup. A themeColor changed after a row is created
            // would not reach recycled rows.
            titleTextView.setTextColor(themeColor.background.text);
            iconImageView.setColorFilter(themeColor.main.base);

            parent.setOnClickListener(new HeaderOnClickListener());
        }

        /**
         * Setup Header view.
         */
        public void setup(String text) {
            titleTextView.setText(text);
        }
    }

    /**
     * Caches the views of one ticket card. The constructor applies theme styling and click
     * listeners once, and setup rebinds the data for each ticket.
     */
    private class ContentViewHolder {
        private ConstraintLayout layout;
        private ConstraintLayout topLayout;
        private TextView titleTextView;
        private TicketStatusView statusView;
        private TicketCountdownView countdownView;
        private ImageView thumbnail;
        private TextView slotLabelTextView;
        private TextView dateTextView;
        private TextView priceTextView;
        private ImageView slotLabelImageView;
        private ImageView dateImageView;
        private ImageView priceImageView;
        private TicketLotteryView lotteryView;

        private DashedLineView separatorView;

        private FrameLayout ticketView;
        private View qrBaseView;
        private ImageView qrImageView;
        private RoundButton staffButton;

        public ContentViewHolder(Context context, View parent) {
            ticketView = (FrameLayout) parent.findViewById(R.id.ticket_view);
            ticketView.setClipToOutline(true);

            layout = (ConstraintLayout) parent.findViewById(R.id.ticket_layout);
            topLayout = (ConstraintLayout) parent.findViewById(R.id.ticket_top_layout);
            qrImageView = (ImageView) parent.findViewById(R.id.ticket_qr_image_view);
            qrBaseView = parent.findViewById(R.id.ticket_qr_base_view);
            staffButton = (RoundButton) parent.findViewById(R.id.ticket_staff_button);
            separatorView = (DashedLineView) parent.findViewById(R.id.ticket_separator_view);
            lotteryView = parent.findViewById(R.id.ticket_lottery_view);

            titleTextView = (TextView) parent.findViewById(R.id.ticket_title_text_view);
            thumbnail = (ImageView) parent.findViewById(R.id.ticket_thumbnail);
            slotLabelImageView = (ImageView) parent.findViewById(R.id.ticket_slot_label_image_view);
            slotLabelTextView = (TextView) parent.findViewById(R.id.ticket_slot_label_text_view);
            dateImageView = (ImageView) parent.findViewById(R.id.ticket_date_image_view);
            dateTextView = (TextView) parent.findViewById(R.id.ticket_date_text_view);
            priceImageView = (ImageView) parent.findViewById(R.id.ticket_price_image_view);
            priceTextView = (TextView) parent.findViewById(R.id.ticket_price_text_view);
            statusView = (TicketStatusView) parent.findViewById(R.id.ticket_status_view);
            countdownView = (TicketCountdownView) parent.findViewById(R.id.ticket_countdown_view);

            {
                // theme color.
                layout.setBackgroundColor(themeColor.background.base);
                countdownView.setThemeColor(themeColor);
                staffButton.setThemeColor(themeColor);
                staffButton.setText(R.string.ticket_staff_button);
                separatorView.setColor(themeColor.window.base);

                titleTextView.setTextColor(themeColor.background.text);
                // Secondary icons and text use the background text colour at 0.6 alpha. The
                // per-status dimming in setup then multiplies on top of this with view alpha.
                slotLabelImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
                slotLabelTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
                dateImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
                dateTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
                priceImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
                priceTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));

                // Each listener is created once per holder and reads the ticket from the clicked
                // view's tag. This tag is reset on every bind, so clicks act on the ticket
                // currently shown.
                ticketView.setOnClickListener(new TicketViewOnClickListener());
                staffButton.setOnClickListener(new StaffButtonOnClickListener());

                // background of qr.
                qrBaseView.setBackground(LayoutUtil.getRoundDrawable(Color.WHITE, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.ticket_qr_radius)));
            }
        }

        /**
         * Binds one ticket. It chooses visibility and opacity for each field from the ticket's
         * type and status, and resets both branches each time because the row may be recycled.
         */
        public void setup(PersonalTicket ticket) {
            TicketEntity entity = ticket.getSnapshot();
            // Without a snapshot the whole card is hidden and the method returns before the tags
            // are set, so the tags still hold the previously bound ticket.
            if (entity == null) {
                layout.setVisibility(View.GONE);
                return;
            }

            layout.setVisibility(View.VISIBLE);
            // Both tags feed the click listeners attached in the constructor.
            ticketView.setTag(ticket);
            staffButton.setTag(ticket);

            statusView.setStatus(ticket.getStatus());

            if (entity.isLottery()) {
                lotteryView.setVisibility(View.VISIBLE);
            } else {
                lotteryView.setVisibility(View.GONE);
            }

            {
                // Prefers the title of the current TicketEntity looked up by id, and falls back to
                // the snapshot's title when the lookup returns null.
                TicketEntity e = ticketWorker.getByTicketId(ticket.getTicketId());
                titleTextView.setText(e != null ? e.title : entity.title);
                FileLoader loader = new EventFileLoader();
                // Loads the snapshot's image file into the thumbnail when one exists. Otherwise it
                // shows the empty placeholder so a recycled row drops its old picture.
                if (entity.image != null && entity.image.file != null) {
                    loader.loadServiceImage(entity.image.file, thumbnail);
                } else {
                    thumbnail.setImageResource(R.drawable.place_holder_empty);
                }
            }

            // Active statuses draw at full opacity, and used, expired and defeated tickets draw at
            // 0.32. A status not listed here keeps whatever alpha the recycled row had.
            switch (ticket.getStatus()) {
                case Available:
                case Before:
                case Unpaid:
                case Lottery:
                    lotteryView.setAlpha(1f);

                    titleTextView.setAlpha(1f);
                    slotLabelImageView.setAlpha(1f);
                    slotLabelTextView.setAlpha(1f);
                    dateImageView.setAlpha(1f);
                    dateTextView.setAlpha(1f);
                    priceImageView.setAlpha(1f);
                    priceTextView.setAlpha(1f);
                    thumbnail.setAlpha(1f);
                    break;
                case Used:
                case Expired:
                case Defeat:
                    lotteryView.setAlpha(0.32f);

                    titleTextView.setAlpha(0.32f);
                    slotLabelImageView.setAlpha(0.32f);
                    slotLabelTextView.setAlpha(0.32f);
                    dateImageView.setAlpha(0.32f);
                    dateTextView.setAlpha(0.32f);
                    priceImageView.setAlpha(0.32f);
                    priceTextView.setAlpha(0.32f);
                    thumbnail.setAlpha(0.32f);
                    break;
            }

            // An unprocessed ticket shows only the unprocessed label, and only when its status is
            // Lottery. Date, price and the top area holding the QR and staff button are hidden.
            if (ticket.getType() == PersonalTicket.Type.Unprocessed) {
                // case of unprocessed ticket.
                slotLabelTextView.setText(R.string.ticket_unprocessed_list_label);
                dateTextView.setText("");
                priceTextView.setText("");

                if (ticket.getStatus() == PersonalTicket.Status.Lottery) {
                    slotLabelImageView.setVisibility(View.VISIBLE);
                    slotLabelTextView.setVisibility(View.VISIBLE);
                } else {
                    slotLabelImageView.setVisibility(View.GONE);
                    slotLabelTextView.setVisibility(View.GONE);
                }

                dateImageView.setVisibility(View.GONE);
                dateTextView.setVisibility(View.GONE);
                priceImageView.setVisibility(View.GONE);
                priceTextView.setVisibility(View.GONE);

                topLayout.setVisibility(View.GONE);
            } else if (ticket.getType() == PersonalTicket.Type.Purchased) {
                // case of purchased ticket.
                PersonalTicketEntity e = (PersonalTicketEntity) ticket;
                slotLabelTextView.setText(e.getSlotLabel());
                dateTextView.setText(e.getCheckinPeriodString());
                priceTextView.setText(e.getPriceString(context));

                // A slot label takes precedence over the check-in period. With a non-null label
                // the label row shows and the date row is hidden; with a null label only the date
                // row can show.
                if (e.getSlotLabel() != null) {
                    slotLabelImageView.setVisibility(View.VISIBLE);
                    slotLabelTextView.setVisibility(View.VISIBLE);
                    dateImageView.setVisibility(View.GONE);
                    dateTextView.setVisibility(View.GONE);
                } else {
                    // The check-in period shows when the list settings are missing or their
                    // checkin_period_visible flag is set.
                    boolean checkinPeriodVisible = listEntity == null || listEntity.checkin_period_visible;
                    dateImageView.setVisibility(checkinPeriodVisible ? View.VISIBLE : View.GONE);
                    dateTextView.setVisibility(checkinPeriodVisible ? View.VISIBLE : View.GONE);
                    slotLabelImageView.setVisibility(View.GONE);
                    slotLabelTextView.setVisibility(View.GONE);
                }

                priceImageView.setVisibility(View.VISIBLE);
                priceTextView.setVisibility(View.VISIBLE);

                // Used tickets hide the whole top area, including the QR and the staff button.
                if (ticket.getStatus() == PersonalTicket.Status.Used) {
                    topLayout.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);

                    // The staff button appears only for tickets whose check-in method allows
                    // manual check-in.
                    if (entity.checkin_method.manual) {
                        staffButton.setVisibility(View.VISIBLE);
                    } else {
                        staffButton.setVisibility(View.GONE);
                    }

                    // The button is shown but disabled before the check-in window and after
                    // expiry. For example, a Before ticket with manual check-in shows a greyed
                    // staff button.
                    if (e.getStatus() == PersonalTicket.Status.Before || ticket.getStatus() == PersonalTicket.Status.Expired) {
                        staffButton.setEnabled(false);
                    } else {
                        staffButton.setEnabled(true);
                    }
                    // The countdown is always hidden for purchased tickets.
                    countdownView.setVisibility(View.GONE);

                    if (entity.checkin_method.qr) {
                        // Builds a 340-pixel QR bitmap from the ticket's qr_string. The SRC_IN
                        // black filter then paints every non-transparent pixel black over the
                        // white base view.
                        Bitmap bitmap = StringUtil.createQrcode(e.qr_string, 340);
                        bitmap = BitmapUtil.convertTransparent(bitmap, Color.WHITE);
                        qrImageView.setImageBitmap(bitmap);
                        qrImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    } else {
                        qrImageView.setImageResource(R.drawable.ticket_checkin_defaultpic);
                        // Clears any black filter left from an earlier QR bind, so the default
                        // picture keeps its own colours.
                        qrImageView.setColorFilter(null);
                    }
                }
            } else {
                // case of unknown ticket.
                layout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Forwards a header tap when a listener is set; otherwise the tap is ignored.
     */
    private class HeaderOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (onTicketListClickListener != null) {
                onTicketListClickListener.onHeaderClick();
            }
        }
    }

    private class TicketViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The ticket was stored in the tag by ContentViewHolder.setup.
            PersonalTicket ticket = (PersonalTicket) v.getTag();
            if (onTicketListClickListener != null) {
                onTicketListClickListener.onTicketClick(ticket);
            }
        }
    }

    private class StaffButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PersonalTicket ticket = (PersonalTicket) v.getTag();
            // Only PersonalTicketEntity tickets reach onStaffClick; any other ticket type is
            // ignored.
            if (ticket instanceof PersonalTicketEntity) {
                PersonalTicketEntity e = (PersonalTicketEntity) ticket;
                if (onTicketListClickListener != null) {
                    onTicketListClickListener.onStaffClick(e);
                }
            }
        }
    }

}
