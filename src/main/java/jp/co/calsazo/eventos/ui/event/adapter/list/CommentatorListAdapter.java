/*
 * Shows one avatar cell for each commentary content entry in a RecyclerView, reading straight from
 * the list passed to the constructor. Each bind shows a lock icon on entries that need
 * authentication, puts a red ring on the entry whose isJoinChannel flag is set, loads the icon
 * through the file loader or falls back to a placeholder, and fills in the view count. Tapping an
 * avatar passes the row's position and entity to the OnJoinNewChannel callback. The adapter
 * changes no flags itself, so the caller must update the entities and notify the adapter before
 * the ring moves.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class CommentatorListAdapter extends RecyclerView.Adapter<CommentatorListAdapter.CommentatorHolder> {

    /**
     * This holds a reference to the caller's list, not a copy, and getItemCount and
     * onBindViewHolder read it directly, so any change to the list needs a notify call on this
     * adapter.
     */
    private List<CommentaryContentEntity> arrCommentaryContent;
    private OnJoinNewChannel onJoinNewChannel;

    private EventFileLoader fileLoader;
    private ThemeColor themeColor           = new ThemeColor();

    public CommentatorListAdapter(Context context, List<CommentaryContentEntity> arrCommentaryContent, OnJoinNewChannel onJoinNewChannel) {
        this.arrCommentaryContent =  arrCommentaryContent;
        fileLoader                =  new EventFileLoader();
        this.onJoinNewChannel     =  onJoinNewChannel;
        if(context instanceof  BaseActivity){
            themeColor = ((BaseActivity) context).getThemeColor();
        }
    }


    /**
     * The screen that owns the list implements this. It is called on every avatar tap, including a
     * tap on the entry that is already joined.
     */
    public interface  OnJoinNewChannel{
        public  void jsonWithCommentator(final  int position, final  CommentaryContentEntity entity);
    }

    @Override
    public CommentatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentator, parent, false);
        return new CommentatorHolder(v);
    }

    @Override
    public void onBindViewHolder(final CommentatorHolder holder, final int position) {
        final CommentaryContentEntity content = arrCommentaryContent.get(position);

        // Only a value of exactly 1 shows the lock, and 0 or any other value hides it. Both
        // branches set visibility because holders are recycled.
        if (content.auth_required == 1){
            holder.imgLock.setVisibility(View.VISIBLE);
        }else{
            holder.imgLock.setVisibility(View.GONE);
        }

        holder.imgAvatar.setBackground(ContextCompat.getDrawable(holder.imgAvatar.getContext(), R.drawable.bg_circle_white));

        if (content.icon != null && content.icon.file != null) {
            fileLoader.loadServiceImage(content.icon.file, holder.imgAvatar);

        } else {
            holder.imgAvatar.setImageResource(R.drawable.place_holder_empty);
        }

        // The ring is set or cleared on every bind, so a recycled holder never keeps the ring of
        // an earlier entry.
        if(content.isJoinChannel){
            holder.container.setBackground(ContextCompat.getDrawable(holder.container.getContext(), R.drawable.bg_circle_red));
        }else {
            holder.container.setBackground(null);
        }


        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the position captured at bind time together with that row's entity.
                onJoinNewChannel.jsonWithCommentator(position, content);
            }
        });

        // The count is turned into a string before it goes into the commentary_number_person
        // format, so a viewCount of 12 is passed as "12".
        holder.tvViewCount.setText(String.format(holder.tvViewCount.getContext().getString(R.string.commentary_number_person), String.valueOf(content.viewCount)));

    }

    @Override
    public int getItemCount() {
        return arrCommentaryContent.size();
    }


    class CommentatorHolder extends RecyclerView.ViewHolder {


        FrameLayout container;
        ImageView imgAvatar;
        ImageView imgLock;
        TextView  tvViewCount;

        public CommentatorHolder(View itemView) {
            super(itemView);
            container   = itemView.findViewById(R.id.container);
            imgAvatar   = itemView.findViewById(R.id.image_commentator);
            imgLock     = itemView.findViewById(R.id.img_lock);
            tvViewCount = itemView.findViewById(R.id.tv_view_count);
        }
    }
}
