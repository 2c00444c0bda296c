/*
 * Binds portal events into RecyclerView rows inflated from row_recycler_event. Three chainable
 * flags control the title, thumbnail and holding period. Unlike the ListView adapter, a visible
 * field is shown even when its value is empty. The thumbnail is either loaded from the icon file
 * through PortalFileLoader or replaced by a placeholder. A row click is forwarded to moveEvent
 * only when the context is a BaseActivity.
 */
package jp.co.calsazo.eventos.ui.portal.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * PortalイベントのRecyclerAdapter
 */
public class PortalEventWidgetRecyclerAdapter extends RecyclerView.Adapter<PortalEventWidgetRecyclerAdapter.ViewHolder> {

    private List<PortalEventEntity> entities;

    private Context mContext;
    /**
     * This default stays in use when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();

    private boolean nameVisible;
    private boolean thumbnailVisible;
    private boolean holdingPeriodVisible;


    public PortalEventWidgetRecyclerAdapter(Context context) {
        this.mContext = context;
        if (mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            themeColor = activity.getThemeColor();
        }
    }

    /**
     * The setters return this for chaining but do not notify the adapter. Call them before
     * attaching it, or call notifyDataSetChanged afterwards.
     */
    public PortalEventWidgetRecyclerAdapter setEntities(List<PortalEventEntity> entities) {
        this.entities = entities;
        return this;
    }

    public PortalEventWidgetRecyclerAdapter setThumbnailVisible(boolean show) {
        thumbnailVisible = show;
        return this;
    }

    public PortalEventWidgetRecyclerAdapter setNameVisible(boolean show) {
        nameVisible = show;
        return this;
    }

    public PortalEventWidgetRecyclerAdapter setHoldingPeriodVisible(boolean show) {
        holdingPeriodVisible = show;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_recycler_event, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PortalEventEntity entity = entities.get(position);

        // The title is shown whenever the flag is on, even if the name is empty. Its text color is
        // reapplied on each bind.
        if (nameVisible) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(entity.getName());
            holder.title.setTextColor(themeColor.background.text);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (thumbnailVisible) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            // The placeholder is used when information, its icon_url, or that icon's file is null.
            // Only an icon with a file is loaded, each time through a new PortalFileLoader.
            if (entity.information == null) {
                // NoImage
                holder.image.setImageResource(R.drawable.place_holder_empty);
            } else if(entity.information.icon_url == null || entity.information.icon_url.file == null) {
                // NoImage
                holder.image.setImageResource(R.drawable.place_holder_empty);
            } else {
                new PortalFileLoader().loadServiceImage(entity.information.icon_url.file, holder.image);
            }
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }

        if (holdingPeriodVisible) {
            holder.holdingPeriod.setVisibility(View.VISIBLE);
            // The period text color is the theme text color passed through ColorUtil.addAlpha with
            // 0.7f.
            holder.holdingPeriod.setText(DateUtils.displayPeriod(entity.hold_started_at, entity.hold_ended_at));
            holder.holdingPeriod.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        } else {
            holder.holdingPeriod.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing when the context is not a BaseActivity.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).moveEvent(entity.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached before setEntities
        // provides data.
        return entities == null ? 0 : entities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View imageLayout;
        final ImageView image;
        final TextView title, holdingPeriod;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.event_img_layout);
            image = itemView.findViewById(R.id.event_img);
            title = itemView.findViewById(R.id.event_title);
            holdingPeriod = itemView.findViewById(R.id.event_holding_period);
        }
    }
}
