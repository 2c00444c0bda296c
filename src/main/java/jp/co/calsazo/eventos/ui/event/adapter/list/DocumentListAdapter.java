/*
 * Shows documents in a RecyclerView whose rows are daimajia SwipeLayouts that reveal share and
 * delete actions. Each bind registers the row with SwipeItemRecyclerMangerImpl, then closes the
 * row and disables swiping. Swiping is turned back on for mp4 entries and for other documents that
 * DocumentWorker reports as downloaded. Visibility of the name, date and size follows
 * DocumentBaseEntity. Taps on the row surface, the delete button and the share button go to
 * DocumentClickCallback with the bound position. closeAll collapses open rows through the same
 * manager.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.util.ArrayList;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

public class DocumentListAdapter extends RecyclerSwipeAdapter<DocumentListAdapter.DocumentHolder> {

    private ArrayList<DocumentContentsEntity> arrDocuments;
    private DocumentClickCallback callback;
    private DocumentBaseEntity baseEntity;
    /**
     * Created here, not passed in; each bind asks it whether the row's document_id is already
     * downloaded.
     */
    private DocumentWorker documentWorker;

    /**
     * Tracks which swipe rows are open. It is given this adapter, receives bindView on every bind,
     * and learns from getSwipeLayoutResourceId which child view is the SwipeLayout.
     */
    private SwipeItemRecyclerMangerImpl mItemManager = new SwipeItemRecyclerMangerImpl(this);
    private Context mContext;
    private ThemeColor themeColor;

    public DocumentListAdapter(ArrayList<DocumentContentsEntity> arrDocuments, DocumentBaseEntity baseEntity,
                               ThemeColor themeColor,
                               DocumentClickCallback callback) {
        this.arrDocuments = arrDocuments;

        this.callback = callback;
        this.baseEntity = baseEntity;
        documentWorker = new DocumentWorker();
        this.themeColor = themeColor;
    }

    @Override
    public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for string and file-size formatting in onBindViewHolder, which only runs after a
        // holder has been created.
        mContext = parent.getContext();
        return new DocumentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(DocumentHolder holder, final int position) {
        // Binds this row view to its current position in the swipe manager, which closeAll later
        // relies on to close open rows.
        mItemManager.bindView(holder.itemView, position);
        final DocumentContentsEntity entity = arrDocuments.get(position);
        holder.round.setVisibility(View.VISIBLE);
        // Same thumbnail order as the home adapter: the document's own image, then the mp4 or PDF
        // default icon by type, else null so a recycled row drops its old picture.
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

        // Reset because holders are recycled and the name and date are only set conditionally
        // below.
        holder.tvDocumentName.setText("");
        holder.tvFileType.setText("");
        holder.tvDateTime.setText("");

        // Every row starts closed and unswipeable. Only the mp4 and downloaded branches below turn
        // swiping back on, so a row with a null file type cannot be swiped.
        holder.swipe.close();
        holder.swipe.setSwipeEnabled(false);

        if (baseEntity.file_name_visible) {
            holder.tvDocumentName.setVisibility(View.VISIBLE);
            if (entity.file_name != null && !entity.file_name.isEmpty())
                holder.tvDocumentName.setText(entity.file_name);
        } else {
            holder.tvDocumentName.setVisibility(View.GONE);
        }
        if (entity.file_type != null) {
            holder.tvFileType.setText(entity.file_type.toUpperCase());
        }
        holder.tvDateTime.setVisibility(View.GONE);
        // Needs both the base setting and the document's flag equal to 1. Only the day-and-minute
        // period format with the "・" suffix is used here; there is no card variant.
        if (baseEntity.period_visible && entity.period_visible == 1) {
            holder.tvDateTime.setVisibility(View.VISIBLE);
            if (entity.visible_end_date != null) {
                String date = String.format(mContext.getString(R.string.document_release_period),
                        EVDate.fromJsonString(entity.visible_end_date).displayDayMiniteString()) + "・";
                holder.tvDateTime.setText(date);
            }
        } else {
            holder.tvDateTime.setVisibility(View.GONE);
        }
        // Default state: the download icon is visible and tinted with the background text colour.
        // The file-type branches below may replace or hide it.
        holder.imgDownload.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(holder.container.getContext(),
                R.drawable.icon_document_download);
        drawable.setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_IN);
        holder.imgDownload.setImageDrawable(drawable);

        // The badge gets a 1px stroke in the theme base colour, and the branches below tint it
        // grey for mp4 or red otherwise. With a null type the badge background is not set in this
        // bind.
        GradientDrawable drawable1 = (GradientDrawable) ContextCompat.getDrawable(holder.tvFileType.getContext(), R.drawable.bg_file_type_document);
        drawable1.setStroke(1, themeColor.background.base);
        if (entity.file_type != null) {
            // mp4 rows can swipe but hide the delete button and the download icon, since there is
            // no downloaded state for them.
            if (entity.file_type.equals("mp4")) {
                holder.swipe.setSwipeEnabled(true);
                drawable1.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_battleship_grey), PorterDuff.Mode.SRC_IN);
                holder.tvFileType.setBackground(drawable1);
                holder.btnDelete.setVisibility(View.GONE);
                holder.imgDownload.setVisibility(View.GONE);
            } else {
                drawable1.setColorFilter(ContextCompat.getColor(holder.tvFileType.getContext(), R.color.document_red), PorterDuff.Mode.SRC_IN);
                // A downloaded document shows the delete and share actions, enables swiping, and
                // swaps in the downloaded icon tinted with the main theme colour. Its delete tap
                // reports the position with true and then closes every open row.
                if (documentWorker.checkIsDocumentDownloaded(entity.document_id)) {
                    holder.btnDelete.setVisibility(View.VISIBLE);
                    holder.imgShare.setVisibility(View.VISIBLE);
                    holder.imgDelete.setVisibility(View.VISIBLE);
                    holder.swipe.setSwipeEnabled(true);
                    Drawable drawable2 = ContextCompat.getDrawable(holder.container.getContext(),
                            R.drawable.icon_document_downloaded);
                    drawable2.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
                    holder.imgDownload.setImageDrawable(drawable2);
                    holder.btnDelete.setOnClickListener(view -> {
                        callback.itemClicked(position, true);
                        closeAll();
                    });
                } else {
                    // Not downloaded: swiping stays off and the icon is set straight from the
                    // resource, replacing the tinted drawable set above.
                    holder.swipe.setSwipeEnabled(false);
                    holder.imgDownload.setImageResource(R.drawable.icon_document_download);
                }
                holder.tvFileType.setBackground(drawable1);
            }
        }
        // Upper-casing the formatted size makes a unit such as "kB" read "KB".
        if (baseEntity.file_size_visible) {
            holder.tvFileSize.setVisibility(View.VISIBLE);
            holder.tvFileSize.setText(Formatter.formatShortFileSize(mContext, entity.file_size).toUpperCase());
        } else {
            holder.tvFileSize.setVisibility(View.GONE);
        }
        // Share reports only the position; the callback decides what to do with it.
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.shareData(position);
            }
        });
        // The item tap is attached to the swipe layout's surface view, the foreground layer, and
        // reports false, which marks it as a normal open rather than a delete.
        holder.swipe.getSurfaceView().setOnClickListener(view -> callback.itemClicked(position, false));
    }

    /**
     * Closes every row the swipe manager has open; it is called after a delete tap so the list
     * returns to its closed state.
     */
    void closeAll() {
        mItemManager.closeAllItems();
    }

    @Override
    public int getItemCount() {
        return arrDocuments.size();
    }

    /**
     * Every position uses the same SwipeLayout id, which the manager uses to find the swipe view
     * inside each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Finds views once and applies styling that is the same for every item. The delete and share
     * icons are tinted with the background base colour. The delete, share and divider backgrounds
     * come from the text colour passed through addAlpha at 0.3, 0.2 and 0.2.
     */
    class DocumentHolder extends RecyclerView.ViewHolder {
        TextView tvFileType;
        SwipeLayout swipe;
        TextView tvDocumentName;
        TextView tvDateTime;
        ImageCenterCropView imgDocument;
        RoundClipFrameLayout round;
        ImageView imgDelete;
        ImageView imgShare;
        FrameLayout btnDelete;
        FrameLayout btnShare;
        LinearLayout container;
        ImageView imgDownload;
        View bottomView;
        TextView tvFileSize;
        RelativeLayout test;

        DocumentHolder(View itemView) {
            super(itemView);
            tvFileType = itemView.findViewById(R.id.file_type);
            swipe = itemView.findViewById(R.id.swipe);
            tvDocumentName = (TextView) itemView.findViewById(R.id.tv_document_name);
            tvDateTime = (TextView) itemView.findViewById(R.id.tv_date_time);
            imgDocument = (ImageCenterCropView) itemView.findViewById(R.id.img_document_logo);
            round = itemView.findViewById(R.id.round);
            imgDelete = itemView.findViewById(R.id.img_delete_document);
            imgShare = itemView.findViewById(R.id.img_share_document);
            container = itemView.findViewById(R.id.container);
            imgDownload = itemView.findViewById(R.id.img_download);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            btnShare = itemView.findViewById(R.id.btn_share);
            bottomView = itemView.findViewById(R.id.bottom_view);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            test = itemView.findViewById(R.id.test);

            test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            tvDocumentName.setTextColor(themeColor.background.text);
            tvDateTime.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
            tvFileSize.setTextColor(themeColor.background.subColor);

            Drawable drawable1 = ContextCompat.getDrawable(imgDelete.getContext(), R.drawable.icon_document_delete);
            drawable1.setColorFilter(themeColor.background.base, PorterDuff.Mode.SRC_IN);
            imgDelete.setImageDrawable(drawable1);
            Drawable drawable2 = ContextCompat.getDrawable(imgDelete.getContext(), R.drawable.icon_document_share);
            drawable2.setColorFilter(themeColor.background.base, PorterDuff.Mode.SRC_IN);
            imgShare.setImageDrawable(drawable2);
            btnDelete.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.3f));
            btnShare.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
            bottomView.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        }
    }
}
