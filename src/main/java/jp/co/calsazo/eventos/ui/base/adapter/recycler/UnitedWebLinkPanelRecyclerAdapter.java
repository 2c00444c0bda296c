/*
 * Shows web-link banners in a RecyclerView, each with an optional name, and passes a tapped row's
 * entity to a listener. Theme colors are read once from the hosting BaseActivity in the
 * constructor and handed to each ViewHolder. The holder uses them at creation time to style the
 * border overlay and the text color. The nameVisible flag is also applied only when holders are
 * created, so binding sets only the image and the text. No selection state is kept.
 */
package jp.co.calsazo.eventos.ui.base.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class UnitedWebLinkPanelRecyclerAdapter extends RecyclerView.Adapter<UnitedWebLinkPanelRecyclerAdapter.ViewHolder>{

    private LayoutInflater inflater;

    private Context context;

    private ThemeColor themeColor;
    private boolean isPortal;

    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(View view, UnitedWebLinkEntity entity);
    }

    /**
     * Set only in the constructor and read only in onCreateViewHolder, so all rows share one
     * visibility.
     */
    private boolean nameVisible;

    static class ViewHolder extends RecyclerView.ViewHolder{
        final ImageCenterCropView imageView;
        final RoundClipFrameLayout imageViewLayout;

        final TextView textView;

        public ViewHolder(View itemView, final Context context, boolean nameVisible, ThemeColor themeColor) {
            super(itemView);

            imageView = itemView.findViewById(R.id.banner_image_view);
            imageViewLayout = itemView.findViewById(R.id.banner_image_view_layout);
            // The overlay is built from the theme text color at 0.16 alpha, the
            // panel_widget_border_width dimension in pixels and the clip layout's own corner
            // radius. Its corners therefore follow the layout's.
            imageViewLayout.setForeground(LayoutUtil.getRoundDrawable(
                    0,
                    ColorUtil.addAlpha(themeColor.background.text, 0.16f),
                    context.getResources().getDimensionPixelSize(R.dimen.panel_widget_border_width),
                    imageViewLayout.getmCornerRadius()
            ));

            textView = itemView.findViewById(R.id.name_text_view);
            // GONE rather than INVISIBLE, so a hidden name takes up no layout space.
            textView.setVisibility(nameVisible ? View.VISIBLE : View.GONE);
            textView.setTextColor(themeColor.background.text);
        }

        public void setEntity(UnitedWebLinkEntity entity, final boolean isPortal) {
            // Both the entity and its items must be non-null for the banner and name to show.
            // Otherwise the image object is null and the text is cleared, so a reused holder does
            // not keep its earlier name.
            if(entity != null && entity.items != null) {
                imageView.drawableImageObject(entity.items.banner_image, 1, 1, isPortal);
                textView.setText(entity.items.name);
            } else {
                imageView.drawableImageObject(null, 1, 1, isPortal);
                textView.setText(null);
            }
        }
    }

    private List<UnitedWebLinkEntity> entities = new ArrayList<>();

    public UnitedWebLinkPanelRecyclerAdapter(List<UnitedWebLinkEntity> entities,
                                             Context context,
                                             OnClickListener listener,
                                             boolean isPortal,
                                             boolean nameVisible) {
        this.context = context;
        // The caller's list is kept by reference, and getItemCount reads its current size.
        this.entities = entities;
        this.listener = listener;
        this.isPortal = isPortal;
        this.nameVisible = nameVisible;
        this.inflater = LayoutInflater.from(context);

        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_recycler_united_web_link, parent, false);

        return new ViewHolder(view, context, nameVisible, themeColor);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entity is captured when the row is bound, so a tap reports this item rather than
        // looking the position up again.
        final UnitedWebLinkEntity entity = getItem(position);

        holder.setEntity(entity, isPortal);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public UnitedWebLinkEntity getItem(int position) {
        // A position at or past the end gives null, which setEntity treats as an empty row.
        if(entities.size() > position) {
            return entities.get(position);
        }
        return null;
    }
}
