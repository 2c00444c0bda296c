/*
 * Adapts a list of LinkModel.Contents into themed rows for an AdapterView; each row shows the
 * entry's text, with the title, divider and arrow colored from the ThemeColor given at
 * construction. Rows are recycled through a ViewHolder kept in the view's tag, so theme colors are
 * applied once per inflated row and only the text changes per position.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.LinkModel;

public class LinkListAdapter extends BaseAdapter {
    private ThemeColor themeColor;
    private LayoutInflater inflater;
    private List<LinkModel.Contents> items;

    public LinkListAdapter(Activity context, ThemeColor theme, List<LinkModel.Contents> list) {
        // Inflates through the application's context; the cast requires getApplication() to return
        // an ApplicationController, or it throws ClassCastException.
        inflater = LayoutInflater.from((ApplicationController) context.getApplication());
        themeColor = theme;
        items = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero rows, so getView and getItem are not called for it.
        return items != null ? items.size() : 0;
    }

    @Override
    public LinkModel.Contents getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LinkModel.Contents item = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_link_list, parent, false);
            holder.title = convertView.findViewById(R.id.title_text);
            holder.title.setTextColor(themeColor.background.text);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.divider.setBackgroundColor(themeColor.main.subColor);
            holder.arrow = convertView.findViewById(R.id.arrow);
            holder.arrow.setColorFilter(themeColor.main.subColor);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(item.items.text);

        return convertView;
    }

    private class ViewHolder {
        TextView title;
        View divider;
        ImageView arrow;
    }
}
