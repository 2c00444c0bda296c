/*
 * Keeps live-stream comments as Item wrappers and binds them to non-clickable rows that show the
 * comment text, a time label and either an avatar or a tinted placeholder. Comments arrive one at
 * a time through add or as a block through insertTop, and each change is followed by
 * notifyDataSetChanged. Each Item caches a time label derived from the comment's created_at and
 * the adapter's startDate and startDelay. setStartDate rebuilds every cached label when either of
 * those changes.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamCommentEntity;

public class LiveStreamCommentListAdapter extends BaseAdapter {
    private ThemeColor themeColor;
    private List<Item> items = new ArrayList<>();
    private LayoutInflater inflater;
    private EVDate startDate;
    private int startDelay;

    public LiveStreamCommentListAdapter(Context context, ThemeColor theme, EVDate date, int delay) {
        themeColor = theme;
        inflater = LayoutInflater.from(context);
        startDate = date;
        startDelay = delay;
    }

    public void setStartDate(EVDate date, int delay) {
        // True only when the two dates are different objects and either one is null or their
        // getTime values differ; the same reference, two nulls or equal times leave it false.
        boolean isUpdate = startDate != date && (startDate == null || date == null || startDate.getTime() != date.getTime());

        if (startDelay != delay) {
            isUpdate = true;
        }

        // The fields are assigned before the loop because updateDisplayTime reads startDate and
        // startDelay from this adapter; a change to the delay alone also reaches this branch.
        if (isUpdate) {
            startDate = date;
            startDelay = delay;

            for (Item item : items) {
                item.updateDisplayTime();
            }

            notifyDataSetChanged();
        }
    }

    public void add(LiveStreamCommentEntity entity) {
        items.add(new Item(entity));
        notifyDataSetChanged();
    }

    public void insertTop(List<LiveStreamCommentEntity> list) {
        List<Item> newItems = new ArrayList<>();
        for (LiveStreamCommentEntity entity : list) {
            newItems.add(new Item(entity));
        }
        // Prepends the whole block at index 0, keeping its own order ahead of the existing
        // comments.
        items.addAll(0, newItems);
        notifyDataSetChanged();
    }

    public LiveStreamCommentEntity getEntity(int pos) {
        if (pos < items.size()) {
            return items.get(pos).entity;
        }
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_live_stream_comment_list_content, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.setItem(getItem(position));

        return convertView;
    }

    private class Item {
        public int color;
        public LiveStreamCommentEntity entity;
        public String displayTime;

        public Item(LiveStreamCommentEntity e) {
            entity = e;
            updateDisplayTime();

            try {
                // Missing, empty or unparseable color strings fall back to light gray.
                color = StringUtil.nullOrEmpty(e.color) ? Color.LTGRAY : Color.parseColor(e.color);
            } catch (IllegalArgumentException ex) {
                color = Color.LTGRAY;
            }
        }

        public void updateDisplayTime() {
            EVDate date = EVDate.fromString(entity.created_at, "yyyy-MM-dd HH:mm:ss.SSS");
            // When parsing yields null the label is empty; with no startDate the label is the
            // comment's own clock time.
            if (date == null) {
                displayTime = "";
            } else if (startDate == null) {
                displayTime = date.toString("HH:mm:ss");
            } else {
                // Offset of the comment from the start, taken as milliseconds, minus startDelay;
                // Java's truncating division keeps every part negative for a negative offset. For
                // example, 3725000 gives seconds 3725, minutes 62 and hours 1, then minutes 2 and
                // seconds 5, shown as 1:02:05.
                long diff = EVDate.diff(startDate, date) - startDelay;
                long seconds = diff / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                minutes = minutes % 60;
                seconds = seconds % 60;

                String string;

                // Under one hour the sign is written by hand, because minutes can be zero while
                // seconds are negative: -30000 gives 0 minutes and -30 seconds, shown as -00:30,
                // and -65000 shows as -01:05.
                if (hours == 0) {
                    String minus = (minutes < 0 || seconds < 0) ? "-" : "";
                    string = String.format(Locale.US, "%s%02d:%02d", minus, Math.abs(minutes), Math.abs(seconds));
                } else {
                    // With a full hour or more, the sign comes from hours through %d, so -3725000
                    // shows as -1:02:05.
                    string = String.format(Locale.US, "%d:%02d:%02d", hours, Math.abs(minutes), Math.abs(seconds));
                }

                displayTime = string;
            }
        }
    }

    private class ViewHolder {
        private TextView comment;
        private TextView time;
        private ImageView baseImageView;
        private ImageView iconImageView;

        ViewHolder(View convertView) {
            comment = convertView.findViewById(R.id.live_stream_comment_list_comment_text_view);
            comment.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.8F));

            time = convertView.findViewById(R.id.live_stream_comment_list_time_text_view);
            time.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));

            baseImageView = convertView.findViewById(R.id.live_stream_comment_list_base_image_view);
            iconImageView = convertView.findViewById(R.id.live_stream_comment_list_icon_image_view);
        }

        void setItem(Item item) {
            comment.setText(item.entity.text);
            time.setText(item.displayTime);
            // The icon is reset to the default drawable on every bind, so a recycled row that
            // loaded an avatar does not keep it for a comment without one.
            iconImageView.setImageResource(R.drawable.icon_live_user);

            // With no avatar, the base image shows tinted with the comment's color; otherwise the
            // base is hidden but keeps its space, and the avatar loads into the icon view.
            if (StringUtil.nullOrEmpty(item.entity.avatar)) {
                baseImageView.setVisibility(View.VISIBLE);
                baseImageView.setColorFilter(item.color, PorterDuff.Mode.SRC_IN);
            } else {
                baseImageView.setVisibility(View.INVISIBLE);
                new EventFileLoader().loadServiceImage(item.entity.avatar, iconImageView);
            }
        }
    }
}
