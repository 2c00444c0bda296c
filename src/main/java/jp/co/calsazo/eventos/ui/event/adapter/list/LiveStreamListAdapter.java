/*
 * Binds a list of LiveStreamModel entries to LiveStreamListRowView rows, passing each model's
 * contents entity and stream entity to its row. Title and image visibility come from the
 * LiveStreamListEntity; these and the theme are set only when a row is first created.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamListRowView;

public class LiveStreamListAdapter extends BaseAdapter {

    private Context context;
    private ThemeColor themeColor;
    private List<LiveStreamModel> modelList;
    private LiveStreamListEntity listEntity;

    public LiveStreamListAdapter(Context adapterContext,
                                 ThemeColor color,
                                 List<LiveStreamModel> list,
                                 LiveStreamListEntity entity) {
        context = adapterContext;
        themeColor = color;
        modelList = list;
        listEntity = entity;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public LiveStreamModel getItem(int position) {
        // Positions at or past the end give null here; getView reads the list directly.
        if (position < modelList.size()) {
            return modelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the theme and visibility it got at creation, so only entity data is
        // rebound.
        LiveStreamListRowView rowView = (LiveStreamListRowView) convertView;

        if (rowView == null) {
            rowView = new LiveStreamListRowView(context);
            rowView.setThemeColor(themeColor);
            rowView.setVisible(listEntity.title_visible, listEntity.image_visible);
        }

        LiveStreamModel model = modelList.get(position);

        // A null entry clears the row's entity and skips the stream update.
        if (model == null) {
            rowView.setEntity(null);
        } else {
            rowView.setEntity(model.contentsEntity);
            rowView.update(model.streamEntity);
        }

        return rowView;
    }
}
