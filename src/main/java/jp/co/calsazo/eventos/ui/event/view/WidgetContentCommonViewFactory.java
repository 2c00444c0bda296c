/*
 * Fills the common widget content layout with an optional description and an optional image. Both
 * image views start hidden, and at most one is made visible. The choice depends on whether the
 * model carries both an image width and an image height.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.model.event.CommonWidgetBlockModel;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetContentCommonViewFactory extends WidgetContentViewFactory {
    public WidgetContentCommonViewFactory(Context context, CommonWidgetBlockModel model, ViewGroup parent) {
        super(context, model, parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.block_widget_content_common;
    }

    @Override
    protected void setupView(final View inner) {
        // The cast relies on the constructor having been given a CommonWidgetBlockModel.
        CommonWidgetBlockModel model = (CommonWidgetBlockModel)this.model;
        TextView description = inner.findViewById(R.id.widget_description);
        ImageConstraintLayoutView imageNew = inner.findViewById(R.id.widget_constraint_image);
        imageNew.setVisibility(View.GONE);
        ImageView image = inner.findViewById(R.id.widget_image);
        image.setVisibility(View.GONE);

        // A null or empty description hides the text view; otherwise the text is tinted with the
        // theme's background text colour.
        if (model.description != null && model.description.length() > 0) {
            description.setText(model.description);
            description.setTextColor(themeColor.background.text);
        } else {
            description.setVisibility(View.GONE);
        }

        // Without an image URL both image views stay hidden, because they were set to GONE above.
        if (model.imageUrl != null && model.imageUrl.length() > 0) {
            if (model.widgetImageWidth != null && model.widgetImageHeight != null) {
                // width, height がある場合は正しくアスペクト比を広げる
                ImageObject imageObject = new ImageObject();
                // The sized path is taken only when width and height are both non-null; if either
                // is missing, the plain loader below is used.
                imageObject.width = model.widgetImageWidth;
                imageObject.height = model.widgetImageHeight;
                imageObject.file = model.imageUrl;
                imageNew.setVisibility(View.VISIBLE);
                imageNew.drawableImageObject(imageObject, false);
            } else {
                // width, height がない場合は画像をそのまま読み込む
                image.setVisibility(View.VISIBLE);
                new EventFileLoader().loadServiceImage(model.imageUrl, image);
            }
        }
    }
}
