/*
 * Builds the banner form of an event widget, a single image inside block_portal_event_banner. The
 * image arrives through the chained setImageObject, and setupView passes it to the layout's
 * ImageConstraintLayoutView once it receives the content view.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalWidgetEventBannerViewFactory extends PortalWidgetContentViewFactory {

    private final static String TAG = PortalWidgetEventCardViewFactory.class.getSimpleName();

    private ImageObject imageObject;

    // [SECTION] setter
    public PortalWidgetEventBannerViewFactory setImageObject(ImageObject imageObject) {
        this.imageObject = imageObject;
        return this;
    }
    // [/SECTION]

    // [SECTION] constructor
    public PortalWidgetEventBannerViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }
    // [/SECTION]

    @Override
    void setupView(View contentView) {
        ImageConstraintLayoutView eventImageView = contentView.findViewById(R.id.event_banner_image);
        // Uses whatever imageObject holds when setupView runs, so setImageObject must be called
        // before setup; if it never was, null is passed here.
        eventImageView.drawableImageObject(imageObject, true);
    }

    @Override
    int getLayoutId() {
        return R.layout.block_portal_event_banner;
    }
}
