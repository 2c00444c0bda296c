/*
 * Builds each card in code rather than from a layout: a vertical LinearLayout with a fixed-size
 * image above a name of at most two lines. The list is taken from the view model once, in the
 * constructor, and is never replaced, so the strip shows a fixed set of items. A tap is handed to
 * DrawerViews.postContentTap with false, while the list drawer passes true for the same call.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

/**
 * トップドロワーのおすすめ・お気に入りの横スクロール。
 * One card (image and name) per content; a tap opens the content's drawer and shows its marker alone.
 */
public class DrawerContentRecyclerAdapter extends RecyclerView.Adapter<DrawerContentRecyclerAdapter.ViewHolder> {

    private final Context context;
    private final int contentId;
    private final List<LiveMapDrawerContentViewEntity> entities;
    private final EventFileLoader fileLoader = new EventFileLoader();

    public DrawerContentRecyclerAdapter(Context context, int contentId, DrawerListViewModel.ContentRecyclerModel model) {
        this.context = context;
        this.contentId = contentId;
        // A null model or a null list becomes an empty list, so getItemCount and binding never
        // meet null and the strip simply shows nothing.
        this.entities = (model != null && model.entities != null) ? model.entities : new ArrayList<LiveMapDrawerContentViewEntity>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        // Widths are converted from dp to pixels. Each card is 112dp wide with a 6dp margin on
        // every side, so it takes 124dp of the strip's width. The image area is 112x80dp.
        int width = DrawerViews.dp(context, 112);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DrawerViews.dp(context, 6);
        params.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(params);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This light grey is visible behind the image area whenever the ImageView has no drawable.
        image.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        card.addView(image, new LinearLayout.LayoutParams(width, DrawerViews.dp(context, 80)));

        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(context.getResources().getColor(R.color.base_black));
        name.setMaxLines(2);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setPadding(0, DrawerViews.dp(context, 4), 0, 0);
        card.addView(name, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(card, image, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LiveMapDrawerContentViewEntity entity = entities.get(position);
        holder.name.setText(entity.name);
        // Both branches set the image, so a recycled card never keeps the previous item's picture.
        // A null or empty path shows the default booth picture; any other path is loaded through
        // EventFileLoader.
        if (entity.image != null && !entity.image.isEmpty()) {
            fileLoader.loadImage(entity.image, holder.image);
        } else {
            holder.image.setImageResource(R.drawable.default_pic_booth);
        }
        // The listener is replaced on every bind and captures the final entity, so a recycled card
        // always reports the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerViews.postContentTap(entity, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
