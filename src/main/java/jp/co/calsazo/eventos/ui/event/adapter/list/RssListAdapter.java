/*
 * Binds a list of RssModel entries to rows inflated from a caller-supplied layout, showing each
 * entry's title, author text and an optional image. Text colors come from the hosting
 * BaseActivity's theme when the context is one, and the holder pattern lets each recycled row look
 * up its views only once.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.RssModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class RssListAdapter extends BaseAdapter {
    private static final String TAG = RssListAdapter.class.getSimpleName();

    private int resourceId;
    private LayoutInflater inflater;
    private List<RssModel> items;
    private Context context;
    private ThemeColor themeColor;

    private class ViewHolder{
        TextView title;
        TextView author;
        ImageView image;
    }

    public RssListAdapter(Context context, int resourceId, List<RssModel> items){
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        // The default ThemeColor is kept when the context is not a BaseActivity, so getView always
        // has a theme to read colors from.
        this.themeColor = new ThemeColor();
        if(context instanceof BaseActivity){
            this.themeColor = ((BaseActivity)context).getThemeColor();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size():0;
    }

    @Override
    public RssModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; nothing here relies on stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final RssModel item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(resourceId, parent, false);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            // Text colors are applied only when a row is first inflated, since they depend on the
            // theme alone and a recycled row keeps them.
            holder.title.setTextColor(themeColor.background.text);
            holder.author = (TextView)convertView.findViewById(R.id.author);
            holder.author.setTextColor(themeColor.background.text);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.title.setText(item.title);
        holder.author.setText(item.getConvertAuther());
        // The placeholder is set on every bind so a recycled row does not keep showing the
        // previous entry's image while Glide loads the new one.
        holder.image.setImageResource(R.mipmap.noimage);

        // A null URL hides the image view entirely rather than leaving the placeholder visible.
        if(item.imageUrl != null){
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.imageUrl).into(holder.image);
        }else{
            holder.image.setVisibility(View.GONE);
        }


        return convertView;
    }
}
