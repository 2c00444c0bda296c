/*
 * Feeds a RecyclerView of ticket cards for one content id. The constructor loads the widget and
 * list settings, takes the theme from the context when it is a BaseActivity, and fills the ticket
 * list through resetData. onBindViewHolder fills each card from the ticket's snapshot, and the
 * widget settings decide whether the image, check-in period and price appear. Purchased tickets
 * show real values and, when available with QR check-in, a QR code, while other tickets keep the
 * enabled fields as invisible placeholders. Tapping a card asks the BaseActivity to open the
 * ticket page as a modal.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.base.view.TicketStatusView;
import jp.co.calsazo.eventos.ui.event.view.TicketLotteryView;

public class TicketWidgetCardRecyclerAdapter extends RecyclerView.Adapter<TicketWidgetCardRecyclerAdapter.ViewHolder> {
    /**
     * Looks up each card's views once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final ImageView qrcode;
        final TextView title;
        final ImageView dateImageView;
        final TextView dateTextView;
        final ImageView priceImageView;
        final TextView priceTextView;
        final TicketLotteryView lotteryView;

        final TicketStatusView statusView;

        public ViewHolder(View view) {
            super(view);

            round = (RoundClipFrameLayout) view.findViewById(R.id.round);
            image = (ImageCenterCropView) view.findViewById(R.id.image);

            title = (TextView) view.findViewById(R.id.title);
            dateImageView = (ImageView) view.findViewById(R.id.ticket_date_image_view);
            dateTextView = (TextView) view.findViewById(R.id.ticket_date_text_view);
            priceImageView = (ImageView) view.findViewById(R.id.ticket_price_image_view);
            priceTextView = (TextView) view.findViewById(R.id.ticket_price_text_view);
            qrcode = (ImageView) view.findViewById(R.id.qrcode);
            statusView = (TicketStatusView) view.findViewById(R.id.status_view);
            lotteryView = view.findViewById(R.id.ticket_lottery_view);
        }

        /**
         * Called on every bind. Secondary icons and text use the background text colour at 0.4
         * alpha, and SRC_IN tints the icons' opaque pixels with that colour.
         */
        public void setThemeColor(ThemeColor color) {
            title.setTextColor(color.background.text);
            dateImageView.setColorFilter(ColorUtil.addAlpha(color.background.text, 0.4f), PorterDuff.Mode.SRC_IN);
            priceImageView.setColorFilter(ColorUtil.addAlpha(color.background.text, 0.4f), PorterDuff.Mode.SRC_IN);

            dateTextView.setTextColor(ColorUtil.addAlpha(color.background.text, 0.4f));
            priceTextView.setTextColor(ColorUtil.addAlpha(color.background.text, 0.4f));
        }
    }

    private List<PersonalTicket> tickets;
    /**
     * The default theme stays in use when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();
    private Context mContext;
    private int contentId = 0;
    private TicketWidgetEntity widgetEntity;
    private TicketListEntity listEntity;
    private TicketWorker ticketWorker = new TicketWorker();

    public TicketWidgetCardRecyclerAdapter(Context context, int contentId) {
        mContext = context;
        this.contentId = contentId;
        TicketWorker worker = new TicketWorker();
        widgetEntity = worker.getWidgetByContentId(contentId);
        listEntity = worker.getListByContentId(contentId);

        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }

        resetData();
    }

    /**
     * Replaces the ticket list with the widget tickets for contentId without notifying the
     * adapter. A caller that refreshes later must notify it to redraw.
     */
    public void resetData() {
        PersonalTicketWorker ticketWorker = new PersonalTicketWorker();
        tickets = ticketWorker.getByContentIdForWidget(contentId);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext)
                .inflate(R.layout.row_recycler_ticket, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PersonalTicket ticket = tickets.get(position);
        final TicketEntity entity = ticket.getSnapshot();

        // Without a snapshot or widget settings the method returns before binding anything, so a
        // recycled holder keeps whatever it showed last.
        if (entity == null) {
            return;
        }
        if (widgetEntity == null) {
            return;
        }
        holder.setThemeColor(themeColor);

        if (entity.isLottery()) {
            holder.lotteryView.setVisibility(View.VISIBLE);
        } else {
            holder.lotteryView.setVisibility(View.GONE);
        }

        holder.title.setVisibility(View.VISIBLE);
        {
            // Prefers the current TicketEntity title looked up by id, and falls back to the
            // snapshot's title.
            TicketEntity e = ticketWorker.getByTicketId(ticket.getTicketId());
            holder.title.setText(e != null ? e.title : entity.title);
        }
        holder.title.invalidate();
        holder.title.requestLayout();

        // The image is drawn at a 16:9 ratio, and the rounded frame and image are hidden together
        // when the widget disables ticket images.
        if (widgetEntity.my_ticket_image_visible) {
            holder.round.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            holder.image.drawableImageObject(entity.image, 16, 9, false);
        } else {
            holder.round.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        }

        holder.statusView.setVisibility(View.VISIBLE);
        holder.statusView.setStatus(ticket.getStatus());

        if (ticket.getType() == PersonalTicket.Type.Purchased) {
            PersonalTicketEntity e = (PersonalTicketEntity) ticket;

            // The check-in period needs both the list flag (or missing list settings) and the
            // widget's status flag.
            if ((listEntity == null || listEntity.checkin_period_visible) && widgetEntity.my_ticket_status_visible) {
                String dateString = e.getCheckinPeriodString();
                holder.dateTextView.setText(dateString);
                holder.dateTextView.invalidate();
                holder.dateTextView.requestLayout();
                holder.dateTextView.setVisibility(View.VISIBLE);
                holder.dateImageView.setVisibility(View.VISIBLE);
            } else {
                holder.dateTextView.setVisibility(View.GONE);
                holder.dateImageView.setVisibility(View.GONE);
            }

            if (widgetEntity.my_ticket_price_visible) {
                holder.priceTextView.setText(e.getPriceString(mContext));
                holder.priceTextView.setVisibility(View.VISIBLE);
                holder.priceImageView.setVisibility(View.VISIBLE);
            } else {
                holder.priceTextView.setVisibility(View.GONE);
                holder.priceImageView.setVisibility(View.GONE);
            }

            // A QR appears only for an Available ticket whose check-in method is QR. The bitmap is
            // 340 pixels and is not tinted here.
            if (ticket.getStatus() == PersonalTicket.Status.Available && entity.checkin_method.qr) {
                holder.qrcode.setVisibility(View.VISIBLE);
                Bitmap bitmap = StringUtil.createQrcode(e.qr_string, 340);
                holder.qrcode.setImageBitmap(bitmap);
            } else {
                holder.qrcode.setVisibility(View.GONE);
            }
        } else {
            // Non-purchased tickets have no date or price. INVISIBLE keeps the space of the
            // enabled fields, so these cards take the same room as purchased ones, while GONE
            // drops fields the settings turn off.
            if ((listEntity == null || listEntity.checkin_period_visible) && widgetEntity.my_ticket_status_visible) {
                holder.dateTextView.setVisibility(View.INVISIBLE);
                holder.dateImageView.setVisibility(View.INVISIBLE);
            } else {
                holder.dateTextView.setVisibility(View.GONE);
                holder.dateImageView.setVisibility(View.GONE);
            }

            if (widgetEntity.my_ticket_price_visible) {
                holder.priceTextView.setVisibility(View.INVISIBLE);
                holder.priceImageView.setVisibility(View.INVISIBLE);
            } else {
                holder.priceTextView.setVisibility(View.GONE);
                holder.priceImageView.setVisibility(View.GONE);
            }
            holder.qrcode.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, capturing the ticket for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof BaseActivity) {
                    // The page info carries the content id, the ticket id and the ticket type.
                    // Taps do nothing when the context is not a BaseActivity.
                    TicketPageInfo info = new TicketPageInfo(contentId, ticket.getId(), ticket.getType());
                    // Marks the ticket page as opened from the widget; SHOW_TYPE_MODAL is passed as-is to
                    // pageChange.
                    info.isSourceDigest = true;
                    ((BaseActivity) mContext).pageChange(info, null, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (tickets == null) ? 0 : tickets.size();
    }
}
