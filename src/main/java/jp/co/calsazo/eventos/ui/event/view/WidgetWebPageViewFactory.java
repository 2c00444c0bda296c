/*
 * Builds a web-page widget block. setupView reads the widget's title and image flags and the
 * stored web page for the block's content id through WebPageWorker, hides the title and image,
 * then reveals each one that its flag enables. Tapping the block sends a modal page request for
 * the page's content_id to the widget listener. Without widget settings or a stored page, the
 * block stays blank and has no click handler.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.event.WebPageBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetWebPageViewFactory extends WidgetContentViewFactory {
    private final static String TAG = WidgetWebPageViewFactory.class.getSimpleName();
    private WebPageWidgetEntity widgetEntity;
    protected ContentBlockListView.ContentBlockListener blocklistener;
    private View contentView;
    private int contentId;

    public WidgetWebPageViewFactory(Context context, WebPageBlockModel model, ViewGroup parentContainer, WidgetContentListener listener) {
        super(context, model, parentContainer, listener);
    }

    @Override
    int getLayoutId() {
        return R.layout.block_webpage;
    }

    void setupView(final View view) {
        contentView = view;

        contentId = model.contentId;

        // Display flags for this content id; a null result skips all setup below and leaves the
        // title and image hidden.
        widgetEntity = new WebPageWorker().getWidgetByContentId(contentId);

        TextView titleTextView = (TextView) view.findViewById(R.id.webpage_title);
        ImageConstraintLayoutView imageView = (ImageConstraintLayoutView) view.findViewById(R.id.webpage_image);

        titleTextView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);

        EventFileLoader fileLoader = new EventFileLoader();

        if (model != null && model instanceof WebPageBlockModel && widgetEntity != null) {
            WebPageWorker webPageWorker = new WebPageWorker();
            final WebPageEntity entity = webPageWorker.getByContentId(contentId);
            // Returning here leaves the block blank and untappable, since the click listener is
            // only attached after this check.
            if (entity == null) {
                return;
            }

            LinearLayout webpageView = (LinearLayout) view.findViewById(R.id.webpage);

            //click
            webpageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page request uses the web page's own content_id, read at tap time from
                    // the entity captured during setup.
                    PageInfo pageInfo = new PageInfo(41, entity.content_id);
                    // コンテンツページへ遷移する
                    if (listener != null) {
                        listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });

            if (widgetEntity.title_visible) {
                titleTextView.setVisibility(View.VISIBLE);
                // A null title is shown as an empty string rather than passed to setText, and the
                // text takes the theme's background text colour.
                String title = "";
                if(entity.title != null){
                    title = entity.title;
                }
                titleTextView.setText(title);
                titleTextView.setTextColor(themeColor.background.text);
            }
            // The image is drawn only when its flag is set; otherwise it keeps the GONE state set
            // above.
            if (widgetEntity.image_visible) {
                imageView.setVisibility(View.VISIBLE);

                imageView.drawableImageObject(entity.image, false);
            }
        }
    }
}
