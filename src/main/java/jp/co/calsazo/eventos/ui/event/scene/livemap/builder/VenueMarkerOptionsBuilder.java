/*
 * Builds Google Maps MarkerOptions whose icon is a rendered CustomVenueMarkerView showing a name
 * and an image. The setters return the builder so calls can be chained. build() inflates the
 * marker view with the collected values, then measures it and lays it out at its natural size. It
 * draws the view into an ARGB bitmap, uses that bitmap as the icon, and adds the coordinate only
 * when one was set.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.builder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.ui.event.scene.livemap.view.CustomVenueMarkerView;

/**
 * アイコン画像に名前と画像を含めたGoogleMap用のMarkerOptionsを生成します
 */
public class VenueMarkerOptionsBuilder {

  protected LatLng             latLng         = null;
  protected String             name           = null;
  protected String             imageFilepath  = null;
  protected int                iconColor      = 0;
  /**
   * Defaults to true and is passed to the marker view setting as its screenshot flag.
   */
  private   boolean            map_screenshot = true;
  protected Context            context;

  public VenueMarkerOptionsBuilder(Context context) {
    super();
    this.context = context;
  }

  public VenueMarkerOptionsBuilder setLatLng(double latitude, double longitude) {
    latLng = new LatLng(latitude, longitude);
    return this;
  }

  public VenueMarkerOptionsBuilder setName(String name) {
    this.name = name;
    return this;
  }

  public VenueMarkerOptionsBuilder setImageFilepath(String imageFilepath) {
    this.imageFilepath = imageFilepath;
    return this;
  }

  public VenueMarkerOptionsBuilder setUseScreenshot(boolean map_screenshot) {
    this.map_screenshot = map_screenshot;
    return this;
  }

  protected Bitmap getIconImageBitMap() {
    View markerView = getCustomMarkerView();

    // UNSPECIFIED lets the view take its natural size with no parent limit, and layout at the
    // origin fixes the size used for the bitmap; if either size is zero, Bitmap.createBitmap
    // throws IllegalArgumentException.
    markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    markerView.layout(0, 0,
        markerView.getMeasuredWidth(),
        markerView.getMeasuredHeight());
    markerView.postInvalidate();
    Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);

    // The background drawable is drawn onto the canvas first, and then the view itself is drawn
    // over it.
    Drawable drawable = markerView.getBackground();
    if (drawable != null)
      drawable.draw(canvas);
    markerView.invalidate();
    markerView.draw(canvas);
    return bitmap;
  }

  public MarkerOptions build() {
    new EventFileLoader();
    // Position is set only when setLatLng was called; the anchor (0.5, 0.99) places the coordinate
    // at the icon's horizontal centre just above its bottom edge, and flat(false) keeps the icon
    // facing the screen instead of lying on the map.
    MarkerOptions markerOptions = new MarkerOptions();

    // set position option
    if (null != latLng) markerOptions.position(latLng);

    // set icon option
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getIconImageBitMap()));

    // set anchor option
    markerOptions.anchor(0.5f, 0.99f);

    // others option
    markerOptions.flat(false);

    return markerOptions;
  }

  /**
   * Each call inflates a new view; the title, image path and screenshot flag go through the static
   * setSettingValue before inflation, not onto the returned instance.
   */
  public CustomVenueMarkerView getCustomMarkerView() {
    CustomVenueMarkerView.SettingValue setval = new CustomVenueMarkerView.SettingValue();
    setval.setTitle(name);
    setval.setImageFilePath(imageFilepath);
    setval.setMap_screenshot(map_screenshot);
    CustomVenueMarkerView.setSettingValue(setval);

    return (CustomVenueMarkerView) View.inflate(context, R.layout.view_custom_venue_marker, null);
  }
}
