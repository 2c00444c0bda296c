/*
 * Shows a list of drawer entries under one category heading. The constructor resolves the category
 * name through CategoryWorker and keeps the entity list. That list feeds both the
 * ListDrawerAdapter built in layoutContents and the CategoryDrawerAction pushed in setAction. The
 * category header dimension sets the collapsed drawer height, the extra space above the search bar
 * and the list offset, and the title is posted in the reach-top event.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.model.event.CategoryModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.CategoryDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.ListDrawerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopCategoryTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * カテゴリー時のレイアウトを実装
 */
public final class CategoryDrawerContentsProvider extends DrawerContentsProvider {

    /**
     * Sentinel default for categoryId; the constructor always overwrites it with its argument.
     */
    public static final int NO_CATEGORY_ID = -1;

    private int categoryId = NO_CATEGORY_ID;

    /**
     * Starts empty rather than null, so the title view and the reach-top model still get text when
     * the category lookup finds nothing.
     */
    private String title = "";

    // listView
    private ListView listView;

    private List<LiveMapDrawerContentViewEntity> entities;

    public CategoryDrawerContentsProvider(DrawerController drawerController, List<LiveMapDrawerContentViewEntity> entities, int categoryId) {
        super(drawerController);
        this.categoryId = categoryId;

        CategoryWorker categoryWorker = new CategoryWorker();
        CategoryModel category = categoryWorker.getCategoryById(categoryId);
        this.entities = entities;
        if (category != null) {

            this.title = category.name;
        }
    }

    /**
     * コンテンツの実装
     */
    @Override
    void layoutContents() {

        ConstraintLayout drawerContainer = (ConstraintLayout) getDrawerController().findViewById(R.id.live_map_drawer_content_area);
        if (drawerContainer == null) {

            return;
        }

        drawerContainer.removeAllViews();

        // Inflating with a root attaches into drawerContainer and returns it, so findViewById
        // searches the new content.
        ConstraintLayout drawerView = (ConstraintLayout) LayoutInflater.from(getDrawerController().getContext()).inflate(R.layout.block_live_map_category_drawer_content_layout, drawerContainer);

        titleView = (TextView) drawerView.findViewById(R.id.list_title);

        titleView.setText(title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the category title expands the panel fully.
                drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        listView = (ListView) drawerView.findViewById(R.id.live_map_default_drawer_list_view);
        // The adapter combines the controller's content id with the entity list passed to the
        // constructor.
        ListDrawerAdapter adapter = new ListDrawerAdapter(getDrawerController().getContext(), drawerController.getContentId(), entities);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        // Registers the list so the panel can coordinate dragging with list scrolling.
        getDrawerController().setScrollableView(listView);
    }


    private TextView titleView;

    @Override
    protected void setHeightForContentView(int height) {

        // listView is null if layoutContents returned early because the container was missing.
        if (listView == null) {

            return;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
        // Subtracts the header height that the base added, so the list fits below the header; for
        // example, a 1900 px content area with a 100 px header gives a 1800 px list.
        params.height = height - (int) heightForAboveSpaceFromBottomOfSearchBar();
        listView.setLayoutParams(params);
    }

    @Override
    protected void setAction() {

        if (drawerController == null) {

            return;
        }

        drawerController.setAction(new CategoryDrawerAction(entities, categoryId));
    }

    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {

        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }

    @Override
    protected float heightForMinimizedDrawer() {

        // Uses the same header dimension, so when collapsed the drawer shows the handle plus the
        // category header.
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }

    @Override
    protected float heightForDrawerPeekContents() {

        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_peek_height);
    }

    @Override
    public void drawerDidReachTop() {

        // Posts only the category title; the reach-top model here carries no ids.
        TopCategoryTitleBarViewModel viewModel = new TopCategoryTitleBarViewModel(title);
        DrawerEventContext context = new DrawerEventContext(viewModel);
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(context));
    }

    @Override
    public void drawerDidLeaveTop() {

        // Only posts the leave event; no view state is refreshed here.
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());
    }

    @Override
    public boolean shouldSHowOverlayToolBar() {
        return true;
    }
}
