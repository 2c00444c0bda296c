/*
 * Draws the map markers for venue and POI items and for clusters of them. Each single item uses
 * its own bitmap icon and anchor. A cluster is drawn by filling one inflated layout, measuring it
 * and painting it into a bitmap. A cluster made only of POIs in one unopened area shows that
 * area's name, and any other cluster shows its item count. Clustering can be switched off with a
 * flag that is combined with the library's own size test, and the minimum cluster size is set to
 * one.
 */
package tokyo.eventos.livemap.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Iterator;

import tokyo.eventos.livemap.R;
import tokyo.eventos.livemap.entity.venue.EMVenueAreaEntity;

public class EMClusterRenderer extends DefaultClusterRenderer<EMClusterItem> {

    // ====================================================================================================
    // Field

    private Context context;

    /**
     * Inflated once in the constructor and rewritten on every cluster render. Each call paints it
     * into a new bitmap before returning, so the markers do not share the view itself.
     */
    private ViewGroup clusterViewGroup;

    private boolean shouldCluster = true; //!< クラスタ中有効になるか


    // ====================================================================================================
    // Constructor

    public EMClusterRenderer(Context context, GoogleMap map, ClusterManager<EMClusterItem> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
        setMinClusterSize(1); //!< 1個でもクラスタリングする

        // View を用意しておく
        LayoutInflater inflater = LayoutInflater.from(context);
        clusterViewGroup = (ViewGroup)inflater.inflate(R.layout.marker_cluster, null);
    }


    // ====================================================================================================
    // Override Method

    @Override
    protected void onBeforeClusterItemRendered(EMClusterItem item, MarkerOptions markerOptions) {
        // The anchor fractions come from the item's own setupMarkerViewGroup, so the chosen point
        // of the icon, not its top-left corner, sits on the coordinate.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(item.getMarkerIcon(context))).anchor(item.anchorX, item.anchorY);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<EMClusterItem> cluster, MarkerOptions markerOptions) {

        // ラベル作成
        // 自前でラベルを作ることにする

        // テキスト
        TextView clusterText = (TextView)clusterViewGroup.findViewById(R.id.cluster_text);
        clusterText.setText(String.valueOf(cluster.getSize()));
        // The view is shared, so a visibility left over from an earlier area cluster must be reset
        // here.
        clusterText.setVisibility(View.VISIBLE);

        // エリア (エリアが開放されてない時のみ)
        TextView areaClusterText = clusterViewGroup.findViewById(R.id.area_cluster_text);
        // This text is set for count clusters too, and the layout is hidden below in that case.
        // When the first item is not a POI with an area, the text is the item count.
        areaClusterText.setText(areaNameByCluster(cluster));
        LinearLayout areaClusterLayout = clusterViewGroup.findViewById(R.id.area_cluster_layout);
        // Hidden by default and shown only for area clusters. Without this reset, the layout of an
        // earlier area cluster would stay visible.
        areaClusterLayout.setVisibility(View.GONE);
        // Example: three POIs all in closed area 5 give true, so the area name replaces the
        // number. If one POI lies in area 6 or in an opened area, the count shows.
        if (isAreaCluster(cluster)) {
            clusterText.setVisibility(View.GONE);
            areaClusterLayout.setVisibility(View.VISIBLE);
        }

        // ViewGroup で構築した自前ラベルを Bitmap にする
        {
            // サイズ
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // UNSPECIFIED lets the layout take its natural size. That size then fixes both the
            // bitmap size and the bounds that draw uses.
            clusterViewGroup.measure(widthSpec, heightSpec);
            final int width = clusterViewGroup.getMeasuredWidth();
            final int height = clusterViewGroup.getMeasuredHeight();
            clusterViewGroup.layout(0, 0, width, height);

            // 画像化
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Keeps the parts the layout does not paint see-through over the map.
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmap);
            clusterViewGroup.draw(canvas);

            // No anchor is set here, so cluster icons use the MarkerOptions default anchor.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<EMClusterItem> cluster) {
        // The library's size test against the minimum set in the constructor and the flag must
        // both hold. With the flag false, every cluster is drawn as its separate items.
        return super.shouldRenderAsCluster(cluster) && shouldCluster;
    }


    // ====================================================================================================
    // Method

    public boolean isShouldCluster() {
        return shouldCluster;
    }

    public void setShouldCluster(boolean shouldCluster) {
        this.shouldCluster = shouldCluster;
    }

    /**
     * Returns true only when each item is an EMPoiClusterItem whose area is non-null, not opened,
     * and has the same id as the first area seen. Any other item ends the loop with false, and an
     * empty cluster returns true.
     */
    private boolean isAreaCluster(Cluster<EMClusterItem> cluster) {

        EMVenueAreaEntity oneArea = null;

        for (EMClusterItem clusterItem : cluster.getItems()) {
            if (clusterItem instanceof EMPoiClusterItem) {
                EMPoiClusterItem poiClusterItem = (EMPoiClusterItem)clusterItem;
                EMVenueAreaEntity area = poiClusterItem.getPoiEntity().getArea();
                // oneArea stays null until the first closed area is met, so the first POI sets the
                // id that the rest must match.
                if (area != null && (oneArea == null || oneArea.getId() == area.getId())) {
                    if (!area.isOpened()) {
                        oneArea = area;
                        continue;
                    }
                }
            }
            return false;
        }

        return true;
    }

    /**
     * Returns the area name for an area cluster, and otherwise the item count as decimal text,
     * such as "12".
     */
    private String clusterNameByCluster(Cluster<EMClusterItem> cluster) {
        if (isAreaCluster(cluster)) {
            return areaNameByCluster(cluster);
        } else {
            return String.format("%d", cluster.getSize());
        }
    }

    /**
     * Only the first item decides. If it is a POI with an area, that area's name is returned even
     * when later items lie elsewhere. Otherwise, including for an empty cluster, the count text is
     * returned.
     */
    private String areaNameByCluster(Cluster<EMClusterItem> cluster) {
        // 最初の Item の Area の名前を使う
        Iterator<EMClusterItem> iterator = cluster.getItems().iterator();
        if (iterator.hasNext()) {
            EMClusterItem clusterItem = iterator.next();
            if (clusterItem instanceof EMPoiClusterItem) {
                EMPoiClusterItem poiClusterItem = (EMPoiClusterItem)clusterItem;
                poiClusterItem.getPoiEntity();
                EMVenueAreaEntity area = poiClusterItem.getPoiEntity().getArea();
                if (area != null) {
                    return area.getName();
                }
            }
        }
        return String.format("%d", cluster.getSize());
    }

}
