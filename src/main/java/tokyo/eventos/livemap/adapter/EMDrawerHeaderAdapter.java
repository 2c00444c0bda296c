/*
 * Shows a fixed array of labels and marks the one whose position equals selectedIndex.
 * setSelectedIndex does not notify, so the caller must refresh the list after calling it.
 */
package tokyo.eventos.livemap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The fixed filter rows at the top of the drawer ("all", "favorites"...); one of them, or none
 * (-1), is shown as selected.
 */
public class EMDrawerHeaderAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;
    /**
     * Starts at 0, so the first row is marked until told otherwise. -1, or any index past the end,
     * marks no row, because getView only compares positions.
     */
    private int selectedIndex = 0;

    public EMDrawerHeaderAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        // The array is used as given, and its length fixes the row count.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = EMListRows.textRow(context, convertView);
        row.setText(items[position]);
        EMListRows.setSelected(row, position == selectedIndex);
        return row;
    }
}
