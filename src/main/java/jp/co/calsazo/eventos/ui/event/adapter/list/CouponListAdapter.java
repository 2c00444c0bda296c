/*
 * Feeds coupon rows to an AdapterView using a recycled view with a holder kept in its tag. Data
 * arrives through setData, which replaces the list and notifies, and until then the count is 0.
 * Each row shows the description in the theme text colour and an image chosen from the coupon's
 * before-use and after-use images. A tap passes the coupon id to the click listener when one is
 * set.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;

public class CouponListAdapter extends BaseAdapter {
    private List<CouponModel.Contents> items;
    private LayoutInflater inflater;

    private EventFileLoader fileLoader;

    private ThemeColor themeColor;

    private CouponListClickListener listener;

    public CouponListAdapter(Context context, ThemeColor themeColor) {
        inflater = LayoutInflater.from(context);
        this.fileLoader = new EventFileLoader();
        this.themeColor = themeColor;
    }

    public interface CouponListClickListener {
        public void onClickCoupon(int couponId);
    }
    public void setCouponListClickListener(CouponListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setData, reports no rows, so getItem and getView are
        // not called for it.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public CouponModel.Contents getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setData(List<CouponModel.Contents> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final CouponModel.Contents coupon = getItem(position);
        (new UserCouponWorker()).getById(coupon.coupon_id);

        ViewHolder holder;
        // A null view means there is nothing to recycle, so the row is inflated and its holder is
        // stored in the tag. Otherwise the holder from the tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_coupon, viewGroup, false);
            holder.image = view.findViewById(R.id.row_coupon_image);
            holder.description = view.findViewById(R.id.row_coupon_description);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String fileName = "";
        // When both images are non-empty, the used state picks one. Otherwise before_use_image is
        // taken when non-null, and after_use_image when that left the name empty. For example,
        // with before "" and after "a.png", the first test fails, fileName becomes "" from before,
        // and then falls through to "a.png".
        if (coupon.items.before_use_image != null && !coupon.items.before_use_image.isEmpty() && coupon.items.after_use_image != null && !coupon.items.after_use_image.isEmpty()) {
            if (coupon.is_used) {
                fileName = coupon.items.after_use_image;
            } else {
                fileName = coupon.items.before_use_image;
            }
        } else {
            if (coupon.items.before_use_image != null) {
                fileName = coupon.items.before_use_image;
            }
            if (fileName.isEmpty() && coupon.items.after_use_image != null) {
                fileName = coupon.items.after_use_image;
            }
        }

        // With no usable file the image view is hidden, so the row shows only the description.
        if (!fileName.isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            fileLoader.loadServiceImage(fileName, holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        holder.description.setText(coupon.items.description);

        holder.description.setTextColor(this.themeColor.background.text);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after the rows are shown
                // still receives clicks.
                if (listener != null)
                    listener.onClickCoupon(coupon.coupon_id);
            }
        });

        return view;
    }

    private class ViewHolder {
        ImageView image;
        TextView description;
    }
}
