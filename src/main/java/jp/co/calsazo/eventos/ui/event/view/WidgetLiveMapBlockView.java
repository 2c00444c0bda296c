/*
 * Shows a live map widget as one image inside the block's content area and, when tapped, asks the
 * block to open a page for the widget's content id as a modal. setModelContent casts the model,
 * builds the view, and then sets the header: its visibility comes from the widget entity, while
 * header click and the header "more" are both turned off.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.model.event.LiveMapWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetLiveMapBlockView extends WidgetBlockView {
    private static final String TAG = WidgetLiveMapBlockView.class.getSimpleName();

    private View contentView;
    private LiveMapWidgetBlockModel model;

    public WidgetLiveMapBlockView(Context context) {
        super(context);
    }

    public WidgetLiveMapBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetLiveMapBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        // The cast throws ClassCastException if any other block model type is passed in.
        this.model = (LiveMapWidgetBlockModel) model;
        createView();
        setIsHeaderVisible(this.model.widgetEntity.header_visible);
        setIsHeaderClick(false);
        setIsHeaderMore(false);
    }

    protected void createView() {
        // Inflating with contentArea as the parent attaches the layout and returns contentArea
        // itself, so the click listener below is set on the whole content area.
        contentView = View.inflate(getContext(), R.layout.block_live_map, contentArea);

        ImageConstraintLayoutView imageView = contentView.findViewById(R.id.live_map_image);
        imageView.drawableImageObject(model.widgetEntity.image, false);

        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the context is a BaseActivity.
                if(getContext() instanceof BaseActivity){
                    PageInfo info = new PageInfo(46, model.contentId);
                    widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });
    }
}
