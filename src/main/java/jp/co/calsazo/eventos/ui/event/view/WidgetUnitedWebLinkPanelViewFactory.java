/*
 * Fills a four-column grid of united web link panels for a widget block. setupView loads the
 * widget settings and at most number_of_display links for the content. Each panel's click opens an
 * external link through BaseActivity, optionally behind a dialog, or hands an internal page to the
 * factory listener as a modal. The grid layout, the spacing decoration and the adapter are then
 * attached to the layout's RecyclerView.
 */
package jp.co.calsazo.eventos.ui.event.view;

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
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.recycler.UnitedWebLinkPanelRecyclerAdapter;

public class WidgetUnitedWebLinkPanelViewFactory extends WidgetContentViewFactory {
    private static final String TAG = WidgetUnitedWebLinkPanelViewFactory.class.getSimpleName();

    private UnitedWebLinkPanelRecyclerAdapter adapter;
    private static final int COLUMN_NUM = 4;

    public WidgetUnitedWebLinkPanelViewFactory(Context context,
                                               ContentBlockModel model,
                                               ViewGroup parent,
                                               WidgetContentViewFactory.WidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
        UnitedWebLinkWidgetEntity unitedWebLinkWidgetEntity = worker.getWidgetByContentId(model.contentId);
        // Without widget settings, the recycler gets no layout manager or adapter, so no panels
        // are shown.
        if(unitedWebLinkWidgetEntity == null) return;

        // The widget's number_of_display setting bounds how many links the query returns.
        List<UnitedWebLinkEntity> allData = worker.getByContentId(model.contentId, unitedWebLinkWidgetEntity.number_of_display);
        UnitedWebLinkPanelRecyclerAdapter.OnClickListener listener = new UnitedWebLinkPanelRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(View view, UnitedWebLinkEntity entity) {
                // The external flag chooses between opening the URL through the activity and
                // opening an in-app link page.
                if (entity.items.external) {
                    //外部リンク判定
                    if (context instanceof BaseActivity ) {
                        BaseActivity baseActivity = (BaseActivity) context;
                        baseActivity.urlOpenAlsoWithDialog(entity.items.external_dialog_visible, entity.items.url, entity.items.external_dialog_message);
                    }
                } else {
                    //外部リンク以外
                    UnitedWebLinkPageInfo info = new UnitedWebLinkPageInfo(entity.content_id, entity.united_web_link_id);
                    // The qualified name reaches the factory's listener field, because the plain
                    // name here refers to the local listener being declared. With a null field,
                    // internal links do nothing.
                    if (WidgetUnitedWebLinkPanelViewFactory.this.listener != null) {
                        WidgetUnitedWebLinkPanelViewFactory.this.listener.onClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            }
        };
        // name_visible from the widget settings is passed along, so the adapter decides whether
        // panel names are drawn.
        UnitedWebLinkPanelRecyclerAdapter adapter = new UnitedWebLinkPanelRecyclerAdapter(allData, context, listener, false, unitedWebLinkWidgetEntity.name_visible);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager= new GridLayoutManager(context, COLUMN_NUM);
        recyclerView.setLayoutManager(layoutManager);

        int margin = context.getResources().getDimensionPixelSize(R.dimen.panel_widget_margin_size);
        // The spacing comes from the panel_widget_margin_size dimension in pixels and applies to
        // every item.
        recyclerView.addItemDecoration(new SpaceItemDecoration(margin));

        recyclerView.setAdapter(adapter);
    }

    @Override
    int getLayoutId() {
        return R.layout.block_recycler_panel;
    }

    /**
     * マージン設定用
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public SpaceItemDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every side of every item gets the same margin, so neighbours end up 2 × margin apart
            // while the outer edge gets margin alone. For example, a margin of 8px gives 16px
            // between columns.
            outRect.top = margin;
            outRect.right = margin;
            outRect.left = margin;
            outRect.bottom = margin;
        }
    }
}
