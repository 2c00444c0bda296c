/*
 * Renders each purpose as a round icon above its name, built in code. It keeps no check state of
 * its own: the bind step reads the ids returned by DrawerController.getPurposeCheckIds(), and the
 * tap handler edits that same returned list. A tap flips one id, rebinds every item, and then
 * posts a copy of the ids. Each circle's stroke always shows the purpose color, while its fill
 * shows whether the purpose is checked.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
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
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * トップドロワーの目的 (トイレ・飲食…) の横スクロール。
 * Each purpose toggles in the drawer's purpose check list; after every tap the checked purposes are
 * posted so that only their markers are shown (none checked shows every marker).
 */
public class DrawerPurposeRecyclerAdapter extends RecyclerView.Adapter<DrawerPurposeRecyclerAdapter.ViewHolder> {

    private final DrawerController drawerController;
    private final Context context;
    private final int contentId;
    private final List<LiveMapPurposeEntity> entities;
    private final EventFileLoader fileLoader = new EventFileLoader();

    public DrawerPurposeRecyclerAdapter(DrawerController drawerController, Context context, int contentId, DrawerListViewModel.PurposeModel model) {
        this.drawerController = drawerController;
        this.context = context;
        this.contentId = contentId;
        // A null model or a null list falls back to an empty list, so the strip shows nothing
        // instead of failing.
        this.entities = (model != null && model.entities != null) ? model.entities : new ArrayList<LiveMapPurposeEntity>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int width = DrawerViews.dp(context, 72);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DrawerViews.dp(context, 4);
        params.setMargins(margin, margin, margin, margin);
        item.setLayoutParams(params);

        // A 48dp square with 8dp padding on each side leaves 32dp for the picture, which
        // CENTER_INSIDE scales down to fit without cropping.
        int iconSize = DrawerViews.dp(context, 48);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = DrawerViews.dp(context, 8);
        icon.setPadding(padding, padding, padding, padding);
        item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        name.setMaxLines(2);
        name.setTextColor(context.getResources().getColor(R.color.base_black));
        item.addView(name, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(item, icon, name);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LiveMapPurposeEntity entity = entities.get(position);
        holder.name.setText(entity.name);
        // The image object and a non-empty file name are both required. Otherwise the drawable is
        // cleared, so a recycled holder never keeps an old icon.
        if (entity.image != null && entity.image.file != null && !entity.image.file.isEmpty()) {
            fileLoader.loadImage(entity.image.file, holder.icon);
        } else {
            holder.icon.setImageDrawable(null);
        }
        // The checked state is read fresh on every bind, so it always follows the controller's
        // list rather than the holder.
        final boolean checked = drawerController.getPurposeCheckIds().contains(entity.live_map_purpose_id);
        holder.icon.setBackground(circle(parseColor(entity.color), checked));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are edited directly in the list returned by the controller; this adapter
                // stores no copy of them.
                List<Integer> checkIds = drawerController.getPurposeCheckIds();
                Integer id = entity.live_map_purpose_id;
                if (checkIds.contains(id)) {
                    // The id is a boxed Integer, so List.remove(Object) removes it by value.
                    // Passing an int would call remove(int) and remove by index instead. The
                    // contains check keeps the list free of duplicates.
                    checkIds.remove(id);
                } else {
                    checkIds.add(id);
                }
                // Rebinds every item, so each circle is redrawn from the updated list.
                notifyDataSetChanged();
                // A copy is posted so receivers do not hold the list this handler keeps editing.
                // When nothing is checked, the copy is empty.
                EventBus.getDefault().post(new DrawerEvent.OnPurposeTap(new ArrayList<>(checkIds)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * A filled circle in the purpose color when checked, a ring in that color otherwise.
     */
    private GradientDrawable circle(int color, boolean checked) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // When checked, the circle is filled with the purpose color. When unchecked, it has a
        // white fill with a 2dp ring in that color.
        drawable.setColor(checked ? color : Color.WHITE);
        drawable.setStroke(DrawerViews.dp(context, 2), color);
        return drawable;
    }

    private int parseColor(String color) {
        if (color != null && !color.isEmpty()) {
            try {
                // Accepts a value with or without a leading "#", so "FF0000" and "#FF0000" give
                // the same color. Color.parseColor throws IllegalArgumentException on a bad
                // format, which is caught here.
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                // falls back to the text color
            }
        }
        // A null, empty or unparseable color falls back to base_black.
        return context.getResources().getColor(R.color.base_black);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
