/*
 * Shows a list of selectable images in a RecyclerView and keeps one row highlighted. The
 * constructor takes the model's items and, when a key is given, finds which row starts
 * highlighted. Binding paints the highlighted row's image background with the theme's base
 * background color and makes the other rows transparent. A tap repaints the old and the new
 * highlighted rows, then passes the tapped item to the listener. selectedPos is the state shared
 * by the constructor, binding and the click handler.
 */
package jp.co.calsazo.eventos.ui.base.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.SelectImageListModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class SelectImageListRecyclerAdapter extends RecyclerView.Adapter<SelectImageListRecyclerAdapter.ViewHolder>{

    private LayoutInflater inflater;

    private Context context;

    private ThemeColor themeColor;
    private boolean isPortal;

    /**
     * -1 means no row is highlighted, because a bound position is never negative and so never
     * equals it in setItemViewColor.
     */
    private int selectedPos = -1;

    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(View view, SelectImageListModel.Item entity);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        final ImageCenterCropView imageView;

        public ViewHolder(View itemView, final Context context, ThemeColor themeColor) {
            super(itemView);

            imageView = (ImageCenterCropView) itemView.findViewById(R.id.image_view);
        }

        /**
         * The same isPortal flag is used for every row. A null entity, which getItem returns for
         * an out-of-range position, is still drawn, with a null image object.
         */
        public void setEntity(SelectImageListModel.Item entity, final boolean isPortal) {
            if(entity == null) {
                imageView.drawableImageObject(null, 1, 1, isPortal);
            } else {
                imageView.drawableImageObject(entity.getImageObject(), 1, 1, isPortal);
            }
        }
    }

    private List<SelectImageListModel.Item> entities = new ArrayList<>();

    public SelectImageListRecyclerAdapter(SelectImageListModel model, String selectedImageKey, Context context, OnClickListener listener, boolean isPortal) {
        this.context = context;
        this.listener = listener;
        this.isPortal = isPortal;
        this.inflater = LayoutInflater.from(context);

        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
        if(model != null) {
            // The adapter keeps model.items itself rather than a copy. When model is null, the
            // empty ArrayList stays and getItemCount returns 0.
            this.entities = model.items;
            if(selectedImageKey != null) {
                // indexOf compares with equals and returns -1 when the lookup's result is not in
                // the list, which leaves no row highlighted.
                this.selectedPos = this.entities.indexOf(
                        model.getSelectedImageByImageKey(selectedImageKey)
                );
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_recycler_select_image_list, parent, false);

        return new ViewHolder(view, context, themeColor);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectImageListModel.Item entity = getItem(position);

        holder.setEntity(entity, isPortal);
        setItemViewColor(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old row is refreshed before selectedPos moves, so it rebinds without the
                // highlight. For example, with selectedPos 2 and a tap on row 5, row 2 rebinds
                // with color 0 and row 5 with the theme color. getAdapterPosition is used instead
                // of the bound position because the bound position can be out of date after the
                // list changes.
                notifyItemChanged(selectedPos);
                selectedPos = holder.getAdapterPosition();
                notifyItemChanged(selectedPos);

                if (listener != null) {
                    listener.onClick(v, entity);
                }
            }
        });
    }

    private void setItemViewColor(ViewHolder holder, int position) {
        // The value 0 is fully transparent in ARGB, so rows that are not selected show no
        // background.
        int color = (selectedPos == position ? themeColor.background.base : 0);
        holder.imageView.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public SelectImageListModel.Item getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if(entities.size() > position) {
            return entities.get(position);
        }
        return null;
    }
}
