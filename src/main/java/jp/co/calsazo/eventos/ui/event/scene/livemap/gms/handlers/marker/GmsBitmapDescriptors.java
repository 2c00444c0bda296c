/*
 * setUp must run before the public descriptors, titleView or the purpose maps are read. Until then
 * the descriptors are null and the maps are empty. Each descriptor is made by inflating the marker
 * layout with its own setting value and drawing it into a bitmap, so all of the inflation happens
 * during the one setUp call.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.view.CustomMarkerView;

/**
 * スポットマーカーの画像一式。
 * Built once per map from the marker view (CustomMarkerView): booth, place, recommend and favorite
 * markers in their plain and selected forms, the guide marker, and per purpose (by purpose id) its
 * color and icon. titleView is the spot-name label; callers set its text and take its bitmap.
 */
public class GmsBitmapDescriptors {

    private final Context context;
    private final List<LiveMapPurposeEntity> purposeEntities;
    /**
     * Set true only at the very end of setUp, after every descriptor has been built.
     */
    private boolean isSetUp = false;

    /** Spot name label (TextView R.id.title inside). */
    public View titleView;

    public BitmapDescriptor boothMarker;
    public BitmapDescriptor selectedBoothMarker;
    public BitmapDescriptor placeMarker;
    public BitmapDescriptor selectedPlaceMarker;
    public BitmapDescriptor recommendMarker;
    public BitmapDescriptor selectedRecommendMarker;
    public BitmapDescriptor favoriteMarker;
    public BitmapDescriptor selectedFavoriteMarker;
    public BitmapDescriptor guideMarker;

    /** Purpose markers by purpose id (a purpose spot's connection id). */
    public HashMap<Integer, BitmapDescriptor> purposeMarkers = new HashMap<>();
    /**
     * Uses the same purpose-id keys as purposeMarkers and holds the selected form of each marker.
     */
    public HashMap<Integer, BitmapDescriptor> selectedPurposeMarkers = new HashMap<>();

    public GmsBitmapDescriptors(Context context, List<LiveMapPurposeEntity> purposeEntities) {
        this.context = context;
        this.purposeEntities = purposeEntities;
    }

    public boolean isSetUp() {
        return isSetUp;
    }

    /**
     * Builds every marker image; runs once, later calls return at once.
     */
    public GmsBitmapDescriptors setUp() {
        if (isSetUp) {
            return this;
        }

        // Inflated with no parent, so the root's layout parameters from the XML are not applied.
        // Its size comes from measuring, as in getBitmap.
        titleView = LayoutInflater.from(context).inflate(R.layout.view_live_map_marker_title, null);

        int boothColor = context.getResources().getColor(R.color.liveMapDrawerTagBooth);
        int placeColor = context.getResources().getColor(R.color.liveMapSpotStage);
        int recommendColor = context.getResources().getColor(R.color.live_map_floor_selector);
        // The favorite color is fixed here rather than read from resources.
        int favoriteColor = Color.parseColor("#FFE53935");

        // Booth and place markers pass -1 and null for the icon, unlike recommend and favorite,
        // which pass a drawable resource.
        boothMarker = marker(CustomMarkerView.SettingValue.Type.UnSelected, boothColor, -1, null);
        selectedBoothMarker = marker(CustomMarkerView.SettingValue.Type.Selected, boothColor, -1, null);
        placeMarker = marker(CustomMarkerView.SettingValue.Type.UnSelected, placeColor, -1, null);
        selectedPlaceMarker = marker(CustomMarkerView.SettingValue.Type.Selected, placeColor, -1, null);
        recommendMarker = marker(CustomMarkerView.SettingValue.Type.UnSelected, recommendColor, R.drawable.icon_filter_pickup, null);
        selectedRecommendMarker = marker(CustomMarkerView.SettingValue.Type.Selected, recommendColor, R.drawable.icon_filter_pickup, null);
        favoriteMarker = marker(CustomMarkerView.SettingValue.Type.UnSelected, favoriteColor, R.drawable.icon_filter_favorite, null);
        selectedFavoriteMarker = marker(CustomMarkerView.SettingValue.Type.Selected, favoriteColor, R.drawable.icon_filter_favorite, null);
        // The guide marker is built with color 0 and no icon.
        guideMarker = marker(CustomMarkerView.SettingValue.Type.Guide, 0, -1, null);

        if (purposeEntities != null) {
            for (LiveMapPurposeEntity purpose : purposeEntities) {
                // A missing or unparseable purpose color falls back to the booth color. The icon
                // comes from the purpose's image file, or null when there is no image.
                int color = parseColor(purpose.color, boothColor);
                String iconFile = purpose.image != null ? purpose.image.file : null;
                // If two purposes share an id, the later one overwrites the earlier in both maps.
                purposeMarkers.put(purpose.live_map_purpose_id, marker(CustomMarkerView.SettingValue.Type.UnSelected, color, -1, iconFile));
                selectedPurposeMarkers.put(purpose.live_map_purpose_id, marker(CustomMarkerView.SettingValue.Type.Selected, color, -1, iconFile));
            }
        }

        isSetUp = true;
        return this;
    }

    private BitmapDescriptor marker(CustomMarkerView.SettingValue.Type type, int markerColor, int iconResourceId, String iconFilePath) {
        CustomMarkerView.SettingValue settingValue = new CustomMarkerView.SettingValue();
        settingValue.setType(type);
        settingValue.setMarkerColorId(markerColor);
        // The icon color is always white, whatever the marker type.
        settingValue.setIconColorId(Color.WHITE);
        settingValue.setIconResourceId(iconResourceId);
        settingValue.setIconFilePath(iconFilePath);
        // The view reads (and clears) the static setting while it is inflated.
        synchronized (CustomMarkerView.class) {
            // Holding one lock on CustomMarkerView.class across the set and the inflate stops
            // another marker() call from replacing the static setting before this inflation reads
            // it.
            CustomMarkerView.setSettingValue(settingValue);
            View view = LayoutInflater.from(context).inflate(R.layout.view_live_map_marker, null);
            return BitmapDescriptorFactory.fromBitmap(getBitmap(view));
        }
    }

    private static int parseColor(String color, int defaultColor) {
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            // Accepts colors with or without a leading "#". A bad format makes Color.parseColor
            // throw, and the default color is returned instead.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * The view measured at its natural size and drawn into a transparent bitmap (at least 1x1).
     */
    public static Bitmap getBitmap(View view) {
        // UNSPECIFIED in both directions lets the view report its natural size with no limit from
        // a parent.
        final int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // At least 1 pixel each way, because Bitmap.createBitmap throws for a zero width or
        // height.
        final int width = Math.max(1, view.getMeasuredWidth());
        final int height = Math.max(1, view.getMeasuredHeight());
        // layout gives the view and its children their positions, which draw needs; without it,
        // nothing would be drawn in place.
        view.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bitmap is cleared to fully transparent, so any area the view does not paint stays
        // see-through around the marker shape.
        bitmap.eraseColor(Color.TRANSPARENT);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
