/*
 * Binds a list of staff announcement contents to rows that show a title and an optional icon,
 * reusing row views through a holder kept in the view tag. Row colours come from the supplied
 * theme, or from a default one when none is given. Selection is left to the ListView's item-click
 * listener, and getItemId gives that listener each entry's announcement ID.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;

/**
 * スタッフアナウンス一覧のアダプタ。
 * 1行にアイコンとタイトルを表示する。タップ時の遷移は呼び出し側の OnItemClickListener が行う。
 */
public class StaffAnnouncementListAdapter extends BaseAdapter {

    private static final String TAG = StaffAnnouncementListAdapter.class.getSimpleName();

    private Context context;
    private LayoutInflater inflater;
    private List<StaffAnnouncementModel.Contents> contents;
    private ThemeColor themeColor;

    public StaffAnnouncementListAdapter(Context context, List<StaffAnnouncementModel.Contents> contents, ThemeColor themeColor) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contents = contents;
        // A missing theme falls back to the default colours.
        this.themeColor = themeColor != null ? themeColor : new ThemeColor();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem is never asked for a position in that case.
        return contents != null ? contents.size() : 0;
    }

    @Override
    public StaffAnnouncementModel.Contents getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the announcement's own ID, so the click listener's id argument identifies the
        // entry rather than its position.
        return getItem(position).staff_announcement_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_staff_announcement, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.staff_announcement_row_icon);
            holder.title = (TextView) convertView.findViewById(R.id.staff_announcement_row_title);
            // The text colour is the same for every row, so it is set once when the row is
            // inflated, not on each rebind.
            holder.title.setTextColor(themeColor.background.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StaffAnnouncementModel.Contents content = getItem(position);
        StaffAnnouncementModel.Items items = content.items;
        // Missing items leave the title blank rather than keeping text from a recycled row.
        holder.title.setText(items != null ? items.title : "");

        // アイコンがなければ非表示
        if (items != null && items.icon_url != null && items.icon_url.length() > 0) {
            holder.icon.setVisibility(View.VISIBLE);
            new EventFileLoader().loadServiceImage(items.icon_url, holder.icon);
        } else {
            // Clears the image so a recycled row cannot show a previous entry's icon, then removes
            // the view from the layout.
            holder.icon.setImageDrawable(null);
            holder.icon.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
