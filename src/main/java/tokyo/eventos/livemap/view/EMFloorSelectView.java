/*
 * Shows the floors of the building nearest to a location as a tappable list, and switches the
 * current floor when a row is tapped. setVenueWithLocation picks the building and loads its floors
 * into the adapter. A tap then updates, in order, the building's current floor, the adapter's
 * highlighted floor and the listener. show and hide toggle the view along with a flag that
 * isVisible reads.
 */
package tokyo.eventos.livemap.view;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import tokyo.eventos.livemap.R;
import tokyo.eventos.livemap.adapter.EMFloorSelectAdapter;
import tokyo.eventos.livemap.entity.venue.EMVenueBuildingEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueFloorEntity;

// フロア選択View
public class EMFloorSelectView extends RelativeLayout {
    private Context context;
    private EMFloorSelectAdapter adapter;
    /**
     * Only show and hide change this flag, so it starts false whatever visibility the layout gives
     * the view.
     */
    private boolean visible = false;
    private ListView listView;
    private EMVenueBuildingEntity nearestBuildingEntity;
    private EMVenueDataEntity venueDataEntity;
    private FloorSelectListener listener;

    public EMFloorSelectView(Context context) {
        this(context, null);
    }

    public EMFloorSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EMFloorSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching and then added by hand, so it becomes the
        // single child of this RelativeLayout.
        View layout = inflater.inflate(R.layout.view_floor_select, this, false);
        addView(layout);

        listView = (ListView) findViewById(R.id.floor_select_list_view);
        adapter = new EMFloorSelectAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // setVenueWithLocation must have been called before any tap, since this handler
                // uses nearestBuildingEntity.
                EMVenueFloorEntity floorEntity = (EMVenueFloorEntity) adapter.getItem(position);

                // 選択したフロアに切替
                nearestBuildingEntity.switchCurrentFloor(floorEntity);
                adapter.setCurrentFloor(floorEntity);

                // Redraws the rows so the marker moves to the tapped floor before the listener is
                // told.
                adapter.notifyDataSetChanged();

                if (listener != null) {
                    listener.onFloorSelected(floorEntity);
                }
            }
        });
    }

    public void setVenueWithLocation(EMVenueDataEntity venueDataEntity, Location location) {
        EMVenueBuildingEntity nearestBuildingEntity = venueDataEntity.nearestBuildingWithLocation(location);
        // For the same building instance as before, nothing is reloaded, so the list keeps its
        // current floor and venueDataEntity is also left unchanged.
        if (this.nearestBuildingEntity == nearestBuildingEntity) {
            return;
        }

        this.venueDataEntity = venueDataEntity;
        this.nearestBuildingEntity = nearestBuildingEntity;
        // The adapter receives the building's floors and its current floor, which becomes the
        // highlighted row.
        adapter.setFloorsWithCurrentFloor(this.nearestBuildingEntity.getFloors(), this.nearestBuildingEntity.getCurrentFloor());
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void show() {
        setVisibility(VISIBLE);
        visible = true;
    }

    public void hide() {
        setVisibility(GONE);
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setListener(FloorSelectListener listener) {
        this.listener = listener;
    }

    public interface FloorSelectListener {
        void onFloorSelected(EMVenueFloorEntity floor);
    }
}
