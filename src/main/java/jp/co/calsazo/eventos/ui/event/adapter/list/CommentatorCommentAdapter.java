/*
 * Lists commentator comments in a RecyclerView, each row showing an avatar, a name, the comment
 * text and a time. Each holder's constructor colours its row from the theme once, and
 * onBindViewHolder fills in the data, loading avatar images through EventFileLoader.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.CommentatorCommentModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class CommentatorCommentAdapter extends RecyclerView.Adapter<CommentatorCommentAdapter.CommentHolder> {

    private List<CommentatorCommentModel> arrChatModel;
    private ThemeColor themeColor = new ThemeColor();
    private EventFileLoader fileLoader;

    public CommentatorCommentAdapter(Context context, List<CommentatorCommentModel> arrChatModel) {
        this.arrChatModel = arrChatModel;
        fileLoader = new EventFileLoader();
        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentator_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        CommentatorCommentModel model = arrChatModel.get(position);
        holder.tvContent.setText(model.getFinalComment());
        // A comment with an image file gets the borderless circle and a loaded avatar. Otherwise a
        // white circle is shown and the image is cleared, so a recycled row does not keep the
        // previous avatar.
        if (model.getCommentaryImage() != null && model.getCommentaryImage().file != null) {
            holder.imgAvatar.setBackground(ContextCompat.getDrawable(holder.imgAvatar.getContext(), R.drawable.bg_circle_border_none));
            fileLoader.loadServiceImage(model.getCommentaryImage().file, holder.imgAvatar);
        } else {
            holder.imgAvatar.setBackground(ContextCompat.getDrawable(holder.imgAvatar.getContext(), R.drawable.bg_circle_white));
            holder.imgAvatar.setImageDrawable(null);
        }

        // Name and time are set only when present; otherwise the views keep whatever text they
        // last held.
        if (model.getCommentatorName() != null) {
            holder.tvUserName.setText(model.getCommentatorName());
        }

        if (model.getUpdated_at() != null) {
            EVDate evDate = EVDate.fromJsonString(model.getUpdated_at());
            if (evDate.timeString() != null) {
                holder.tvTimeSent.setText(evDate.timeString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrChatModel.size();
    }

    class CommentHolder extends RecyclerView.ViewHolder {

        ImageView imgAvatar;
        TextView tvTimeSent;
        TextView tvContent;
        TextView tvUserName;

        public CommentHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar_user);
            tvTimeSent = itemView.findViewById(R.id.tv_time_send);
            tvContent = itemView.findViewById(R.id.tv_chat_content);
            tvUserName = itemView.findViewById(R.id.tv_user_name);

            // Theme colours are applied once per holder, since they are the same for every row.
            tvUserName.setTextColor(themeColor.background.base);
            tvContent.setTextColor(themeColor.background.text);
            tvTimeSent.setTextColor(themeColor.background.base);
            Drawable chatLeft;
            chatLeft = ContextCompat.getDrawable(tvContent.getContext(), R.drawable.commentary_chat_left);
            // SRC_IN keeps the bubble's shape from the resource and fills it with the theme base
            // colour.
            if (chatLeft != null) {
                chatLeft.setColorFilter(themeColor.background.base,
                        PorterDuff.Mode.SRC_IN);
                tvContent.setBackground(chatLeft);
            }
        }
    }

}
