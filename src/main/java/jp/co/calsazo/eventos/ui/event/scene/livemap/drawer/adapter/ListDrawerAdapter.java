/*
 * Backs a drawer list with a BaseAdapter whose rows are inflated from
 * row_live_map_drawer_cateplace and reused through a holder stored in the view's tag. The list is
 * fixed at construction. Each row's title shows the content name, and the circle's text color is
 * chosen from the content type.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

/**
 * ドロワーのコンテンツ一覧 (検索結果・カテゴリ・種類別)。
 * One row per content with a colored mark by type (booth / place); a tap opens the content's
 * drawer and selects its marker, leaving the other listed markers shown.
 */
public class ListDrawerAdapter extends BaseAdapter {

    private final Context context;
    private final int contentId;
    private final List<LiveMapDrawerContentViewEntity> entities;
    private final LayoutInflater inflater;

    public ListDrawerAdapter(Context context, int contentId, List<LiveMapDrawerContentViewEntity> entities) {
        this.context = context;
        this.contentId = contentId;
        // A null list becomes an empty one, so getCount returns 0.
        this.entities = entities != null ? entities : new ArrayList<LiveMapDrawerContentViewEntity>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public LiveMapDrawerContentViewEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the spot id, so the row ids follow the spots.
        return entities.get(position).live_map_spot_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse. The holder is kept in the
        // tag, so findViewById runs once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_live_map_drawer_cateplace, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.circle = convertView.findViewById(R.id.circle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final LiveMapDrawerContentViewEntity entity = entities.get(position);
        viewHolder.title.setText(entity.name);
        // Only Place gets the stage color. Every other type, not just Booth, gets the booth color.
        int color = entity.getType() == LiveMapSpotEntity.Type.Place
                ? R.color.liveMapSpotStage
                : R.color.liveMapDrawerTagBooth;
        viewHolder.circle.setTextColor(context.getResources().getColor(color));
        // The listener is reset on every call, so a reused row always reports its current entity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerViews.postContentTap(entity, true);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        TextView circle;
    }
}
