/*
 * Fills the common widget content with an optional description and an optional image, which is
 * shown in one of two image views. The description takes the theme's header sub color. When the
 * model gives both image width and height, the sized constraint view is used; otherwise a plain
 * ImageView loads the URL.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.model.portal.PortalCommonWidgetBlockModel;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalWidgetContentCommonViewFactory extends PortalWidgetContentViewFactory {

    public PortalWidgetContentCommonViewFactory(Context context, PortalCommonWidgetBlockModel model, ViewGroup parent) {
        super(context, model, parent);
    }

    @Override
    protected void setupView(View contentView) {
        PortalCommonWidgetBlockModel item = (PortalCommonWidgetBlockModel) model;

        TextView textView = (TextView) contentView.findViewById(R.id.widget_description);

        // Both image views start hidden so that at most one is shown, and none when imageUrl is
        // null or empty.
        ImageConstraintLayoutView constraintImageView = (ImageConstraintLayoutView) contentView.findViewById(R.id.widget_constraint_image);
        constraintImageView.setVisibility(View.GONE);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.widget_image);
        imageView.setVisibility(View.GONE);

        // A null or empty description hides the text view.
        if (item.description != null && item.description.length() > 0) {
            textView.setText(item.description);
            textView.setTextColor(themeColor.header.subColor);

        } else {
            textView.setVisibility(View.GONE);
        }


        if (item.imageUrl != null && item.imageUrl.length() > 0) {
            // Both dimensions must be non-null to use the constraint view; if either is missing,
            // the plain ImageView path loads the image without size information.
            if (item.widgetImageWidth != null && item.widgetImageHeight != null) {
                ImageObject io = new ImageObject();

                io.width = item.widgetImageWidth;
                io.height = item.widgetImageHeight;
                io.file = item.imageUrl;

                constraintImageView.setVisibility(View.VISIBLE);
                constraintImageView.drawableImageObject(io, false);

            } else {
                imageView.setVisibility(View.VISIBLE);

                EventFileLoader eventFileLoader = new EventFileLoader();
                eventFileLoader.loadServiceImage(item.imageUrl, imageView);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.block_widget_content_common;
    }
}
