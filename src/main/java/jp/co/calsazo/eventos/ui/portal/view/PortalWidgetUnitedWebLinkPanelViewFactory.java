/*
 * Builds a portal block that shows united web links as a four-column grid of panels. setupView
 * loads the widget settings for the block's content id and fetches the links with the widget's
 * number_of_display. It hands the links to a RecyclerView adapter whose click callback either
 * opens an external URL through the hosting BaseActivity or asks the listener to open the link's
 * page modally. Nothing is bound when no widget record exists.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.recycler.UnitedWebLinkPanelRecyclerAdapter;

public class PortalWidgetUnitedWebLinkPanelViewFactory extends PortalWidgetContentViewFactory {
    private static final String TAG = PortalWidgetUnitedWebLinkPanelViewFactory.class.getSimpleName();
    /**
     * Span count for the GridLayoutManager, so each row fills with four panels.
     */
    private static final int COLUMN_NUM = 4;

    private UnitedWebLinkPanelRecyclerAdapter adapter;

    /**
     * コンストラクタ
     *
     * @param context
     * @param model
     * @param parent
     * @param listener
     */
    public PortalWidgetUnitedWebLinkPanelViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        final UnitedWebLinkWidgetEntity widgetEntity = worker.getWidgetByContentId(model.contentId);
        if (widgetEntity == null) {
            // With no widget record the recycler gets neither adapter nor layout manager, so the
            // block shows no panels.
            return;
        }

        final List<UnitedWebLinkEntity> list = worker.getByContentId(model.contentId, widgetEntity.number_of_display);

        UnitedWebLinkPanelRecyclerAdapter adapter = new UnitedWebLinkPanelRecyclerAdapter(list, context, new UnitedWebLinkPanelRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(View v, UnitedWebLinkEntity entity) {
                // External links go to the activity along with the dialog flag and message, and a
                // context that is not a BaseActivity makes the click do nothing. Internal links
                // become a page info of the content id and link id, shown modally, and are skipped
                // when no listener is set.
                if (entity.items.external) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).urlOpenAlsoWithDialog(entity.items.external_dialog_visible, entity.items.url, entity.items.external_dialog_message);
                    }
                } else {
                    PortalUnitedWebLinkPageInfo pageInfo = new PortalUnitedWebLinkPageInfo(entity.content_id, entity.united_web_link_id);
                    if (listener != null) {
                        listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            }
        }, true, widgetEntity.name_visible);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMN_NUM));
        // The pixel margin is read from a dimension resource, so it follows screen density.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.panel_widget_margin_size);
        recyclerView.addItemDecoration(new SpaceItemDecoration(margin));
        recyclerView.setAdapter(adapter);
    }

    @Override
    int getLayoutId() {
        return R.layout.block_recycler_panel;
    }

    /**
     * Pads every item equally on all four sides. Neighbouring offsets add up: with a margin of
     * 8px, two adjacent panels sit 16px apart, while the grid's outer edge gets 8px.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public SpaceItemDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // パネルにし、且つ 各辺 をつくるため、下記のように値を設定しています。
            outRect.top = margin;
            outRect.right = margin;
            outRect.left = margin;
            outRect.bottom = margin;
        }
    }
}
