/*
 * Builds a portal block that shows a single web link. setupView resets every part of the layout to
 * GONE, then loads the widget settings and the links for the block's content id and binds only the
 * first link. A click opens an external URL through the hosting BaseActivity, or passes a page
 * info to the listener for modal display. The widget flags choose between a banner image and a
 * text area with optional title, description and thumbnail.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * ウェブリンク ウィッジェット
 */
public class PortalWidgetWebLinkViewFactory extends PortalWidgetContentViewFactory {
    private static final String TAG = PortalWidgetWebLinkViewFactory.class.getSimpleName();
    protected ContentBlockListView.ContentBlockListener blocklistener;
    private int contentId;
    private View contentView;
    /**
     * Widget settings loaded in setupView; null when no record exists for the content id, which
     * ends setup early.
     */
    private WebLinkWidgetEntity widgetEntity;

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param model    ブロックモデル
     * @param parent   親ビューグループ
     * @param listener リスナー
     */
    public PortalWidgetWebLinkViewFactory(Context context, PortalWebLinkWidgetBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        contentView = view;
        contentId = model.contentId;

        //ウェブリンクウィジェットオブジェクトを取得
        PortalWebLinkWorker linkWorker = new PortalWebLinkWorker();
        widgetEntity = linkWorker.getWidgetByContentId(contentId);
        TextView title_view = contentView.findViewById(R.id.weblink_title);
        TextView description_view = contentView.findViewById(R.id.weblink_desc);
        ImageConstraintLayoutView image_view = contentView.findViewById(R.id.weblink_banner_image);
        ImageConstraintLayoutView thumbnail = contentView.findViewById(R.id.weblink_thumbnail);

        View text_type_area = contentView.findViewById(R.id.text_type_area);
        View thumnail_image_area = contentView.findViewById(R.id.weblink_thumbnail_area);

        // Everything starts hidden, so each early return below leaves an empty block, and the
        // later branches only need to switch parts on.
        text_type_area.setVisibility(View.GONE);
        thumnail_image_area.setVisibility(View.GONE);

        title_view.setVisibility(View.GONE);
        description_view.setVisibility(View.GONE);
        image_view.setVisibility(View.GONE);
        thumbnail.setVisibility(View.GONE);

        new PortalFileLoader();

        if (model == null || !(model instanceof PortalWebLinkWidgetBlockModel) || widgetEntity == null) {
            return;
        }

        PortalWebLinkWorker worker = new PortalWebLinkWorker();
        //contentIdより、ウェブリンクオブジェクトを取得
        final List<WebLinkEntity> list = worker.getByContentId(contentId);
        if (list == null || list.isEmpty()) {
            //ウェブリンクオブジェクトが取得できない場合は処理を行わない
            return;
        }

        // Only the first link is bound; any further entries are ignored.
        final WebLinkEntity webLinkEntity = list.get(0);
        LinearLayout linkLayout = contentView.findViewById(R.id.weblink);
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webLinkEntity.items.external) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).urlOpenAlsoWithDialog(webLinkEntity.items.external_dialog_visible, webLinkEntity.items.url, webLinkEntity.items.external_dialog_message);
                    }
                } else {
                    // Internal links open a page built from the link's content id, and nothing
                    // happens when no listener is set.
                    PortalPageInfo pageInfo = new PortalPageInfo(10, webLinkEntity.content_id);
                    if (listener != null) {
                        listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            }
        });
        // Same rule as the multi-row web link block: banner_visible, or the thumbnail being the
        // only item enabled, shows the banner image alone.
        if (widgetEntity.banner_visible || (!widgetEntity.name_visible && !widgetEntity.description_visible && widgetEntity.thumbnail_visible)) {
            image_view.setVisibility(View.VISIBLE);
            image_view.drawableImageObject(webLinkEntity.items.banner_image, true);

        } else {
            text_type_area.setVisibility(View.VISIBLE);

            // Title and description need no else branch, because the reset above already hid them.
            if (widgetEntity.name_visible) {
                title_view.setVisibility(View.VISIBLE);
                title_view.setText(webLinkEntity.items.name);
                title_view.setTextColor(themeColor.background.text);
            }

            if (widgetEntity.description_visible) {
                description_view.setVisibility(View.VISIBLE);
                description_view.setText(webLinkEntity.items.description);
                description_view.setTextColor(themeColor.background.text);
            }

            if (widgetEntity.thumbnail_visible) {
                thumnail_image_area.setVisibility(View.VISIBLE);
                thumbnail.setVisibility(View.VISIBLE);
                thumbnail.drawableImageObject(webLinkEntity.items.banner_image, true);
            } else {
                // The thumbnail view itself was already hidden by the reset, so only its area
                // needs hiding here.
                thumnail_image_area.setVisibility(View.GONE);
            }
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.block_weblink;
    }
}
