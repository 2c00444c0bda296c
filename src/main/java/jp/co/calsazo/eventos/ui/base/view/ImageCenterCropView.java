/*
 * Image view that always center-crops and sets its frame to a width:height ratio chosen by the
 * caller. It shows either a resource image or a remote file, which it loads through the portal or
 * event loader after first showing an empty placeholder. The inherited fields isPortal,
 * imageObject, emptyWidth and emptyHeight are overwritten on every draw call.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

/**
 * 指定の縦横比で中央を切り抜いて表示する画像
 * Unlike ImageConstraintLayoutView, the frame keeps the width:height ratio given by the caller
 * (e.g. 16:9 or 1:1) whatever the image's own size, and the image fills it center-cropped.
 */
public class ImageCenterCropView extends ImageConstraintLayoutView {

    public ImageCenterCropView(Context context) {
        super(context);
    }

    public ImageCenterCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCenterCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // The scale type is set at init as well as in each draw call, so the crop applies even
        // before any image is drawn.
        getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * 画像オブジェクトを width:height の枠に表示します。null やファイルなしは空画像のままです。
     */
    public void drawableImageObject(ImageObject imageObject, int width, int height, boolean isPortal) {
        this.isPortal = isPortal;
        this.imageObject = imageObject;
        emptyWidth = width;
        emptyHeight = height;

        setImageViewDimensionRatio(width, height);
        // Set again here in case the scale type was changed after init.
        getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder is shown first, so a missing file or an unfinished load leaves an empty
        // frame instead of the image the view showed before.
        getImageView().setImageResource(R.drawable.place_holder_empty);

        if (imageObject == null || imageObject.file == null || imageObject.file.isEmpty()) {
            // The tag is cleared when there is nothing to load, the same as on the resource-image
            // path.
            getImageView().setTag(null);
            return;
        }

        // ポータル用かイベント用かでローダーを切り替える
        (isPortal ? new PortalFileLoader() : new EventFileLoader())
                .loadServiceImage(imageObject.file, getImageView());
    }

    /**
     * リソース画像を width:height の枠に表示します。
     */
    public void drawableImageResource(int resId, int width, int height) {
        // imageObject is dropped, so the view no longer refers to the last remote image.
        this.imageObject = null;
        emptyWidth = width;
        emptyHeight = height;

        setImageViewDimensionRatio(width, height);
        getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        getImageView().setTag(null);
        getImageView().setImageResource(resId);
    }
}
