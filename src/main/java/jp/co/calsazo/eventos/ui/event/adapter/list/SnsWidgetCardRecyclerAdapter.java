/*
 * Shows one card per saved SNS entry for a content ID. The entries are loaded through SnsWorker
 * when the adapter is built and again on resetData. Each card's colour and one-letter badge come
 * from the entry's title, and a tap hands the entry to the hosting BaseActivity to open as a modal
 * page. resetData replaces the whole list, so the caller must notify the RecyclerView afterwards.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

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
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * SNS ウィジェットの横並びカード。1枚が1つの SNS（Twitter / Facebook / Instagram）で、
 * タップでその SNS のタブを選んだ SNS 画面をモーダルで開く。
 */
public class SnsWidgetCardRecyclerAdapter extends RecyclerView.Adapter<SnsWidgetCardRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<SnsPageInfo> entities;
    /**
     * Default theme, replaced in the constructor only when the context is a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();
    /**
     * Content whose SNS entries are read; it is fixed for the adapter's lifetime, so resetData
     * always reloads the same set.
     */
    private int contentId;

    public SnsWidgetCardRecyclerAdapter(Context context, int contentId) {
        mContext = context;
        this.contentId = contentId;
        // Keeps the default theme when the context is not a BaseActivity.
        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }
        // Loads data at construction so the first layout pass already has items.
        resetData();
    }

    /**
     * 保存済みの SNS を読み直す。表示の更新は呼び出し側で通知する
     */
    public void resetData() {
        entities = new SnsWorker().getWidgetContents(contentId);
        // An absent result becomes an empty list, so getItemCount and onBindViewHolder never see
        // null.
        if (entities == null) {
            entities = new ArrayList<>();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_recycler_sns, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SnsPageInfo pageInfo = entities.get(position);

        holder.title.setText(pageInfo.title);
        holder.title.setTextColor(themeColor.background.text);
        holder.icon.setBackgroundResource(colorOf(pageInfo.title));
        // The badge is the first character upper-cased, e.g. "instagram" gives "I"; a null or
        // empty title leaves the badge blank.
        holder.iconText.setText(pageInfo.title != null && pageInfo.title.length() > 0 ? pageInfo.title.substring(0, 1).toUpperCase() : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    // Sets the flag on the entry object held in the list itself, so it stays set
                    // on later binds and taps.
                    pageInfo.isSourceDigest = true;
                    ((BaseActivity) mContext).pageChange(pageInfo, null, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });
    }

    /**
     * SNS ごとの色（不明なものは Twitter の色）。SnsPagerAdapter のタブ下線と同じ色
     */
    private static int colorOf(String title) {
        // A null title falls back to the Twitter colour instead of reaching toLowerCase.
        if (title == null) {
            return R.color.snsTwitter;
        }
        // Matching ignores case, e.g. "Facebook" yields snsFacebook; any other title, including
        // "twitter", reaches the default.
        switch (title.toLowerCase()) {
            case "facebook":
                return R.color.snsFacebook;
            case "instagram":
                return R.color.snsInstagramEnd;
            default:
                return R.color.snsTwitter;
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View icon;
        final TextView iconText;
        final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.sns_icon);
            iconText = itemView.findViewById(R.id.sns_icon_text);
            title = itemView.findViewById(R.id.title);
        }
    }
}
