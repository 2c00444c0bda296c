/*
 * Shows schedule detail rows with start and end time, place, title and a favorite toggle, followed
 * by one footer row after the last entry. getCount adds that extra row, getItem returns null for
 * it, and getView uses the null to choose between the detail layout and the footer layout. A row
 * is recreated whenever a recycled view is of the other kind. Row taps and favorite taps go to a
 * ScheduleListClickListener, and a favorite tap also flips isFavorite on the model itself.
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
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

import xyz.hanks.library.bang.SmallBangView;

public class ScheduleListListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ScheduleDetailModel> items;
    private ScheduleListClickListener listener;

    private ThemeColor themeColor;


    /**
     * OnClickFavorite receives the new favorite state after the model and the view have already
     * been updated.
     */
    public interface ScheduleListClickListener{
        public void OnClickFavorite(ScheduleDetailModel scheduleDetailModel, boolean isFavorite);
        public void OnClickDetail(ScheduleDetailModel scheduleDetailModel);

    }

    public ScheduleListListAdapter(Activity activity, List<ScheduleDetailModel> items,
                                   ThemeColor themeColor, ScheduleListClickListener listener){
        ApplicationController application = (ApplicationController)activity.getApplication();
        this.inflater = LayoutInflater.from(application);
        this.themeColor = themeColor;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // フッター行の分を加算
        return items != null ? items.size() + 1:0;
    }

    @Override
    public ScheduleDetailModel getItem(int position) {
        // Positions past the last entry mean the footer row and yield null; with 3 entries
        // getCount is 4, and position 3 returns null.
        if(position >= items.size()){ return null; }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ScheduleDetailModel item = getItem(position);

        boolean initializeViewHolder = false;

        ViewHolder holder = null;
        if (convertView == null) {
            initializeViewHolder = true;
        } else {
            holder = (ViewHolder)convertView.getTag();
            // A recycled view is reused only when its holder kind matches this row, so a footer
            // holder given a real item, or a detail holder at the footer position, forces a fresh
            // inflate.
            initializeViewHolder = (holder.isFooter == (item == null)) ? false : true;
        }
        if (initializeViewHolder) {
            if(item != null){
                DetailViewHolder detailHolder = new DetailViewHolder();
                holder = detailHolder;
                convertView = inflater.inflate(R.layout.row_schedule_list_detail, parent, false);
                detailHolder.timeBackground = convertView.findViewById(R.id.time_background);
                detailHolder.from = (TextView)convertView.findViewById(R.id.from_text);
                detailHolder.to = (TextView)convertView.findViewById(R.id.to_text);
                detailHolder.stage = (TextView)convertView.findViewById(R.id.stage_text);
                detailHolder.title = (TextView)convertView.findViewById(R.id.title_text);
                detailHolder.favorite = (SmallBangView)convertView.findViewById(R.id.favorite_check);
                detailHolder.diviver = convertView.findViewById(R.id.divider);

                detailHolder.timeBackground.setBackgroundColor(themeColor.sub.base);
                detailHolder.from.setTextColor(themeColor.sub.text);
                detailHolder.to.setTextColor(themeColor.sub.text);
                detailHolder.stage.setTextColor(themeColor.background.subColor);
                detailHolder.title.setTextColor(themeColor.background.text);
                detailHolder.diviver.setBackgroundColor(themeColor.main.subColor);
            }else{
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.row_booth_list_footer, parent, false);
            }
            // isFooter records which layout this holder belongs to, for the reuse check on later
            // binds.
            holder.isFooter = (item == null);
            convertView.setTag(holder);
        }

        // Footer rows need no binding; item is non-null here because a detail holder is only
        // created or kept for a real item.
        if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).from.setText(item.start.timeString());
            ((DetailViewHolder) holder).to.setText("〜" + item.end.timeString());
            ((DetailViewHolder) holder).stage.setText(item.placeName);
            ((DetailViewHolder) holder).title.setText(item.title);
            ((DetailViewHolder) holder).favorite.setSelected(item.isFavorite);

            // Both click listeners are replaced on every bind so they capture this row's item, not
            // the one a recycled view was last bound to.
            convertView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.OnClickDetail(item);
                    }
                }
            });

            ((DetailViewHolder) holder).favorite.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // With no listener nothing changes; otherwise the view's selected state
                        // and the model flag flip together, the listener gets the new value, and
                        // the burst animation plays only when the item becomes a favorite.
                        boolean nowFavorite = !item.isFavorite;
                        v.setSelected(nowFavorite);
                        item.isFavorite = nowFavorite;
                        listener.OnClickFavorite(item, nowFavorite);
                        if(nowFavorite) ((SmallBangView)v).likeAnimation();
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Used as-is for the footer row, which has no views to bind.
     */
    private class ViewHolder{
        boolean isFooter;
    }

    /**
     * Holds the detail row's views; their theme colors are applied once, when the row is inflated.
     */
    private class DetailViewHolder extends ViewHolder{
        View timeBackground;
        TextView from;
        TextView to;
        TextView stage;
        TextView title;
        SmallBangView favorite;
        View diviver;
    }
}
