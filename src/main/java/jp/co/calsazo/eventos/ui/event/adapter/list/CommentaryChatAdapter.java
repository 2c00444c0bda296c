/*
 * Shows a commentary chat as a RecyclerView of bubbles, with one layout for messages from the
 * current user and one for everyone else. getItemViewType compares each message's user id with the
 * id passed to the constructor and picks the right-hand or left-hand type. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills in text and time. The holders are inner
 * classes that colour bubbles and text from the adapter's theme when they are created, so the
 * theme is set in the constructor before any holder exists.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.CommentatorChatModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class CommentaryChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type for messages whose user id equals fireBaseId; every other sender gets TYPE_CHAT_LEFT.
     */
    private static final int TYPE_CHAT_RIGHT = 2;
    private static final int TYPE_CHAT_LEFT = 1;
    private List<CommentatorChatModel> arrChats;
    private String fireBaseId;
    private ThemeColor themeColor = new ThemeColor();

    public CommentaryChatAdapter(Context context, List<CommentatorChatModel> arrChats, String fireBaseId) {
        this.arrChats = arrChats;
        this.fireBaseId = fireBaseId;
        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CHAT_RIGHT:
                return new ChatRightHolder(parent);
            case TYPE_CHAT_LEFT:
                return new ChatLeftHolder(parent);
            default:
                // getItemViewType only returns the two types above, so this branch is not reached.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentatorChatModel chat = arrChats.get(position);

        if (holder instanceof ChatLeftHolder) {
            // A null or blank name, for example whitespace only, shows the anonymous label
            // instead.
            if (chat.getUser_name() == null || chat.getUser_name().trim().isEmpty()) {
                ((ChatLeftHolder) holder).tvUserName.setText(((ChatLeftHolder) holder).tvUserName.getContext().getString(R.string.commentary_anonymous_user));
            } else {
                ((ChatLeftHolder) holder).tvUserName.setText(chat.getUser_name());
            }
            ((ChatLeftHolder) holder).tvChatContent.setText(chat.getText());
            ((ChatLeftHolder) holder).tvTimeSend.setText(EVDate.fromJsonString(chat.getUpdated_at()).timeString());
        } else if (holder instanceof ChatRightHolder) {
            // Own messages carry no name row; the text is set only when present.
            if (chat.getText() != null) {
                ((ChatRightHolder) holder).tvChatContent.setText(chat.getText());
            }

            ((ChatRightHolder) holder).tvTimeSend.setText(EVDate.fromJsonString(chat.getUpdated_at()).timeString());
        }
    }

    @Override
    public int getItemViewType(int position) {
        CommentatorChatModel item = arrChats.get(position);
        // equals is called on the message's user id, so that id must be non-null; a null
        // fireBaseId sends every message to the left.
        if (item.getUser_id().equals(fireBaseId)) {
            return TYPE_CHAT_RIGHT;
        }

        return TYPE_CHAT_LEFT;
    }

    @Override
    public int getItemCount() {
        return arrChats.size();
    }

    class ChatRightHolder extends RecyclerView.ViewHolder {
        TextView tvChatContent;
        TextView tvTimeSend;

        ChatRightHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commentary_chat_right, viewGroup, false));
            tvChatContent = itemView.findViewById(R.id.tv_chat_content);
            tvTimeSend = itemView.findViewById(R.id.tv_time_send);
            Drawable chatRight;
            chatRight = ContextCompat.getDrawable(tvChatContent.getContext(), R.drawable.commentary_chat_right);
            if (chatRight != null) {
                // Tints the bubble with the theme base colour at alpha 90 of 255, about 35 percent
                // opacity, so own bubbles are translucent while the left bubble uses the same
                // colour fully opaque.
                chatRight.setColorFilter(Color.argb(90,
                        Color.red(themeColor.background.base),
                        Color.green(themeColor.background.base),
                        Color.blue(themeColor.background.base)),
                        PorterDuff.Mode.SRC_IN);
                tvChatContent.setBackground(chatRight);
            }
            tvChatContent.setTextColor(themeColor.background.text);
            tvTimeSend.setTextColor(themeColor.background.base);
        }
    }

    class ChatLeftHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvChatContent;
        TextView tvTimeSend;

        ChatLeftHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commentary_chat_left, viewGroup, false));
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvChatContent = itemView.findViewById(R.id.tv_chat_content);
            tvTimeSend = itemView.findViewById(R.id.tv_time_send);
            Drawable chatLeft;
            chatLeft = ContextCompat.getDrawable(tvChatContent.getContext(), R.drawable.commentary_chat_left);
            if (chatLeft != null) {
                chatLeft.setColorFilter(themeColor.background.base,
                        PorterDuff.Mode.SRC_IN);
                tvChatContent.setBackground(chatLeft);
            }
            tvUserName.setTextColor(themeColor.background.base);
            tvChatContent.setTextColor(themeColor.background.text);
            tvTimeSend.setTextColor(themeColor.background.base);
        }
    }
}
