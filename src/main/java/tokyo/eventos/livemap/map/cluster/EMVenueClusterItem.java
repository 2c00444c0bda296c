/*
 * Wraps one venue as a clusterable map item at the venue's location. Its marker view comes from
 * the venue layout, shows the venue's icon bitmap and name, and is anchored at the bottom centre.
 */
package tokyo.eventos.livemap.map.cluster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tokyo.eventos.livemap.R;
import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;

public class EMVenueClusterItem extends EMClusterItem {

    private EMVenueDataEntity venueEntity;

    public EMVenueClusterItem(Context context, EMVenueDataEntity venueEntity) {
        super(context, venueEntity.getLocation().getLatitude(), venueEntity.getLocation().getLongitude());

        this.venueEntity = venueEntity;

        // Runs after venueEntity is set, because the layout reads its icon and name.
        setupMarkerViewGroup();
    }

    @Override
    protected void setupMarkerViewGroup() {
        LayoutInflater inflater = LayoutInflater.from(context);
        markerViewGroup = (ViewGroup)inflater.inflate(R.layout.marker_venue, null);

        ImageView headerImage = markerViewGroup.findViewById(R.id.header_image);
        // The bitmap is stored by EMVenueModel.downloadVenueImages, so these items should be built
        // after its listener fires.
        headerImage.setImageBitmap(venueEntity.getIconBitmap());

        TextView nameText = markerViewGroup.findViewById(R.id.name_text);
        nameText.setText(venueEntity.getName());

        TextView placeText = markerViewGroup.findViewById(R.id.place_text);

        // アイコンの下部中央に合わせる
        anchorX = 0.5f;
        anchorY = 1.0f;
    }

    public EMVenueDataEntity getVenueEntity() {
        return venueEntity;
    }

}
