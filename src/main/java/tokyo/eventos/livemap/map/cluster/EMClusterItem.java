/*
 * Base of the map markers given to the Maps utility ClusterManager. It fixes the item's position
 * and draws a view built by the subclass into the marker bitmap. Subclass constructors set their
 * own fields, then call setupMarkerViewGroup to create markerViewGroup and choose the anchor.
 * getMarkerIcon measures and draws that view, so it must not run before setup. Title and snippet
 * are always null.
 */
package tokyo.eventos.livemap.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * An item on the livemap map. Subclasses build markerViewGroup (and the anchor) in
 * setupMarkerViewGroup; the marker icon is that view drawn into a bitmap.
 */
public abstract class EMClusterItem implements ClusterItem {

    protected Context context;

    /**
     * Final and set once in the constructor, so an item never moves.
     */
    private final LatLng position;

    /** The view drawn as the marker icon. */
    protected ViewGroup markerViewGroup;

    /** Anchor of the icon (0..1 of its width / height) placed on the position. */
    public float anchorX = 0.5f;
    /**
     * The defaults put the bottom centre of the icon on the position.
     */
    public float anchorY = 1.0f;

    public EMClusterItem(Context context, double latitude, double longitude) {
        this.context = context;
        this.position = new LatLng(latitude, longitude);
    }

    /**
     * Inflates markerViewGroup and sets anchorX / anchorY; called by the subclass constructor
     * once its own fields are set.
     */
    protected abstract void setupMarkerViewGroup();

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    /**
     * markerViewGroup measured at its natural size and drawn into a transparent bitmap.
     */
    public Bitmap getMarkerIcon(Context context) {
        // UNSPECIFIED lets the view take whatever size its content needs.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        markerViewGroup.measure(widthSpec, heightSpec);
        // A view that measures to zero still gets a 1x1 bitmap, because Bitmap.createBitmap
        // rejects a width or height of zero.
        final int width = Math.max(1, markerViewGroup.getMeasuredWidth());
        final int height = Math.max(1, markerViewGroup.getMeasuredHeight());
        // Layout must run before draw so the children have positions and sizes to draw at.
        markerViewGroup.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The background is cleared to transparent, so only the view's own pixels show on the map.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        markerViewGroup.draw(canvas);
        return bitmap;
    }
}
