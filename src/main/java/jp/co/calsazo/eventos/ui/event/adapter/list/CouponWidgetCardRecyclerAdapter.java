/*
 * Shows the coupons of one widget content as cards in a RecyclerView. The constructor uses
 * CouponWorker to load the widget settings and the coupon list for the given content id. The
 * settings decide how many cards appear and which of image, title, date and icon each card shows,
 * and used coupons are drawn faded. Tapping a card opens that coupon's page as a modal through the
 * hosting BaseActivity.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class CouponWidgetCardRecyclerAdapter extends RecyclerView.Adapter<CouponWidgetCardRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private List<CouponEntity> entities;
    private CouponWidgetEntity widgetEntity;
    private ThemeColor themeColor = new ThemeColor();
    private int contentId = 0;

    public CouponWidgetCardRecyclerAdapter(Context context, int contentId) {
        super();
        mContext = context;
        this.contentId = contentId;

        CouponWorker couponWorker = new CouponWorker();
        // The settings are loaded only once, since resetData does not reload them. The visibility
        // flags and display limit therefore stay fixed for the adapter's lifetime, and every row
        // takes the same layout branches.
        this.widgetEntity = couponWorker.getWidgetByContentId(this.contentId);

        if (mContext instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) mContext).getThemeColor();
        }

        this.resetData();
    }

    /**
     * This replaces only the coupon list and does not notify, so the caller must call a notify
     * method afterwards for the cards to change.
     */
    public void resetData() {
        CouponWorker couponWorker = new CouponWorker();
        this.entities = couponWorker.getWidgetContents(this.contentId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.row_recycler_coupon, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CouponEntity entity = entities.get(position);

        // This return is not reached in normal use when the settings are missing, because
        // getItemCount then returns 0.
        if (this.widgetEntity == null) {
            return;
        }

        // Used coupons are faded to 0.32. Unused ones are set back to full opacity because holders
        // are recycled.
        if (entity.is_used) {
            holder.setAlpha(0.32f);
        } else {
            holder.setAlpha(1.0f);
        }

        holder.setThemeColor(this.themeColor);
        holder.title.setText(entity.items.coupon_name);

        String dateString = "";
        // With a visible period, the date reads " - " followed by the formatted end date.
        // Otherwise the text is empty.
        if (entity.items.visible_period) {
            dateString = new StringBuffer()
                    .append(" - ")
                    .append(EVDate.fromJsonString(entity.items.visible_end_date).displayDayMiniteString())
                    .toString();
        }
        holder.date.setText(dateString);

        if (this.widgetEntity.image_visible) {
            holder.round.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);

            ImageObject imageObject = new ImageObject();
            // When both images are non-empty, the used state picks one. Otherwise the first
            // non-empty of before and after is used, or null when neither is set. For example,
            // with before empty, after "b.png" and an unused coupon, the third branch gives
            // "b.png".
            if (entity.items.before_use_image != null && !entity.items.before_use_image.isEmpty() && entity.items.after_use_image != null && !entity.items.after_use_image.isEmpty()) {
                if (entity.is_used) {
                    imageObject.file = entity.items.after_use_image;
                } else {
                    imageObject.file = entity.items.before_use_image;
                }
            } else if (entity.items.before_use_image != null && !entity.items.before_use_image.isEmpty()) {
                imageObject.file = entity.items.before_use_image;
            } else if (entity.items.after_use_image != null && !entity.items.after_use_image.isEmpty()) {
                imageObject.file = entity.items.after_use_image;
            } else {
                imageObject.file = null;
            }

            holder.image.drawableImageObject(imageObject, 16, 9, false);

        } else {
            holder.round.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        }

        // The title shows when enabled. If only the icon is on, the title becomes INVISIBLE so it
        // still keeps its space in the layout, and with neither on it is removed.
        if (this.widgetEntity.title_visible) {
            holder.title.setVisibility(View.VISIBLE);
        } else if (this.widgetEntity.icon_visible) {
            holder.title.setVisibility(View.INVISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (this.widgetEntity.date_visible) {
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }

        if (this.widgetEntity.icon_visible) {
            holder.circle_icon.setVisibility(View.VISIBLE);
            if (entity.is_used) {
                holder.start_icon.setVisibility(View.GONE);
                holder.end_icon.setVisibility(View.VISIBLE);
            } else {
                holder.start_icon.setVisibility(View.VISIBLE);
                holder.end_icon.setVisibility(View.GONE);
            }
        } else {
            // Hiding the whole area covers the case where icons are off. Because the flag is fixed
            // per adapter, every row takes the same branch.
            holder.icon_area.setVisibility(View.GONE);
        }

        // title_space is removed when the icon is off and title and date are not both on. For
        // example, icon off with title on and date off gives GONE, while icon off with title and
        // date both on gives VISIBLE.
        if (!this.widgetEntity.icon_visible && !(this.widgetEntity.title_visible && this.widgetEntity.date_visible)) {
            holder.title_space.setVisibility(View.GONE);
        } else {
            holder.title_space.setVisibility(View.VISIBLE);
        }

        // round_space shows only when the image is on and at least one of title, icon or date is
        // on, so image on with the rest off gives GONE.
        if (this.widgetEntity.image_visible && (this.widgetEntity.title_visible || this.widgetEntity.icon_visible || this.widgetEntity.date_visible)) {
            holder.round_space.setVisibility(View.VISIBLE);
        } else {
            holder.round_space.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a BaseActivity host can change pages, so with any other context the tap
                // does nothing. isSourceDigest is set on the page info before the modal opens.
                if (mContext instanceof BaseActivity) {
                    CouponPageInfo pageInfo = new CouponPageInfo(contentId, entity.coupon_id);
                    pageInfo.isSourceDigest = true;
                    ((BaseActivity)mContext).pageChange(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (entities == null || this.widgetEntity == null) {
            return 0;
        }

        // The count is capped at the widget's number_of_display. For example, a limit of 3 shows 3
        // cards when there are 5 coupons and 2 when there are 2.
        return (this.widgetEntity.number_of_display < entities.size()) ?
                this.widgetEntity.number_of_display :
                entities.size();
    }

    /**
     * This class is static and holds no adapter state. Alpha and colours reach it through setAlpha
     * and setThemeColor on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final TextView title;
        final TextView date;
        final Space round_space;
        final Space title_space;
        final RelativeLayout icon_area;
        final ImageView circle_icon;
        final ImageView start_icon;
        final ImageView end_icon;

        public ViewHolder(View v) {
            super(v);

            this.round = v.findViewById(R.id.round);
            this.image = v.findViewById(R.id.image);
            this.title = v.findViewById(R.id.title);
            this.date = v.findViewById(R.id.date);
            this.round_space = v.findViewById(R.id.round_space);
            this.title_space = v.findViewById(R.id.title_space);
            this.icon_area = v.findViewById(R.id.icon_area);
            this.circle_icon = v.findViewById(R.id.circle_icon);
            this.start_icon = v.findViewById(R.id.start_icon);
            this.end_icon = v.findViewById(R.id.end_icon);
        }

        public void setAlpha(float alpha) {
            this.image.setAlpha(alpha);
            this.title.setAlpha(alpha);
            // The date is always dimmer than the rest of the card at 0.32 times the given alpha.
            // That gives 0.32 for an unused coupon and about 0.1024 for a used one.
            this.date.setAlpha(0.32f * alpha);
            this.icon_area.setAlpha(alpha);
            this.circle_icon.setAlpha(alpha);
            this.start_icon.setAlpha(alpha);
            this.end_icon.setAlpha(alpha);
        }

        /**
         * Text uses the background text colour, while the icons are tinted from the main palette:
         * the circle with main.base and the start and end marks with main.text.
         */
        public void setThemeColor(ThemeColor themeColor) {
            title.setTextColor(themeColor.background.text);
            date.setTextColor(themeColor.background.text);
            circle_icon.setColorFilter(themeColor.main.base);
            start_icon.setColorFilter(themeColor.main.text);
            end_icon.setColorFilter(themeColor.main.text);
        }
    }

}
