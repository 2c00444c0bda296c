/*
 * Wraps one POI as a clusterable map item placed at the POI's location, and builds the view its
 * marker icon is drawn from: the POI layout with the name hidden and a small point image. The
 * anchor is computed from the laid-out view so that the icon's centre lands on the coordinate.
 * setSelected swaps the point image between a bright and a dark variant.
 */
package tokyo.eventos.livemap.map.cluster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tokyo.eventos.livemap.R;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;

public class EMPoiClusterItem extends EMClusterItem {

    private EMVenuePoiEntity poiEntity;

    private boolean selected = false;


    public EMPoiClusterItem(Context context, EMVenuePoiEntity poiEntity) {
        super(context, poiEntity.getLocation().getLatitude(), poiEntity.getLocation().getLongitude());

        this.poiEntity = poiEntity;

        // Called only after poiEntity is set, because the layout reads its name.
        setupMarkerViewGroup();
    }

    @Override
    protected void setupMarkerViewGroup() {
        LayoutInflater inflater = LayoutInflater.from(context);
        markerViewGroup = (ViewGroup)inflater.inflate(R.layout.marker_poi, null);

        TextView nameText = markerViewGroup.findViewById(R.id.name_text);
        nameText.setText(poiEntity.getName());
        // A GONE view takes no space, so the measured width below leaves out the name.
        nameText.setVisibility(View.GONE);

        ImageView iconImage = markerViewGroup.findViewById(R.id.icon_image);

        // ViewGroup をレイアウトしてアンカーを決める
        {
            // サイズ
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            markerViewGroup.measure(widthSpec, heightSpec);
            final int width = markerViewGroup.getMeasuredWidth();
            final int height = markerViewGroup.getMeasuredHeight();
            markerViewGroup.layout(0, 0, width, height);

            // アイコンの中心から中央にするため
            float iconCenter = iconImage.getWidth() / 2.0f;
            anchorX = iconCenter / width;
            anchorY = 0.5f;
        }
    }

    public void setSelected(boolean select) {

        selected = select;

        ImageView iconImage = markerViewGroup.findViewById(R.id.icon_image);
        if (selected) {
            iconImage.setImageResource(R.drawable.point_red_small);
        } else {
            iconImage.setImageResource(R.drawable.point_red_small_dark);
        }
    }

    public EMVenuePoiEntity getPoiEntity() {
        return poiEntity;
    }

}
