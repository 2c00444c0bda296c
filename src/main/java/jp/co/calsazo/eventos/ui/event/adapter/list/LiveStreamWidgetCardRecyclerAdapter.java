/*
 * Binds LiveStreamModel entries to RecyclerView cards showing an image, title, start date, status
 * badges and a viewer count, and reports card clicks through its own OnClickListener. Which areas
 * appear is fixed per adapter by the title and image flags handed to every ViewHolder at creation.
 * Binding calls setEntity with the contents entity and then update with the stream entity.
 * setEntity hides both status views, and update then sets status text, colors and the count from
 * the stream's status, so that order matters.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamRowView;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamStatusView;

public class LiveStreamWidgetCardRecyclerAdapter extends RecyclerView.Adapter<LiveStreamWidgetCardRecyclerAdapter.ViewHolder> {

    private final Context context;
    private ThemeColor themeColor;
    private final List<LiveStreamModel> modelList;
    private OnClickListener onClickListener;
    private final boolean titleVisible;
    private final boolean imageVisible;

    public LiveStreamWidgetCardRecyclerAdapter(final Context adapterContext,
                                               final ThemeColor color,
                                               final List<LiveStreamModel> list,
                                               final boolean isTitleVisible,
                                               final boolean isImageVisible) {
        context = adapterContext;
        themeColor = color;
        modelList = list;
        titleVisible = isTitleVisible;
        imageVisible = isImageVisible;
    }

    /**
     * May be set or replaced after binding, since each click reads the field at that moment.
     */
    public void setOnClickListener(final OnClickListener listener) {
        onClickListener = listener;
    }

    @NonNull
    @Override
    public LiveStreamWidgetCardRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_recycler_live_stream, parent, false);
        return new LiveStreamWidgetCardRecyclerAdapter.ViewHolder(view, themeColor, titleVisible, imageVisible);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveStreamWidgetCardRecyclerAdapter.ViewHolder holder, int position) {
        LiveStreamModel model = modelList.get(position);
        holder.setEntity(model.contentsEntity);
        holder.update(model.streamEntity);

        // A fresh listener is attached on every bind and captures this position's model, so a
        // recycled card never reports the model it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (onClickListener != null) {
                    onClickListener.onClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public interface OnClickListener {
        void onClick(LiveStreamModel model);
    }

    /**
     * Implements LiveStreamRowView through setEntity, getEntity and update, and keeps the last
     * bound entity so it can skip repeated work.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements LiveStreamRowView {
        private LiveStreamContentsEntity entity;
        /**
         * Each holder owns its own loader instance for the card image.
         */
        private EventFileLoader fileLoader = new EventFileLoader();
        private ThemeColor themeColor;

        final View imageLayout;
        final View textLayout;
        final View imageStatusLayout;
        final View textStatusLayout;
        final ImageView imageView;
        final TextView titleTextView;
        final TextView dateTextView;
        final TextView infoTextView;
        final ImageView iconImageView;
        final TextView countTextView;
        final LiveStreamStatusView imageStatusView;
        final LiveStreamStatusView textStatusView;

        public ViewHolder(@NonNull View itemView,
                          final ThemeColor color,
                          final boolean isTitleVisible,
                          final boolean isImageVisible) {
            super(itemView);

            themeColor = color;
            imageLayout = itemView.findViewById(R.id.image_area);
            textLayout = itemView.findViewById(R.id.text_area);
            imageStatusLayout = itemView.findViewById(R.id.live_status_view_layout);
            textStatusLayout = itemView.findViewById(R.id.live_status_view_layout_for_only_text);
            imageView = itemView.findViewById(R.id.image);
            titleTextView = itemView.findViewById(R.id.title);
            dateTextView = itemView.findViewById(R.id.date_text_view);
            infoTextView = itemView.findViewById(R.id.info_text_view);
            iconImageView = itemView.findViewById(R.id.icon_image);
            countTextView = itemView.findViewById(R.id.count_text_view);
            imageStatusView = itemView.findViewById(R.id.live_status_view);
            textStatusView = itemView.findViewById(R.id.live_status_view_for_only_text);

            titleTextView.setTextColor(themeColor.background.text);
            infoTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
            dateTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
            // All secondary text and the viewer icon start from the theme text color through
            // ColorUtil.addAlpha with 0.5; update later recolors the icon and count per status.
            iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5F), PorterDuff.Mode.SRC_IN);
            countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));

            // With the image shown, the status badge sits in the image area; without it, the badge
            // moves to the text-only layout, which update may later hide again.
            if (isImageVisible) {
                imageLayout.setVisibility(View.VISIBLE);
                imageStatusLayout.setVisibility(View.VISIBLE);
                textStatusLayout.setVisibility(View.GONE);
            } else {
                imageLayout.setVisibility(View.GONE);
                imageStatusLayout.setVisibility(View.GONE);
                textStatusLayout.setVisibility(View.VISIBLE);
            }

            if (isTitleVisible) {
                textLayout.setVisibility(View.VISIBLE);
            } else {
                textLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void setEntity(final LiveStreamContentsEntity newEntity) {
            // Rebinding the same entity object returns at once, so the image is not reloaded and
            // the date and status views keep their current state.
            if (entity == newEntity) {
                return;
            }

            entity = newEntity;
            // The placeholder goes in first so that a recycled card never shows the previous
            // entity's image, including when the new entity has no image file.
            imageView.setImageResource(R.drawable.place_holder_empty);

            // A null entity clears the title and dates but leaves the viewer icon, the count and
            // the status visibility as they were.
            if (newEntity == null) {
                titleTextView.setText("");
                dateTextView.setText("");
                imageStatusView.setDateString("");
                textStatusView.setDateString("");
                return;
            }

            // Loads only when the entity has an image object with a non-empty file name; otherwise
            // the placeholder stays.
            if (newEntity.image != null && !StringUtil.nullOrEmpty(newEntity.image.file)) {
                fileLoader.loadServiceImage(newEntity.image.file, imageView);
            }

            titleTextView.setText(newEntity.title);

            // The date is shown only when delivery dates are enabled and a start date exists; the
            // status badges get the short M/dd HH:mm form and the date row gets
            // displayDayMiniteString.
            if (newEntity.delivery_date_enabled && newEntity.delivery_start_date != null) {
                EVDate date = new EVDate(newEntity.delivery_start_date);
                dateTextView.setText(date.displayDayMiniteString());
                dateTextView.setVisibility(View.VISIBLE);
                imageStatusView.setDateString(date.toString("M/dd HH:mm"));
                textStatusView.setDateString(date.toString("M/dd HH:mm"));
            } else {
                dateTextView.setText("");
                dateTextView.setVisibility(View.GONE);
                imageStatusView.setDateString("");
                textStatusView.setDateString("");
            }

            // The viewer icon and count appear only when is_viewers is set.
            iconImageView.setVisibility(newEntity.is_viewers ? View.VISIBLE : View.GONE);
            countTextView.setVisibility(newEntity.is_viewers ? View.VISIBLE : View.GONE);
            // Both status views are hidden here, before update sets their status.
            imageStatusView.setVisibility(View.GONE);
            textStatusView.setVisibility(View.GONE);
        }

        @Override
        public LiveStreamContentsEntity getEntity() {
            return entity;
        }

        @Override
        public void update(final LiveStreamEntity streamEntity) {
            // Without stream data both badges are hidden and the info text is cleared; the icon
            // and count keep whatever they last showed.
            if (streamEntity == null) {
                imageStatusView.setVisibility(View.GONE);
                textStatusView.setVisibility(View.GONE);
                infoTextView.setText("");
                return;
            }

            // The same status drives both badges, whichever one the layout shows.
            imageStatusView.setStatus(streamEntity.getStatus());
            textStatusView.setStatus(streamEntity.getStatus());

            // Reads the text badge's visibility after setStatus, so the text-only status layout
            // shows only when that badge ended up visible and the image area is hidden.
            if (textStatusView.getVisibility() == View.VISIBLE && imageLayout.getVisibility() == View.GONE) {
                textStatusLayout.setVisibility(View.VISIBLE);
            } else {
                textStatusLayout.setVisibility(View.GONE);
            }

            // Each status sets the info string, icon tint and count: Live tints both red and shows
            // current_play_count, Archive shows total_play_count, and Preparation, End and unknown
            // states show a dash.
            switch (streamEntity.getStatus()) {
                case Preparation:
                    infoTextView.setText(R.string.live_stream_state_preparation);
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5F), PorterDuff.Mode.SRC_IN);
                    countTextView.setText("-");
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
                    break;

                case Live:
                    infoTextView.setText(R.string.live_stream_state_live);
                    iconImageView.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                    countTextView.setTextColor(Color.RED);
                    // NumberFormat uses the default locale's grouping, so 12345 shows as 12,345 in
                    // an English locale.
                    countTextView.setText(NumberFormat.getNumberInstance().format(streamEntity.current_play_count));
                    break;

                case Archive:
                    // Archive shares the ended label with End; only the count differs.
                    infoTextView.setText(R.string.live_stream_state_end);
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5F), PorterDuff.Mode.SRC_IN);
                    countTextView.setText(NumberFormat.getNumberInstance().format(streamEntity.total_play_count));
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
                    break;

                case End:
                    infoTextView.setText(R.string.live_stream_state_end);
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5F), PorterDuff.Mode.SRC_IN);
                    countTextView.setText("-");
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
                    break;

                default:
                    infoTextView.setText("");
                    // Unknown states tint the icon with 0.7 instead of the 0.5 used elsewhere.
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7F), PorterDuff.Mode.SRC_IN);
                    countTextView.setText("-");
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5F));
                    break;
            }
        }
    }
}
