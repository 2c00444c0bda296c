/*
 * Shows one ImageObject in an ImageView whose aspect ratio is set by a ConstraintLayout dimension
 * ratio. drawableImageObject first resets the view to a 1:1 placeholder. Then, if the object has a
 * file and a non-zero size, it switches the ratio to the object's width:height and passes loading
 * to either a portal or an event file loader. getImageView looks up the ImageView lazily and
 * caches it.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class ImageConstraintLayoutView extends ConstraintLayout {

    protected boolean isPortal;
    protected ImageObject imageObject;

    /**
     * Ratio used while the placeholder shows; 1 and 1 give a square.
     */
    protected int emptyWidth = 1;
    protected int emptyHeight = 1;

    protected ImageView imageView;

    /**
     * コンストラクタ
     *
     */
    public ImageConstraintLayoutView(Context context) {
        super(context);
        init();
    }

    public ImageConstraintLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageConstraintLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.view_image_constraint, this);
    }

    /**
     * オブジェクトセット
     *
     */
    public void drawableImageObject(ImageObject imageObject, boolean isPortal) {
        this.isPortal = isPortal;
        this.imageObject = imageObject;

        // The reset happens before the checks, so a reused view never keeps the previous ratio or
        // image when the new object is unusable.
        setImageViewDimensionRatio(emptyWidth, emptyHeight);
        getImageView().setImageResource(R.drawable.place_holder_empty);

        // A zero width or height would give a degenerate ratio, so such objects keep only the
        // placeholder.
        if (imageObject == null || imageObject.file == null || imageObject.file.isEmpty() || imageObject.width == 0 || imageObject.height == 0) {
            getImageView().setTag(null);
            return;
        }

        setImageViewDimensionRatio(imageObject.width, imageObject.height);

        // ポータル用かイベント用かでローダーを切り替える
        (isPortal ? new PortalFileLoader() : new EventFileLoader())
                .loadServiceImage(imageObject.file, getImageView());
    }


    /**
     * 画像ViewのDimension Ratio変更処理
     *
     */
    protected void setImageViewDimensionRatio(int width, int height) {
        // The "h," prefix makes the height the side computed from the ratio. For example, width
        // 1200 and height 800 give "h,1200:800", so a 300px-wide image becomes 200px tall.
        String ratio = "h," + width + ":" + height;

        ConstraintSet set = new ConstraintSet();
        // Cloning copies the current constraints, so only the ratio changes when the set is
        // applied back to this layout.
        set.clone(this);
        set.setDimensionRatio(R.id.constraint_image, ratio);
        set.applyTo(this);
        setConstraintSet(set);
    }

    /**
     * 画像View取得
     *
     */
    protected ImageView getImageView() {
        // Found on first use and then cached; the first lookup also forces the view visible.
        if (imageView == null) {
            imageView = findViewById(R.id.constraint_image);
            imageView.setVisibility(VISIBLE);
        }
        return imageView;
    }

    /**
     * スケールタイプ
     *
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        getImageView().setScaleType(scaleType);
    }

    /**
     * Clears only the drawable, leaving the ratio as it was. Does nothing if getImageView has
     * never run.
     */
    public void resetImageView() {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }
}
