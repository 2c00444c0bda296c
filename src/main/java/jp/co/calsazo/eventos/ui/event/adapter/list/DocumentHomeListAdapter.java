/*
 * Shows documents in a RecyclerView either as list rows or as cards, as fixed by isListType at
 * construction. Each bind combines widget-wide visibility switches from DocumentWidgetsEntity with
 * per-document data: name, file-type badge, release date and file size. The holder applies theme
 * colours once, when its layout is inflated. Binding resets text and visibility on every call
 * because holders are recycled. A tap on a row is passed to DocumentClickCallback with the bound
 * position and false.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

public class DocumentHomeListAdapter extends RecyclerView.Adapter<DocumentHomeListAdapter.DocumentHolder> {

    /**
     * Read both when inflating and when binding, so one adapter instance produces only list rows
     * or only cards, never a mix.
     */
    private boolean isListType;
    private List<DocumentContentsEntity> arrDocuments;
    private DocumentWidgetsEntity widgetsEntity;
    private DocumentClickCallback callback;
    private ThemeColor themeColor;
    /**
     * Taken from the parent in onCreateViewHolder. onBindViewHolder uses it for string resources
     * and size formatting, which works because RecyclerView creates a holder before it binds one.
     */
    private Context mContext;

    public DocumentHomeListAdapter(List<DocumentContentsEntity> arrDocuments,
                                   DocumentWidgetsEntity widgetsEntity,
                                   boolean isListType,
                                   ThemeColor themeColor,
                                   DocumentClickCallback callback) {
        this.arrDocuments = arrDocuments;
        this.widgetsEntity = widgetsEntity;

        this.callback = callback;
        this.isListType = isListType;
        this.themeColor = themeColor;
    }

    @Override
    public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (isListType) {
            return new DocumentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_home_list, parent, false));
        }
        return new DocumentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(DocumentHolder holder, final int position) {
        final DocumentContentsEntity entity = arrDocuments.get(position);
        holder.round.setVisibility(View.VISIBLE);
        // Thumbnail order: the document's own image first, then a default icon by file type. mp4
        // gets the video icon and any other non-null type gets the PDF icon. With neither, null is
        // passed so a recycled holder does not keep the previous picture.
        if (entity.image != null) {
            holder.imgDocument.drawableImageObject(entity.image, 1, 1, false);
        } else if (entity.file_type != null) {
            if (entity.file_type.equals("mp4")) {
                holder.imgDocument.drawableImageResource(R.drawable.icon_default_mp4, 1, 1);
            } else {
                holder.imgDocument.drawableImageResource(R.drawable.icon_default_pdf, 1, 1);
            }
        } else {
            holder.imgDocument.drawableImageObject(null, 1, 1, false);
        }

        // Cleared first because holders are recycled; the name and date are set only under some
        // conditions below and would otherwise show the previous item's text.
        holder.tvDocumentName.setText("");
        holder.tvFileType.setText("");
        holder.tvDateTime.setText("");

        if (entity.file_type != null) {
            holder.tvFileType.setText(entity.file_type.toUpperCase());
        }
        // The badge background is loaded and given a 1px stroke in the theme base colour. It is
        // then tinted grey for mp4 or red for any other type; with a null type no tint is applied
        // here.
        GradientDrawable drawable1 = (GradientDrawable) ContextCompat.getDrawable(holder.tvFileType.getContext(), R.drawable.bg_file_type_document);
        drawable1.setStroke(1, themeColor.background.base);
        if (entity.file_type != null) {
            if (entity.file_type.equals("mp4")) {
                drawable1.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_battleship_grey), PorterDuff.Mode.SRC_IN);
            } else {
                drawable1.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_red), PorterDuff.Mode.SRC_IN);
            }
        }
        holder.tvFileType.setBackground(drawable1);

        // Name visibility is a widget-wide setting; a null or empty name leaves the cleared text
        // in a visible view.
        if (widgetsEntity.file_name_visible) {
            holder.tvDocumentName.setVisibility(View.VISIBLE);
            if (entity.file_name != null && !entity.file_name.isEmpty())
                holder.tvDocumentName.setText(entity.file_name);
        } else {
            holder.tvDocumentName.setVisibility(View.GONE);
        }

        holder.tvDateTime.setVisibility(View.GONE);
        // The date shows only when the widget setting is on and the document's own flag equals 1.
        // A list row gets the period text built from day and minute with a trailing "・". A card
        // replaces that with the release-date text built from the day alone.
        if (widgetsEntity.period_visible && entity.period_visible == 1) {
            holder.tvDateTime.setVisibility(View.VISIBLE);
            if (entity.visible_end_date != null) {
                String date = String.format(mContext.getString(R.string.document_release_period),
                        EVDate.fromJsonString(entity.visible_end_date).displayDayMiniteString()) + "・";
                if (!isListType)
                    date = String.format(mContext.getString(R.string.document_release_date),
                            EVDate.fromJsonString(entity.visible_end_date).displayDayString());
                holder.tvDateTime.setText(date);
            }
        } else {
            holder.tvDateTime.setVisibility(View.GONE);
        }
        // formatShortFileSize turns the byte count into a short readable size, and upper-casing
        // makes a unit such as "kB" read "KB".
        if (widgetsEntity.file_size_visible) {
            holder.tvFileSize.setVisibility(View.VISIBLE);
            holder.tvFileSize.setText(Formatter.formatShortFileSize(mContext, entity.file_size).toUpperCase());
        } else {
            holder.tvFileSize.setVisibility(View.GONE);
        }
        // Reports the position captured at bind time, with false; DocumentListAdapter passes true
        // only from its delete button.
        holder.itemView.setOnClickListener(view -> callback.itemClicked(position, false));
    }

    @Override
    public int getItemCount() {
        return arrDocuments.size();
    }

    /**
     * Finds views once per inflated layout and applies the theme colours that do not vary per
     * item, so binding only sets content.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {
        TextView tvFileType;
        LinearLayout container;
        TextView tvDocumentName;
        TextView tvDateTime;
        ImageCenterCropView imgDocument;
        RoundClipFrameLayout round;
        TextView tvFileSize;
        View bottomView;

        DocumentHolder(View itemView) {
            super(itemView);
            tvDocumentName = (TextView) itemView.findViewById(R.id.tv_document_name);
            tvDateTime = (TextView) itemView.findViewById(R.id.tv_date_time);
            imgDocument = (ImageCenterCropView) itemView.findViewById(R.id.img_document_logo);
            round = itemView.findViewById(R.id.round);
            tvFileType = itemView.findViewById(R.id.file_type);
            container = itemView.findViewById(R.id.container);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            tvDocumentName.setTextColor(themeColor.background.text);
            tvDateTime.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
            tvFileSize.setTextColor(themeColor.background.subColor);

            // bottom_view is looked up only for the list layout, so bottomView stays null for
            // cards.
            if (isListType) {
                bottomView = itemView.findViewById(R.id.bottom_view);
                bottomView.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
            }
        }
    }
}
