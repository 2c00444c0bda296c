/*
 * Lists booths and adds one footer row after the last item. getCount reports one extra position,
 * and getItem returns null for that position, which getView uses to choose between the footer and
 * detail layouts. The holder's isFooter flag decides whether a recycled view fits the row. Detail
 * rows show the booth title and favorite state and pass taps to BoothListClickListener. The
 * favorite button updates the model and its own look before calling the listener.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;

import xyz.hanks.library.bang.SmallBangView;

public class BoothListAdapter extends BaseAdapter {

    public interface BoothListClickListener {
        void OnClickDetail(BoothDetailModel detail);

        void OnClickFavorite(BoothDetailModel detail, boolean isCheckd);
    }

    private LayoutInflater inflater;
    private ThemeColor themeColor;
    private List<BoothDetailModel> items;
    private BoothListClickListener listener;

    public BoothListAdapter(Activity activity, List<BoothDetailModel> items, ThemeColor themeColor, BoothListClickListener listener) {
        inflater = LayoutInflater.from((ApplicationController) activity.getApplication());
        this.themeColor = themeColor;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // フッター用に+1
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public BoothDetailModel getItem(int i) {
        // フッターの場合はnull
        return i >= items.size() ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        BoothDetailModel item = getItem(i);
        ViewHolder holder = null;
        // A recycled view is reused only when its holder kind matches the row. For example, if the
        // footer position receives a recycled detail view, isFooter false differs from true, so a
        // footer layout is inflated instead.
        if (convertView == null
                || ((ViewHolder) convertView.getTag()).isFooter != (item == null)) {

            if (item != null) {
                convertView = inflater.inflate(R.layout.row_booth_list_detail, viewGroup, false);
                holder = new DetailViewHolder();
                ((DetailViewHolder) holder).title = convertView.findViewById(R.id.title_text);
                ((DetailViewHolder) holder).favorite = convertView.findViewById(R.id.favorite_check);

                ((DetailViewHolder) holder).title.setTextColor(themeColor.background.text);
                ((DetailViewHolder) holder).favorite.setFocusable(false);
                ((DetailViewHolder) holder).favorite.setFocusableInTouchMode(false);

                // The divider color is set once, when the row is inflated, because recycled detail
                // rows keep it.
                convertView.findViewById(R.id.bottom_divider).setBackgroundColor(themeColor.main.subColor);
            } else {
                convertView = inflater.inflate(R.layout.row_booth_list_footer, viewGroup, false);
                holder = new ViewHolder();
            }
            holder.isFooter = (item == null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 取得位置がアイテム数を超えていればフッターとして表示
        if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).title.setText(item.title);

            ((DetailViewHolder) holder).favorite.setSelected(item.isFavorite);

            // The listeners are set again on every bind, so a recycled row reports the item it now
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnClickDetail(item);
                    }
                }
            });
            ((DetailViewHolder) holder).favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Without a listener the tap does nothing. Otherwise the flag is flipped
                        // on both the view and the model before the listener hears of it, and the
                        // burst animation plays only when a booth becomes a favorite.
                        boolean isFavorite = !item.isFavorite;
                        view.setSelected(isFavorite);
                        item.isFavorite = isFavorite;
                        listener.OnClickFavorite(item, isFavorite);
                        if (isFavorite) ((SmallBangView) view).likeAnimation();
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * The subclass lets getView tell detail rows from footer rows with an instanceof check on the
     * same tag.
     */
    private class DetailViewHolder extends ViewHolder {
        TextView title;
        SmallBangView favorite;
    }

    private class ViewHolder {
        boolean isFooter;
    }
}
