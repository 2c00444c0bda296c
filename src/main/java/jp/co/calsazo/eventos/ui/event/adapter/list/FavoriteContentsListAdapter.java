/*
 * Backs a ListView of favourite contents, one row per FavoriteContentsModel.Contents, showing its
 * item title and a favourite button. Rows are recycled through a ViewHolder stored in the row's
 * tag. Theme colours are set when a row is first inflated. The button's click listener is rebound
 * on every call, so it hands the listener the content for the row's current position.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.FavoriteContentsModel;

public class FavoriteContentsListAdapter extends BaseAdapter {

    private final static String TAG = FavoriteContentsListAdapter.class.getSimpleName();
    private List<FavoriteContentsModel.Contents> items;
    private LayoutInflater inflater;
    private EventFileLoader fileLoader;
    private ThemeColor themeColor;
    private FavoriteContentsListListener listener;

    /**
     * コンストラクタ
     */
    public FavoriteContentsListAdapter(Context context, List<FavoriteContentsModel.Contents> data, ThemeColor themeColor, FavoriteContentsListListener listener) {
        this.items = data;
        this.inflater = LayoutInflater.from(context);
        this.fileLoader = new EventFileLoader();
        this.themeColor = themeColor;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list shows nothing instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public FavoriteContentsModel.Contents getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        ViewHolder holder = null;
        final FavoriteContentsModel.Contents content = getItem(position);

        // Only a freshly inflated row gets the view lookups and tinting. The button background
        // gets the main base colour with SRC_ATOP, and the arrow is tinted with the main text
        // colour.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.row_favorite, parent, false);

            holder.title = (TextView)rowView.findViewById(R.id.row_favorite_title);
            holder.title.setTextColor(themeColor.main.text);

            holder.favorite_btn = (RelativeLayout)rowView.findViewById(R.id.favorite_btn);
            holder.favorite_btn.getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);

            holder.arrow = (ImageView)rowView.findViewById(R.id.arrow);
            holder.arrow.setColorFilter(themeColor.main.text);

            rowView.setTag(holder);

        } else {
            // A recycled row already carries the holder set in its tag when it was first inflated.
            holder = (ViewHolder)convertView.getTag();

        }

        // Rebound on every call because the captured content differs per position; with a null
        // listener the tap does nothing.
        holder.favorite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onClickFavorite(content);
                }

            }
        });

        // The title is read from content.items, so each content must have items set. The text
        // colour is applied again on every bind.
        holder.title.setText(content.items.title);
        holder.title.setTextColor(themeColor.main.text);
        return rowView;
    }

    private class ViewHolder {
        TextView title;
        RelativeLayout favorite_btn;
        ImageView arrow;
    }

    public interface FavoriteContentsListListener {
        void onClickFavorite(FavoriteContentsModel.Contents contents);
    }


}
