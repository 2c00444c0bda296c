/*
 * Binds a list of booths to cards for one content id, each card showing an image, a title and
 * joined category names. The constructor loads the widget and option settings for that content
 * from BoothWorker once. The widget settings decide how many cards appear and which parts of each
 * card are visible, and the option settings choose which category lookup runs on each bind.
 * Tapping a card opens that booth's page as a modal through the hosting BaseActivity.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class BoothWidgetCardRecyclerAdapter extends RecyclerView.Adapter<BoothWidgetCardRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<BoothDetailModel> entities;
    /**
     * Default theme, kept when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();
    private BoothWorker worker;

    private int contentId = 0;
    private BoothWidgetEntity widgetEntity;
    private BoothOptionEntity optionEntity;

    public BoothWidgetCardRecyclerAdapter(Context context, int contentId, List<BoothDetailModel> entities) {

        mContext = context;

        this.contentId = contentId;
        worker = new BoothWorker();
        // Both settings are read once here, so a later change to them is seen only by a newly
        // built adapter.
        this.widgetEntity = this.worker.getWidgetByContentId(contentId);
        this.optionEntity = this.worker.getOptionByContentId(contentId);

        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }

        this.resetData(entities);
    }

    public void resetData(List<BoothDetailModel> entities) {
        // Only replaces the list reference; it does not notify the RecyclerView.
        this.entities = entities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_recycler_booth, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final BoothDetailModel entity = entities.get(position);
        // Without widget settings nothing is bound; getItemCount also reports zero in that case.
        if (widgetEntity == null) {
            return;
        }

        holder.setThemeColor(themeColor);

        holder.title.setText(entity.title);

        List<String> list;
        // optionEntity must be non-null here; the lookup uses the adapter's contentId together
        // with the booth's id.
        if (optionEntity.use_booth_category) {
            list = worker.getBoothCategoryName(entity.boothId, contentId);
        } else {
            list = worker.getCategoryName(entity.boothId, contentId);
        }
        holder.categories.setText(StringUtil.implode(list, " / "));

        // drawableImageObject takes an ImageObject, so the URL is wrapped in one with only its
        // file set.
        ImageObject obj = new ImageObject();
        obj.file = entity.imageUrl;

        holder.image.drawableImageObject(obj, 16, 9, false);

        if (widgetEntity.title_visible) {
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (widgetEntity.category_visible) {
            holder.categories.setVisibility(View.VISIBLE);
        } else {
            holder.categories.setVisibility(View.GONE);
        }

        if (widgetEntity.image_visible) {
            holder.round.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.round.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        }

        // The gap after the image shows only when the image and at least one text line are
        // visible. Example: image on with title and category both off hides it, so no empty space
        // trails the image.
        if (widgetEntity.image_visible && ( widgetEntity.category_visible || widgetEntity.title_visible )) {
            holder.round_space.setVisibility(View.VISIBLE);
        } else {
            holder.round_space.setVisibility(View.GONE);
        }

        // The gap between title and categories is needed only when both are shown.
        if (widgetEntity.title_visible && widgetEntity.category_visible) {
            holder.title_space.setVisibility(View.VISIBLE);
        } else {
            holder.title_space.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    BoothPageInfo p = new BoothPageInfo(entity);
                    // Sets isSourceDigest before the page change; when the context is not a
                    // BaseActivity, the tap does nothing.
                    p.isSourceDigest = true;
                    ((BaseActivity) mContext).pageChange(p, null, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (entities == null || widgetEntity == null) {
            return 0;
        }

        // Caps the card count at number_of_display: with a limit of 5, eight booths show 5 cards
        // and three booths show 3.
        if (widgetEntity.number_of_display < entities.size()) {
            return widgetEntity.number_of_display;
        }
        return entities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final TextView title;
        final TextView categories;
        final Space round_space;
        final Space title_space;

        public ViewHolder(View itemView) {
            super(itemView);

            round = itemView.findViewById(R.id.round);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            categories = itemView.findViewById(R.id.categories);
            round_space = itemView.findViewById(R.id.round_space);
            title_space = itemView.findViewById(R.id.title_space);
        }

        public void setThemeColor(ThemeColor color) {
            title.setTextColor(color.background.text);
            categories.setTextColor(color.background.text);
            // Categories use the title colour but at 32 percent opacity, so they read as secondary
            // text.
            categories.setAlpha(0.32f);
        }
    }
}
