/*
 * Shows a list of floors with centered text and marks the current one. setFloorsWithCurrentFloor
 * replaces both the list and the current floor and then refreshes. setCurrentFloor only changes
 * the mark, so the caller must refresh the list before it shows.
 */
package tokyo.eventos.livemap.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tokyo.eventos.livemap.entity.venue.EMVenueFloorEntity;

/**
 * The floors of one building, the current one highlighted.
 */
public class EMFloorSelectAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so the adapter can be attached before the floors are known. A null list passed
     * later is also replaced with an empty one.
     */
    private List<EMVenueFloorEntity> floors = new ArrayList<>();
    private EMVenueFloorEntity currentFloor;

    public EMFloorSelectAdapter(Context context) {
        this.context = context;
    }

    public void setFloorsWithCurrentFloor(List<EMVenueFloorEntity> floors, EMVenueFloorEntity currentFloor) {
        this.floors = floors != null ? floors : new ArrayList<EMVenueFloorEntity>();
        this.currentFloor = currentFloor;
        notifyDataSetChanged();
    }

    public void setCurrentFloor(EMVenueFloorEntity currentFloor) {
        this.currentFloor = currentFloor;
    }

    @Override
    public int getCount() {
        return floors.size();
    }

    @Override
    public Object getItem(int position) {
        return floors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = EMListRows.textRow(context, convertView);
        row.setGravity(Gravity.CENTER);
        EMVenueFloorEntity floor = floors.get(position);
        row.setText(floor.getName());
        // The comparison is by reference: the current floor is marked only if it is the same
        // object as an entry in the list, not an equal copy.
        EMListRows.setSelected(row, floor == currentFloor);
        return row;
    }
}
