/*
 * Lists the venue's tags as rows and keeps one selected flag per tag in a boolean array parallel
 * to the tag list. Callers flip flags with toggleSelectedWithIndex or clearAllSelected and read
 * the chosen tags back with getSelectedTagEntityList. getView shades selected rows through
 * EMListRows. Neither toggle method calls notifyDataSetChanged, so the caller must refresh the
 * list before the shading changes.
 */
package tokyo.eventos.livemap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueTagEntity;

/**
 * The tags of the venue in the drawer; several can be selected at once to filter the map.
 */
public class EMDrawerAdapter extends BaseAdapter {

    private final Context context;
    private final List<EMVenueTagEntity> tags;
    /**
     * The length is fixed at construction to the number of tags, and position i holds the flag for
     * tags.get(i).
     */
    private final boolean[] selected;

    public EMDrawerAdapter(Context context, EMVenueDataEntity venueDataEntity) {
        this.context = context;
        // Without venue data the adapter is empty, and every toggle falls out of range.
        this.tags = venueDataEntity != null ? venueDataEntity.getTags() : new ArrayList<EMVenueTagEntity>();
        this.selected = new boolean[tags.size()];
    }

    /**
     * Flips the selection of the tag at index; an index out of range (e.g. the header row) is ignored.
     */
    public void toggleSelectedWithIndex(int index) {
        // For example, with 3 tags an index of 3 or -1 leaves every flag unchanged.
        if (index < 0 || index >= selected.length) {
            return;
        }
        selected[index] = !selected[index];
    }

    public void clearAllSelected() {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
    }

    public List<EMVenueTagEntity> getSelectedTagEntityList() {
        List<EMVenueTagEntity> list = new ArrayList<>();
        // Tags are returned in list order, not in the order they were selected.
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                list.add(tags.get(i));
            }
        }
        return list;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = EMListRows.textRow(context, convertView);
        row.setText(tags.get(position).getName());
        EMListRows.setSelected(row, selected[position]);
        return row;
    }
}
