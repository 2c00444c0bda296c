/*
 * Builds the content of a web-link widget block. setupView reads the widget's display flags and
 * the first web link stored for the block's content id through WebLinkWorker, then fills a layout
 * whose elements all start hidden. The flags choose between a single banner image and a text area
 * with an optional title, description and thumbnail, coloured with the theme's background text
 * colour. Tapping the block either opens the link's URL through the hosting BaseActivity or hands
 * a modal page request to the widget listener, depending on the link's external flag.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.event.WebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetWebLinkViewFactory extends WidgetContentViewFactory {
    private final static String TAG = WidgetWebLinkViewFactory.class.getSimpleName();
    /**
     * Display flags loaded in setupView for the current content id; when the lookup gives null,
     * setupView leaves every element hidden.
     */
    private WebLinkWidgetEntity widgetEntity;
    protected ContentBlockListView.ContentBlockListener blocklistener;
    private View contentView;
    private int contentId;

    public WidgetWebLinkViewFactory(Context context, WebLinkWidgetBlockModel model, ViewGroup parentContainer, WidgetContentListener listener) {
        super(context, model, parentContainer, listener);
    }

    @Override
    int getLayoutId() {
        // Layout resource whose view ids setupView looks up and casts, so every id used there must
        // exist in this layout with a matching view type.
        return R.layout.block_weblink;
    }

    void setupView(final View view) {
        contentView = view;

        contentId = model.contentId;

        widgetEntity = new WebLinkWorker().getWidgetByContentId(contentId);

        TextView webTitleTextView = (TextView) view.findViewById(R.id.weblink_title);
        TextView webDescTextView = (TextView) view.findViewById(R.id.weblink_desc);

        ImageConstraintLayoutView webBannerImageView = (ImageConstraintLayoutView) view.findViewById(R.id.weblink_banner_image);
        ImageConstraintLayoutView webThumbnailView = (ImageConstraintLayoutView) view.findViewById(R.id.weblink_thumbnail);

        // Everything starts hidden so that only the branches below make parts visible; with no
        // widget settings or no stored link, the block stays empty and gets no click listener.
        view.findViewById(R.id.text_type_area).setVisibility(View.GONE);
        view.findViewById(R.id.weblink_thumbnail_area).setVisibility(View.GONE);

        webTitleTextView.setVisibility(View.GONE);
        webDescTextView.setVisibility(View.GONE);
        webBannerImageView.setVisibility(View.GONE);
        webThumbnailView.setVisibility(View.GONE);

        EventFileLoader fileLoader = new EventFileLoader();

        if (model != null && model instanceof WebLinkWidgetBlockModel && widgetEntity != null) {
            WebLinkWorker webLinkWorker = new WebLinkWorker();
            List<WebLinkEntity> result = webLinkWorker.getByContentId(contentId);
            if (result != null && !result.isEmpty()) {
                // Only the first link returned for the content id is shown and wired to the click;
                // any further records are ignored.
                final WebLinkEntity entity = result.get(0);
                LinearLayout weblinkView = (LinearLayout) view.findViewById(R.id.weblink);

                //click
                weblinkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // External links go through the activity's URL opener, which receives the
                        // dialog-visible flag, the URL and the dialog message in that order; if
                        // the context is not a BaseActivity the tap does nothing.
                        if (entity.items.external) {
                            //外部リンク
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).urlOpenAlsoWithDialog(
                                        entity.items.external_dialog_visible,
                                        entity.items.url,
                                        entity.items.external_dialog_message);
                            }

                        } else {
                            //内部リンク
                            PageInfo pageInfo = new PageInfo(40, entity.content_id);

                            // コンテンツページへ遷移する
                            if (listener != null) {
                                // Internal links open as a modal page built from the link's own
                                // content_id; with no listener the tap does nothing.
                                listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                            }
                        }
                    }
                });

                // A banner is shown when the banner flag is set, and also when the thumbnail is
                // the only text-area element enabled. For example, banner false, name false,
                // description false and thumbnail true takes this branch, so that setting yields a
                // banner instead of a lone thumbnail. With every flag false the else branch runs
                // and shows an empty text area.
                if (widgetEntity.banner_visible || (!widgetEntity.name_visible && !widgetEntity.description_visible && widgetEntity.thumbnail_visible)) {
                    webBannerImageView.setVisibility(View.VISIBLE);
                    webBannerImageView.drawableImageObject(entity.items.banner_image, false);
                } else {
                    view.findViewById(R.id.text_type_area).setVisibility(View.VISIBLE);

                    if (widgetEntity.name_visible) {
                        webTitleTextView.setVisibility(View.VISIBLE);
                        webTitleTextView.setText(entity.items.name);
                        webTitleTextView.setTextColor(themeColor.background.text);
                    }
                    if (widgetEntity.description_visible) {
                        webDescTextView.setVisibility(View.VISIBLE);
                        webDescTextView.setText(entity.items.description);
                        webDescTextView.setTextColor(themeColor.background.text);
                    }
                    // The thumbnail draws the same banner_image that the banner branch uses; when
                    // the flag is off, its surrounding area is hidden again.
                    if (widgetEntity.thumbnail_visible) {
                        view.findViewById(R.id.weblink_thumbnail_area).setVisibility(View.VISIBLE);
                        webThumbnailView.setVisibility(View.VISIBLE);
                        webThumbnailView.drawableImageObject(entity.items.banner_image, false);
                    } else {
                        view.findViewById(R.id.weblink_thumbnail_area).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
