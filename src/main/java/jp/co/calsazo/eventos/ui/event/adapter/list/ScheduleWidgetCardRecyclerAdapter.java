/*
 * Binds schedule entries to cards in a horizontal list. Each card shows a title, the start time, a
 * countdown before the start and a 16:9 center-cropped image; tapping a card opens that entry's
 * detail page as a modal. The theme color comes from the hosting BaseActivity, or stays a new
 * ThemeColor otherwise.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

/**
 * Adapter for the horizontal schedule card widget. Which parts show and how many cards come from
 * the widget settings stored for the content id.
 */
public class ScheduleWidgetCardRecyclerAdapter extends RecyclerView.Adapter<ScheduleWidgetCardRecyclerAdapter.ViewHolder> {

    /**
     * Used for inflating rows and, when it is a BaseActivity, for the theme and for page changes.
     */
    private Context mContext;
    private List<ScheduleDetailModel> entities;
    private ThemeColor themeColor = new ThemeColor();
    private int contentId;
    /**
     * Null when no settings are stored for the content id; the adapter then shows no cards.
     */
    private ScheduleWidgetEntity widgetEntity;

    public ScheduleWidgetCardRecyclerAdapter(Context context, int contentId, List<ScheduleDetailModel> entities) {
        mContext = context;
        this.contentId = contentId;
        // The widget settings are read once here.
        this.widgetEntity = new ScheduleWorker().getWidgetByContentId(contentId);
        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }
        this.resetData(entities);
    }

    /**
     * Only replaces the list reference. The caller must notify the adapter so the change is shown.
     */
    public void resetData(List<ScheduleDetailModel> entities) {
        this.entities = entities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_recycler_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ScheduleDetailModel entity = entities.get(position);
        // getItemCount already reports 0 without settings, so this guard matters only if binding
        // is called by some other route.
        if (widgetEntity == null) {
            return;
        }

        holder.title.setText(entity.title);
        holder.title.setTextColor(themeColor.background.text);
        // A missing start time shows an empty date instead of leftover text from a reused card.
        holder.date.setText(entity.start != null ? entity.start.displayDayMiniteString() : "");
        holder.date.setTextColor(themeColor.background.text);

        // 開始までの残り時間（開始前のみ）
        String remainText = null;
        // The countdown needs both times; once the entry has started or ended no text is built,
        // and setting null clears the view.
        if (entity.start != null && entity.end != null) {
            ScheduleDetailModel.WidgetRemain remain = new ScheduleDetailModel.WidgetRemain(entity.start, entity.end);
            if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Before) {
                // The number and the unit are joined with no separator.
                remainText = remain.getTime() + remain.getUnit();
            }
        }
        holder.remaining.setText(remainText);
        holder.remaining.setTextColor(themeColor.main.base);

        // A new ImageObject wraps the URL for the event loader; a null or empty URL leaves the
        // placeholder.
        ImageObject obj = new ImageObject();
        obj.file = entity.imageUrl;
        // Images are cropped to a 16:9 frame.
        holder.image.drawableImageObject(obj, 16, 9, false);

        // The rounded frame and the image are hidden together, so no empty rounded box remains
        // when images are turned off.
        holder.round.setVisibility(widgetEntity.image_visible ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(widgetEntity.image_visible ? View.VISIBLE : View.GONE);
        holder.title.setVisibility(widgetEntity.title_visible ? View.VISIBLE : View.GONE);
        holder.date.setVisibility(widgetEntity.date_visible ? View.VISIBLE : View.GONE);
        // The countdown shows only when it is enabled and a text was built, so an entry that has
        // started never shows an empty label.
        holder.remaining.setVisibility(widgetEntity.remaining_visible && remainText != null ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the context is a BaseActivity, since pageChange is called
                // on that type.
                if (mContext instanceof BaseActivity) {
                    SchedulePageInfo p = new SchedulePageInfo(entity);
                    p.isSourceDigest = true;
                    ((BaseActivity) mContext).pageChange(p, null, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No list or no settings gives an empty widget and no binding at all.
        if (entities == null || widgetEntity == null) {
            return 0;
        }
        // At most number_of_display cards.
        if (widgetEntity.number_of_display < entities.size()) {
            // The setting caps the list: with 10 entries and number_of_display 3 only three cards
            // appear, while with 2 entries both appear.
            return widgetEntity.number_of_display;
        }
        return entities.size();
    }

    /**
     * Looks up the five child views once per inflated row, so binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final TextView title;
        final TextView date;
        final TextView remaining;

        public ViewHolder(View itemView) {
            super(itemView);
            round = itemView.findViewById(R.id.round);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            remaining = itemView.findViewById(R.id.remaining);
        }
    }
}
