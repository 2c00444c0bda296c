/*
 * Fills the web page widget block of a portal page. setupView loads the widget settings and the
 * web page for the model's content id through PortalWebPageWorker, hides the title and image, and
 * stops if either record is missing. Otherwise it makes the whole block open the page as a modal
 * through the listener. It then shows the title and image only where the widget settings allow.
 * getLayoutId names the block layout.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalWebPageBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * Webページ ウィッジェット
 * <p>
 * タイトルと画像をウィジェット設定に従って表示し、タップでWebページ（モジュール12）を開く。
 */
public class PortalWidgetWebPageViewFactory extends PortalWidgetContentViewFactory {
    private static final String TAG = PortalWidgetWebPageViewFactory.class.getSimpleName();
    private int contentId;
    private View contentView;
    /**
     * Holds the per-widget visibility flags for the title and image, read in setupView.
     */
    private WebPageWidgetEntity widgetEntity;

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param model    ブロックモデル
     * @param parent   親ビューグループ
     * @param listener リスナー
     */
    public PortalWidgetWebPageViewFactory(Context context, PortalWebPageBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        contentView = view;
        contentId = model.contentId;

        //Webページウィジェットオブジェクトを取得
        PortalWebPageWorker worker = new PortalWebPageWorker();
        // The settings are read before the views are touched; a null result leaves both views
        // hidden through the check below.
        widgetEntity = worker.getWidgetByContentId(contentId);

        TextView title_view = contentView.findViewById(R.id.webpage_title);
        ImageConstraintLayoutView image_view = contentView.findViewById(R.id.webpage_image);

        // Both start hidden, so an early return below leaves the widget blank.
        title_view.setVisibility(View.GONE);
        image_view.setVisibility(View.GONE);

        // A model that is not a PortalWebPageBlockModel, or missing widget settings, ends setup
        // with title and image hidden and no click listener.
        if (model == null || !(model instanceof PortalWebPageBlockModel) || widgetEntity == null) {
            return;
        }

        //contentIdより、Webページオブジェクトを取得
        final WebPageEntity webPageEntity = worker.getByContentId(contentId);
        if (webPageEntity == null) {
            //Webページオブジェクトが取得できない場合は処理を行わない
            return;
        }

        // The listener covers the whole block, so a tap anywhere on it opens the page whether or
        // not the title or image is shown.
        LinearLayout pageLayout = contentView.findViewById(R.id.webpage);
        pageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web page module (12) for the page's content id.
                PortalPageInfo pageInfo = new PortalPageInfo(12, webPageEntity.content_id);
                if (listener != null) {
                    // Opens the page as a modal; with no listener the tap does nothing.
                    listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        if (widgetEntity.title_visible) {
            title_view.setVisibility(View.VISIBLE);
            // A null title is shown as an empty string.
            title_view.setText(webPageEntity.title != null ? webPageEntity.title : "");
            // The title text takes its colour from themeColor.background.text.
            title_view.setTextColor(themeColor.background.text);
        }

        // The page entity's image is drawn only when the widget settings allow it.
        if (widgetEntity.image_visible) {
            image_view.setVisibility(View.VISIBLE);
            image_view.drawableImageObject(webPageEntity.image, true);
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.block_webpage;
    }
}
